// Stand-in for NetEase NIM's AVChatVideoFrame (service not rebuilt): only passed through the AVChatStateObserver callbacks.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatVideoFrame {
}
