/*
 * Provides the login screen. It checks the phone number and verification code the user types and
 * hands them to the presenter. The presenter calls back to run the code button's count-down and to
 * show or hide a progress dialog. The phone checks run in the same order for both the code button
 * and the login button.
 */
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

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
	@Inject
	RxPermissions mRxPermissions;
	@Inject
	RxErrorHandler mErrorHandler;
	@BindView(R.id.et_phone)
	EditText et_phone;
	@BindView(R.id.et_verifycode_content)
	EditText et_verifycode_content;
	@BindView(R.id.btn_get_verifycode)
	Button btn_get_verifycode;
	@BindView(R.id.btn_login)
	Button btn_login;
	@BindView(R.id.btn_qq_login)
	Button btn_qq_login;
	/**
	 * Created on the first showLoading and reused by later calls.
	 */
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
		return R.layout.activity_login; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		// A white status bar with light mode gives dark status icons that stay readable on white.
		StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.white));
		StatusBarUtil.setLightMode(this);
	}

	@Override
	public void launchActivity(@NonNull Intent intent) {

	}

	@Override
	public void showLoading() {
		// The first call only creates the dialog through CommonUtils.showProcessDialog. Later
		// calls show that same instance again.
		if (processDialog != null) processDialog.show();
		else processDialog = CommonUtils.showProcessDialog(this);
	}

	@Override
	public void hideLoading() {
		// Does nothing if loading was never shown.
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
			// For example, countDownTime 30 shows "重新获取(30)" on the disabled button.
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


	@OnClick({R.id.btn_get_verifycode, R.id.btn_login, R.id.btn_qq_login, R.id.tv_agreement})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_agreement:
				startActivity(new Intent(this, UserAgreementActivity.class));
				break;
			case R.id.btn_get_verifycode:
				// The empty check comes first, so the user gets a fill-in prompt rather than a
				// format error.
				if (TextUtils.isEmpty(et_phone.getText().toString())) {
					showMessage("请填写手机号");
					return;
				}
				if (!CommonUtils.validatePhoneNumbers(et_phone.getText().toString())) {
					showMessage("请填写正确的手机号");
					return;
				}
				// The count-down starts before the code request is sent.
				mPresenter.startCountDown();
				mPresenter.requestVerifyCode(et_phone.getText().toString(),"10");
				// Focus moves to the code field so the code can be typed as soon as it arrives.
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
				// Login runs only after the phone number passes validation and the code is
				// non-empty. The code's contents are not checked here.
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
