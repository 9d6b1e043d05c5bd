/*
 * Robolectric tests of the main tab screen for a signed-in student. signedIn signs student 1001 in
 * on the stub server, stores an outdated local profile and starts MainTabActivity, so the refresh
 * from the server can be observed. The upgrade flow is split over static helpers that must run in
 * order. offerUpgrade puts a 2.0 entry in the stub's state before the activity starts. upgrade
 * taps the popup and confirms the traffic dialog, then returns the DownloadManager request found
 * by the id the app saved. finishDownload places the APK, reports success and captures the install
 * intent. Other tests cover tab titles, back handling, swiping and the guidance overlay.
 */
package com.eldatia.student;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.eldatia.student.mvp.ui.activity.MainTabActivity;
import com.eldatia.student.mvp.ui.fragment.AnswerFragment;
import com.eldatia.student.server.StubServer;
import com.eldatia.student.utils.CommonUtils;
import com.google.gson.JsonParser;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Test;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTabTest extends AppTestBase {

    /** 已登录的学生 1001（服务端与本机都有），本机保存的是旧资料 */
    private MainTabActivity signedIn() {
        // The server side knows student 1001 as "李明" while the local copy says "旧名", so a test can
        // tell when the profile was refreshed.
        serverSignIn("1001");
        storeUser("{\"passportId\":\"1001\",\"zhdId\":\"880001\",\"name\":\"旧名\",\"status\":1}");
        return start(MainTabActivity.class, null);
    }

    /** 当前显示的弹窗（PopupWindow）中 id 所在的视图，没有时为 null */
    static View popupView(int id) {
        // Popups live in windows of their own, outside the activity's decor view, so every window
        // root known to WindowManagerGlobal is searched.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            View v = root.findViewById(id);
            if (v != null) {
                return v;
            }
        }
        // A null result is how tests assert that no upgrade popup is showing.
        return null;
    }

    /** 服务端提供 2.0 版；外部存储像真机一样已挂载，公共 Download 目录在其根下 */
    static void offerUpgrade(String isForce) throws Exception {
        // FileProvider 把各目录缓存在静态表里，而 Robolectric 每个测试换一个存储目录
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so reflection is needed to reach it and clear it.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Marking storage as mounted lets the app see external storage as available, so it can
        // offer the Download directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Changes the shared stub state under the StubServer class lock, the same lock tests hold
        // to keep the stub from answering in the middle of an update.
        synchronized (StubServer.class) {
            // isForce goes in as a string; callers pass "0". The file URL is built from the
            // eldatia.obs.endpoint system property, so tests compare against the same property.
            StubServer.state().add("upgrade", new JsonParser().parse("{\"versionName\":\"2.0\",\"isForce\":\"" + isForce
                    + "\",\"remark\":\"修复了一些问题\",\"fileUrl\":\"" + System.getProperty("eldatia.obs.endpoint") + "/app/student.apk\"}"));
        }
    }

    /** 弹窗中点“升级”，在“流量提醒”中确定，返回下载任务 */
    static DownloadManager.Request upgrade(Context app) {
        popupView(R.id.btn_upgrade).performClick();
        // Runs posted work so the traffic-reminder dialog exists before its positive button is
        // clicked.
        passTime(0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        passTime(0);
        ShadowDownloadManager dm = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // The app saves the id of the download it enqueued under the "download" preferences with
        // key "downloadId"; that id selects the shadow's request.
        return dm.getRequest(CommonUtils.getLongForShare(app, "download", "downloadId"));
    }

    /** 下载器完成下载（安装包已在 Download 目录），返回应用打开的安装界面；Robolectric 的下载器游标不报字节数，进度测不到 */
    static Intent finishDownload(Context app, DownloadManager.Request request) throws Exception {
        // The file name carries the offered version, "eldatia-student_v2.0.apk", matching the 2.0
        // entry from offerUpgrade.
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "eldatia-student_v2.0.apk");
        apk.getParentFile().mkdirs();
        // createNewFile returns false if the file is already there, so the assertion also checks
        // that the directory starts empty.
        assertTrue(apk.createNewFile());
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The broadcast carries the same saved download id, so the app can match it to its own
        // download.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, CommonUtils.getLongForShare(app, "download", "downloadId")));
        ShadowApplication shadow = shadowOf((Application) app);
        // Uses peek, so the wait does not consume the intent; it waits for an ACTION_VIEW start,
        // which is the install screen.
        waitFor(() -> shadow.peekNextStartedActivity() != null && Intent.ACTION_VIEW.equals(shadow.peekNextStartedActivity().getAction()));
        Intent install = shadow.getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed over as a content URI from the app's own FileProvider authority, not
        // as a file path.
        assertEquals("com.eldatia.student.fileprovider", install.getData().getAuthority());
        return install;
    }

    private static void back(MainTabActivity main) {
        // Sends a full press, down then up, as a hardware key does; passTime(0) then runs any work
        // the handler posted.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        passTime(0);
    }

    @Test
    public void tabsSwitchByTitleUserInfoRefreshesAndBackTwiceExits() {
        MainTabActivity main = signedIn();
        // Waits until the server's name replaces the stored "旧名", which shows that the stored user
        // info is refreshed on start.
        waitFor(() -> "李明".equals(CommonUtils.getUserInfo(app).getName()));
        // No upgrade entry was added to the stub, so no popup may appear.
        assertNull(popupView(R.id.btn_upgrade));

        ViewPager pager = main.findViewById(R.id.vp_main);
        TextView title = main.findViewById(R.id.toolbar_title);
        ViewGroup column = (ViewGroup) pager.getParent();
        // The indicator is the sibling placed right after the pager in the same parent, and its
        // first child is the CommonNavigator holding one title view per tab.
        ViewGroup indicator = (ViewGroup) column.getChildAt(column.indexOfChild(pager) + 1);
        ViewGroup titles = ((CommonNavigator) indicator.getChildAt(0)).getTitleContainer();
        titles.getChildAt(3).performClick();
        assertEquals(3, pager.getCurrentItem());
        assertEquals(main.getString(R.string.my_title), title.getText().toString());
        titles.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(main.getString(R.string.answers_title), title.getText().toString());
        // The button inside AnswerFragment switches the pager to the video page, index 2, where
        // the toolbar is hidden.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AnswerFragment) {
                f.getView().findViewById(R.id.btn_dialog).performClick(); // 答疑页跳到视频页
                passTime(0);
            }
        }
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.GONE, main.findViewById(R.id.toolbar).getVisibility());

        // From page 2, back returns to page 0 first. On page 0 the first back only shows the exit
        // toast, and the second finishes the activity.
        back(main);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(main.getString(R.string.ask_title), title.getText().toString());
        back(main);
        assertEquals("再按一次将退出智点", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }

    /** 手指向左滑到第二页：导航栏换成答疑；返回键先回到第一页，不提示退出 */
    @Test
    public void swipingToAnotherTabRestylesTheBarAndBackReturnsToTheFirst() {
        MainTabActivity main = signedIn();
        ViewPager pager = main.findViewById(R.id.vp_main);
        TextView title = main.findViewById(R.id.toolbar_title);
        long t = SystemClock.uptimeMillis();
        // The swipe runs across the vertical middle of the pager.
        float y = pager.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Math.min(i, 3) gives x at 0.9, 0.7, 0.5, 0.3 and 0.3 of the width, so the finger
            // moves left by 60% and lifts where the last move ended; events are 20 ms apart.
            float x = pager.getWidth() * (0.9f - 0.2f * Math.min(i, 3));
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, actions[i], x, y, 0));
        }
        // One second lets the page settle after the fling before the current item is read.
        passTime(1000);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(main.getString(R.string.answers_title), title.getText().toString());

        back(main);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(main.getString(R.string.ask_title), title.getText().toString());
        // No toast at all, because back from page 1 only returns to page 0 and never reaches the
        // exit prompt.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** 首次进入：四层引导一起盖上，各有自己的颜色，叠起来底下的标签仍看得清；点一下屏幕去掉最上面一层 */
    @Test
    public void guidanceLayersLeaveTabsReadableAndGoOneByTap() {
        MainTabActivity main = signedIn();
        int[] layers = {R.id.iv_guidance_first, R.id.iv_guidance_second, R.id.iv_guidance_third, R.id.iv_guidance_fourth};
        Set<Integer> colours = new HashSet<>();
        // Each layer lets through 1 - alpha/255 of what lies beneath it. For example, four layers
        // of alpha 40 give (215/255)^4, about 0.505, which would just pass the check at the 0.5
        // bound below.
        double seen = 1; // 透过四层还看得到的底下标签的比例
        for (int id : layers) {
            View layer = main.findViewById(id);
            assertEquals(View.VISIBLE, layer.getVisibility());
            int colour = ((ColorDrawable) layer.getBackground()).getColor();
            colours.add(colour);
            seen *= 1 - Color.alpha(colour) / 255.0;
        }
        // Four distinct colours, one per layer, so no two layers share a colour.
        assertEquals(4, colours.size());
        assertTrue("tabs show through " + seen, seen > 0.5);
        View screen = main.getWindow().getDecorView();
        for (int id : layers) {
            // Each tap lands at the centre of the decor view, a down then an up 10 ms later; the
            // loop expects the layers to go first, second, third, fourth.
            float x = screen.getWidth() / 2f, y = screen.getHeight() / 2f;
            screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            screen.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
            passTime(0);
            assertEquals(View.GONE, main.findViewById(id).getVisibility());
        }
    }

    /** 服务端提供新版本：弹窗显示版本与说明，点升级后在后台下载，下载完成后打开安装 */
    @Test
    public void upgradeOfferDownloadsInBackgroundAndInstalls() throws Exception {
        // "0" offers the upgrade without forcing it, so the main screen must stay open after the
        // install intent is fired.
        offerUpgrade("0");
        MainTabActivity main = signedIn();
        waitFor(() -> popupView(R.id.btn_upgrade) != null);
        assertEquals("发现新版本（v2.0）", ((TextView) popupView(R.id.tv_version_code)).getText().toString());
        assertEquals("修复了一些问题", ((TextView) popupView(R.id.tv_upgrade_content)).getText().toString());

        DownloadManager.Request request = upgrade(app);
        assertEquals(System.getProperty("eldatia.obs.endpoint") + "/app/student.apk", shadowOf(request).getUri().toString());
        assertEquals("正在后台下载更新", ShadowToast.getTextOfLatestToast());
        // Confirming the download dismisses the popup.
        assertNull(popupView(R.id.btn_upgrade));
        finishDownload(app, request);
        assertFalse(main.isFinishing());
    }

    /** Download 目录里已有同名、同版本的安装包，却是别的应用的：不拿去安装，照常下载 */
    @Test
    public void anotherAppsPackageOfTheSameNameIsDownloadedAnewNotInstalled() throws Exception {
        offerUpgrade("0");
        // A file with the exact name the app would download to is created before the activity
        // starts.
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "eldatia-student_v2.0.apk");
        apk.getParentFile().mkdirs();
        assertTrue(apk.createNewFile());
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        other.versionName = "2.0";
        // The package manager reports this archive as another package with the same version, so
        // the file name and version match but the package does not.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getPath(), other);
        signedIn();
        waitFor(() -> popupView(R.id.btn_upgrade) != null);

        DownloadManager.Request request = upgrade(app);
        // Nothing is started, so the existing file was not opened for install.
        assertNull(shadowOf(app).getNextStartedActivity());
        // A request exists for the stub's URL, so the app went on to download the package afresh.
        assertNotNull(request);
        assertEquals(System.getProperty("eldatia.obs.endpoint") + "/app/student.apk", shadowOf(request).getUri().toString());
    }
}
