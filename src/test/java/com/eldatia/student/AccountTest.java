/*
 * Robolectric tests of the account screens against StubServer. They cover the balance on the
 * account page, the recharge flow through a WeChat pay request and its result callbacks, and
 * paying before the time options have loaded. The server's JSON state is shared with the app and
 * is read and changed under the StubServer.class lock. The recharge test captures pay requests by
 * wrapping the static EldaTiaApplication.WXApi in a proxy before it taps pay.
 */
package com.eldatia.student;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.eldatia.student.app.EldaTiaApplication;
import com.eldatia.student.mvp.ui.activity.MainTabActivity;
import com.eldatia.student.mvp.ui.activity.MyAccountActivity;
import com.eldatia.student.mvp.ui.activity.RechargeActivity;
import com.eldatia.student.server.StubServer;
import com.eldatia.student.wxapi.WXPayEntryActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jess.arms.widget.CustomPopupWindow;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AccountTest extends AppTestBase {

    /**
     * User stored on the device; its passportId 1001 matches the id given to serverSignIn.
     */
    static final String LI_MING = "{\"passportId\":\"1001\",\"zhdId\":\"880001\",\"name\":\"李明\",\"status\":1}";

    /** 替身后台里学生的剩余时长；只有测试能改（相当于支付成功后入账） */
    static void setBalance(String passportId, int minutes) {
        synchronized (StubServer.class) {
            for (JsonElement u : StubServer.state().getAsJsonArray("users")) {
                JsonObject o = u.getAsJsonObject();
                // Every user entry with that id is updated. An unknown id changes nothing and
                // raises no error.
                if (passportId.equals(o.get("passportId").getAsString())) {
                    o.addProperty("balanceMinutes", minutes);
                }
            }
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void myTabShowsAccountBalance() {
        serverSignIn("1001");
        storeUser(LI_MING);
        MainTabActivity main = start(MainTabActivity.class, new Intent(app, MainTabActivity.class));
        click(main, R.id.rl_account);
        MyAccountActivity account = next(MyAccountActivity.class);
        // The balance arrives through the main looper after a request, so it is polled with
        // waitFor rather than read once.
        waitFor(() -> "120".equals(text(account, R.id.tv_time)));
        assertEquals("李明", text(account, R.id.tv_student_name));
        assertEquals("880001", text(account, R.id.tv_student_id));
    }

    @Test
    public void rechargeSendsWeChatPayAndPaidPopupReloadsAccount() {
        serverSignIn("1001");
        storeUser(LI_MING);
        MyAccountActivity account = start(MyAccountActivity.class, new Intent(app, MyAccountActivity.class));
        waitFor(() -> "120".equals(text(account, R.id.tv_time)));
        List<PayReq> sent = new ArrayList<>();
        List<Object> results = new ArrayList<>();
        IWXAPI wx = EldaTiaApplication.WXApi;
        // Every call goes on to the original API and its result is returned unchanged. For
        // sendReq, the request and the result are also recorded so the test can check what was
        // sent.
        EldaTiaApplication.WXApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class}, (p, m, args) -> {
            Object r = m.invoke(wx, args);
            if ("sendReq".equals(m.getName())) {
                sent.add((PayReq) args[0]);
                results.add(r);
            }
            return r;
        });

        click(account, R.id.btn_recharge);
        RechargeActivity recharge = next(RechargeActivity.class);
        RecyclerView grid = recharge.findViewById(R.id.rb_gridview_price);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        // Measuring and laying out at 320×400 px makes the grid create its option rows so they can
        // be read and clicked.
        grid.measure(0, 0);
        grid.layout(0, 0, 320, 400);
        assertEquals("30分钟\n¥15", ((TextView) grid.getChildAt(0)).getText().toString());
        grid.getChildAt(1).performClick();

        click(recharge, R.id.btn_pay);
        assertEquals("请先选择支付方式", ShadowToast.getTextOfLatestToast());
        // Tapping the WeChat option after rl_zfb_pay must leave only the WeChat box checked.
        click(recharge, R.id.rl_zfb_pay);
        click(recharge, R.id.rl_wx_pay);
        assertFalse(((CheckBox) recharge.findViewById(R.id.cb_zfb_pay)).isChecked());
        assertTrue(((CheckBox) recharge.findViewById(R.id.cb_wx_pay)).isChecked());
        click(recharge, R.id.btn_pay);
        waitFor(() -> sent.size() == 1);
        PayReq req = sent.get(0);
        assertEquals("YOUR_WECHAT_APP_ID", req.appId);
        assertEquals("1900000109", req.partnerId);
        assertTrue(req.prepayId.startsWith("wx"));
        assertEquals(Boolean.FALSE, results.get(0)); // 本机没有微信：什么也没有支付

        // 微信回调：失败
        WXPayEntryActivity entry = start(WXPayEntryActivity.class, new Intent(app, WXPayEntryActivity.class));
        PayResp resp = new PayResp();
        // -2 is the WeChat SDK's user-cancel code. The app reports it as a failure and keeps the
        // paid popup hidden.
        resp.errCode = -2;
        entry.onResp(resp);
        passTime(0);
        assertTrue(entry.isFinishing());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // popupWindow is a private field of RechargeActivity, read by reflection.
        CustomPopupWindow popup = ReflectionHelpers.getField(recharge, "popupWindow");
        assertFalse(popup.isShowing());

        // 微信回调：成功（只有测试能给出），后台入账 60 分钟
        WXPayEntryActivity entry2 = start(WXPayEntryActivity.class, new Intent(app, WXPayEntryActivity.class));
        PayResp ok = new PayResp();
        ok.errCode = 0;
        entry2.onResp(ok);
        passTime(0);
        assertTrue(popup.isShowing());
        // Credited before tapping btn_paid so that the reload it triggers reads 180, not the
        // earlier 120.
        setBalance("1001", 180);
        popup.getContentView().findViewById(R.id.btn_paid).performClick();
        passTime(0);
        // The account screen from the start of the test is still alive and reloads the balance
        // once recharge finishes.
        assertTrue(recharge.isFinishing());
        waitFor(() -> "180".equals(text(account, R.id.tv_time)));
    }

    @Test
    public void payBeforeOptionsLoadAsksForTime() {
        storeUser(LI_MING); // 后台没有登录的学生：兑换栏取不到
        RechargeActivity recharge = start(RechargeActivity.class, new Intent(app, RechargeActivity.class));
        // The loading dialog shown on start closes once the option request has ended, so waiting
        // for it means the options failed to load.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        click(recharge, R.id.rl_wx_pay);
        click(recharge, R.id.btn_pay);
        assertEquals("请先选择时间", ShadowToast.getTextOfLatestToast());
    }
}
