/*
 * Result of a file upload; status is compared as text, and msg is then read either as the file
 * address or as the error message.
 */
package com.eldatia.student.mvp.model.entry;

/**
 * 文件上传结果：status "200" 成功（msg 为文件地址），"400" 失败（msg 为错误信息）
 */
public class UploadResponse {

    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
