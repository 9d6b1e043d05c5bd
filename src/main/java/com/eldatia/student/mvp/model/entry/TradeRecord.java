/*
 * One trade history row with every value stored as a string; tradeAmount is in cents, so "1500"
 * shows as 15.00, and createTime must be parsed to a long before formatting.
 */
package com.eldatia.student.mvp.model.entry;

/**
 * 交易记录
 */
public class TradeRecord {

    private String createTime;          //交易时间（毫秒）
    private String tradeChannelValue;   //交易渠道
    private String tradeOperateValue;   //交易类型
    private String tradeAmount;         //交易金额（分）

    public String getCreateTime() {
        return createTime;
    }

    public String getTradeChannelValue() {
        return tradeChannelValue;
    }

    public String getTradeOperateValue() {
        return tradeOperateValue;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }
}
