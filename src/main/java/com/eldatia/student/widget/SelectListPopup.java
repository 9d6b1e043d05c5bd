/*
 * Shows a list of strings in a dropdown popup below an anchor view. The constructor builds the
 * popup and its adapter once; showPopupWindow sizes the popup to the anchor and shows it. Tapping
 * a row passes the row index and its string to the listener, then closes the popup.
 */
package com.eldatia.student.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.eldatia.student.R;
import com.eldatia.student.mvp.ui.adapter.SelectListAdapter;

import java.util.List;

/**
 * 下拉选择列表：显示在锚点View下方，点选一项后回调位置和文字并关闭
 */
public class SelectListPopup {
    private final PopupWindow mPopupWindow;
    private OnSlectListener mOnSlectListener;

    public SelectListPopup(Context context, List<String> list) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.widget_pop_select_list, null);
        // Focusable so the popup takes touch and back-key input while shown.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RecyclerView rvSelect = contentView.findViewById(R.id.widget_rv_select_list);
        rvSelect.setLayoutManager(new LinearLayoutManager(context));
        SelectListAdapter adapter = new SelectListAdapter(R.layout.widget_item_select_list, list);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            if (mOnSlectListener != null) {
                // The text comes from the same list handed to the adapter, so one position indexes
                // both.
                mOnSlectListener.onSlect(position, list.get(position));
            }
            // Dismisses even when no listener is set.
            mPopupWindow.dismiss();
        });
        rvSelect.setAdapter(adapter);
    }

    public void setOnSlectListener(OnSlectListener l) {
        mOnSlectListener = l;
    }

    public void showPopupWindow(View anchor) {
        // 与锚点同宽
        mPopupWindow.setWidth(anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.showAsDropDown(anchor);
    }

    public interface OnSlectListener {
        void onSlect(int position, String text);
    }
}
