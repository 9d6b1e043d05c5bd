/*
 * Shows the user agreement as a web page in a WebView, with a progress dialog while loading
 * starts. There is no presenter and no injection, so setupActivityComponent is empty. initData
 * creates and shows the dialog, starts the load, and then sets a WebViewClient that dismisses the
 * dialog once the page begins loading.
 */
package com.eldatia.student.mvp.ui.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.eldatia.student.R;
import com.eldatia.student.utils.CommonUtils;

/**
 * <p>描述：用户协议页面</p>
 */
public class UserAgreementActivity extends BaseActivity{

    @BindView(R.id.webview)
    WebView webView;
    private Dialog processDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The dialog is kept in a field so that the WebViewClient callback can dismiss it.
        processDialog = CommonUtils.showProcessDialog(this);
        processDialog.show();
        webView.loadUrl("http://www.service-host.example/app/page/contract.html");
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The dialog closes when the page starts, not when it finishes, so content may
                // still be loading after it disappears.
                processDialog.dismiss();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // 加载完成
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets the WebView load a clicked link itself instead of handing
                // it to another app.
                return false;
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_agreement;
    }

}
