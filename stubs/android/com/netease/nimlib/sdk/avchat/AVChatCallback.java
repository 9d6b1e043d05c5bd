// Stand-in for NetEase NIM's AVChatCallback (service not rebuilt): the outcome of one call operation.
package com.netease.nimlib.sdk.avchat;

public interface AVChatCallback<T> {
    void onSuccess(T t);

    void onFailed(int code);

    void onException(Throwable exception);
}
