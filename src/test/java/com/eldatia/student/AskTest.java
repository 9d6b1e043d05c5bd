/*
 * Robolectric tests drive the ask tab of the main screen as a signed-in student, using helpers
 * inherited from OrderTestBase to start activities, tap views, advance simulated time and poll
 * conditions with waitFor. Pictures come in two ways: from a camera intent whose output file the
 * test writes itself, or from the nested Gallery provider, which is registered under the media
 * store authority. Voice comes from a cache file that the test fills before letting time pass
 * while the record button is held. Some tests repoint the eldatia.obs.endpoint system property so
 * that uploads fail or hang, then restore it. Results are read from toasts, started intents, the
 * grid adapter and the order the server stored.
 */
package com.eldatia.student;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldatia.student.mvp.model.entry.OrderDetail;
import com.eldatia.student.mvp.ui.activity.FindTeacherActivity;
import com.eldatia.student.mvp.ui.activity.MainTabActivity;
import com.eldatia.student.mvp.ui.activity.PhotoAlbumActivity;
import com.eldatia.student.mvp.ui.activity.SelectPicsActivity;
import com.eldatia.student.mvp.ui.adapter.UploadPicAdapter;
import com.eldatia.student.mvp.ui.fragment.AskFragment;
import com.eldatia.student.widget.ListChoiceDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AskTest extends OrderTestBase {

    /**
     * Starts a fresh MainTabActivity and returns the first AskFragment among its attached
     * fragments. It throws AssertionError if there is none, so callers never look up views on
     * null.
     */
    private AskFragment openAskTab() {
        MainTabActivity main = start(MainTabActivity.class, null);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AskFragment) {
                return (AskFragment) f;
            }
        }
        throw new AssertionError("no ask tab");
    }

    @Test
    public void headerShowsTheStudentAndAnUnfinishedOrderCanBeResumed() {
        signIn();
        OrderDetail created = createOrder();
        // A teacher accepts the new order before the tab opens, and the test then expects the tab
        // to offer resuming it.
        teacher("accept", created.getOrderId(), "");
        AskFragment ask = openAskTab();
        // The resume dialog appears asynchronously after the tab loads, so the header is only
        // checked once the dialog exists.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        TextView name = ask.getView().findViewById(R.id.tv_student_name);
        TextView id = ask.getView().findViewById(R.id.tv_student_id);
        assertEquals("李明", name.getText().toString());
        assertEquals("880001", id.getText().toString());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("你有未完成订单，请点击恢复！", shadowOf(dialog).getMessage().toString());
        // Confirming must open FindTeacherActivity with the same order in the Serializable extra
        // named orderDetail.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(created.getOrderId(), ((OrderDetail) next(FindTeacherActivity.class).getIntent().getSerializableExtra("orderDetail")).getOrderId());
    }

    @Test
    public void picturesFromCameraAndGalleryUploadShowAndCanBeRetriedViewedDeletedAndAddedAgain() throws Exception {
        signIn();
        AskFragment ask = openAskTab();
        MainTabActivity main = (MainTabActivity) ask.getActivity();
        GridView grid = ask.getView().findViewById(R.id.gv_pic);
        // Takes the first picture through the camera path, then waits until cell 0's mask is
        // hidden and no upload runs.
        takePhoto(ask);
        // 缩略图有它的大小，不只是右上角的删除标记
        assertTrue(grid.getChildAt(0).findViewById(R.id.iv_rent_house_photo).getHeight() > 0);
        // 相册：OBS 拒绝时上传失败，可重试
        File gallery = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/q.jpg");
        // The file only needs to exist for the picker to list and return it; its bytes are not an
        // image.
        gallery.getParentFile().mkdirs();
        Files.write(gallery.toPath(), "picture".getBytes());
        // Registers Gallery for the media store authority, so the picker's query returns the
        // single row pointing at this file.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        Gallery.path = gallery.getPath();
        // With one picture, cell 1 is the add cell. chooseItem(1) picks the second choice in the
        // dialog, which starts the picker intent.
        click(grid.getChildAt(1).findViewById(R.id.iv_rent_house_photo));
        chooseItem(1);
        Intent pick = shadowOf(main).getNextStartedActivity();
        // Replays the started intent into a real SelectPicsActivity, so its adapter loads the
        // Gallery row.
        SelectPicsActivity picker = start(SelectPicsActivity.class, pick);
        RecyclerView images = picker.findViewById(R.id.rv_image);
        waitFor(() -> images.getAdapter().getItemCount() == 1);
        click(row(images, 0).findViewById(R.id.iv_check));
        // Saved so the real endpoint can be put back before the retry.
        String endpoint = System.getProperty("eldatia.obs.endpoint");
        // 指向一个不是 OBS 的服务：上传被拒
        System.setProperty("eldatia.obs.endpoint", System.getProperty("eldatia.api.url").replaceFirst("/app/.*", ""));
        click(picker.findViewById(R.id.ll_commit));
        assertTrue(picker.isFinishing());
        // Delivers the picker's result code and intent back to the main activity, as the framework
        // would; this starts the upload.
        shadowOf(main).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Waits for both the failure toast and the adapter leaving its uploading state, because
        // retry and delete are refused while any upload runs.
        waitFor(() -> "该图片上传失败".equals(ShadowToast.getTextOfLatestToast()) && !((UploadPicAdapter) grid.getAdapter()).isUploading());
        // Restored before the retry, so the second attempt reaches the working endpoint.
        System.setProperty("eldatia.obs.endpoint", endpoint);
        // Tapping the mask layer of the failed cell retries the upload. Success shows as that mask
        // becoming GONE.
        click(grid.getChildAt(1).findViewById(R.id.iv_rent_layer_view));
        waitFor(() -> layerGone(grid, 1));
        // 长按第一张拖到第二张上：交换顺序
        View first = grid.getChildAt(0);
        View second = grid.getChildAt(1);
        // Coordinates are the cells' centres relative to the grid, and the events go to the grid.
        // Holding for the long-press timeout before the move is what starts the drag.
        touch(grid, MotionEvent.ACTION_DOWN, first);
        passTime(ViewConfiguration.getLongPressTimeout());
        touch(grid, MotionEvent.ACTION_MOVE, second);
        touch(grid, MotionEvent.ACTION_UP, second);
        // 查看大图：本地路径，按新顺序
        click(grid.getChildAt(1).findViewById(R.id.iv_rent_house_photo));
        // peek, unlike get, leaves the intent queued, so next() can still start PhotoAlbumActivity
        // from it.
        Intent album = shadowOf(main).peekNextStartedActivity();
        assertEquals(PhotoAlbumActivity.class.getName(), album.getComponent().getClassName());
        // After the swap, the gallery file is first and the camera photo second. position is the
        // tapped index 1, and urlList holds local paths, not uploaded URLs.
        assertEquals(1, album.getIntExtra("position", -1));
        assertEquals(gallery.getPath(), album.getStringArrayListExtra("urlList").get(0));
        assertTrue(album.getStringArrayListExtra("urlList").get(1).contains("/eldatia/image/IMG_"));
        PhotoAlbumActivity photos = next(PhotoAlbumActivity.class);
        // 2/2 shows that the album opened at index 1 of two pictures.
        assertEquals("2/2", ((TextView) photos.findViewById(R.id.tv_page_num)).getText().toString());
        // 第三张（格子里的“+”拍照）后删除一张：“+”又打开拍照/相册的选择，而不是大图
        takePhoto(ask, grid.getChildAt(2).findViewById(R.id.iv_rent_house_photo), 2);
        // Three pictures give a count of 3 with no add cell.
        assertEquals(3, grid.getAdapter().getCount());
        click(grid.getChildAt(1).findViewById(R.id.iv_rent_delete_photo));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // After one delete the count is still 3: two pictures plus the add cell, which is back at
        // position 2.
        assertEquals(3, grid.getAdapter().getCount());
        // Tapping that add cell must open the camera-or-gallery ListChoiceDialog rather than the
        // album.
        click(grid.getChildAt(2).findViewById(R.id.iv_rent_house_photo));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ListChoiceDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void voiceQuestionIsRecordedUploadedPlayedAndDeleted() throws Exception {
        signIn();
        AskFragment ask = openAskTab();
        View root = ask.getView();
        // Holds for 3000 ms. The returned cache file's name forms the end of the uploaded object's
        // key.
        File recording = recordVoice(root, 3000);
        // 上传到 OBS 的 oms 桶
        String url = System.getProperty("eldatia.obs.endpoint") + "/oms/oms/ask/voice/1001" + recording.getName();
        // recordVoice wrote the bytes aac into the file, so reading that token back proves the
        // recording itself was uploaded.
        try (InputStream in = new URL(url).openStream()) {
            assertEquals("aac", new Scanner(in).next());
        }
        // 3000 ms is shown as whole seconds followed by a double quote mark.
        assertEquals("3\"", ((TextView) root.findViewById(R.id.tv_audio_duration)).getText().toString());
        // 播放：动画开始；再点停止
        View bubble = root.findViewById(R.id.fl_audio_speak_item);
        ImageView anim = root.findViewById(R.id.iv_audio_playing_animation);
        // The first tap starts playback. After 10 ms of simulated time the background is a running
        // AnimationDrawable.
        click(bubble);
        passTime(10);
        assertTrue(((AnimationDrawable) anim.getBackground()).isRunning());
        // The second tap stops playback, and the animation is replaced by a drawable that is not
        // an AnimationDrawable.
        click(bubble);
        assertFalse(anim.getBackground() instanceof AnimationDrawable);
        // 长按删除
        assertTrue(bubble.performLongClick());
        // The delete action is in a popup shown on long press, found as the application's latest
        // popup window.
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete_audio));
        // Deleting leaves the voice row INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, root.findViewById(R.id.ll_audio_speak).getVisibility());
    }

    @Test
    public void whileAPictureUploadsNoPictureIsRetriedOrDeleted() throws Exception {
        signIn();
        AskFragment ask = openAskTab();
        GridView grid = ask.getView().findViewById(R.id.gv_pic);
        UploadPicAdapter adapter = (UploadPicAdapter) grid.getAdapter();
        String endpoint = System.getProperty("eldatia.obs.endpoint");
        // A loopback socket that never accepts: connections wait in its backlog and no response
        // comes, so an upload sent there stays in progress. try-with-resources closes the socket,
        // and finally restores the endpoint even when an assertion fails.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            // 第一张：OBS 拒绝，上传失败
            System.setProperty("eldatia.obs.endpoint", System.getProperty("eldatia.api.url").replaceFirst("/app/.*", ""));
            // The first picture goes through iv_add_image while the endpoint refuses, so it ends
            // with the failure toast.
            shoot(ask, ask.getView().findViewById(R.id.iv_add_image));
            waitFor(() -> "该图片上传失败".equals(ShadowToast.getTextOfLatestToast()) && !adapter.isUploading());
            // 第二张：OBS 不回答，一直在上传
            System.setProperty("eldatia.obs.endpoint", "http://127.0.0.1:" + silent.getLocalPort());
            // Cell 1 is now the add cell. This upload hangs, so isUploading stays true during the
            // checks below.
            shoot(ask, grid.getChildAt(1).findViewById(R.id.iv_rent_house_photo));
            // Both retrying the failed cell 0 and deleting it are refused while the other upload
            // runs. The toast is reset in between so that the second assertion cannot pass on the
            // first toast.
            click(grid.getChildAt(0).findViewById(R.id.iv_rent_layer_view));
            assertEquals("正在上传图片，请稍后操作", ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
            click(grid.getChildAt(0).findViewById(R.id.iv_rent_delete_photo));
            assertEquals("正在上传图片，请稍后操作", ShadowToast.getTextOfLatestToast());
        } finally {
            System.setProperty("eldatia.obs.endpoint", endpoint);
        }
        // Once the socket is closed the hanging upload ends. Both pictures remain, because neither
        // the retry nor the delete ran.
        waitFor(() -> !adapter.isUploading());
        assertEquals(2, adapter.getPics().size());
    }

    @Test
    public void voiceHeldToTheLimitLastsFifteenSeconds() throws Exception {
        signIn();
        View root = openAskTab().getView();
        // Held for 16000 ms, yet 15 is shown, so the recording stops at the 15 second cap.
        recordVoice(root, 16000);
        assertEquals("15\"", ((TextView) root.findViewById(R.id.tv_audio_duration)).getText().toString());
    }

    @Test
    public void sendRefusesUntilGradeSubjectAndPictureThenCreatesTheOrder() throws Exception {
        signIn();
        AskFragment ask = openAskTab();
        View root = ask.getView();
        View send = root.findViewById(R.id.iv_send);
        // Send checks grade, then subject, then picture, and each toast names the first one
        // missing.
        click(send);
        assertEquals("请先选择年级！", ShadowToast.getTextOfLatestToast());
        click(root.findViewById(R.id.tv_grade_content));
        // Grade row 7 and, below, subject row 1 produce the gradeValue and subjectValue checked on
        // the stored order.
        choosePopupItem(7);
        click(send);
        assertEquals("请先选择科目！", ShadowToast.getTextOfLatestToast());
        click(root.findViewById(R.id.tv_subject_content));
        choosePopupItem(1);
        click(send);
        assertEquals("请先上传题目！", ShadowToast.getTextOfLatestToast());
        takePhoto(ask);
        // The voice recording is optional for sending, but it is added here so that the order
        // carries askVoice.
        File recording = recordVoice(root, 3000);
        click(send);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        OrderDetail detail = (OrderDetail) next(FindTeacherActivity.class).getIntent().getSerializableExtra("orderDetail");
        // Reads the order the server stored under this id, so the fields checked are what the app
        // sent.
        JsonObject order = order(detail.getOrderId());
        assertEquals("初二", order.get("gradeValue").getAsString());
        assertEquals("数学", order.get("subjectValue").getAsString());
        String obs = System.getProperty("eldatia.obs.endpoint") + "/oms/oms/ask/";
        // Stored URLs are URL-encoded, hence the decoding as UTF-8.
        String picture = URLDecoder.decode(order.getAsJsonArray("askImgList").get(0).getAsString(), "UTF-8");
        // The expected picture key is img/1001/, then a run of digits, then the camera file name
        // starting IMG_ and ending .jpg.
        assertTrue(picture, picture.matches(Pattern.quote(obs) + "img/1001/\\d+IMG_.*\\.jpg"));
        assertEquals(obs + "voice/1001" + recording.getName(), URLDecoder.decode(order.get("askVoice").getAsString(), "UTF-8"));
        // askVoiceTimeSpan is in milliseconds and at least the 3000 ms the button was held.
        assertTrue(order.get("askVoiceTimeSpan").getAsLong() >= 3000);
    }

    /** 拍一张照片（相机应用把照片写入 EXTRA_OUTPUT：FileProvider 的 external 根即外部存储），等上传完成 */
    static void takePhoto(AskFragment ask) throws Exception {
        // Uses the add button outside the grid, which fills cell 0.
        takePhoto(ask, ask.getView().findViewById(R.id.iv_add_image), 0);
    }

    /** 点 add 拍一张，等第 position 格上传完成 */
    static void takePhoto(AskFragment ask, View add, int position) throws Exception {
        // The wait checks the given cell's mask and that no upload is running.
        shoot(ask, add);
        waitFor(() -> layerGone(ask.getView().findViewById(R.id.gv_pic), position));
    }

    /** 点 add 拍一张交给提问页，不等上传 */
    static void shoot(AskFragment ask, View add) throws Exception {
        // Robolectric 每个测试换一个外部存储目录，FileProvider 却缓存着上一个测试的目录
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static map, so it is read by reflection with a null receiver and
        // cleared so that FileProvider rebuilds its roots.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        click(add);
        // Choice 0 is the camera, which must start ACTION_IMAGE_CAPTURE.
        chooseItem(0);
        Intent camera = shadowOf(ask.getActivity()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI's path starts with /external/ for the root mapped to external storage.
        // Removing that prefix gives the file under the current external storage directory, which
        // is written before the result arrives.
        Files.write(new File(Environment.getExternalStorageDirectory(), out.getPath().replaceFirst("^/external/", "")).toPath(), "photo".getBytes());
        // RESULT_OK comes with no data intent, so the app has to read the file it named in
        // EXTRA_OUTPUT.
        shadowOf(ask.getActivity()).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** 按住录音 ms 毫秒后松开（麦克风的声音由测试写入录音文件），等上传完成 */
    static File recordVoice(View root, long ms) throws Exception {
        View button = root.findViewById(R.id.rl_audio_record);
        // Pressing down starts a recording. passTime(0) runs queued work so that the file exists,
        // and the last entry that listFiles returns is taken as this recording.
        press(button, MotionEvent.ACTION_DOWN);
        passTime(0);
        File[] files = new File(RuntimeEnvironment.getApplication().getCacheDir(), "audio").listFiles();
        File recording = files[files.length - 1];
        Files.write(recording.toPath(), "aac".getBytes());
        // Gives ShadowMediaPlayer a duration of ms for this path, so a player opened on the file
        // reports it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording.getPath()), new ShadowMediaPlayer.MediaInfo((int) ms, 0));
        passTime(ms);
        press(button, MotionEvent.ACTION_UP);
        // The voice row becomes VISIBLE only after the upload completes.
        waitFor(() -> root.findViewById(R.id.ll_audio_speak).getVisibility() == View.VISIBLE);
        return recording;
    }

    /** 按钮中心的一次触摸（屏幕坐标） */
    private static void press(View button, int action) {
        int[] at = new int[2];
        button.getLocationOnScreen(at);
        // Uses the button's centre in screen coordinates. For example, a 200 by 100 button at (40,
        // 900) is pressed at (140, 950). The event is recycled after dispatch.
        MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, at[0] + button.getWidth() / 2f, at[1] + button.getHeight() / 2f, 0);
        button.dispatchTouchEvent(e);
        e.recycle();
    }

    private static void touch(View grid, int action, View cell) {
        // Unlike press, this uses the cell's left and top within the grid, because the event is
        // dispatched to the grid.
        MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, cell.getLeft() + cell.getWidth() / 2f, cell.getTop() + cell.getHeight() / 2f, 0);
        grid.dispatchTouchEvent(e);
        e.recycle();
    }

    /** 这一格的遮罩已隐藏，上传任务也已结束（任务进行中不能再加、删、重试图片） */
    private static boolean layerGone(GridView grid, int position) {
        // Advances 20 ms on each poll so that upload callbacks posted to the main looper can run.
        passTime(20);
        View cell = grid.getChildAt(position);
        // A cell that does not exist yet counts as not done, so waiting works before the grid has
        // laid out that position.
        return cell != null && cell.findViewById(R.id.iv_rent_layer_view).getVisibility() == View.GONE
                && !((UploadPicAdapter) grid.getAdapter()).isUploading();
    }

    /** 媒体库中的一张相册图片 */
    public static class Gallery extends ContentProvider {
        /**
         * Static, because Robolectric creates the provider instance. It must be set before the
         * picker queries.
         */
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Every query returns this one row, whatever the uri, projection or selection.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data", "bucket_display_name", "date_added"});
            cursor.addRow(new Object[]{1, path, "Camera", 1700000000L});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** 在下拉选择列表中选一项 */
    private static void choosePopupItem(int position) {
        // row scrolls the selection list inside the latest popup window to the given position
        // before the row is clicked.
        click(row(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.widget_rv_select_list), position));
    }
}
