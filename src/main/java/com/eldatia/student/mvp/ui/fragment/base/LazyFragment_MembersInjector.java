/*
 * Sets LazyFragment's presenter field from a provider, calling get() once per injectMembers; the
 * static injectMPresenter lets subclass injectors make the same single-field write.
 */
package com.eldatia.student.mvp.ui.fragment.base;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LazyFragment_MembersInjector<P extends IPresenter>
    implements MembersInjector<LazyFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public LazyFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<LazyFragment<P>> create(
      Provider<P> mPresenterProvider) {
    return new LazyFragment_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(LazyFragment<P> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <P extends IPresenter> void injectMPresenter(
      LazyFragment<P> instance, P mPresenter) {
    // A direct assignment of the protected field, possible from this package.
    instance.mPresenter = mPresenter;
  }
}
