package com.eldatia.student.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.eldatia.student.R;
import com.eldatia.student.di.component.DaggerLoginComponent;
import com.eldatia.student.di.module.LoginModule;
import com.eldatia.student.mvp.contract.LoginContract;
import com.eldatia.student.mvp.presenter.LoginPresenter;
import com.eldatia.student.utils.CommonUtils;

/**
 * 注册页：手机号 + 验证码，与登录共用 LoginPresenter（服务端以验证码登录即完成注册），
 * 之后按用户状态进入完善信息页或首页
 */
public class RegisterActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_verifycode_content)
    EditText et_verifycode_content;
    @BindView(R.id.btn_get_verifycode)
    Button btn_get_verifycode;
    @BindView(R.id.btn_login)
    Button btn_login;
    private Dialog processDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login; //与登录页共用布局
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.white));
        StatusBarUtil.setLightMode(this);
        btn_login.setText("注册");
    }

    @Override
    public void showLoading() {
        if (processDialog != null) processDialog.show();
        else processDialog = CommonUtils.showProcessDialog(this);
    }

    @Override
    public void hideLoading() {
        if (processDialog != null) processDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void countDownStart(int countDownTime) {
        if (btn_get_verifycode != null) {
            btn_get_verifycode.setEnabled(false);
            btn_get_verifycode.setText("重新获取(" + countDownTime + ")");
        }
    }

    @Override
    public void countDownFinish() {
        if (btn_get_verifycode != null) {
            btn_get_verifycode.setEnabled(true);
            btn_get_verifycode.setText("获取验证码");
        }
    }

    @OnClick({R.id.btn_get_verifycode, R.id.btn_login, R.id.tv_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_agreement:
                startActivity(new Intent(this, UserAgreementActivity.class));
                break;
            case R.id.btn_get_verifycode:
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    showMessage("请填写手机号");
                    return;
                }
                if (!CommonUtils.validatePhoneNumbers(et_phone.getText().toString())) {
                    showMessage("请填写正确的手机号");
                    return;
                }
                mPresenter.startCountDown();
                mPresenter.requestVerifyCode(et_phone.getText().toString(), "10");
                et_verifycode_content.requestFocus();
                break;
            case R.id.btn_login:
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    showMessage("请填写手机号");
                    return;
                }
                if (!CommonUtils.validatePhoneNumbers(et_phone.getText().toString())) {
                    showMessage("请填写正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(et_verifycode_content.getText().toString())) {
                    showMessage("请填写验证码");
                    return;
                }
                mPresenter.requestLogin(et_phone.getText().toString(), et_verifycode_content.getText().toString());
                break;
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }
}
