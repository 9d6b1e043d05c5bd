/*
 * Glide bitmap transformation that blurs by repeated box filtering. The pixels are copied into an
 * int array, blurred along rows into a buffer and along columns back again, three times over. The
 * result is written into a bitmap taken from Glide's pool. Equality, hash and disk cache key all
 * depend only on radius, so Glide caches each radius separately.
 */
package com.eldatia.student.app.imageloader;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 高斯模糊的近似：对图片做三次半径为 radius 的均值模糊（先横向后纵向）
 */
public class BlurTransformation extends BitmapTransformation {
    private static final String ID = "com.eldatia.student.app.imageloader.BlurTransformation";
    /**
     * Each pass takes time in proportion to the pixel count whatever the radius, because boxBlur
     * keeps a running sum instead of re-adding the window.
     */
    private static final int PASSES = 3;

    private final int radius;

    public BlurTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // outWidth and outHeight are not read, so the output has the input's size.
        int[] pixels = new int[width * height];
        toTransform.getPixels(pixels, 0, width, 0, 0, width, height);
        // With a radius of 0 or less the pixels are only copied into the new bitmap, unchanged.
        if (radius > 0) {
            int[] buffer = new int[pixels.length];
            for (int i = 0; i < PASSES; i++) {
                // The horizontal pass writes into buffer and the vertical pass writes back, so
                // after each iteration the result is in pixels again.
                boxBlur(pixels, buffer, width, height, true);
                boxBlur(buffer, pixels, width, height, false);
            }
        }
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * 一行（horizontal）或一列的滑动窗口均值，窗口为 2*radius+1，边缘取最近的像素
     */
    private void boxBlur(int[] in, int[] out, int width, int height, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        // Example: radius 2 gives a window of 5 pixels. Each channel sum stays at or below 255 *
        // window, far inside int range.
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            // The first window is centred on position 0. Clamping repeats the edge pixel for
            // positions before the start; with radius 1 the sums start as p0 + p0 + p1.
            int a = 0, r = 0, g = 0, b = 0;
            for (int k = -radius; k <= radius; k++) {
                int p = in[index(line, clamp(k, length), width, horizontal)];
                // Alpha uses an unsigned shift, so a fully opaque pixel gives 255 rather than a
                // negative number.
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int pos = 0; pos < length; pos++) {
                // Integer division truncates: the average of 255, 255 and 254 is written as 254.
                out[index(line, pos, width, horizontal)] =
                        ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                // To slide the window, the pixel at pos - radius is dropped and the one at pos +
                // radius + 1 is added, both clamped. With radius 1 at pos 0 this removes p0 and
                // adds p2, so the sum for pos 1 is p0 + p1 + p2.
                int pOut = in[index(line, clamp(pos - radius, length), width, horizontal)];
                int pIn = in[index(line, clamp(pos + radius + 1, length), width, horizontal)];
                a += (pIn >>> 24) - (pOut >>> 24);
                r += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
                g += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
                b += (pIn & 0xff) - (pOut & 0xff);
            }
        }
    }

    private static int clamp(int pos, int length) {
        return pos < 0 ? 0 : (pos >= length ? length - 1 : pos);
    }

    private static int index(int line, int pos, int width, boolean horizontal) {
        // Horizontal lines are rows, so pos walks along a row. Vertical lines are columns, so each
        // pos step moves by width.
        return horizontal ? line * width + pos : pos * width + line;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Matches equals: two instances with the same radius give the same hash.
        return ID.hashCode() + radius * 1000;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Putting radius into the key keeps cached blurs of different strength from being served
        // in place of each other.
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
