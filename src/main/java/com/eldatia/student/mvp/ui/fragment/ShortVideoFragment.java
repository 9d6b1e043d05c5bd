/*
 * Hosts a two-tab short-video screen: a MagicIndicator title bar over a ViewPager that switches
 * between a suggested-video page and a followed-video page. A search bar above them opens the
 * search activity. initData only moves the search bar below the status bar, while the tabs,
 * indicator and pages are built in lazyLoadData, LazyFragment's deferred hook. ViewPagerHelper
 * makes swipes move the indicator, and each title's click listener moves the pager, so both stay
 * in step. Nothing is injected, because setupFragmentComponent is empty.
 */
package com.eldatia.student.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.eldatia.student.R;
import com.eldatia.student.mvp.ui.activity.ShortVideoSearchActivity;
import com.eldatia.student.mvp.ui.fragment.base.LazyFragment;
import com.eldatia.student.utils.CommonUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ShortVideoFragment extends LazyFragment{
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.rl_video_search)
    RelativeLayout rlVideoSearch;
    @BindView(R.id.vp_short_video)
    ViewPager vpShortVideo;

    /**
     * Title i labels page i, so the title count must match the two fragments handed to the
     * adapter.
     */
    private String[] titles = new String[]{"推荐", "关注"};

    private SuggestedVideoFragment suggestedVideoFragment;
    private FollowedVideoFragment followedVideoFragment;

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_short_video, viewGroup, false);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // Pads the search bar by the status bar height so it is not drawn under it.
        CommonUtils.setViewsOffsetStatusBarHeight(getContext(), rlVideoSearch);

    }

    @Override
    protected void lazyLoadData() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // titles is set once and not reassigned, so this returns 2.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);

                simplePagerTitleView.setNormalColor(ArmsUtils.getColor(context, R.color.gray));
                simplePagerTitleView.setSelectedColor(ArmsUtils.getColor(context, R.color.white));
                simplePagerTitleView.setText(titles[index]);
                // index is captured per title, so tapping the second title selects page 1.
                simplePagerTitleView.setOnClickListener((v) -> vpShortVideo.setCurrentItem(index) );
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ArmsUtils.getColor(context, R.color.white));
                // Wrap-content mode sizes the underline to the title text rather than the whole
                // tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);    //设置每个标题之间的分割线
        // 12dp of divider padding, converted to pixels for the device density.
        titleContainer.setDividerPadding(ArmsUtils.dip2px(getActivity(), 12));
        titleContainer.setDividerDrawable(this.getResources().getDrawable(R.drawable.simple_splitter));
        // Done after setNavigator so the indicator follows page scrolls and selections on the
        // pager.
        ViewPagerHelper.bind(magicIndicator, vpShortVideo);

        // Both pages are created here and kept in fields; the adapter returns them by position in
        // the order given.
        suggestedVideoFragment = new SuggestedVideoFragment();
        followedVideoFragment = new FollowedVideoFragment();
        // The child FragmentManager ties the pages to this fragment instead of the activity.
        VideoFragmentAdapter videoFragmentAdapter = new VideoFragmentAdapter(getChildFragmentManager(), suggestedVideoFragment, followedVideoFragment);
        vpShortVideo.setAdapter(videoFragmentAdapter);
        // A limit of 1 keeps the neighbour of the current page alive, and with two pages that
        // means both stay created.
        vpShortVideo.setOffscreenPageLimit(1);
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisible, boolean invokeResumeAndPause) {

    }

    /**
     * Only rl_video_search is bound to this handler, so the default branch does nothing.
     */
    @OnClick(R.id.rl_video_search)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_video_search:
                ArmsUtils.startActivity(new Intent(getContext(), ShortVideoSearchActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Serves a fixed array of fragments by position, where the varargs order is the tab order.
     */
    private class VideoFragmentAdapter extends FragmentPagerAdapter {
        Fragment[] fragments;

        public VideoFragmentAdapter(FragmentManager fm, Fragment... fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // There is no bounds check, so position must stay below getCount(), which the pager
            // keeps to.
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }
    }
}
