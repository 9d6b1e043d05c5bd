// Stand-in for RxErrorHandler's ResponseErrorListener (library not served): what the app does with an
// error that a request ends with.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;
import android.support.annotation.NonNull;

public interface ResponseErrorListener {

    void handleResponseError(@NonNull Context context, @NonNull Throwable t);
}
