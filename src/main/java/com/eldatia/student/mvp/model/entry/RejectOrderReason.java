/*
 * A selectable cancel reason pairing a numeric id with its text; only the id can be read back.
 */
package com.eldatia.student.mvp.model.entry;

/**
 * 取消订单原因
 */
public class RejectOrderReason {

    private int id;
    private String reason;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
