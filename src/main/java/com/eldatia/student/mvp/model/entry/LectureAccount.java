/*
 * Holds the student's remaining minutes as a string, read-only.
 */
package com.eldatia.student.mvp.model.entry;

/**
 * 学生帐户
 */
public class LectureAccount {

    private String balanceMinutes;  //剩余时长（分钟）

    public String getBalanceMinutes() {
        return balanceMinutes;
    }
}
