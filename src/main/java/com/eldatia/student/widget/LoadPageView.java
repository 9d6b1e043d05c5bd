/*
 * FrameLayout that inflates its own spinner and message text and switches between them. loading()
 * shows the spinner, the load* methods show a fixed or given message, and loaded() hides the whole
 * view. Every state except loaded makes the view visible again, so callers can move between states
 * in any order.
 */
package com.eldatia.student.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eldatia.student.R;

/**
 * 页面加载状态视图：加载中、无数据、无网络、超时、解析失败。
 * 显示时盖在内容之上，加载完成后隐藏。
 */
public class LoadPageView extends FrameLayout {
    private ProgressBar pbLoading;
    private TextView tvState;

    public LoadPageView(Context context) {
        this(context, null);
    }

    public LoadPageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadPageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching to the root puts the layout's views inside this view, so the two lookups below
        // find them; both ids must exist in that layout.
        LayoutInflater.from(context).inflate(R.layout.widget_load_page, this, true);
        pbLoading = findViewById(R.id.widget_pb_load_page);
        tvState = findViewById(R.id.widget_tv_load_page);
        if (getBackground() == null) {
            // An opaque default keeps the content underneath from showing through.
            setBackgroundColor(Color.WHITE);
        }
        // 显示时拦截点击，避免点到下面的内容
        setClickable(true);
    }

    /**
     * 加载中
     */
    public void loading() {
        setVisibility(VISIBLE);
        pbLoading.setVisibility(VISIBLE);
        tvState.setVisibility(GONE);
    }

    /**
     * 加载完成，隐藏状态页
     */
    public void loaded() {
        // GONE also stops this view from taking clicks, so the content below becomes usable again.
        setVisibility(GONE);
    }

    public void loadNoData() {
        loadNoData("暂无数据");
    }

    public void loadNoData(String msg) {
        showState(msg);
    }

    public void loadNoNetwork() {
        showState("网络不可用，请检查网络设置");
    }

    public void loadTimeout() {
        showState("请求网络超时，请稍后重试");
    }

    public void loadParseFailed() {
        showState("数据解析错误");
    }

    /**
     * Shared by all message states: hides the spinner and shows the text.
     */
    private void showState(String msg) {
        setVisibility(VISIBLE);
        pbLoading.setVisibility(GONE);
        tvState.setVisibility(VISIBLE);
        tvState.setText(msg);
    }
}
