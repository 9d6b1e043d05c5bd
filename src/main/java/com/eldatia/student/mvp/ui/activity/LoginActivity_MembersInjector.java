/*
 * Fills LoginActivity's injected fields. injectMembers fetches a presenter, an RxPermissions and
 * an RxErrorHandler from their providers and stores them in that order. The presenter goes through
 * the base-activity injector. The other two are set directly by the static helpers here, which
 * rely on package access to LoginActivity's fields.
 */
package com.eldatia.student.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.eldatia.student.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {

	private final Provider<LoginPresenter> mPresenterProvider;

	private final Provider<RxPermissions> mRxPermissionsProvider;

	private final Provider<RxErrorHandler> mErrorHandlerProvider;

	public LoginActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider,
	                                     Provider<RxPermissions> mRxPermissionsProvider,
	                                     Provider<RxErrorHandler> mErrorHandlerProvider) {
		this.mPresenterProvider = mPresenterProvider;
		this.mRxPermissionsProvider = mRxPermissionsProvider;
		this.mErrorHandlerProvider = mErrorHandlerProvider;
	}

	public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> mPresenterProvider,
	                                                    Provider<RxPermissions> mRxPermissionsProvider,
	                                                    Provider<RxErrorHandler> mErrorHandlerProvider) {
		return new LoginActivity_MembersInjector(mPresenterProvider, mRxPermissionsProvider, mErrorHandlerProvider);
	}

	@Override
	public void injectMembers(LoginActivity instance) {

		// Each provider is asked once per call, so every injection receives whatever instance that
		// provider's scope yields.
		BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
		injectMRxPermissions(instance, mRxPermissionsProvider.get());
		injectMErrorHandler(instance, mErrorHandlerProvider.get());
	}

	/**
	 * Writes the package-private field directly, so LoginActivity and this class must stay in the
	 * same package.
	 */
	public static void injectMRxPermissions(LoginActivity instance, RxPermissions mRxPermissions) {
		instance.mRxPermissions = mRxPermissions;
	}

	/**
	 * Same direct field write as above, for the error handler.
	 */
	public static void injectMErrorHandler(LoginActivity instance, RxErrorHandler mErrorHandler) {
		instance.mErrorHandler = mErrorHandler;
	}
}
