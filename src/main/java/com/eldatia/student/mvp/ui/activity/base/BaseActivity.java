/*
 * Base for activities that run their setup in onCreate in a fixed order. The subclass builds its
 * component from the app component, and the activity registers on the default EventBus. The layout
 * id from initView is then set and bound with ButterKnife, and initData runs last, with views and
 * injected members ready. onDestroy undoes the binding and the bus registration and lets the
 * presenter release itself. onBackPressed first offers the key to a visible
 * HeaderViewPagerFragment.
 */
package com.eldatia.student.mvp.ui.activity.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.eldatia.student.mvp.ui.fragment.base.HeaderViewPagerFragment;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

/**
 * 视频、个人主页等页面的基类：注入组件、设置布局、绑定 ButterKnife、注册 EventBus，
 * 作为 RxLifecycle 的生命周期提供者，请求随页面销毁而结束。
 */
public abstract class BaseActivity<P extends IPresenter> extends RxAppCompatActivity {
    @Inject
    @Nullable
    protected P mPresenter;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first so mPresenter is set before initData uses it.
        setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(this));
        EventBus.getDefault().register(this);
        int layoutResID = initView(savedInstanceState);
        // With 0, neither the layout nor the binding is created and mUnbinder stays null, a case
        // onDestroy handles.
        if (layoutResID != 0) {
            setContentView(layoutResID);
            mUnbinder = ButterKnife.bind(this);
        }
        initData(savedInstanceState);
    }

    /**
     * 返回键先交给当前可见的 HeaderViewPagerFragment（如全屏播放时退出全屏）
     */
    @Override
    public void onBackPressed() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Only fragments held by this activity's own manager are asked, not nested children;
            // instanceof also skips null entries, and the first visible fragment that returns true
            // consumes the key.
            if (fragment instanceof HeaderViewPagerFragment && fragment.getUserVisibleHint()
                    && ((HeaderViewPagerFragment) fragment).onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    public abstract void setupActivityComponent(@NonNull AppComponent appComponent);

    /**
     * @return 布局 id，0 表示不设置布局
     */
    public abstract int initView(@Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);
}
