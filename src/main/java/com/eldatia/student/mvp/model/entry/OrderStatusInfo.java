package com.eldatia.student.mvp.model.entry;

/**
 * 订单状态：10 已派单，20 老师已接单，-2 老师拒单，30 解答完成
 */
public class OrderStatusInfo {

    private int key;

    public int getKey() {
        return key;
    }
}
