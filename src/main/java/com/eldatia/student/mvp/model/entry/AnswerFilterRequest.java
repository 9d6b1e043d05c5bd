/*
 * Carries the paging cursor, search keyword and subject filter for an answer search; callers set
 * all three through setters, and only the cursor can be read back.
 */
package com.eldatia.student.mvp.model.entry;

/**
 * 答案搜索请求
 */
public class AnswerFilterRequest {

    private long cursor;    //-1 首页
    private String searchKey;   //搜索关键字（匹配答案名称）
    private String subjectValue;    //科目筛选，为空表示全部

    public long getCursor() {
        return cursor;
    }

    public void setCursor(long cursor) {
        this.cursor = cursor;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setSubjectValue(String subjectValue) {
        this.subjectValue = subjectValue;
    }
}
