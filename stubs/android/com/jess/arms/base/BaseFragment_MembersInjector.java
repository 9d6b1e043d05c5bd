// Stand-in for MVPArms' Dagger-generated BaseFragment_MembersInjector (library not served): sets the
// presenter field that BaseFragment declares; the screens' own injectors call it.
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

public final class BaseFragment_MembersInjector {

    private BaseFragment_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMPresenter(BaseFragment<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
