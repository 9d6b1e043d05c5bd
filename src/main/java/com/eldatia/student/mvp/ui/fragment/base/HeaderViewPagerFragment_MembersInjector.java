/*
 * Assigns the presenter field of a HeaderViewPagerFragment from a provider, with one get() per
 * injectMembers call. The field is declared in LazyFragment, so this makes the same write as
 * LazyFragment's injector, typed for this subclass.
 */
package com.eldatia.student.mvp.ui.fragment.base;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeaderViewPagerFragment_MembersInjector<P extends IPresenter>
    implements MembersInjector<HeaderViewPagerFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public HeaderViewPagerFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<HeaderViewPagerFragment<P>> create(
      Provider<P> mPresenterProvider) {
    return new HeaderViewPagerFragment_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(HeaderViewPagerFragment<P> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <P extends IPresenter> void injectMPresenter(
      HeaderViewPagerFragment<P> instance, P mPresenter) {
    // A direct write, possible because the protected field's class is in this package.
    instance.mPresenter = mPresenter;
  }
}
