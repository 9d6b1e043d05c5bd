/*
 * TextView that turns off font padding, so its box follows the font's ascent and descent without
 * the extra space above and below.
 */
package com.eldatia.student.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 去掉字体上下留白的TextView，大号数字可以和旁边的文字对齐
 */
public class TextViewWithoutPaddings extends AppCompatTextView {

    public TextViewWithoutPaddings(Context context) {
        this(context, null);
    }

    public TextViewWithoutPaddings(Context context, @Nullable AttributeSet attrs) {
        // Chains to the three-argument constructor with the default textViewStyle attribute so the
        // theme's TextView style still applies.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TextViewWithoutPaddings(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIncludeFontPadding(false);
    }
}
