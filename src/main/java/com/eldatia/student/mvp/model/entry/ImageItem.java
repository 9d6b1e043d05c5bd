/*
 * Serializable model of one picture or video item that holds its id, local path, URL, position
 * strings and timing, plus flags set while listing or selecting it. Every member is a plain field
 * with a getter and a setter, and no logic ties them together.
 */
package com.eldatia.student.mvp.model.entry;

import java.io.Serializable;

/**
 * @describe: 图片实体
 */

public class ImageItem implements Serializable {
    /**
     * Fixed at 1L, so adding fields keeps older serialized forms readable, with the new fields
     * left at their defaults.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 图片的id
     */
    private String imageId;
    /**
     * 图片的路径
     */
    private String path;

    private String url;

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 是否选中
     */
    private boolean isChecked = false;

    /**
     * The boolean flags start false and change only through their setters.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * isLoaded is only stored here; nothing in this class sets it apart from its setter.
     */
    private boolean isLoaded = false;

    public boolean isLoaded() {
        return isLoaded;
    }

    public void setLoaded(boolean loaded) {
        isLoaded = loaded;
    }

    /**
     * 添加时间
     */
    private Long dateAdded;

    /**
     * Returns a boxed Long that is null until set; unboxing it to long then throws
     * NullPointerException.
     */
    public Long getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(Long dateAdded) {
        this.dateAdded = dateAdded;
    }

    private String upTime;

    public String getUpTime() {
        return upTime;
    }

    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }

    /**
     * x,y 表示水平位置和垂直位置
     */
    private String X;

    /**
     * X and Y are Strings, so numeric layout needs parsing, and they are null when unset.
     */
    public String getX() {
        return X;
    }

    public void setX(String x) {
        X = x;
    }

    private String Y;

    public String getY() {
        return Y;
    }

    public void setY(String y) {
        Y = y;
    }

    /**
     * 图层管理界面才用到，是否显示遮罩标识，默认为false，不显示图片
     */
    private boolean isMaskShow;

    public boolean isMaskShow() {
        return isMaskShow;
    }

    public void setMaskShow(boolean maskShow) {
        isMaskShow = maskShow;
    }

    /**
     * 图层管理界面才用到，判断布局类型
     */
    private int layerViewType;

    /**
     * Returns 0 until set; this class enforces no set of layout codes.
     */
    public int getLayerViewType() {
        return layerViewType;
    }

    public void setLayerViewType(int layerViewType) {
        this.layerViewType = layerViewType;
    }

    /**
     * 是否是视频
     */
    private boolean isVideo;

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    /*显示长度*/
    private Long duration;

    /**
     * Boxed like dateAdded, so null is possible; check it before unboxing.
     */
    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    /**
     * Static accessor that always returns 1L, the same value as the field.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
