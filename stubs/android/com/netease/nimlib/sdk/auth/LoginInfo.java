// Stand-in for NetEase NIM's LoginInfo (service not rebuilt): the account to sign in; the token is not checked
// locally.
package com.netease.nimlib.sdk.auth;

import java.io.Serializable;

public class LoginInfo implements Serializable {
    private final String account;

    public LoginInfo(String account, String token) {
        this.account = account;
    }

    @Override
    public String toString() {
        return "LoginInfo{account='" + account + "'}";
    }
}
