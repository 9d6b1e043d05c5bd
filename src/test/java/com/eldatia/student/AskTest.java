package com.eldatia.student;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.eldatia.student.mvp.model.entry.OrderDetail;
import com.eldatia.student.mvp.ui.activity.FindTeacherActivity;
import com.eldatia.student.mvp.ui.activity.MainTabActivity;
import com.eldatia.student.mvp.ui.fragment.AskFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.support.v7.widget.RecyclerView;

import com.eldatia.student.mvp.ui.activity.PhotoAlbumActivity;
import com.eldatia.student.mvp.ui.activity.SelectPicsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import org.robolectric.shadows.ShadowDialog;

import android.os.Environment;

import java.io.File;
import java.nio.file.Files;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AskTest extends OrderTestBase {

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
        teacher("accept", created.getOrderId(), "");
        AskFragment ask = openAskTab();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        TextView name = ask.getView().findViewById(R.id.tv_student_name);
        TextView id = ask.getView().findViewById(R.id.tv_student_id);
        assertEquals("李明", name.getText().toString());
        assertEquals("880001", id.getText().toString());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("你有未完成订单，请点击恢复！", shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        FindTeacherActivity find = next(FindTeacherActivity.class);
        assertTrue(find != null);
    }

    @Test
    public void picturesFromCameraAndGalleryUploadAndCanBeRetriedViewedAndDeleted() throws Exception {
        signIn();
        AskFragment ask = openAskTab();
        MainTabActivity main = (MainTabActivity) ask.getActivity();
        GridView grid = ask.getView().findViewById(R.id.gv_pic);
        // 相机：照片写入 EXTRA_OUTPUT
        click(ask.getView().findViewById(R.id.iv_add_image));
        chooseItem(0);
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // 相机应用写入 FileProvider 的 external 根（外部存储）下的文件
        Files.write(new File(Environment.getExternalStorageDirectory(), out.getPath().replaceFirst("^/external/", "")).toPath(), "photo".getBytes());
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> layerGone(grid, 0));
        // 相册：OBS 拒绝时上传失败，可重试
        File gallery = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/q.jpg");
        gallery.getParentFile().mkdirs();
        Files.write(gallery.toPath(), "picture".getBytes());
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        Gallery.path = gallery.getPath();
        click(grid.getChildAt(1).findViewById(R.id.iv_rent_house_photo));
        chooseItem(1);
        Intent pick = shadowOf(main).getNextStartedActivity();
        SelectPicsActivity picker = start(SelectPicsActivity.class, pick);
        RecyclerView images = picker.findViewById(R.id.rv_image);
        waitFor(() -> images.getAdapter().getItemCount() == 1);
        images.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        images.layout(0, 0, 1080, 1920);
        click(images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_check));
        String endpoint = System.getProperty("eldatia.obs.endpoint");
        // 指向一个不是 OBS 的服务：上传被拒
        System.setProperty("eldatia.obs.endpoint", System.getProperty("eldatia.api.url").replaceFirst("/app/.*", ""));
        click(picker.findViewById(R.id.ll_commit));
        assertTrue(picker.isFinishing());
        shadowOf(main).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> "该图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        System.setProperty("eldatia.obs.endpoint", endpoint);
        click(grid.getChildAt(1).findViewById(R.id.iv_rent_layer_view));
        waitFor(() -> layerGone(grid, 1));
        // 查看大图：本地路径
        click(grid.getChildAt(0).findViewById(R.id.iv_rent_house_photo));
        Intent album = shadowOf(main).getNextStartedActivity();
        assertEquals(PhotoAlbumActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(Arrays.asList(album.getStringArrayListExtra("urlList").get(0), gallery.getPath()), album.getStringArrayListExtra("urlList"));
        // 删除
        click(grid.getChildAt(1).findViewById(R.id.iv_rent_delete_photo));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(2, grid.getAdapter().getCount());
    }

    private static boolean layerGone(GridView grid, int position) {
        passTime(20);
        View cell = grid.getChildAt(position);
        return cell != null && cell.findViewById(R.id.iv_rent_layer_view).getVisibility() == View.GONE;
    }

    /** 媒体库中的一张相册图片 */
    public static class Gallery extends ContentProvider {
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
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

    private static void chooseItem(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(null, position, position);
        passTime(0);
    }
}
