/*
 * Serializable model of one short-video feed item that groups a display record, a detail record
 * with nested video metadata, a counter record, a PassportInfo and a follow status. Feeds only
 * stores and hands back references; nothing here validates, copies or computes. feedsShowBean,
 * feedsDetailBean and feedsMiscBean are inner classes tied to an enclosing instance, while
 * feedsNumBean is static and stands alone. Object fields stay null and numbers 0 until a setter or
 * deserialization fills them.
 */
package com.eldatia.student.mvp.model.entry;

import java.io.Serializable;

/**
 * 短视频--feeds流视频播放
 */

public class Feeds implements Serializable {

    /**
     * Null until set, and callers reading its nested feedsMisc must check both levels before use.
     */
    private feedsDetailBean feedsDetail;
    /**
     * feedsNumBean is a static nested type, so it can be built with new Feeds.feedsNumBean()
     * without any Feeds.
     */
    private feedsNumBean feedsNum;

    /**
     * As an inner class, its instances are created through a Feeds, as in feeds.new
     * feedsShowBean().
     */
    private feedsShowBean feedsShow;
    /**
     * PassportInfo attached to the item; null when none was supplied.
     */
    private PassportInfo passport;
    /**
     * Stored as given with no range check; an absent value reads as 0, indistinguishable from an
     * explicit 0.
     */
    private int currFollowStatus;

    /**
     * Returns the held object itself, so changes made through it show up in this Feeds.
     */
    public feedsDetailBean getFeedsDetail() {
        return feedsDetail;
    }

    /**
     * Replaces the reference without copying; passing null clears it.
     */
    public void setFeedsDetail(feedsDetailBean feedsDetail) {
        this.feedsDetail = feedsDetail;
    }

    public feedsNumBean getFeedsNum() {
        return feedsNum;
    }

    public void setFeedsNum(feedsNumBean feedsNum) {
        this.feedsNum = feedsNum;
    }

    public feedsShowBean getFeedsShow() {
        return feedsShow;
    }

    public void setFeedsShow(feedsShowBean feedsShow) {
        this.feedsShow = feedsShow;
    }

    public PassportInfo getPassport() {
        return passport;
    }

    public void setPassport(PassportInfo passport) {
        this.passport = passport;
    }

    public int getCurrFollowStatus() {
        return currFollowStatus;
    }

    /**
     * Accepts any int; nothing here maps it or checks it against known statuses.
     */
    public void setCurrFollowStatus(int currFollowStatus) {
        this.currFollowStatus = currFollowStatus;
    }

    /**
     * Non-static inner class: each instance keeps a hidden reference to its enclosing Feeds, and
     * Java serialization writes that Feeds along with it.
     */
    public class feedsShowBean implements Serializable{
        private String authorId;//作者id
        /**
         * Times in this block are Strings, unlike the long times in feedsNumBean, so callers must
         * parse them.
         */
        private String createTime;
        /**
         * Kept as an opaque String; nothing here orders or parses it.
         */
        private String cursorId;
        private String feedsId;
        /**
         * feedsType is an int here but a String in feedsDetailBean, so comparing the two needs a
         * conversion.
         */
        private int feedsType;
        /**
         * id is an int here, while feedsDetailBean keeps its id as a String.
         */
        private int id;
        private String indexId;
        private String remark;
        private String updateTime;

        public String getAuthorId() {
            return authorId;
        }

        public void setAuthorId(String authorId) {
            this.authorId = authorId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCursorId() {
            return cursorId;
        }

        public void setCursorId(String cursorId) {
            this.cursorId = cursorId;
        }

        public String getFeedsId() {
            return feedsId;
        }

        public void setFeedsId(String feedsId) {
            this.feedsId = feedsId;
        }

        public int getFeedsType() {
            return feedsType;
        }

        public void setFeedsType(int feedsType) {
            this.feedsType = feedsType;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getIndexId() {
            return indexId;
        }

        public void setIndexId(String indexId) {
            this.indexId = indexId;
        }
    }

    /**
     * Static nested, so it needs no enclosing Feeds and serializes only its own fields. followNum,
     * pariseNum, shareNum and both times are long; the other counters and id are int.
     */
    public static class feedsNumBean implements Serializable{
        private int collectNum;
        private long createTime;
        private int downloadNum;
        /**
         * feedsId is a String key; nothing here checks that it matches the feedsId in feedsDetail
         * or feedsShow of the same Feeds.
         */
        private String feedsId;
        private long followNum;
        private int forwardNum;
        private int id;
        /**
         * As a long, this counter holds values above 2147483647, which the int counters here
         * cannot.
         */
        private long pariseNum;
        private int reportNum;
        private long shareNum;
        private long updateTime;
        private int wordsNum;
        /**
         * Under the >0 rule, 0 and any negative value both read as not done.
         */
        private int collectNumCurr;//是否收藏过 >0就是收藏过
        private int followNumCurr;//是否关注过 >0就是关注过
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

        public String getFeedsId() {
            return feedsId;
        }

        public void setFeedsId(String feedsId) {
            this.feedsId = feedsId;
        }

        public long getFollowNum() {
            return followNum;
        }

        public void setFollowNum(long followNum) {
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

        /**
         * Returns a long; assigning it to an int needs a cast that drops the bits above
         * 2147483647.
         */
        public long getPariseNum() {
            return pariseNum;
        }

        public void setPariseNum(long pariseNum) {
            this.pariseNum = pariseNum;
        }

        public int getReportNum() {
            return reportNum;
        }

        public void setReportNum(int reportNum) {
            this.reportNum = reportNum;
        }

        public long getShareNum() {
            return shareNum;
        }

        public void setShareNum(long shareNum) {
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

        /**
         * Returns the raw int; callers apply the >0 test themselves, as no boolean accessor
         * exists.
         */
        public int getCollectNumCurr() {
            return collectNumCurr;
        }

        public void setCollectNumCurr(int collectNumCurr) {
            this.collectNumCurr = collectNumCurr;
        }

        public int getFollowNumCurr() {
            return followNumCurr;
        }

        public void setFollowNumCurr(int followNumCurr) {
            this.followNumCurr = followNumCurr;
        }

        public int getPariseNumCurr() {
            return pariseNumCurr;
        }

        public void setPariseNumCurr(int pariseNumCurr) {
            this.pariseNumCurr = pariseNumCurr;
        }
    }

    /**
     * Inner class like feedsShowBean: built through a Feeds and serialized with it. It carries the
     * URLs, text fields and location, and owns the nested feedsMiscBean.
     */
    public class feedsDetailBean implements Serializable{
        /**
         * auditStatus is a String here, while FeedsAction keeps its auditStatus as an int.
         */
        private String auditStatus;
        private String authorId;
        private String authorType;
        private String checkUrl;
        private String content;
        /**
         * createTime is a long but updateTime below is a String, so the two cannot be compared
         * without parsing.
         */
        private long createTime;
        private String feedsId;
        private String feedsType;
        /**
         * id is a String in this block, unlike the int ids of feedsShowBean and feedsNumBean.
         */
        private String id;
        /**
         * Coordinates are Strings; numeric use needs parsing, and the caller must handle null or
         * empty values.
         */
        private String latitude;
        private String longitude;
        /**
         * URL fields are stored verbatim; nothing here checks or resolves them.
         */
        private String showUrl;
        private String sourceFrom;
        private String subhead;
        private String title;
        private String updateTime;
        private String coverUrl;
        /**
         * Null when the item has no metadata, so guard before reading width or height.
         */
        private feedsMiscBean feedsMisc;

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getAuthorId() {
            return authorId;
        }

        public void setAuthorId(String authorId) {
            this.authorId = authorId;
        }

        public String getAuthorType() {
            return authorType;
        }

        public void setAuthorType(String authorType) {
            this.authorType = authorType;
        }

        public String getCheckUrl() {
            return checkUrl;
        }

        public void setCheckUrl(String checkUrl) {
            this.checkUrl = checkUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getFeedsId() {
            return feedsId;
        }

        public void setFeedsId(String feedsId) {
            this.feedsId = feedsId;
        }

        public String getFeedsType() {
            return feedsType;
        }

        public void setFeedsType(String feedsType) {
            this.feedsType = feedsType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getShowUrl() {
            return showUrl;
        }

        public void setShowUrl(String showUrl) {
            this.showUrl = showUrl;
        }

        public String getSourceFrom() {
            return sourceFrom;
        }

        public void setSourceFrom(String sourceFrom) {
            this.sourceFrom = sourceFrom;
        }

        public String getSubhead() {
            return subhead;
        }

        public void setSubhead(String subhead) {
            this.subhead = subhead;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        /**
         * Returns the nested object itself; edits through it change this detail record.
         */
        public feedsMiscBean getFeedsMisc() {
            return feedsMisc;
        }

        public void setFeedsMisc(feedsMiscBean feedsMisc) {
            this.feedsMisc = feedsMisc;
        }

        /**
         * Inner class of an inner class: an instance needs a feedsDetailBean, which in turn needs
         * a Feeds, as in detail.new feedsMiscBean().
         */
        public class feedsMiscBean implements Serializable {
            private long byteLength;//文件字节长度 单位Byte
            private long frameLength;//总帧数
            /**
             * Width and height are separate ints, so an aspect ratio is the caller's job: 1080 /
             * 1920 as doubles gives 0.5625, while int division gives 0.
             */
            private int height;//视频高度
            private long secondLength;//视频秒数
            private int width;//视频宽度

            /**
             * Stored as a long, so byte counts above 2147483647 fit.
             */
            public long getByteLength() {
                return byteLength;
            }

            public void setByteLength(long byteLength) {
                this.byteLength = byteLength;
            }

            public long getFrameLength() {
                return frameLength;
            }

            public void setFrameLength(long frameLength) {
                this.frameLength = frameLength;
            }

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            /**
             * Returns whole seconds as a long; for a display like 1:05, use value / 60 and value %
             * 60 (65 gives 1 and 5).
             */
            public long getSecondLength() {
                return secondLength;
            }

            public void setSecondLength(long secondLength) {
                this.secondLength = secondLength;
            }

            public int getWidth() {
                return width;
            }

            public void setWidth(int width) {
                this.width = width;
            }


        }

    }


}
