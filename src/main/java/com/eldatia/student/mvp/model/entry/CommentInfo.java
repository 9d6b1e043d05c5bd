/*
 * Groups the rating tags into a positive list and a negative list; each tag pairs an id key with
 * its display text, and either list stays null when never filled.
 */
package com.eldatia.student.mvp.model.entry;

import java.util.List;

/**
 * 评价标签：好评与差评
 */
public class CommentInfo {

    private List<Comment> positiveCommentList;
    private List<Comment> negativeCommentList;

    public List<Comment> getPositiveCommentList() {
        return positiveCommentList;
    }

    public List<Comment> getNegativeCommentList() {
        return negativeCommentList;
    }

    public static class Comment {

        private String key;     //标签id
        private String val;     //标签文字

        public String getKey() {
            return key;
        }

        public String getVal() {
            return val;
        }
    }
}
