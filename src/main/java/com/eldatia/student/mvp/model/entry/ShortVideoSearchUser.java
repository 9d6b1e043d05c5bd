/*
 * Pairs an int follow status with a PassportInfo object. currFollowStatus defaults to 0 and
 * followPassport defaults to null until their setters are called.
 */
package com.eldatia.student.mvp.model.entry;

public class ShortVideoSearchUser {

    private int currFollowStatus;
    private PassportInfo followPassport;

    public int getCurrFollowStatus() {
        return currFollowStatus;
    }

    public void setCurrFollowStatus(int currFollowStatus) {
        this.currFollowStatus = currFollowStatus;
    }

    public PassportInfo getFollowPassport() {
        return followPassport;
    }

    public void setFollowPassport(PassportInfo followPassport) {
        this.followPassport = followPassport;
    }
}
