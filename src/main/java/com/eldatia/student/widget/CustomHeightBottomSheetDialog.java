/*
 * BottomSheetDialog that, once started, sets the sheet container's height and the collapsed peek
 * height to the values given at construction. Zero or negative values leave the library defaults
 * in place.
 */
package com.eldatia.student.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.view.ViewGroup;

/**
 * 可指定弹出高度（peekHeight）和最大高度的BottomSheetDialog
 */
public class CustomHeightBottomSheetDialog extends BottomSheetDialog {
    private final int mPeekHeight;
    private final int mMaxHeight;

    public CustomHeightBottomSheetDialog(@NonNull Context context, int peekHeight, int maxHeight) {
        super(context);
        mPeekHeight = peekHeight;
        mMaxHeight = maxHeight;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The container is found by the design library's id, which exists only after the content
        // is set; that is why this work is done in onStart.
        View bottomSheet = findViewById(android.support.design.R.id.design_bottom_sheet);
        if (bottomSheet == null) {
            return;
        }
        if (mMaxHeight > 0) {
            ViewGroup.LayoutParams lp = bottomSheet.getLayoutParams();
            // This sets a fixed height on the container, which also limits how far the sheet can
            // expand.
            lp.height = mMaxHeight;
            bottomSheet.setLayoutParams(lp);
        }
        if (mPeekHeight > 0) {
            BottomSheetBehavior.from(bottomSheet).setPeekHeight(mPeekHeight);
        }
    }
}
