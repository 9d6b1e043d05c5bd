/*
 * Shows each FilterItem as a row: its key goes into tv_sort_filter, and its select flag sets that
 * view's selected state.
 */
package com.eldatia.student.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldatia.student.R;
import com.eldatia.student.mvp.model.entry.FilterItem;

import java.util.List;

public class FilterAdapter extends BaseQuickAdapter<FilterItem, BaseViewHolder> {
    public FilterAdapter(int layoutResId, @Nullable List<FilterItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FilterItem item) {
        holder.setText(R.id.tv_sort_filter, item.getKey());
        // The selected state is redrawn from isSelect on every bind, so a recycled view never
        // keeps the previous item's highlight. A changed flag only shows after the row is bound
        // again.
        holder.getView(R.id.tv_sort_filter).setSelected(item.isSelect());
    }
}
