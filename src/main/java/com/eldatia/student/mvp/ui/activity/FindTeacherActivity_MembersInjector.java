/*
 * Gives FindTeacherActivity its presenter. injectMembers takes one FindTeacherPresenter from the
 * provider and stores it through the base-activity injector into the inherited mPresenter field.
 */
package com.eldatia.student.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.eldatia.student.mvp.presenter.FindTeacherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindTeacherActivity_MembersInjector implements MembersInjector<FindTeacherActivity> {

	private final Provider<FindTeacherPresenter> mPresenterProvider;

	public FindTeacherActivity_MembersInjector(Provider<FindTeacherPresenter> mPresenterProvider) {
		this.mPresenterProvider = mPresenterProvider;
	}

	public static MembersInjector<FindTeacherActivity> create(Provider<FindTeacherPresenter> mPresenterProvider) {
		return new FindTeacherActivity_MembersInjector(mPresenterProvider);
	}

	@Override
	public void injectMembers(FindTeacherActivity instance) {

		// FindTeacherActivity.initData calls mPresenter directly, so this must run before it.
		BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
	}
}
