// Stand-in for NetEase NIM's AVChatNetworkStats (service not rebuilt): a call's network figures.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatNetworkStats {
    public int audioLostRate;
}
