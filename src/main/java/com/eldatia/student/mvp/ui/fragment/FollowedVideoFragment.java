/*
 * A `LazyFragment` that only inflates `fragment_followed_video`. Its lazy-load, visibility,
 * component and data hooks are all empty, so it shows the static layout and loads, injects and
 * reacts to nothing.
 */
package com.eldatia.student.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.di.component.AppComponent;
import com.eldatia.student.R;
import com.eldatia.student.mvp.ui.fragment.base.LazyFragment;

/**
 * 关注视频列表的fragment
 */
public class FollowedVideoFragment extends LazyFragment {

    /**
     * Left empty, so nothing is fetched when lazy loading is triggered.
     */
    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {

    }

    /**
     * No component is set up here, so nothing is injected into this fragment.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // `attachToRoot` is false, so the returned view is not yet added to `container`.
        return inflater.inflate(R.layout.fragment_followed_video,container,false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
