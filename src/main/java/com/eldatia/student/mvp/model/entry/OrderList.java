/*
 * Read-only summary row for the order list, carrying the same id, grade, subject, status label and
 * time fields that OrderDetail has, without its status code or nested details.
 */
package com.eldatia.student.mvp.model.entry;

/**
 * 订单列表项
 */
public class OrderList {

    private String orderId;
    private String gradeValue;
    private String subjectValue;
    private String orderStatusValue;
    private String orderTime;   //下单时间（毫秒）

    public String getOrderId() {
        return orderId;
    }

    public String getGradeValue() {
        return gradeValue;
    }

    public String getSubjectValue() {
        return subjectValue;
    }

    public String getOrderStatusValue() {
        return orderStatusValue;
    }

    public String getOrderTime() {
        return orderTime;
    }
}
