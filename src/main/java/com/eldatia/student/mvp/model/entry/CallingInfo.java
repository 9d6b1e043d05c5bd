/*
 * Serializable holder of the order id attached to an incoming teacher call; it has no setter.
 */
package com.eldatia.student.mvp.model.entry;

import java.io.Serializable;

/**
 * 老师来电信息
 */
public class CallingInfo implements Serializable {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
