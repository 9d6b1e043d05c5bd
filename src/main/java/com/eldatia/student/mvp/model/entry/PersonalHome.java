/*
 * Serializable model of a user's home page stats: fan, feed praise and follower counts, a follow
 * status code and the user's PassportInfo, each a plain field with accessors.
 */
package com.eldatia.student.mvp.model.entry;

import java.io.Serializable;

public class PersonalHome implements Serializable{

    private long fansNum;//粉丝数
    private long feedPariseNum;//点赞数
    private int currFollowStatus;//关注状态:1关注 2互相关注 0未关注
    private long followerNum;//自己的关注数
    private PassportInfo passportInfo;//用户信息

    public long getFansNum() {
        return fansNum;
    }

    public void setFansNum(long fansNum) {
        this.fansNum = fansNum;
    }

    public long getFeedPariseNum() {
        return feedPariseNum;
    }

    public void setFeedPariseNum(long feedPariseNum) {
        this.feedPariseNum = feedPariseNum;
    }

    /**
     * Returns the raw code; an unset value reads as 0, the same as not following, and codes
     * outside 0 to 2 pass through unchanged.
     */
    public int getCurrFollowStatus() {
        return currFollowStatus;
    }

    public void setCurrFollowStatus(int currFollowStatus) {
        this.currFollowStatus = currFollowStatus;
    }

    public long getFollowerNum() {
        return followerNum;
    }

    public void setFollowerNum(long followerNum) {
        this.followerNum = followerNum;
    }

    public PassportInfo getPassportInfo() {
        return passportInfo;
    }

    public void setPassportInfo(PassportInfo passportInfo) {
        this.passportInfo = passportInfo;
    }


}
