// Stand-in for NetEase NIM's AVChatData (service not rebuilt): an incoming call, as handed to the
// observeIncomingCall observers by AVChatManager.deliverIncomingCall.
package com.netease.nimlib.sdk.avchat.model;

import java.io.Serializable;

public class AVChatData implements Serializable {
    private final String account;
    private final long chatId;
    private final int chatType;
    private final String extra;

    public AVChatData(String account, long chatId, int chatType, String extra) {
        this.account = account;
        this.chatId = chatId;
        this.chatType = chatType;
        this.extra = extra;
    }

    public String getAccount() {
        return account;
    }

    public long getChatId() {
        return chatId;
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "AVChatData{account='" + account + "', chatId=" + chatId + ", chatType=" + chatType
                + ", extra='" + extra + "'}";
    }
}
