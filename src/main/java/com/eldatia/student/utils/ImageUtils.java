/*
 * Moves images between this app and system apps and prepares them for upload. getTempPath names an
 * output file, getUriFromFile turns a file into a Uri that another app can read or write, and
 * openCropTool hands such a Uri to the crop app. getFilePathWithUri turns a returned Uri back into
 * a readable local path, and compressForUpload shrinks that file in place. Uris issued and Uris
 * checked use one FileProvider authority.
 */
package com.eldatia.student.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.eldatia.student.app.EldaTiaConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

/**
 * 图片工具：拍照临时文件、上传前压缩、Uri 与文件路径互转、系统裁剪
 */
public class ImageUtils {

    /**
     * A Uri with this authority was issued by this app, so getFilePathWithUri skips the
     * media-store lookup for it.
     */
    private static final String AUTHORITY = "com.eldatia.student.fileprovider";

    /**
     * 上传图片的最长边（像素）
     */
    private static final int UPLOAD_MAX_EDGE = 1280;
    /**
     * 小于该大小（字节）且尺寸不超限的图片不再压缩
     */
    private static final long UPLOAD_MAX_BYTES = 300 * 1024;
    private static final int UPLOAD_QUALITY = 80;

    /**
     * 压缩后保留的 Exif 信息（方向、时间、经纬度）
     */
    private static final String[] EXIF_TAGS = {
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.TAG_DATETIME,
            ExifInterface.TAG_GPS_LATITUDE,
            ExifInterface.TAG_GPS_LATITUDE_REF,
            ExifInterface.TAG_GPS_LONGITUDE,
            ExifInterface.TAG_GPS_LONGITUDE_REF};

    private ImageUtils() {
    }

    /**
     * 拍照输出文件的路径（外部存储 eldatia/image 目录，按时间命名）
     */
    public static String getTempPath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "eldatia" + File.separator + "image");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmssSSS").format(new Date()) + ".jpg";
        return new File(dir, name).getAbsolutePath();
    }

    /**
     * 上传前压缩图片：最长边缩到 1280 以内并以 JPEG 重新保存，直接覆盖原文件（保留 Exif 方向与经纬度）
     */
    public static void compressForUpload(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, without allocating pixels. A file that cannot
        // be decoded leaves them non-positive, and the method returns.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int maxEdge = Math.max(options.outWidth, options.outHeight);
        // Files already within 1280 px and 300 KB are left untouched; a file over either limit is
        // rewritten.
        if (maxEdge <= 0 || (maxEdge <= UPLOAD_MAX_EDGE && file.length() <= UPLOAD_MAX_BYTES)) {
            return;
        }
        int sampleSize = 1;
        // Picks the largest power of two that still keeps the long edge at or above 1280. Example:
        // a 4000 × 3000 photo gives 2, because 4000/4 = 1000 is under 1280, so it decodes at about
        // 2000 × 1500.
        while (maxEdge / (sampleSize * 2) >= UPLOAD_MAX_EDGE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return;
        }
        int edge = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // The decoded bitmap is then scaled exactly: 1280/2000 = 0.64 turns 2000 × 1500 into 1280
        // × 960. A file that is only too heavy, say 1000 px at 500 KB, skips both steps and is
        // just re-encoded at quality 80.
        if (edge > UPLOAD_MAX_EDGE) {
            float scale = (float) UPLOAD_MAX_EDGE / edge;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            // createScaledBitmap can return the same object, and recycling it then would destroy
            // the result.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        String[] exifValues = new String[EXIF_TAGS.length];
        try {
            // Exif data is read before the file is overwritten, because the re-encoded JPEG
            // carries none. The orientation tag matters because the pixels themselves are not
            // rotated.
            ExifInterface exif = new ExifInterface(path);
            for (int i = 0; i < EXIF_TAGS.length; i++) {
                exifValues[i] = exif.getAttribute(EXIF_TAGS[i]);
            }
        } catch (Exception e) {
            Timber.e("compressForUpload read exif: %s", e.toString());
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, UPLOAD_QUALITY, out);
        } catch (Exception e) {
            Timber.e("compressForUpload: %s", e.toString());
            return;
        } finally {
            bitmap.recycle();
        }
        try {
            // Only tags that had a value are written back and saved into the new file.
            ExifInterface exif = new ExifInterface(path);
            for (int i = 0; i < EXIF_TAGS.length; i++) {
                if (exifValues[i] != null) {
                    exif.setAttribute(EXIF_TAGS[i], exifValues[i]);
                }
            }
            exif.saveAttributes();
        } catch (Exception e) {
            Timber.e("compressForUpload write exif: %s", e.toString());
        }
    }

    /**
     * 由 Uri 取得本地文件路径：file 直接取路径；content 先查媒体库的 _data，查不到时复制到缓存目录
     */
    public static String getFilePathWithUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        if (!AUTHORITY.equals(uri.getAuthority())) {
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    // The _data column is used only when it names a file that exists; otherwise
                    // the method falls through to copying the stream.
                    if (index >= 0 && cursor.getString(index) != null
                            && new File(cursor.getString(index)).exists()) {
                        return cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                Timber.e("getFilePathWithUri query: %s", e.toString());
            }
        }
        // Fallback for content with no usable path: the bytes are copied into a cache file named
        // by the current time, and the path of that copy is returned.
        File file = new File(context.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            Timber.e("getFilePathWithUri copy: %s", e.toString());
            return null;
        }
    }

    /**
     * 文件转 Uri：7.0 及以上通过 FileProvider
     */
    public static Uri getUriFromFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, AUTHORITY, file);
        }
        return Uri.fromFile(file);
    }

    /**
     * 打开系统裁剪，结果（data.getData() 为裁剪后的图片）回到 onActivityResult（1001）
     *
     * @param isCover true 为封面（16:9），false 为头像（1:1）
     */
    public static void openCropTool(Activity activity, Uri uri, boolean isCover) {
        File outFile = new File(getTempPath());
        Uri outUri = getUriFromFile(activity, outFile);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", isCover ? 16 : 1);
        intent.putExtra("aspectY", isCover ? 9 : 1);
        intent.putExtra("outputX", isCover ? 1280 : 400);
        intent.putExtra("outputY", isCover ? 720 : 400);
        intent.putExtra("scale", true);
        // With return-data false, the crop app writes to outUri instead of putting a bitmap in the
        // result intent. Cover crops come out at 1280 × 720 and avatar crops at 400 × 400.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        // Both grants are needed because the crop app reads the source Uri and writes into the
        // output Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, EldaTiaConstants.CHOOSE_CUT);
    }
}
