/*
 * Keeps one shared record of the gallery paths in the current question and marks freshly loaded
 * images with it. Every method is synchronized on the single instance, so a background load cannot
 * interleave with a change to either path set.
 */
package com.eldatia.student.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.eldatia.student.mvp.model.entry.ImageBucket;
import com.eldatia.student.mvp.model.entry.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

/**
 * 本地相册图片（MediaStore）的加载，以及提问图片的选中状态：
 * 选图页提交的图片先记为“待上传”，上传结束后（setCheckedStateChange）记为“已选中”，
 * 再次打开选图页时这些图片显示为选中；删除提问图片（setUploadFaild）或重置（clear）后取消选中。
 */
public class LocalMediaLoader {

    private static LocalMediaLoader instance;

    /**
     * 已加入提问的相册图片路径
     */
    private final Set<String> checkedPaths = new LinkedHashSet<>();
    /**
     * 选图页刚提交、正在上传的图片路径
     */
    private final Set<String> pendingPaths = new LinkedHashSet<>();

    private LocalMediaLoader() {
    }

    public static synchronized LocalMediaLoader getInstance() {
        if (instance == null) {
            instance = new LocalMediaLoader();
        }
        return instance;
    }

    /**
     * 读取相册图片（按添加时间倒序），按文件夹分组；第一个文件夹为“所有图片”。
     * 已加入提问的图片 isChecked 为 true。需要读取存储权限，在子线程调用。
     */
    public synchronized List<ImageBucket> loadImageBuckets(Context context) {
        ImageBucket all = new ImageBucket();
        all.bucketName = "所有图片";
        all.imageList = new ArrayList<>();
        Map<String, ImageBucket> buckets = new LinkedHashMap<>();
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED};
        // The query drops rows with size 0 and returns the newest images first. The numeric column
        // indexes below follow the order of the projection.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, MediaStore.Images.Media.SIZE + ">0", null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(1);
                // Rows whose file no longer exists on disk are skipped, so they appear in no
                // bucket.
                if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                    continue;
                }
                ImageItem item = new ImageItem();
                item.setImageId(cursor.getString(0));
                item.setPath(path);
                item.setDateAdded(cursor.getLong(3));
                // The same ImageItem object goes into both "all" and its folder bucket, so a
                // change to its checked flag shows in both lists.
                item.setChecked(checkedPaths.contains(path));
                all.imageList.add(item);

                String bucketName = cursor.getString(2);
                if (TextUtils.isEmpty(bucketName)) {
                    // A missing folder name falls back to the name of the file's parent directory.
                    bucketName = new File(path).getParentFile().getName();
                }
                ImageBucket bucket = buckets.get(bucketName);
                if (bucket == null) {
                    bucket = new ImageBucket();
                    bucket.bucketName = bucketName;
                    bucket.imageList = new ArrayList<>();
                    // LinkedHashMap keeps folders in the order first seen, so the folder holding
                    // the newest image comes right after "all".
                    buckets.put(bucketName, bucket);
                }
                bucket.imageList.add(item);
                bucket.count++;
            }
        } catch (Exception e) {
            // A failing query is logged, and the images read so far are still returned, with "all"
            // first even when it is empty.
            Timber.e("loadImageBuckets: %s", e.toString());
        }
        all.count = all.imageList.size();
        List<ImageBucket> result = new ArrayList<>();
        result.add(all);
        result.addAll(buckets.values());
        return result;
    }

    /**
     * 选图页提交的图片，记为待上传
     */
    public synchronized void setSelectedImages(List<ImageItem> items) {
        // Each submission replaces the pending set, while checked paths stay. Example: with
        // checked {a}, submitting [b, c] and finishing the upload gives checked {a, b, c}.
        pendingPaths.clear();
        for (ImageItem item : items) {
            pendingPaths.add(item.getPath());
        }
    }

    /**
     * 相册图片上传结束：待上传的图片记为已选中
     */
    public synchronized void setCheckedStateChange() {
        checkedPaths.addAll(pendingPaths);
        pendingPaths.clear();
    }

    /**
     * 拍照上传结束：没有待上传的相册图片
     */
    public synchronized void resetCheckedStateChange() {
        pendingPaths.clear();
    }

    /**
     * 图片从提问中删除，取消选中
     */
    public synchronized void setUploadFaild(ImageItem item) {
        if (item != null) {
            checkedPaths.remove(item.getPath());
            pendingPaths.remove(item.getPath());
        }
    }

    public synchronized void clear() {
        checkedPaths.clear();
        pendingPaths.clear();
    }
}
