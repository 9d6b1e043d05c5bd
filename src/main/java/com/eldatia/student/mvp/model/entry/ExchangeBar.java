/*
 * Lists the purchasable time packages; each option holds its minutes and its price in cents as
 * strings, so callers parse them before arithmetic or display, e.g. totalCent "1990" means 19.90.
 */
package com.eldatia.student.mvp.model.entry;

import java.util.ArrayList;

/**
 * 兑换栏：可购买的时长选项
 */
public class ExchangeBar {

    private ArrayList<ExchangeMinute> exchangeMinuteList;

    public ArrayList<ExchangeMinute> getExchangeMinuteList() {
        return exchangeMinuteList;
    }

    public static class ExchangeMinute {

        private String minutes;     //时长（分钟）
        private String totalCent;   //价格（分）

        public String getMinutes() {
            return minutes;
        }

        public String getTotalCent() {
            return totalCent;
        }
    }
}
