/*
 * Base RxJava observer that turns a failed stream into a page state plus a log message. Subclasses
 * provide onNext, while onSubscribe and onComplete do nothing. onError chooses the page state by
 * exception type, and HTTP failures get their text from convertStatusCode. Every onError branch
 * calls the page view passed to the constructor, so that view must not be null.
 */
package com.eldatia.student.app;

import android.net.ParseException;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.eldatia.student.widget.LoadPageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * 封装的错误处理
 */

public abstract class EldaTiaErrorHandleSubscriber<T> implements Observer<T> {
    LoadPageView mLoadPageView;

    public EldaTiaErrorHandleSubscriber(LoadPageView mLoadPageView) {
        this.mLoadPageView = mLoadPageView;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        String msg = null;
        Timber.tag("Catch-Error").w(t.getMessage());
        // Only the first matching branch runs. HTTP errors and anything unmatched both show the
        // timeout page. For example, a 404 HttpException shows the timeout page and logs
        // "请求地址不存在".
        if (t instanceof UnknownHostException) {
            mLoadPageView.loadNoNetwork();
            msg = "网络不可用";
        } else if (t instanceof SocketTimeoutException) {
            mLoadPageView.loadTimeout();
            msg = "请求网络超时";
        } else if (t instanceof HttpException) {
            msg = convertStatusCode((HttpException) t);
            mLoadPageView.loadTimeout();
        } else if (t instanceof JsonParseException
                || t instanceof ParseException
                || t instanceof JSONException
                || t instanceof JsonIOException) {
            mLoadPageView.loadParseFailed();
            msg = "数据解析错误";
        } else {
            msg = "未知错误";
            mLoadPageView.loadTimeout();
        }
        Timber.e(msg);
    }

    private String convertStatusCode(HttpException httpException) {
        String msg;
        if (httpException.code() == 500) {
            msg = "服务器发生错误";
        } else if (httpException.code() == 404) {
            msg = "请求地址不存在";
        } else if (httpException.code() == 403) {
            msg = "请求被服务器拒绝";
        } else if (httpException.code() == 307) {
            msg = "请求被重定向到其他页面";
        } else {
            // Any other status, such as 502, falls back to the exception's own message text.
            msg = httpException.message();
        }
        return msg;
    }

}
