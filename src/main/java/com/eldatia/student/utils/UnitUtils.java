/*
 * Static helpers that scale a size from a 750px-wide design to the current screen width, and that
 * shorten large action counts into a one-decimal figure with a "w" suffix.
 */
package com.eldatia.student.utils;

import android.content.Context;

import com.jess.arms.utils.DeviceUtils;

/**
 * 尺寸与数量显示的换算
 */
public class UnitUtils {

    /**
     * 设计稿宽度（px）
     */
    private static final float DESIGN_WIDTH = 750f;

    private UnitUtils() {
    }

    /**
     * 设计稿上的尺寸按屏幕宽度换算成实际像素
     */
    public static int getRealPX(Context context, int designPx) {
        // Multiplying before dividing keeps precision: 100 design px on a 1080px-wide screen gives
        // round(100 * 1080 / 750) = 144.
        return Math.round(designPx * DeviceUtils.getScreenWidth(context) / DESIGN_WIDTH);
    }

    /**
     * 点赞、评论等数量的显示：一万以下原样显示，一万及以上显示为“1.2w”
     */
    public static String getFeedsActionCount(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return CommonUtils.formatNumber(count / 10000D, 1) + "w";
    }
}
