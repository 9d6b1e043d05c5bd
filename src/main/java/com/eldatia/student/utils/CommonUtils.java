/*
 * Static helpers with no shared state. The object-storage methods turn objects into JSON with Gson
 * and keep that JSON in a SharedPreferences file whose name is also the key, always reached
 * through getShare. The other methods stand alone: a loading dialog, phone validation, status-bar
 * offsets, finding an activity, audio bubble widths, image lists read from an order detail, and
 * date and number formatting.
 */
package com.eldatia.student.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.jess.arms.utils.DeviceUtils;
import com.eldatia.student.app.EldaTiaConstants;
import com.eldatia.student.mvp.model.entry.OrderDetail;
import com.eldatia.student.mvp.model.entry.UserInfo;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import timber.log.Timber;

/**
 * 通用工具：SharedPreferences 存取、加载框、手机号校验、状态栏适配、日期与数字格式化
 */
public class CommonUtils {

    /**
     * 手机号：1 开头的 11 位数字，第二位 3-9
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    private CommonUtils() {
    }

    /**
     * 读取以 JSON 保存的对象，文件名与键名都是 name；没有时返回 null
     */
    public static <T> T getEntryForShare(Context context, String name, Class<T> clazz) {
        // Reads the key that equals the file name. A missing key returns the empty default and
        // gives null, and malformed JSON is logged and also gives null.
        String json = getStringForShare(context, name, name);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            Timber.e("getEntryForShare %s: %s", name, e.toString());
            return null;
        }
    }

    /**
     * 把对象转成 JSON 保存，文件名与键名都是 name
     */
    public static void setShareForEntry(Context context, String name, Object entry) {
        // A null entry stores a null string, which SharedPreferences treats as removing the key,
        // so getEntryForShare then returns null.
        setStringForShare(context, name, name, entry == null ? null : new Gson().toJson(entry));
    }

    /**
     * 清空 name 对应的整个 SharedPreferences 文件
     */
    public static void clearShare(Context context, String name) {
        getShare(context, name).edit().clear().apply();
    }

    /**
     * 当前登录的用户信息（保存在 "userinfo" 中），未登录时为 null
     */
    public static UserInfo getUserInfo(Context context) {
        return getEntryForShare(context, EldaTiaConstants.SharePre.USER, UserInfo.class);
    }

    public static String getStringForShare(Context context, String name, String key) {
        return getShare(context, name).getString(key, "");
    }

    public static void setStringForShare(Context context, String name, String key, String value) {
        getShare(context, name).edit().putString(key, value).apply();
    }

    public static long getLongForShare(Context context, String name, String key) {
        return getShare(context, name).getLong(key, 0L);
    }

    public static void setLongForShare(Context context, String name, String key, long value) {
        getShare(context, name).edit().putLong(key, value).apply();
    }

    private static SharedPreferences getShare(Context context, String name) {
        return context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * 创建并显示加载框（点击外部不消失），返回该对话框以便之后隐藏或再次显示
     */
    public static Dialog showProcessDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCanceledOnTouchOutside(false);
        // getWindow may be null, hence the guard. The transparent background leaves only the
        // spinner visible.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        return dialog;
    }

    public static boolean validatePhoneNumbers(String phone) {
        // Whitespace around the number is trimmed before matching, so " 13812345678 " passes,
        // while "12812345678" fails on its second digit.
        return !TextUtils.isEmpty(phone) && PHONE_PATTERN.matcher(phone.trim()).matches();
    }

    /**
     * 沉浸式状态栏下，把各 View 下移一个状态栏的高度（增加上内边距，固定高度的同时加高）
     */
    public static void setViewsOffsetStatusBarHeight(Context context, View... views) {
        int statusBarHeight = DeviceUtils.getStatusBarHeight(context);
        for (View view : views) {
            if (view == null) {
                continue;
            }
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // Only an exact height grows, because MATCH_PARENT and WRAP_CONTENT are negative
            // constants and keep their mode. Example: a 60 px status bar, a height of 120 and a
            // top padding of 10 give a height of 180 and a top padding of 70, so the content keeps
            // its 120 px below the bar. Calling this twice on one view offsets it twice.
            if (lp != null && lp.height > 0) {
                lp.height += statusBarHeight;
                view.setLayoutParams(lp);
            }
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /**
     * 让弹窗可以覆盖到状态栏上（全屏遮罩）
     */
    public static void fitPopupWindowOverStatusBar(PopupWindow popupWindow) {
        if (popupWindow != null) {
            popupWindow.setClippingEnabled(false);
        }
    }

    /**
     * 从 Context（可能是包装过的）中找到所在的 Activity，找不到时返回 null
     */
    public static Activity scanForActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            // Unwraps one ContextWrapper layer per call until it reaches an Activity or a context
            // that is not a wrapper, so a wrapper around an activity still resolves to that
            // activity.
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * 语音气泡的最大宽度（屏幕宽度的 60%）
     */
    public static int getAudioMaxEdge(Context context) {
        // On a screen 1080 px wide this is 648 px; the cast truncates any fraction.
        return (int) (0.6 * DeviceUtils.getScreenWidth(context));
    }

    /**
     * 语音气泡的最小宽度（屏幕宽度的 18.75%）
     */
    public static int getAudioMinEdge(Context context) {
        // On a screen 1080 px wide, 0.1875 × 1080 = 202.5, which truncates to 202 px.
        return (int) (0.1875 * DeviceUtils.getScreenWidth(context));
    }

    /**
     * 多张解答图片；没有多图列表时返回 null
     */
    public static ArrayList<String> getAnswerList(OrderDetail orderDetail) {
        if (orderDetail == null || orderDetail.getOrderMisc() == null) {
            return null;
        }
        // Only the first AnswerTime entry is read. A null list, an empty list or a null first
        // entry all give null.
        List<OrderDetail.AnswerTime> answerTimeList = orderDetail.getOrderMisc().getAnswerTimeList();
        if (answerTimeList == null || answerTimeList.isEmpty() || answerTimeList.get(0) == null) {
            return null;
        }
        ArrayList<String> infoList = answerTimeList.get(0).getInfoList();
        return infoList == null || infoList.isEmpty() ? null : infoList;
    }

    /**
     * 多张提问图片；没有多图列表时返回 null
     */
    public static ArrayList<String> getAskList(OrderDetail orderDetail) {
        if (orderDetail == null || orderDetail.getOrderMisc() == null
                || orderDetail.getOrderMisc().getAskInfoMisc() == null) {
            return null;
        }
        // An empty list is also reported as null, so callers only need to test for null.
        ArrayList<String> askImgList = orderDetail.getOrderMisc().getAskInfoMisc().getAskImgList();
        return askImgList == null || askImgList.isEmpty() ? null : askImgList;
    }

    /**
     * 毫秒时间戳按 pattern 格式化
     */
    public static String getDateToString(long milliseconds, String pattern) {
        // A new formatter is created on each call because SimpleDateFormat is not thread-safe. It
        // uses the default locale and time zone.
        return new SimpleDateFormat(pattern).format(new Date(milliseconds));
    }

    /**
     * 保留 decimals 位小数（四舍五入）
     */
    public static String formatNumber(double number, int decimals) {
        // Going through String.valueOf keeps the decimal as printed. For example, 2.675 becomes
        // "2.675" and rounds to "2.68", while the exact binary value of 2.675 lies just below it
        // and would round to "2.67". A NaN or infinite input makes the BigDecimal constructor
        // throw NumberFormatException.
        return new BigDecimal(String.valueOf(number)).setScale(decimals, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static boolean canParseDouble(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        try {
            // parseDouble ignores whitespace around the value and accepts forms such as "NaN",
            // "Infinity" and "1e3", so all of these return true.
            Double.parseDouble(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
