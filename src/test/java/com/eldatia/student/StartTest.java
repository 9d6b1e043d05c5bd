/*
 * Robolectric tests of the splash screen's timed hand-off. After two seconds of simulated time,
 * the splash goes to login/register when no user is stored, and to the four-tab main screen when a
 * user with status 1 is stored. One test leaves the splash after one second and checks that
 * nothing has started once the full two seconds have passed. Another denies READ_PHONE_STATE,
 * feeds the denial back through onRequestPermissionsResult and expects a dialog.
 */
package com.eldatia.student;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;

import com.eldatia.student.mvp.ui.activity.LoginOrRegisterActivity;
import com.eldatia.student.mvp.ui.activity.MainTabActivity;
import com.eldatia.student.mvp.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    @Test
    public void withoutStoredUserSplashLeadsToLoginOrRegister() {
        SplashActivity splash = start(SplashActivity.class, null);
        // The splash acts only after this much simulated time, so each test advances the clock by
        // 2000 ms before checking.
        passTime(2000);
        assertTrue(splash.isFinishing());
        next(LoginOrRegisterActivity.class);
    }

    @Test
    public void storedUserOfStatusOneReachesFourTabs() {
        storeUser("{\"passportId\":\"1001\",\"name\":\"李明\",\"status\":1}");
        start(SplashActivity.class, null);
        passTime(2000);
        MainTabActivity main = next(MainTabActivity.class);
        ViewPager pager = main.findViewById(R.id.vp_main);
        assertEquals(4, pager.getAdapter().getCount());
    }

    /** 两秒内按返回离开启动页：之后既不申请权限，也不打开下一页 */
    @Test
    public void leavingTheSplashWithinTwoSecondsOpensNothing() {
        // The test builds the controller itself instead of calling start, so it can drive pause,
        // stop and destroy by hand.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        passTime(1000);
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // This second advance carries the clock past the two-second mark; even then no activity
        // may have been started.
        passTime(1000);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void deniedPermissionShowsTheDialog() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        SplashActivity splash = start(SplashActivity.class, null);
        passTime(2000);
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        // Robolectric records the permission request but never answers it, so the test passes the
        // recorded code and permissions back together with a denial.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        passTime(0);
        assertNotNull(ShadowDialog.getLatestDialog());
    }
}
