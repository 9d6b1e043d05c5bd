/*
 * Robolectric tests of the settings screen, each signing in as student 1001 and starting
 * SettingActivity through settings(). They tap a row or the logout button and then check the
 * result. The agreement row should load a page, and the about row should show the version text.
 * The update row gives either the up-to-date toast or a forced-upgrade popup. After logout, the
 * stored user, the app component's userinfo extra and the stub server's current session should all
 * be empty. The upgrade steps reuse the popup and download helpers of MainTabTest.
 */
package com.eldatia.student;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.eldatia.student.mvp.ui.activity.AboutEldatiaAcitivity;
import com.eldatia.student.mvp.ui.activity.LoginOrRegisterActivity;
import com.eldatia.student.mvp.ui.activity.SettingActivity;
import com.eldatia.student.mvp.ui.activity.UserAgreementActivity;
import com.eldatia.student.server.StubServer;
import com.eldatia.student.utils.CommonUtils;
import com.jess.arms.utils.ArmsUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.eldatia.student.LoginTest.toast;
import static com.eldatia.student.MainTabTest.finishDownload;
import static com.eldatia.student.MainTabTest.offerUpgrade;
import static com.eldatia.student.MainTabTest.popupView;
import static com.eldatia.student.MainTabTest.upgrade;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTestBase {

    /** 学生 1001 已登录，从“我的”进入设置 */
    private SettingActivity settings() {
        signIn();
        return start(SettingActivity.class, null);
    }

    @Test
    public void userAgreementAndAboutPagesOpen() {
        SettingActivity settings = settings();
        click(settings, R.id.rl_user_agreement);
        WebView page = next(UserAgreementActivity.class).findViewById(R.id.webview);
        // Only the end of the URL is compared, so the host part can differ without breaking the
        // check.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/app/page/contract.html"));
        click(settings, R.id.rl_about);
        Activity about = next(AboutEldatiaAcitivity.class);
        assertEquals("版本号：v1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }

    /** 没有新版本时提示；有强制升级时弹窗不能关闭，下载完成后安装并退出应用 */
    @Test
    public void updateCheckSaysLatestOrRunsForcedUpgrade() throws Exception {
        SettingActivity settings = settings();
        click(settings, R.id.rl_update_check);
        // No upgrade has been offered yet, so the first check must end in the up-to-date toast;
        // offerUpgrade then changes the stub so the second check finds a new version.
        toast("已经是最新版本啦！");

        offerUpgrade("1");
        click(settings, R.id.rl_update_check);
        waitFor(() -> popupView(R.id.btn_upgrade) != null);
        // A forced upgrade hides the close button, so the popup offers no way to dismiss it.
        assertEquals(View.GONE, popupView(R.id.rl_upgrade_close).getVisibility());
        DownloadManager.Request request = upgrade(app);
        assertEquals(View.VISIBLE, popupView(R.id.ll_progressbar).getVisibility());
        // Once the download is reported finished, the activity is expected to finish and the
        // popup's progress bar to be gone from the view tree.
        finishDownload(app, request);
        waitFor(settings::isFinishing);
        assertNull(popupView(R.id.pb_upgrade));
    }

    @Test
    public void logoutClearsUserAndReturnsToLoginOrRegister() {
        SettingActivity settings = settings();
        click(settings, R.id.btn_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(settings::isFinishing);
        assertNull(CommonUtils.getUserInfo(app));
        assertNull(ArmsUtils.obtainAppComponentFromContext(app).extras().get("userinfo"));
        // StubServer.state() is read under the StubServer class lock, the same lock the other
        // tests hold while they change it.
        synchronized (StubServer.class) {
            assertFalse(StubServer.state().has("current"));
        }
        next(LoginOrRegisterActivity.class);
    }
}
