/*
 * PopupWindow assembled through a Builder. The Builder holds the content view, an optional init
 * callback, and flags for wrap or match sizing, focus and outside-touch dismissal. The constructor
 * applies these settings and then passes the content view to the callback once, so its children
 * can be wired up before showing. show() walks the content view's context back to its Activity and
 * centres the popup over that window's decor view.
 */
package com.eldatia.student.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 通用PopupWindow：通过builder()设置内容视图、初始化回调以及宽高/焦点/外部点击
 */
public class EldaTiaPopupWindow extends PopupWindow {
    private final View mContentView;

    private EldaTiaPopupWindow(Builder builder) {
        // Each dimension is MATCH_PARENT unless the builder asked for WRAP_CONTENT; both default
        // to match.
        super(builder.contentView,
                builder.isWidthWrap ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                builder.isHeightWrap ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT);
        mContentView = builder.contentView;
        setFocusable(builder.isFocus);
        setOutsideTouchable(builder.isOutsideTouch);
        // 有背景时外部点击和返回键才能关闭
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (builder.listener != null) {
            // This runs inside the constructor, so the callback gets only the content view and not
            // the popup, which is not yet returned to the caller.
            builder.listener.initPopupView(mContentView);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public static View inflateView(Activity activity, int layoutId) {
        // With a null root, the layout's own root layout params are not applied; the popup's size
        // comes from the builder instead.
        return LayoutInflater.from(activity).inflate(layoutId, null);
    }

    /**
     * 在所属Activity窗口中央显示
     */
    public void show() {
        // The content view must have been inflated with an Activity-based context; otherwise no
        // Activity is found and show() does nothing.
        Activity activity = findActivity(mContentView.getContext());
        if (activity != null) {
            showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers, such as theme wrappers, until an Activity turns up;
        // reaching a context that is not a wrapper ends the search with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public interface CustomPopupWindowListener {
        void initPopupView(View contentView);
    }

    public static class Builder {
        private View contentView;
        private CustomPopupWindowListener listener;
        private boolean isWidthWrap;
        private boolean isHeightWrap;
        /**
         * Focus and outside-touch dismissal stay on unless turned off; focus also lets the back
         * key close the popup.
         */
        private boolean isFocus = true;
        private boolean isOutsideTouch = true;

        private Builder() {
        }

        public Builder contentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder customListener(CustomPopupWindowListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder isWidthWrap(boolean isWidthWrap) {
            this.isWidthWrap = isWidthWrap;
            return this;
        }

        public Builder isHeightWrap(boolean isHeightWrap) {
            this.isHeightWrap = isHeightWrap;
            return this;
        }

        public Builder isFocus(boolean isFocus) {
            this.isFocus = isFocus;
            return this;
        }

        public Builder isOutsideTouch(boolean isOutsideTouch) {
            this.isOutsideTouch = isOutsideTouch;
            return this;
        }

        public EldaTiaPopupWindow build() {
            return new EldaTiaPopupWindow(this);
        }
    }
}
