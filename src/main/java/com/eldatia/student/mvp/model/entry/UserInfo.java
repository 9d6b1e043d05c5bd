/*
 * Profile of a user as returned by login and profile completion, also nested in orders as the
 * student or the teacher. It mixes identity (passportId, zhdId), messaging credentials (imAccount,
 * imToken), a completion status and editable profile data. The editable fields have setters so an
 * instance can be built up field by field, while identity, credentials and status are read-only.
 * Location is stored as a code plus a display value for each level (province, city, area), and
 * both halves need to be set together to stay consistent.
 */
package com.eldatia.student.mvp.model.entry;

import java.io.Serializable;

/**
 * 用户信息（登录、完善信息返回，也作为订单中的学生/老师信息）
 */
public class UserInfo implements Serializable {

    private String passportId;
    private String zhdId;           //智点ID
    private String imAccount;       //云信帐号
    private String imToken;         //云信token
    private int status;             //0:未完善信息
    private String name;
    private String headImagePage;   //头像地址
    private String sexValue;
    /**
     * grade holds only a setter here, while gradeValue can be both set and read back.
     */
    private String grade;
    private String gradeValue;
    private String provinceCode;
    private String provinceValue;
    private String cityCode;
    private String cityValue;
    private String areaCode;
    private String areaValue;
    private String school;
    /**
     * birthday is a plain string; no format is enforced in this class.
     */
    private String birthday;

    public String getPassportId() {
        return passportId;
    }

    public String getZhdId() {
        return zhdId;
    }

    public String getImAccount() {
        return imAccount;
    }

    public String getImToken() {
        return imToken;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImagePage() {
        return headImagePage;
    }

    public void setHeadImagePage(String headImagePage) {
        this.headImagePage = headImagePage;
    }

    public String getSexValue() {
        return sexValue;
    }

    public void setSexValue(String sexValue) {
        this.sexValue = sexValue;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGradeValue() {
        return gradeValue;
    }

    public void setGradeValue(String gradeValue) {
        this.gradeValue = gradeValue;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceValue(String provinceValue) {
        this.provinceValue = provinceValue;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityValue() {
        return cityValue;
    }

    public void setCityValue(String cityValue) {
        this.cityValue = cityValue;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaValue(String areaValue) {
        this.areaValue = areaValue;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
