/*
 * Reuses the whole login screen under a different button label. It builds the login component
 * against itself, lets LoginActivity set up the views, and then renames the button.
 */
package com.eldatia.student.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.eldatia.student.di.component.DaggerLoginComponent;
import com.eldatia.student.di.module.LoginModule;
import com.jess.arms.di.component.AppComponent;

/**
 * 注册页：与登录页同一流程（手机号 + 验证码，共用 LoginPresenter，服务端以验证码登录即完成注册），
 * 之后按用户状态进入完善信息页或首页
 */
public class RegisterActivity extends LoginActivity {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The parent runs first, so btn_login is already set up by the time its label is replaced.
        super.initData(savedInstanceState);
        btn_login.setText("注册");
    }
}
