/*
 * Generic envelope around a typed payload: callers check getSuccess first, then read getData, or
 * show getMsg on failure; getCursor gives the position to request the next page from.
 */
package com.eldatia.student.mvp.model.entry;

/**
 * 接口返回的统一外壳：success 表示是否成功，msg 为提示信息，data 为数据，cursor 为分页游标（0 表示没有更多）
 */
public class BaseResponse<T> {

    private boolean success;
    private String msg;
    private T data;
    private long cursor;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public long getCursor() {
        return cursor;
    }
}
