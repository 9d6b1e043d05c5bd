// Stand-in for NetEase NIM's InvocationFuture (service not rebuilt): a request whose outcome goes to the callback.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
