/*
 * Read-only set of payment parameters, all strings, including the signature, nonce and timestamp;
 * package is a reserved word in Java, so no field can carry that exact name.
 */
package com.eldatia.student.mvp.model.entry;

/**
 * 微信支付参数
 */
public class WXPayReq {

    private String appid;
    private String noncestr;
    private String packageValue;
    private String partnerid;
    private String sign;
    private String prepayid;
    private String timestamp;

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getSign() {
        return sign;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
