/*
 * Fills each trade-record row with its creation time, a type text made from the channel and
 * operation values, and the amount with a leading plus sign.
 */
package com.eldatia.student.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldatia.student.R;
import com.eldatia.student.mvp.model.entry.TradeRecord;
import com.eldatia.student.utils.CommonUtils;

import java.util.List;

public class TradeRecordListAdapter extends BaseQuickAdapter<TradeRecord, BaseViewHolder> {
    public TradeRecordListAdapter(int layoutResId, @Nullable List<TradeRecord> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, TradeRecord item) {
        // createTime and tradeAmount arrive as strings and are parsed here. The amount is divided
        // by 100 before formatting, so "1250" becomes 12.5. Type text joins the two values with no
        // separator.
        helper.setText(R.id.tv_time, CommonUtils.getDateToString(Long.valueOf(item.getCreateTime()), "yyyy-MM-dd HH:mm:ss"))
                .setText(R.id.tv_type, item.getTradeChannelValue() + item.getTradeOperateValue())
                .setText(R.id.tv_price, "+" + CommonUtils.formatNumber(Double.valueOf(item.getTradeAmount()) / 100, 1));
    }

}
