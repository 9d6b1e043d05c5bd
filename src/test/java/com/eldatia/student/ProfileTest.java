/*
 * Checks the sign-up completion form and the profile page under Robolectric, comparing what the
 * screens show with the user record kept in StubServer's state. Private helpers drive dialogs
 * through their shadows: the latest list dialog, the latest date picker, and any view found by its
 * exact text. serverUser reads a user record under the same StubServer.class lock that the other
 * test bases use. Later tests cover changing an avatar from the gallery and the camera, recreating
 * the page while the camera is open, and closing the page while an upload runs; RxJava errors are
 * collected so that a failure on the main thread shows up as an assertion.
 */
package com.eldatia.student;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.eldatia.student.mvp.model.entry.ImageItem;
import com.eldatia.student.mvp.ui.activity.CompleteInfoActivity;
import com.eldatia.student.mvp.ui.activity.MainTabActivity;
import com.eldatia.student.mvp.ui.activity.MyInformationActivity;
import com.eldatia.student.mvp.ui.activity.RegisterActivity;
import com.eldatia.student.mvp.ui.activity.SelectPicsActivity;
import com.eldatia.student.mvp.ui.fragment.MyFragment;
import com.eldatia.student.server.StubServer;
import com.eldatia.student.utils.CommonUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.eldatia.student.LoginTest.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTestBase {

    /**
     * Matches users by their "mobile" field and returns a deep copy, so the assertions read a
     * snapshot rather than live server state; returns null when no user matches.
     */
    private static JsonObject serverUser(String mobile) {
        synchronized (StubServer.class) {
            for (JsonElement u : StubServer.state().getAsJsonArray("users")) {
                if (mobile.equals(u.getAsJsonObject().get("mobile").getAsString())) {
                    return u.getAsJsonObject().deepCopy();
                }
            }
        }
        return null;
    }

    /** 列表对话框（AlertDialog 或 ListChoiceDialog）中点第 i 项 */
    private static void pick(int i) {
        Dialog d = ShadowDialog.getLatestDialog();
        // An AlertDialog exposes its ListView directly, and any other dialog is expected to hold
        // it as the first child of its content view.
        ListView list = d instanceof AlertDialog ? ((AlertDialog) d).getListView()
                : (ListView) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        // The position also serves as the row id, and the clicked view is null; passTime(0) then
        // runs the tasks the click posted to the main looper.
        list.performItemClick(null, i, i);
        passTime(0);
    }

    /**
     * The month is zero-based as in DatePicker, so pickDate(2010, 2, 5) shows "2010-3-5".
     */
    private static void pickDate(int year, int month, int day) {
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.getDatePicker().updateDate(year, month, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        passTime(0);
    }

    /**
     * Searches depth first and returns the first TextView whose whole text equals the given
     * string, or null if there is none; a view that is not a ViewGroup ends the loop at once.
     */
    private static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = findText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void completeInfoValidatesAndCommitsToMainTab() {
        Activity register = start(RegisterActivity.class, null);
        LoginTest.signIn(register, "13700000005", null);
        toast("登录成功！");
        Activity info = next(CompleteInfoActivity.class);
        assertEquals(CommonUtils.getUserInfo(app).getZhdId(), text(info, R.id.tv_eldatia));

        // Each commit with a required field still empty only shows a toast, so the fields are
        // filled one at a time and each following commit reaches the next check.
        click(info, R.id.btn_commit);
        assertEquals("\u59d3\u540d\u4e0d\u80fd\u4e3a\u7a7a", ShadowToast.getTextOfLatestToast());
        ((EditText) info.findViewById(R.id.et_name)).setText("小红");
        click(info, R.id.btn_commit);
        assertEquals("\u6027\u522b\u4e0d\u80fd\u4e3a\u7a7a", ShadowToast.getTextOfLatestToast());
        click(info, R.id.ll_sex);
        pick(1);
        click(info, R.id.btn_commit);
        assertEquals("\u5e74\u7ea7\u4e0d\u80fd\u4e3a\u7a7a", ShadowToast.getTextOfLatestToast());
        click(info, R.id.ll_grade);
        // Row 7 shows 初二 and the server stores grade "8", one more than the row index.
        pick(7);
        assertEquals("初二", text(info, R.id.tv_grade));
        click(info, R.id.btn_commit);
        assertEquals("\u57ce\u5e02\u4e0d\u80fd\u4e3a\u7a7a", ShadowToast.getTextOfLatestToast());
        click(info, R.id.ll_city);
        // Confirms the city picker without moving it, which keeps its first entry, shown as
        // 北京市-北京市-东城区 and stored as area code 110101.
        findText(info.getWindow().getDecorView(), "确定").performClick();
        assertEquals("北京市-北京市-东城区", text(info, R.id.tv_city));
        click(info, R.id.ll_birthday);
        pickDate(2010, 2, 5);
        assertEquals("2010-3-5", text(info, R.id.tv_birthday));
        ((EditText) info.findViewById(R.id.et_school)).setText("实验中学");

        click(info, R.id.btn_commit);
        toast("完善信息成功");
        assertTrue(info.isFinishing());
        next(MainTabActivity.class);
        JsonObject u = serverUser("13700000005");
        // Status 1 marks a completed profile; the skip test starts from a stored status of 0.
        assertEquals(1, u.get("status").getAsInt());
        assertEquals("小红", u.get("name").getAsString());
        assertEquals("\u5973", u.get("sexValue").getAsString());
        assertEquals("8", u.get("grade").getAsString());
        assertEquals("110101", u.get("areaCode").getAsString());
        assertEquals("2010-3-5", u.get("birthday").getAsString());
        assertEquals("实验中学", u.get("school").getAsString());
    }

    @Test
    public void completeInfoSkipOpensMainTab() {
        // This user has only a passportId, a zhdId and status 0 stored locally, and skipping is
        // expected to go straight to the main tab.
        storeUser("{\"passportId\":\"7001\",\"zhdId\":\"887001\",\"status\":0}");
        Activity info = start(CompleteInfoActivity.class, null);
        click(info, R.id.btn_skip);
        assertTrue(info.isFinishing());
        next(MainTabActivity.class);
    }

    /** 没有头像的学生：“我的”页头和个人资料里都显示布局的默认头像（个人资料里点它换头像） */
    @Test
    public void studentWithoutPictureSeesAvatarPlaceholder() {
        serverSignIn("1002");
        // The stored user has no headImagePage, so a non-null drawable can come only from the
        // layout's own default image.
        storeUser("{\"passportId\":\"1002\",\"zhdId\":\"880002\",\"name\":\"王芳\",\"status\":1}");
        MainTabActivity main = start(MainTabActivity.class, null);
        View header = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Keeps the view of the last MyFragment found; header stays null if there is none.
            header = f instanceof MyFragment ? f.getView() : header;
        }
        assertNotNull(((ImageView) header.findViewById(R.id.iv_student_avatar)).getDrawable());
        click(header.findViewById(R.id.btn_about_me));
        MyInformationActivity info = next(MyInformationActivity.class);
        assertNotNull(((ImageView) info.findViewById(R.id.iv_add_avatar)).getDrawable());
    }

    /** 从“我的”进入个人资料：改生日、从相册换头像（上传到 OBS 后提交），“我的”页头随 myInfoUpdate 刷新 */
    @Test
    public void myInformationChangesBirthdayAndAvatarAndRefreshesMyHeader() throws Exception {
        storeUser("{\"passportId\":\"1001\",\"zhdId\":\"880001\",\"name\":\"旧名\",\"sexValue\":\"男\",\"gradeValue\":\"初二\",\"status\":1}");
        MainTabActivity main = start(MainTabActivity.class, null);
        View header = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            header = f instanceof MyFragment ? f.getView() : header;
        }
        TextView name = header.findViewById(R.id.tv_student_name);
        assertEquals("旧名", name.getText().toString());
        // 替身后台这时还不认得这个学生，首页的 get-info 刷新不会改掉本地的“旧名”
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        serverSignIn("1001");

        header.findViewById(R.id.btn_about_me).performClick();
        passTime(0);
        MyInformationActivity info = next(MyInformationActivity.class);
        assertEquals("旧名", text(info, R.id.tv_name));
        assertEquals("初二", text(info, R.id.tv_grade));
        click(info, R.id.ll_birthday);
        // The zero-based month 5 becomes 6, and this page formats the date with slashes:
        // "2009/6/1".
        pickDate(2009, 5, 1);
        toast("生日修改成功！");
        assertEquals("2009/6/1", text(info, R.id.tv_birthday));
        assertEquals("2009/6/1", serverUser("13800000001").get("birthday").getAsString());
        // The header now shows the server's name for user 1001, which proves that myInfoUpdate
        // reloaded it after the birthday change.
        assertEquals("李明", name.getText().toString());
        assertTrue(CommonUtils.getStringForShare(app, "userinfo", "userinfo").contains("\"birthday\":\"2009/6/1\""));

        // A real 40×40 PNG on disk stands in for the gallery pick, so the uploaded bytes can be
        // compared with it later.
        File photo = new File(app.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(info, R.id.iv_add_avatar);
        // The second dialog row opens the gallery (SelectPicsActivity); in the camera test, row 0
        // opens the camera.
        pick(1);
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(SelectPicsActivity.class.getName(), picker.getComponent().getClassName());
        ImageItem item = new ImageItem();
        item.setPath(photo.getPath());
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("pic", item));
        toast("头像修改成功！");
        String url = serverUser("13800000001").get("headImagePage").getAsString();
        // The stored URL may be percent-encoded, so it is decoded before checking the OBS endpoint
        // and the head/1001/ path.
        assertTrue(url, java.net.URLDecoder.decode(url, "UTF-8").startsWith(System.getProperty("eldatia.obs.endpoint") + "/userinfo/userinfo/head/1001/"));
        assertEquals(url, CommonUtils.getUserInfo(app).getHeadImagePage());
        // Downloading from the stored URL and comparing the bytes shows that the upload arrived
        // unchanged.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), readAll(in));
        }
    }

    /** 拍照换头像时相机在前台，系统回收并重建了个人资料页：回来后照片照样上传并提交 */
    @Test
    public void myInformationCameraAvatarSurvivesRecreation() throws Exception {
        signIn();
        // Robolectric 每个测试换一个外部存储目录，FileProvider 却缓存着上一个测试的目录
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        ActivityController<MyInformationActivity> c = Robolectric.buildActivity(MyInformationActivity.class).setup();
        click(c.get(), R.id.iv_add_avatar);
        pick(0);
        Intent camera = shadowOf(c.get()).getNextStartedActivityForResult().intent;
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Maps the output URI's "/external/" prefix onto the external storage directory, so
        // /external/x.jpg becomes <external>/x.jpg, and writes the photo bytes to the file the
        // page expects the camera to fill.
        Files.write(new File(Environment.getExternalStorageDirectory(), out.getPath().replaceFirst("^/external/", "")).toPath(), "photo".getBytes());
        // The result goes to the recreated activity, so the new instance must still know the photo
        // file that the old instance chose.
        c.recreate();
        shadowOf(c.get()).receiveResult(camera, Activity.RESULT_OK, null);
        toast("头像修改成功！");
        assertTrue(serverUser("13800000001").get("headImagePage").getAsString().endsWith(".jpg"));
        // Tears down the controller-built activity, which the test itself created.
        c.pause().stop().destroy();
    }

    /** 头像还在上传时关掉个人资料页：结果不再交给已销毁的页面，也不再提交 */
    @Test
    public void myInformationClosedDuringAvatarUploadIsLeftAlone() throws Exception {
        signIn();
        File photo = new File(app.getCacheDir(), "avatar.png");
        Files.write(photo.toPath(), "photo".getBytes());
        ActivityController<MyInformationActivity> c = Robolectric.buildActivity(MyInformationActivity.class).setup();
        click(c.get(), R.id.iv_add_avatar);
        pick(1);
        Intent picker = shadowOf(c.get()).getNextStartedActivityForResult().intent;
        // 相册在前台时本页已停下；选完的结果先于恢复送到，上传一开始就关掉本页
        c.pause().stop();
        ImageItem item = new ImageItem();
        item.setPath(photo.getPath());
        // 主线程上抛出、没人接住的错误在手机上让应用崩溃
        List<Throwable> crashes = new ArrayList<>();
        // Sends RxJava errors that nobody caught into the list; the finally block sets the handler
        // back to null so later tests get the default behaviour.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            shadowOf(c.get()).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("pic", item));
            c.get().finish();
            c.destroy();
            // 150 rounds of 20 ms give the upload about three seconds of real time, and the main
            // looper runs after each one.
            for (int i = 0; i < 150; i++) {
                passTime(0);
                Thread.sleep(20);
            }
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
        assertEquals("[]", crashes.toString());
        assertNotEquals("头像修改成功！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Copies the stream in 4096-byte chunks until read returns -1.
     */
    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
