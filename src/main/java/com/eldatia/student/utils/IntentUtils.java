/*
 * Launches intents that leave the app for the system settings page, the camera or the picture
 * picker. Results come back under request codes from EldaTiaConstants. Overloads that take a
 * fragment deliver the result to that fragment when it is not null.
 */
package com.eldatia.student.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;

import com.eldatia.student.app.EldaTiaConstants;
import com.eldatia.student.mvp.ui.activity.SelectPicsActivity;

import java.io.File;

/**
 * 跳转工具：权限设置、拍照、相册选图
 * <p>
 * 选图页 {@link SelectPicsActivity} 收到的参数："maxCount"（int，最多可选张数）、"isSingle"（boolean）。
 * 单选时以 "pic"（ImageItem）返回，多选时以 "pics"（ArrayList&lt;ImageItem&gt;）返回。
 */
public class IntentUtils {

    private IntentUtils() {
    }

    /**
     * 打开本应用的系统设置页（权限中心）
     */
    public static void settingPermission(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: Uri opens this app's own details page rather than the general list of apps.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * 提示缺少权限，可跳转到权限设置
     */
    public static void showSettingDialog(Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("权限设置", (dialog, which) -> {
                    // The dialog is dismissed before settings open. No dialog is kept, so each
                    // call builds and shows a new one.
                    dialog.dismiss();
                    settingPermission(activity);
                })
                .show();
    }

    /**
     * 打开相机拍照，照片写入 outPutPath，结果回到 activity 的 onActivityResult（1888）
     */
    public static void createCameraIntent(Activity activity, String outPutPath) {
        activity.startActivityForResult(getCameraIntent(activity, outPutPath), EldaTiaConstants.IMAGE_CAPTURE);
    }

    /**
     * 打开相机拍照；fragment 不为空时结果回到该 fragment 的 onActivityResult（1888）
     */
    public static void createCameraIntent(FragmentActivity activity, Fragment fragment, String outPutPath) {
        Intent intent = getCameraIntent(activity, outPutPath);
        if (fragment != null) {
            fragment.startActivityForResult(intent, EldaTiaConstants.IMAGE_CAPTURE);
        } else {
            activity.startActivityForResult(intent, EldaTiaConstants.IMAGE_CAPTURE);
        }
    }

    private static Intent getCameraIntent(Activity activity, String outPutPath) {
        File file = new File(outPutPath);
        // The camera app writes the photo straight to outPutPath, so its folder must exist first.
        // The Uri comes from ImageUtils.getUriFromFile, which gives a content Uri from Android 7.0
        // on.
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, ImageUtils.getUriFromFile(activity, file));
        // The write grant is what lets the camera app write into a content Uri issued by this
        // app's FileProvider.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * 相册多选，最多 maxCount 张，结果 "pics" 回到 fragment（为空时回到 activity）的 onActivityResult（1889）
     */
    public static void openSelectPics(Activity activity, Fragment fragment, int maxCount) {
        Intent intent = new Intent(activity, SelectPicsActivity.class);
        intent.putExtra("maxCount", maxCount);
        // isSingle is fixed to false here, so this overload always gets its result back in the
        // list extra "pics".
        intent.putExtra("isSingle", false);
        if (fragment != null) {
            fragment.startActivityForResult(intent, EldaTiaConstants.IMAGE_SELECT);
        } else {
            activity.startActivityForResult(intent, EldaTiaConstants.IMAGE_SELECT);
        }
    }

    /**
     * 相册选图；isSingle 为 true 时只选一张，以 "pic" 返回到 activity 的 onActivityResult（1889）
     */
    public static void openSelectPics(Activity activity, int count, boolean isSingle) {
        Intent intent = new Intent(activity, SelectPicsActivity.class);
        // Unlike the other overload, this one always reports to the activity, even when the caller
        // is a fragment.
        intent.putExtra("maxCount", count);
        intent.putExtra("isSingle", isSingle);
        activity.startActivityForResult(intent, EldaTiaConstants.IMAGE_SELECT);
    }
}
