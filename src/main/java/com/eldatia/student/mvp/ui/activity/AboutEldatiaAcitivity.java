/*
 * About screen: initView supplies the layout, and initData sets a light white status bar, the
 * toolbar title and the version text read from the package manager. The toolbar back button closes
 * the screen.
 */
package com.eldatia.student.mvp.ui.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.eldatia.student.R;

import timber.log.Timber;

/**
 * <p>描述：关于我们，显示应用名称与版本号</p>
 */
public class AboutEldatiaAcitivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    /**
     * Empty: this screen injects nothing.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_about_eldatia;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.white));
        toolbarTitle.setText("关于我们");
        // getPackageInfo throws if the package name is not found; in that case the version text is
        // not set and only a log entry is written.
        try {
            tvVersion.setText("版本号：v" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e.toString());
        }
    }

    @OnClick(R.id.toolbar_back)
    public void onClick(View view) {
        finish();
    }
}
