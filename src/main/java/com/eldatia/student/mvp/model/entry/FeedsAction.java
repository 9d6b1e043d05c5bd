/*
 * Serializable model of one comment or reply under a short video, holding its text record, its
 * counter record and the PassportInfo of sender and target. Replies nest through wordsReplyWithin,
 * where each element is another FeedsAction of the same shape, so a thread forms a tree.
 * actionTextNumBean is an inner class tied to an enclosing FeedsAction; actionNumBean is static.
 * Nothing here validates or copies; fields stay null or 0 until filled.
 */
package com.eldatia.student.mvp.model.entry;

import java.io.Serializable;
import java.util.List;

/**
 * 短视频feeds流的 评论和 回复
 */

public class FeedsAction implements Serializable{
    /**
     * actionNumBean is a static type, so it can be created with new FeedsAction.actionNumBean().
     */
    private actionNumBean actionNum;
    /**
     * Named actionText but typed actionTextNumBean; its instances are created through a
     * FeedsAction, as in action.new actionTextNumBean().
     */
    private actionTextNumBean actionText;
    /**
     * Each element is a full FeedsAction, so walking a thread means recursing into every element's
     * own list; a null list must be checked before iterating, while an empty list needs no check.
     */
    private List<FeedsAction> wordsReplyWithin;//回复列表 无限回复

    private PassportInfo fromPassportInfo;//动作发起用户，目前指回复信息中的回复者信息
    private PassportInfo toPassportInfo;//动作目标用户，目前指回复信息中的被回复者信息

    public actionNumBean getActionNum() {
        return actionNum;
    }

    public void setActionNum(actionNumBean actionNum) {
        this.actionNum = actionNum;
    }

    public actionTextNumBean getActionText() {
        return actionText;
    }

    public void setActionText(actionTextNumBean actionText) {
        this.actionText = actionText;
    }

    /**
     * Returns the live list, not a copy; adding to it changes this FeedsAction's replies.
     */
    public List<FeedsAction> getWordsReplyWithin() {
        return wordsReplyWithin;
    }

    /**
     * Stores the given list reference, so later edits by the caller show up here.
     */
    public void setWordsReplyWithin(List<FeedsAction> wordsReplyWithin) {
        this.wordsReplyWithin = wordsReplyWithin;
    }

    /**
     * Returns null until setToPassportInfo or deserialization fills it.
     */
    public PassportInfo getToPassportInfo() {
        return toPassportInfo;
    }

    public void setToPassportInfo(PassportInfo toPassportInfo) {
        this.toPassportInfo = toPassportInfo;
    }

    public PassportInfo getFromPassportInfo() {
        return fromPassportInfo;
    }

    public void setFromPassportInfo(PassportInfo fromPassportInfo) {
        this.fromPassportInfo = fromPassportInfo;
    }


    /**
     * Inner class: each instance holds a reference to its enclosing FeedsAction and is written
     * with it by Java serialization. Its coded ints are stored raw; nothing here rejects values
     * outside the listed codes.
     */
    public class actionTextNumBean implements Serializable{
        private String actionId;//动作id wordsId或praiseId等
        private int actionType;//动作类型 1发布评论 2收藏 3赞 4转发 5分享 6关注 7下载 8评论回复
        private int auditStatus;//审核状态 0审核中 1审核通过 2审核失败
        private long createTime;//评论时间 毫秒
        private String fromPassportId;//动作发起用户 谁评论了这个视频
        /**
         * id is an int here, while actionId and mediumId are Strings; they are separate keys.
         */
        private int id;
        private String mediumId;//动作发生的媒介id feedsId或wordsId等
        private int mediumType;//动作发生的媒介类型 1视频 2评论 3回复
        private String text;//文本
        /**
         * toPassportId and fromPassportId are plain Strings; nothing ties them to the PassportInfo
         * objects in the enclosing FeedsAction.
         */
        private String toPassportId;//动作目标用户PassportId
        private long updateTime;//修改时间 毫秒

        /**
         * Returns 0 when the field was never set, and 0 is not among the listed action codes.
         */
        public int getActionType() {
            return actionType;
        }

        public void setActionType(int actionType) {
            this.actionType = actionType;
        }

        public String getActionId() {
            return actionId;
        }

        public void setActionId(String actionId) {
            this.actionId = actionId;
        }

        /**
         * 0 is both the primitive default and the code for under review, so an unset record reads
         * as under review.
         */
        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getFromPassportId() {
            return fromPassportId;
        }

        public void setFromPassportId(String fromPassportId) {
            this.fromPassportId = fromPassportId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMediumId() {
            return mediumId;
        }

        public void setMediumId(String mediumId) {
            this.mediumId = mediumId;
        }

        /**
         * mediumType decides what mediumId refers to; for example, mediumType 2 means mediumId
         * holds a comment id.
         */
        public int getMediumType() {
            return mediumType;
        }

        public void setMediumType(int mediumType) {
            this.mediumType = mediumType;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getToPassportId() {
            return toPassportId;
        }

        public void setToPassportId(String toPassportId) {
            this.toPassportId = toPassportId;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

    }
    /**
     * Static nested: created without a FeedsAction and serialized on its own. All its counters are
     * int, unlike Feeds.feedsNumBean, where several are long.
     */
    public static class actionNumBean implements Serializable{
        private int collectNum;
        private long createTime;
        private int downloadNum;
        private int followNum;
        private int forwardNum;
        private int id;//评论id
        private String mediumId;//动作发生的媒介id feedsId或wordsId等
        private int mediumType;//动作发生的媒介类型 1视频 2评论 3回复
        private int pariseNum;//点赞数
        private int reportNum;
        private int shareNum;
        private long updateTime;//修改时间 毫秒
        /**
         * wordsNum and wordsReplyNum are separate counts; nothing here keeps wordsReplyNum equal
         * to the size of wordsReplyWithin.
         */
        private int wordsNum;
        private int wordsReplyNum;//回复数

        private int pariseNumCurr;//是否赞过 >0就是赞过

        public int getCollectNum() {
            return collectNum;
        }

        public void setCollectNum(int collectNum) {
            this.collectNum = collectNum;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getDownloadNum() {
            return downloadNum;
        }

        public void setDownloadNum(int downloadNum) {
            this.downloadNum = downloadNum;
        }

        public int getFollowNum() {
            return followNum;
        }

        public void setFollowNum(int followNum) {
            this.followNum = followNum;
        }

        public int getForwardNum() {
            return forwardNum;
        }

        public void setForwardNum(int forwardNum) {
            this.forwardNum = forwardNum;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMediumId() {
            return mediumId;
        }

        public void setMediumId(String mediumId) {
            this.mediumId = mediumId;
        }

        public int getMediumType() {
            return mediumType;
        }

        public void setMediumType(int mediumType) {
            this.mediumType = mediumType;
        }

        public int getPariseNum() {
            return pariseNum;
        }

        public void setPariseNum(int pariseNum) {
            this.pariseNum = pariseNum;
        }

        public int getReportNum() {
            return reportNum;
        }

        public void setReportNum(int reportNum) {
            this.reportNum = reportNum;
        }

        public int getShareNum() {
            return shareNum;
        }

        public void setShareNum(int shareNum) {
            this.shareNum = shareNum;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public int getWordsNum() {
            return wordsNum;
        }

        public void setWordsNum(int wordsNum) {
            this.wordsNum = wordsNum;
        }

        public int getWordsReplyNum() {
            return wordsReplyNum;
        }

        public void setWordsReplyNum(int wordsReplyNum) {
            this.wordsReplyNum = wordsReplyNum;
        }

        /**
         * Raw int; the caller applies the >0 test, so a negative value also counts as not praised.
         */
        public int getPariseNumCurr() {
            return pariseNumCurr;
        }

        public void setPariseNumCurr(int pariseNumCurr) {
            this.pariseNumCurr = pariseNumCurr;
        }
    }
}
