// Stand-in for NetEase NIM's AVChatAudioFrame (service not rebuilt): only passed through the AVChatStateObserver callbacks.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatAudioFrame {
}
