/*
 * Full description of one order as a tree of objects: the top level holds the id, status code and
 * label, time, grade and subject, and orderMisc nests the answer records, the student and teacher
 * UserInfo, the question's images and voice, and the minute account. Every class in the tree
 * implements Serializable, so the whole detail can be serialized as one object as long as each
 * list it holds is serializable too. Status and time are strings; orderTime must be parsed to a
 * long before use as a time.
 */
package com.eldatia.student.mvp.model.entry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetail implements Serializable {

    private String orderId;
    private String orderStatus;         //订单状态，如 "10"、"2"
    private String orderStatusValue;    //订单状态文字
    private String orderTime;           //下单时间（毫秒）
    private String gradeValue;
    private String subjectValue;
    private OrderMisc orderMisc;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusValue() {
        return orderStatusValue;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getGradeValue() {
        return gradeValue;
    }

    public String getSubjectValue() {
        return subjectValue;
    }

    public OrderMisc getOrderMisc() {
        return orderMisc;
    }

    /**
     * Everything attached to the order beyond its headline fields; askInfo holds a single question
     * image while askInfoMisc holds the image list together with the voice clip.
     */
    public static class OrderMisc implements Serializable {

        private List<AnswerTime> answerTimeList;    //解答记录
        private UserInfo currStudent;
        private UserInfo currTeacher;
        private AskInfoMisc askInfoMisc;            //提问信息
        private String askInfo;                     //提问图片（单张）
        private StudentAccount studentAccount;

        public List<AnswerTime> getAnswerTimeList() {
            return answerTimeList;
        }

        public UserInfo getCurrStudent() {
            return currStudent;
        }

        public UserInfo getCurrTeacher() {
            return currTeacher;
        }

        public AskInfoMisc getAskInfoMisc() {
            return askInfoMisc;
        }

        public String getAskInfo() {
            return askInfo;
        }

        public StudentAccount getStudentAccount() {
            return studentAccount;
        }
    }

    /**
     * One answer entry; preSpanTime is a public field read directly with no getter, while the
     * answer image comes either as the single info string or as infoList.
     */
    public static class AnswerTime implements Serializable {

        public long preSpanTime;                //预计解答时长（毫秒）
        private String info;                    //解答图片（单张）
        private ArrayList<String> infoList;     //解答图片

        public String getInfo() {
            return info;
        }

        public ArrayList<String> getInfoList() {
            return infoList;
        }
    }

    /**
     * Question media; the voice duration is in milliseconds, e.g. 15000 for a 15-second clip.
     */
    public static class AskInfoMisc implements Serializable {

        private ArrayList<String> askImgList;   //提问图片
        private String askVoice;                //语音地址
        private long askVoiceTimeSpan;          //语音时长（毫秒）

        public ArrayList<String> getAskImgList() {
            return askImgList;
        }

        public String getAskVoice() {
            return askVoice;
        }

        public long getAskVoiceTimeSpan() {
            return askVoiceTimeSpan;
        }
    }

    public static class StudentAccount implements Serializable {

        private String lectureSpanMinutes;      //本次订单时长（分钟）
        private String lectureRemainMinutes;    //剩余时长（分钟）

        public String getLectureSpanMinutes() {
            return lectureSpanMinutes;
        }

        public String getLectureRemainMinutes() {
            return lectureRemainMinutes;
        }
    }
}
