/*
 * Read-only description of an available app version; isForce is a text flag rather than a boolean,
 * so it must be compared as a string, and remark holds the text to show.
 */
package com.eldatia.student.mvp.model.entry;

/**
 * 新版本信息
 */
public class AppUpgrade {

    private String versionName;
    private String isForce;     //"1" 强制更新，"0" 非强制
    private String fileUrl;     //安装包地址
    private String remark;      //更新内容

    public String getVersionName() {
        return versionName;
    }

    public String getIsForce() {
        return isForce;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getRemark() {
        return remark;
    }
}
