/*
 * Shows the home page of the user whose passport id arrives in the intent: a header with avatar,
 * name, id and three counts, two tabbed fragment pages inside a HeaderViewPager, and a follow
 * button. initData checks the id, then sets up the status bar, fragments, tab indicator, pager and
 * header scrolling, and only then asks the presenter for data. The presenter answers through
 * refreshViewTop, followSuccess and followCanselSuccess. The fragments array is shared by the
 * pager adapter and the page-change listener, and the follow button's own label decides which
 * request a click sends.
 */
package com.eldatia.student.mvp.ui.activity;

import android.app.Activity;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.eldatia.student.R;
import com.eldatia.student.app.EldaTiaConstants;
import com.eldatia.student.app.imageloader.ImageConfigImpl;
import com.eldatia.student.di.component.DaggerPersonalHomePageComponent;
import com.eldatia.student.di.module.PersonalHomePageModule;
import com.eldatia.student.mvp.contract.PersonalHomePageContract;
import com.eldatia.student.mvp.model.entry.PersonalHome;
import com.eldatia.student.mvp.presenter.PersonalHomePagePresenter;
import com.eldatia.student.mvp.ui.activity.base.BaseActivity;
import com.eldatia.student.mvp.ui.fragment.PersonalHomeDynamicallyFragment;
import com.eldatia.student.mvp.ui.fragment.PersonalHomeLikeFragment;
import com.eldatia.student.mvp.ui.fragment.base.HeaderViewPagerFragment;
import com.eldatia.student.utils.CommonUtils;
import com.eldatia.student.utils.UnitUtils;
import com.eldatia.student.widget.ButtonProgressBar;
import com.eldatia.student.widget.LoadPageView;
import com.eldatia.student.widget.headerviewpager.HeaderViewPager;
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

import timber.log.Timber;

/**
 * ================================================
 * Description:个人主页
 * ================================================
 */
public class PersonalHomePageActivity extends BaseActivity<PersonalHomePagePresenter> implements PersonalHomePageContract.View {

    @BindView(R.id.header_vp)
    HeaderViewPager headerViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_peronal_home_page)
    ViewPager viewPager;
    @BindView(R.id.load_page_view)
    LoadPageView loadPageView;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_follow_count)
    TextView tvFollowCount;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.tv_fans_count)
    TextView tvFansCount;
    @BindView(R.id.bpb_follow)
    ButtonProgressBar bpbFollow;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;

    /**
     * Page fragments; initData first creates fresh ones, then swaps in any instances the fragment
     * manager has restored.
     */
    PersonalHomeDynamicallyFragment personalHomeDynamicallyFragment;
    PersonalHomeLikeFragment personalHomeLikeFragment;

    /**
     * The two pages in page order; the adapter serves them by position and onPageSelected indexes
     * it by the selected position, so its length must match the titles.
     */
    private HeaderViewPagerFragment[] fragments;
    /**
     * Tab labels, label i naming page i; the navigator's count is this array's length.
     */
    private String[] titles = {"动态", "点赞"};
    private ImageLoader mImageLoader;

    /**
     * After initData returns normally this is non-empty; it goes with every presenter request and
     * is compared with the stored user's id.
     */
    private String passportId;

    /**
     * Builds the Dagger component with this activity as the module's view and injects mPresenter,
     * which initData and onClick use, then keeps the app-wide image loader for the avatar.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPersonalHomePageComponent
                .builder()
                .appComponent(appComponent)
                .personalHomePageModule(new PersonalHomePageModule(this))
                .build()
                .inject(this);
        mImageLoader = appComponent.imageLoader();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_personal_home_page;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        passportId = getIntent().getStringExtra(EldaTiaConstants.IntentName.PASSPORTID);

        // A null or empty id shows a message and finishes; the return keeps every later step, the
        // request included, from running without an id.
        if (TextUtils.isEmpty(passportId)) {
            showMessage("暂无数据");
            finish();
            return;
        }

        showLoading();

        // The status bar is made transparent over the header with no view offset; the back row and
        // toolbar are passed to CommonUtils for the status bar offset instead.
        StatusBarUtil.setTransparentForImageView(getActivity(), null);
        CommonUtils.setViewsOffsetStatusBarHeight(getActivity(), rlBack, rlToolbar);
        loadPageView.setBackgroundColor(ArmsUtils.getColor(getActivity(), R.color.black_16));

        // Fresh instances are only the fallback; the loop below replaces them with restored ones
        // of the same class.
        personalHomeDynamicallyFragment = new PersonalHomeDynamicallyFragment();
        personalHomeLikeFragment = new PersonalHomeLikeFragment();
        // After a recreation (rotation, restore) the pager adapter reuses the pages that the
        // fragment manager restored, so the array and the header must hold those, not new ones.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PersonalHomeDynamicallyFragment) {
                personalHomeDynamicallyFragment = (PersonalHomeDynamicallyFragment) fragment;
            } else if (fragment instanceof PersonalHomeLikeFragment) {
                personalHomeLikeFragment = (PersonalHomeLikeFragment) fragment;
            }
        }

        Bundle bundle = new Bundle();
        bundle.putString("passportId", passportId);
        personalHomeDynamicallyFragment.setArguments(bundle);
        personalHomeLikeFragment.setArguments(bundle);

        //指示器相关初始化
        CommonNavigator commonNavigator = new CommonNavigator(this);

        // Adjust mode makes the titles share the indicator's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setNormalColor(ArmsUtils.getColor(context, R.color.gray));
                titleView.setSelectedColor(ArmsUtils.getColor(context, R.color.white));
                titleView.setText(titles[index]);
                titleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Tapping a title switches the pager page; the indicator then follows through the
                // ViewPagerHelper binding below.
                titleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ArmsUtils.getColor(context, R.color.yellow));
                // The line spans the title's width, inset on each side by the x offset, which
                // AutoUtils scales from design units to the screen width.
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                indicator.setXOffset(AutoUtils.getPercentWidthSize(38));

                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events so the highlighted title tracks swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // Order must match titles, since title i selects page i and fragments[i] becomes the
        // scroll container for page i.
        fragments = new HeaderViewPagerFragment[]{personalHomeDynamicallyFragment, personalHomeLikeFragment};

        PersonalHomePageFragmentAdapter personalHomePageFragmentAdapter = new PersonalHomePageFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(personalHomePageFragmentAdapter);
        viewPager.addOnPageChangeListener(onPageChangeListener);

        // Page 0 is shown first, so its fragment starts as the container the header scrolls with.
        headerViewPager.setCurrentScrollableContainer(fragments[0]);
        // The header stops collapsing at this offset: a scaled 88 design units plus the status bar
        // height.
        headerViewPager.setTopOffset(AutoUtils.getPercentWidthSize(88) + DeviceUtils.getStatusBarHeight(getActivity()));
        // Near the end of the header's scroll the back row gives way to the toolbar with an opaque
        // status bar. For example, with maxY 500 and 26 scaled units at 30 px, currentY 471 leaves
        // 29, below 30, so the toolbar shows; at 470 exactly 30 remain and the back row shows.
        headerViewPager.setOnScrollListener((currentY, maxY) -> {
            if (maxY - currentY < AutoUtils.getPercentWidthSize(26)) {
                rlBack.setVisibility(View.GONE);
                rlToolbar.setVisibility(View.VISIBLE);
                StatusBarUtil.setColorNoTranslucent(getActivity(), getResources().getColor(R.color.black_16));
            } else {
                rlBack.setVisibility(View.VISIBLE);
                rlToolbar.setVisibility(View.GONE);
                StatusBarUtil.setTransparentForImageView(getActivity(), null);
            }
        });

        // Sent last, after every view is ready; the response arrives in refreshViewTop.
        mPresenter.requestHomeFeedsPage(passportId);
    }

    /**
     * Fills the header: the avatar loads as a cross-faded circle, falling back to the default
     * avatar on error or a null url, the name goes to both header and toolbar, and UnitUtils
     * formats the three counts.
     */
    @Override
    public void refreshViewTop(PersonalHome personalHome) {
        Timber.e("FollowStatus = " + personalHome.getCurrFollowStatus());
        //头像
        mImageLoader.loadImage(getActivity(),
                ImageConfigImpl.builder()
                        .url(personalHome.getPassportInfo().getHeadImagePage())
                        .errorPic(R.mipmap.student_avatar)
                        .fallback(R.mipmap.student_avatar)
                        .isCircle(true)
                        .isCrossFade(true)
                        .imageView(ivAvatar)
                        .build());

        toolbarTitle.setText(personalHome.getPassportInfo().getName());
        tvName.setText(personalHome.getPassportInfo().getName());
        tvId.setText("智点ID：" + personalHome.getPassportInfo().getZhdId());
        tvFollowCount.setText(UnitUtils.getFeedsActionCount(personalHome.getFollowerNum()));
        tvLikeCount.setText(UnitUtils.getFeedsActionCount(personalHome.getFeedPariseNum()));
        tvFansCount.setText(UnitUtils.getFeedsActionCount(personalHome.getFansNum()));

        //自己查看自己的个人头页，没有关注的按钮
        if ((CommonUtils.getUserInfo(PersonalHomePageActivity.this) != null
                && !passportId.equals(CommonUtils.getUserInfo(PersonalHomePageActivity.this).getPassportId()))) {
            // A status above zero gives the 取消关注 label with gray colors, zero or below the 关注
            // label with red; onClick reads this label back to pick the request.
            bpbFollow.setText(personalHome.getCurrFollowStatus() > 0 ? "取消关注" : "关注");
            bpbFollow.setBackgroundColor(ArmsUtils.getColor(getActivity(), personalHome.getCurrFollowStatus() > 0 ? R.color.gray_57 : R.color.red));
            bpbFollow.setProgressColor(ArmsUtils.getColor(getActivity(), personalHome.getCurrFollowStatus() > 0 ? R.color.gray : R.color.red_fd));
            bpbFollow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public LoadPageView getLoadPageView() {
        return loadPageView;
    }

    /**
     * 显示信息
     *
     * @param message
     */
    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(getActivity(), message);
    }

    /**
     * 显示加载
     */
    @Override
    public void showLoading() {
        loadPageView.loading();
    }

    /**
     * 隐藏加载
     */
    @Override
    public void hideLoading() {
        loadPageView.loaded();
    }

    /**
     * Only onPageSelected acts, pointing the header at the selected page's fragment; the position
     * comes from the adapter built on the same array, so it always indexes fragments validly.
     */
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            headerViewPager.setCurrentScrollableContainer(fragments[position]);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Serves the fixed array by position; FragmentPagerAdapter calls getItem only when the
     * fragment manager holds no fragment for that position.
     */
    private class PersonalHomePageFragmentAdapter extends FragmentPagerAdapter {
        Fragment[] fragments;

        public PersonalHomePageFragmentAdapter(FragmentManager fm, Fragment[] fragments) {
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

    /**
     * Clicks on the load page view fall to the default branch and do nothing.
     */
    @OnClick({R.id.bpb_follow, R.id.rl_back, R.id.toolbar_back,
            R.id.load_page_view
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.bpb_follow:
                // Disabling the button and starting its loader before the request blocks another
                // request until followSuccess or followCanselSuccess enables it again.
                bpbFollow.setEnabled(false);
                bpbFollow.startLoader();
                Timber.e("bpb_follow");
                // The label set by refreshViewTop or the last success callback decides: 关注 sends a
                // follow request, any other text a cancel request.
                if ("关注".equals(bpbFollow.getText())) {
                    mPresenter.reqestFollow(passportId);
                } else {
                    mPresenter.reqestFollowCancle(passportId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * On success the button takes the 取消关注 label and gray colors, stops its loader and posts 1
     * under the follow tag; on failure it is reset. Both cases re-enable it, ending the lock
     * onClick set.
     */
    @Override
    public void followSuccess(boolean isSuccess) {
        if (isSuccess) {
            bpbFollow.setBackgroundColor(ArmsUtils.getColor(getActivity(), R.color.gray_57));
            bpbFollow.setProgressColor(ArmsUtils.getColor(getActivity(), R.color.gray));
            bpbFollow.setText("取消关注");

            bpbFollow.stopLoader();

            EventBus.getDefault().post(1, EldaTiaConstants.EvenBusTag.PERSONA_HOME_PAGE_FOLLOW);
        } else {
            bpbFollow.reset();
        }
        bpbFollow.setEnabled(true);
    }

    /**
     * Mirrors followSuccess for the cancel request: red colors and the 关注 label on success, with
     * -1 posted under the same tag, and a reset on failure.
     */
    @Override
    public void followCanselSuccess(boolean isSuccess) {
        if (isSuccess) {
            bpbFollow.setBackgroundColor(ArmsUtils.getColor(getActivity(), R.color.red));
            bpbFollow.setProgressColor(ArmsUtils.getColor(getActivity(), R.color.red_fd));
            bpbFollow.setText("关注");

            bpbFollow.stopLoader();

            EventBus.getDefault().post(-1, EldaTiaConstants.EvenBusTag.PERSONA_HOME_PAGE_FOLLOW);
        } else {
            bpbFollow.reset();
        }
        bpbFollow.setEnabled(true);
    }
}
