// Stand-in for AutoLayout's AutoUtils (library not served): design sizes are used as pixels unchanged.
package com.zhy.autolayout.utils;

public final class AutoUtils {

    private AutoUtils() {
    }

    public static int getPercentWidthSize(int val) {
        return val;
    }
}
