/*
 * Robolectric tests drive the login and registration screens, starting from the chooser screen,
 * against the stub server. open taps a row on LoginOrRegisterActivity and takes the activity it
 * launched. signIn types the phone, requests a code, waits for the sent toast and then submits
 * either the given code or the one StubServer recorded for that phone. The tests cover phone
 * validation, the resend countdown, a sign-in that stores the user, a wrong code, and a new phone
 * that ends on CompleteInfoActivity.
 */
package com.eldatia.student;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import com.eldatia.student.mvp.model.entry.UserInfo;
import com.eldatia.student.mvp.ui.activity.CompleteInfoActivity;
import com.eldatia.student.mvp.ui.activity.LoginActivity;
import com.eldatia.student.mvp.ui.activity.LoginOrRegisterActivity;
import com.eldatia.student.mvp.ui.activity.MainTabActivity;
import com.eldatia.student.mvp.ui.activity.RegisterActivity;
import com.eldatia.student.server.StubServer;
import com.eldatia.student.utils.CommonUtils;
import com.jess.arms.utils.ArmsUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestBase {

    /**
     * The row id decides the screen: rl_login leads to LoginActivity and rl_register to
     * RegisterActivity; next then takes the started activity as the given type.
     */
    private Activity open(int row, Class<? extends Activity> type) {
        click(start(LoginOrRegisterActivity.class, null), row);
        return next(type);
    }

    static void toast(String text) {
        // Polls rather than asserting at once, because the toast only appears after the server
        // round trip completes.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** 发送验证码后按服务端下发的码登录 */
    static void signIn(Activity page, String phone, String code) {
        ((EditText) page.findViewById(R.id.et_phone)).setText(phone);
        click(page, R.id.btn_get_verifycode);
        // Waiting for this toast guarantees the stub has issued a code, so
        // StubServer.lastCode(phone) on the next line is not read before it exists.
        toast("验证码已发送");
        ((EditText) page.findViewById(R.id.et_verifycode_content)).setText(code == null ? StubServer.lastCode(phone) : code);
        click(page, R.id.btn_login);
    }

    @Test
    public void getCodeChecksPhoneAndCountsDownSixtySeconds() {
        Activity login = open(R.id.rl_login, LoginActivity.class);
        Button get = login.findViewById(R.id.btn_get_verifycode);
        click(login, R.id.btn_get_verifycode);
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_phone)).setText("2380000000");
        click(login, R.id.btn_get_verifycode);
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        // A ten-digit number is rejected on the device, so no request reaches the stub and no code
        // is recorded for it.
        assertNull(StubServer.lastCode("2380000000"));

        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        click(login, R.id.btn_get_verifycode);
        toast("验证码已发送");
        assertTrue(StubServer.lastCode("13800000001").matches("\\d{6}"));
        // After one second of the sixty-second countdown the label shows 59 seconds left, so it
        // starts with "重新获取(5".
        passTime(1000);
        assertFalse(get.isEnabled());
        assertTrue(get.getText().toString().startsWith("重新获取(5"));
        // A further 60 seconds brings the total to 61, past the countdown, so the button is
        // enabled again and its label is reset.
        passTime(60000);
        assertTrue(get.isEnabled());
        assertEquals("获取验证码", get.getText().toString());
    }

    @Test
    public void signInStoresUserAndOpensMainTab() {
        Activity login = open(R.id.rl_login, LoginActivity.class);
        signIn(login, "13800000001", null);
        toast("登录成功！");
        assertTrue(login.isFinishing());
        UserInfo stored = CommonUtils.getUserInfo(app);
        assertEquals("1001", stored.getPassportId());
        assertEquals("李明", stored.getName());
        // The user must be stored in two places: in CommonUtils storage and in the app component's
        // extras under "userinfo".
        assertEquals("1001", ((UserInfo) ArmsUtils.obtainAppComponentFromContext(app).extras().get("userinfo")).getPassportId());
        next(MainTabActivity.class);
    }

    @Test
    public void wrongCodeShowsServerMessageAndStays() {
        Activity login = open(R.id.rl_login, LoginActivity.class);
        // The appended "x" makes the code one the stub rejects, and its message is shown as a
        // toast.
        signIn(login, "13800000002", "000000x");
        toast("验证码错误");
        assertFalse(login.isFinishing());
        assertNull(CommonUtils.getUserInfo(app));
    }

    @Test
    public void registerNewPhoneLeadsToCompleteInfo() {
        Activity register = open(R.id.rl_register, RegisterActivity.class);
        signIn(register, "13700000009", null);
        toast("登录成功！");
        // A phone the stub has never seen signs in with status 0, which routes to
        // CompleteInfoActivity instead of the main tabs.
        assertEquals(0, CommonUtils.getUserInfo(app).getStatus());
        assertSame(CompleteInfoActivity.class, next(CompleteInfoActivity.class).getClass());
    }
}
