/*
 * Carries two int positions, one for a parent comment and one for a reply under it. Both stay 0
 * until they are set.
 */
package com.eldatia.student.mvp.model.entry;

public class ReplyPosition {

    //父级评论position
    private int commentPostion;

    //二级评论position
    private int replyPosition;

    public int getCommentPostion() {
        return commentPostion;
    }

    public void setCommentPostion(int commentPostion) {
        this.commentPostion = commentPostion;
    }

    public int getReplyPosition() {
        return replyPosition;
    }

    public void setReplyPosition(int replyPosition) {
        this.replyPosition = replyPosition;
    }
}
