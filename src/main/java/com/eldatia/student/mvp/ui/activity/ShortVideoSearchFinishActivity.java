/*
 * Shows user-search results for a keyword received in the intent. The keyword fills the input, a
 * one-tab pager holding a user-results fragment is built, and the keyword is posted on the
 * EventBus under the SHORT_VIDEO_SEARCH_FINISH_USER tag. A new search can come from the keyboard's
 * search action or from the search button. Both trim the input, reject blank text with a toast,
 * hide the keyboard and post the trimmed text under that same tag. The tab strip and the pager are
 * linked by ViewPagerHelper: titles sets the number of tabs and the fragments array sets the
 * number of pages.
 */
package com.eldatia.student.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.eldatia.student.R;
import com.eldatia.student.app.EldaTiaConstants;
import com.eldatia.student.mvp.ui.fragment.ShortVideoSearchFinishUserFragment;
import com.zhy.autolayout.utils.AutoUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.simple.eventbus.EventBus;

public class ShortVideoSearchFinishActivity extends BaseActivity {

    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_search)
    ViewPager vpSearch;

    private Fragment fragments[];
    /**
     * Each title becomes one tab, and tapping tab i selects page i, so this array's length should
     * match the fragments array built in initViewPager.
     */
    private String[] titles = {"用户"};
    /**
     * Read from the intent in initData; it is null when the extra is absent, and that value is
     * both shown in the input and posted.
     */
    private String keyword;

    @Override
    public void initData(@Nullable Bundle bundle) {
        StatusBarUtil.setColorNoTranslucent(this, this.getResources().getColor(R.color.black_16));
        keyword = getIntent().getStringExtra(EldaTiaConstants.IntentName.KEYWORD);
        vpSearch.requestFocus();
        etInput.setText(keyword);
        etInput.setHint("请到输入用户名");
        // Returns true when the input is blank, so the toast is the only effect. After a
        // successful post it returns false, which leaves the IME's default handling of the action
        // to run.
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //点击搜索的时候隐藏软键盘
                if (TextUtils.isEmpty(etInput.getText()) || TextUtils.isEmpty(etInput.getText().toString().trim())) {
                    ArmsUtils.makeText(this, "请到输入用户名");
                } else {
                    DeviceUtils.hideSoftKeyboard(this, etInput);
                    EventBus.getDefault().post(etInput.getText().toString().trim(), EldaTiaConstants.EvenBusTag.SHORT_VIDEO_SEARCH_FINISH_USER);
                    return false;
                }
                return true;
            }
            return false;
        });
        initViewPager();
        // Posted only after the pager and its fragment are set up; the fragment also gets the same
        // keyword through its arguments bundle.
        EventBus.getDefault().post(keyword, EldaTiaConstants.EvenBusTag.SHORT_VIDEO_SEARCH_FINISH_USER);
        // Keeps the soft keyboard hidden when the window opens, even though the input already
        // holds text.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void initViewPager() {
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode makes the titles share the indicator's width instead of scrolling.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null titles array; the count is then 0 and no tabs are built.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setNormalColor(ArmsUtils.getColor(context, R.color.gray));
                titleView.setSelectedColor(ArmsUtils.getColor(context, R.color.white));
                titleView.setText(titles[index]);
                titleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // index is captured per title view, so each tab selects its own page.
                titleView.setOnClickListener(v -> {
                    vpSearch.setCurrentItem(index);
                });

                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ArmsUtils.getColor(context, R.color.yellow));
                indicator.setMode(LinePagerIndicator.MODE_NORMAL);
                // 38 is a design-width size that AutoUtils converts to pixels for the current
                // screen; it insets the underline on both sides of the tab.
                indicator.setXOffset(AutoUtils.getPercentWidthSize(38));
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Binds the pager to the indicator so that swiping the pager moves the underline and
        // changes the selected title.
        ViewPagerHelper.bind(magicIndicator, vpSearch);

        ShortVideoSearchFinishUserFragment fragment1 = new ShortVideoSearchFinishUserFragment();
        Bundle bundle1 = new Bundle();
        // The argument key is the literal "keyword", not the intent-extra constant, so the
        // fragment has to read this exact key.
        bundle1.putString("keyword", keyword);
        fragment1.setArguments(bundle1);
        fragments = new Fragment[]{fragment1};

        ShortVideoSearchFinishAdapter viewpagerAdapter = new ShortVideoSearchFinishAdapter(getSupportFragmentManager(), fragments);
        vpSearch.setAdapter(viewpagerAdapter);
    }

    /**
     * Both views reach this method through the binding class's debounced listeners.
     */
    @OnClick({R.id.rl_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.tv_search:
                // The same blank-input check as the keyboard search action. The button path has no
                // return value to choose, so it simply ends after posting.
                if (TextUtils.isEmpty(etInput.getText()) || TextUtils.isEmpty(etInput.getText().toString().trim())) {
                    ArmsUtils.makeText(this, "请到输入用户名");
                } else {
                    DeviceUtils.hideSoftKeyboard(this, etInput);
                    EventBus.getDefault().post(etInput.getText().toString().trim(), EldaTiaConstants.EvenBusTag.SHORT_VIDEO_SEARCH_FINISH_USER);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        // The layout must contain every view the binding class requires: et_input,
        // magic_indicator, vp_search, rl_back and tv_search.
        return R.layout.activity_short_video_search_finish;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Hands out the prebuilt fragments by position rather than creating new ones, and the page
     * count is the array's length, one page here.
     */
    private class ShortVideoSearchFinishAdapter extends FragmentPagerAdapter {

        Fragment fragments[];

        public ShortVideoSearchFinishAdapter(FragmentManager fm, Fragment fragments[]) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }
    }
}
