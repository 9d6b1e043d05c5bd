/*
 * Supplies a ConnectingActivity with its presenter. Each injectMembers call takes one
 * ConnectingPresenter from the provider and passes it to the base-activity injector, which sets
 * the inherited presenter field.
 */
package com.eldatia.student.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.eldatia.student.mvp.presenter.ConnectingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectingActivity_MembersInjector implements MembersInjector<ConnectingActivity> {

	private final Provider<ConnectingPresenter> mPresenterProvider;

	public ConnectingActivity_MembersInjector(Provider<ConnectingPresenter> mPresenterProvider) {
		this.mPresenterProvider = mPresenterProvider;
	}

	public static MembersInjector<ConnectingActivity> create(Provider<ConnectingPresenter> mPresenterProvider) {
		return new ConnectingActivity_MembersInjector(mPresenterProvider);
	}

	@Override
	public void injectMembers(ConnectingActivity instance) {

		// get() is called on every injection, so the provider's scope decides whether separate
		// activities share one presenter.
		BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
	}
}
