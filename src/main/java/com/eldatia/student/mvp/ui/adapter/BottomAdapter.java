/*
 * Serves a fixed array of fragments to a pager by position.
 */
package com.eldatia.student.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 首页底部标签对应的页面
 */
public class BottomAdapter extends FragmentPagerAdapter {
    /**
     * Holds the caller's array itself, not a copy; getCount is its length, and an index outside it
     * throws.
     */
    private final Fragment[] mFragments;

    public BottomAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }
}
