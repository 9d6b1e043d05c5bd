// Stand-in for NetEase NIM's Observer (service not rebuilt): receives one kind of event.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
