/*
 * Serializable named group of ImageItem objects; count is a separate field, not derived from
 * imageList.
 */
package com.eldatia.student.mvp.model.entry;

import java.io.Serializable;
import java.util.List;

/**
 * @describe: 文件夹实体
 */
public class ImageBucket implements Serializable {
    private static final long serialVersionUID = 1L;
    public int count = 0;
    public String bucketName;
    public List<ImageItem> imageList;
}
