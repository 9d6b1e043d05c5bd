// Stand-in for NetEase NIM's AVChatCommonEvent (service not rebuilt): a call event from the other side, such as
// the hang-up handed to observeHangUpNotification observers by AVChatManager.deliverHangUp.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatCommonEvent {
    private final long chatId;
    private final String extra;

    public AVChatCommonEvent(long chatId, String extra) {
        this.chatId = chatId;
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }
}
