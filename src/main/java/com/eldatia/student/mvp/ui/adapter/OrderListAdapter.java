/*
 * Fills each order row with the grade and subject, the order status and a formatted order time.
 */
package com.eldatia.student.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldatia.student.R;
import com.eldatia.student.mvp.model.entry.OrderList;
import com.eldatia.student.utils.CommonUtils;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderList, BaseViewHolder>{
    public OrderListAdapter(int layoutResId, @Nullable List<OrderList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderList list) {
        // Grade and subject values are joined with no separator. The order time string is parsed
        // with Long.parseLong, so a null or non-numeric value throws while binding. The number is
        // then formatted with a seconds-precision pattern.
        holder
                .setText(R.id.tv_grade, list.getGradeValue() + list.getSubjectValue())
                .setText(R.id.tv_order_state, list.getOrderStatusValue())
                .setText(R.id.tv_time_content, CommonUtils.getDateToString(Long.parseLong(list.getOrderTime()),"yyyy-MM-dd HH:mm:ss"));
    }
}
