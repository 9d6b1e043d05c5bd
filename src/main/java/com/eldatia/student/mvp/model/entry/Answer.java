/*
 * Holds one answer's file id, file name and list of answer image URLs, exposed only through
 * getters.
 */
package com.eldatia.student.mvp.model.entry;

import java.util.List;

/**
 * 答案
 */
public class Answer {

    private int fileId;
    private String fileName;
    private List<String> urlList;   //答案图片

    public int getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Returns the field as stored, which is null if it was never assigned.
     */
    public List<String> getUrlList() {
        return urlList;
    }
}
