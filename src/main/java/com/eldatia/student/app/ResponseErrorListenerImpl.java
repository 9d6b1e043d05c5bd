/*
 * Handles request failures in one place. It logs each throwable under the Catch-Error tag and
 * shows a short toast chosen by the throwable's type, with HTTP errors further mapped by status
 * code.
 */
package com.eldatia.student.app;

import android.content.Context;
import android.net.ParseException;
import android.support.annotation.NonNull;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.jess.arms.utils.ArmsUtils;

import org.json.JSONException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import retrofit2.HttpException;
import timber.log.Timber;

/**
 * 请求出错的统一处理：记录日志并按错误类型提示
 */
public class ResponseErrorListenerImpl implements ResponseErrorListener {

    @Override
    public void handleResponseError(@NonNull Context context, @NonNull Throwable t) {
        Timber.tag("Catch-Error").w(t);
        String msg;
        // The first matching instanceof wins. A subclass of one of these types gets that branch's
        // text, and anything unmatched gets the unknown-error text.
        if (t instanceof UnknownHostException) {
            msg = "网络不可用";
        } else if (t instanceof SocketTimeoutException) {
            msg = "请求网络超时";
        } else if (t instanceof HttpException) {
            msg = convertStatusCode((HttpException) t);
        } else if (t instanceof JsonParseException
                || t instanceof ParseException
                || t instanceof JSONException
                || t instanceof JsonIOException) {
            msg = "数据解析错误";
        } else {
            msg = "未知错误";
        }
        ArmsUtils.makeText(context, msg);
    }

    /**
     * Only 500, 404, 403 and 307 have fixed texts. Any other code, such as 502, falls through to
     * the reason phrase from HttpException.message().
     */
    private String convertStatusCode(HttpException httpException) {
        if (httpException.code() == 500) {
            return "服务器发生错误";
        } else if (httpException.code() == 404) {
            return "请求地址不存在";
        } else if (httpException.code() == 403) {
            return "请求被服务器拒绝";
        } else if (httpException.code() == 307) {
            return "请求被重定向到其他页面";
        }
        return httpException.message();
    }
}
