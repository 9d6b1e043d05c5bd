/*
 * Supplies WheelView's rows: one single-line, centred TextView per list item, showing
 * String.valueOf of the item. Row height and style come from WheelView through setItemHeight.
 */
package com.eldatia.student.widget.wheelview.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldatia.student.widget.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮的文字适配器：每行显示一项的文字
 */
public class ArrayWheelAdapter<T> extends BaseAdapter {
    private final Context mContext;
    private List<T> mList = new ArrayList<>();
    /**
     * Stays 0, which gives rows no height, until setItemHeight is called; WheelView calls it when
     * the adapter is set.
     */
    private int mItemHeight;
    private WheelView.WheelViewStyle mStyle = new WheelView.WheelViewStyle();

    public ArrayWheelAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<T> list) {
        // A null list becomes an empty one, so getCount needs no check. A given list is kept
        // itself, not copied.
        mList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void setItemHeight(int itemHeight, WheelView.WheelViewStyle style) {
        mItemHeight = itemHeight;
        mStyle = style;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row may carry another item's settings, so every property is set again on each
        // call. WheelView.refreshSelection then restyles the centred row.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight));
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mStyle.textSize);
        tv.setTextColor(mStyle.textColor);
        tv.setText(String.valueOf(getItem(position)));
        return tv;
    }
}
