/*
 * Hosts four tab pages in a ViewPager under a MagicIndicator title bar and restyles the status
 * bar, toolbar and bar colors for each page. It also shows app upgrade prompts for its injected
 * presenter. currentItem is the shared state: title taps, swipes, the untagged int event and the
 * back key each write it and call setFragmentTitle. initData builds the titles, navigator,
 * fragments and adapter, then asks the presenter for upgrade and user info. Download progress
 * arrives as a tagged event that drives the popup's bar, and onDestroy releases the upgrade
 * manager and popup before notifying the presenter.
 */
package com.eldatia.student.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.widget.CustomPopupWindow;
import com.jess.arms.widget.autolayout.AutoToolbar;
import com.umeng.socialize.UMShareAPI;
import com.eldatia.student.R;
import com.eldatia.student.app.EldaTiaConstants;
import com.eldatia.student.app.manager.AppUpgradeManager;
import com.eldatia.student.di.component.DaggerMainTabComponent;
import com.eldatia.student.di.module.MainTabModule;
import com.eldatia.student.mvp.contract.MainTabContract;
import com.eldatia.student.mvp.model.entry.AppUpgrade;
import com.eldatia.student.mvp.presenter.MainTabPresenter;
import com.eldatia.student.mvp.ui.adapter.BottomAdapter;
import com.eldatia.student.mvp.ui.fragment.AnswerFragment;
import com.eldatia.student.mvp.ui.fragment.AskFragment;
import com.eldatia.student.mvp.ui.fragment.MyFragment;
import com.eldatia.student.mvp.ui.fragment.ShortVideoFragment;
import com.eldatia.student.utils.CommonUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * 首页fragmentactivity
 */

public class MainTabActivity extends BaseActivity<MainTabPresenter> implements
        MainTabContract.View {


    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.vp_main)
    ViewPager vp_main;

    /**
     * Page fragments in pager order. Position i must match bottomTabTitles[i], bottomTabIcons[i]
     * and case i of setFragmentTitle.
     */
    Fragment[] fragments;
    AskFragment askFragment;
    AnswerFragment answersFragment;
    ShortVideoFragment shotVideoFragment;
    MyFragment myFragment;
    String[] bottomTabTitles;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbar_back;

    @BindView(R.id.iv_guidance_first)
    ImageView ivGuidanceFirst;
    @BindView(R.id.iv_guidance_second)
    ImageView ivGuidanceSecond;
    @BindView(R.id.iv_guidance_third)
    ImageView ivGuidanceThird;
    @BindView(R.id.iv_guidance_fourth)
    ImageView ivGuidanceFourth;

    /**
     * Stays null until showUpgradePop runs. dismissUpgradePop and getUpgradeProgress both check
     * for that.
     */
    private CustomPopupWindow upgradePop;
    /**
     * Created only when the upgrade button is tapped. onDestroy calls unInit on it only if it
     * exists.
     */
    private AppUpgradeManager appUpgradeManager;


    /**
     * Needs as many entries as bottomTabTitles, because getTitleView indexes both arrays with the
     * same index.
     */
    int[] bottomTabIcons = {R.mipmap.ic_bottom_tab_ask_n, R.mipmap.ic_bottom_tab_answers_n, R.mipmap.ic_bottom_tab_video
    , R.mipmap.ic_bottom_tab_my_n};



    /**
     * The page shown: a title tap, a swipe, the untagged event and the back key all keep it in
     * step with the pager.
     */
    private int currentItem = 0;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the contract View and injects it. That
        // fills mPresenter, which initData and onDestroy use.
        DaggerMainTabComponent
                .builder()
                .appComponent(appComponent)
                .mainTabModule(new MainTabModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main_tab;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        CommonUtils.setViewsOffsetStatusBarHeight(getActivity(), toolbar);
        // No back area is shown on this screen's toolbar.
        toolbar_back.setVisibility(View.GONE);

        // Applies page 0's styling up front. setFragmentTitle does not read bottomTabTitles, so it
        // can run before they are built.
        setFragmentTitle(currentItem);

        initGuidance();

        bottomTabTitles = new String[]{
                ArmsUtils.getString(getActivity(), R.string.ask_title),
                ArmsUtils.getString(getActivity(), R.string.answers_title),
                ArmsUtils.getString(getActivity(), R.string.video_title),
                ArmsUtils.getString(getActivity(), R.string.my_title)};

        magicIndicator.setBackgroundColor(ArmsUtils.getColor(getActivity(), R.color.darkSlateBlue));
        CommonNavigator subTabNavigator = new CommonNavigator(this);
        // Adjust mode spreads the four titles across the bar's width instead of letting them
        // scroll.
        subTabNavigator.setAdjustMode(true);
        subTabNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Four titles give four tab views, so the index passed to getTitleView runs from 0
                // to 3.
                return bottomTabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View contentView = LayoutInflater.from(context).inflate(R.layout.simple_pager_title_layout, null);
                ImageView titleImg = contentView.findViewById(R.id.title_img);
                final TextView titleText = contentView.findViewById(R.id.title_text);

                titleImg.setImageResource(bottomTabIcons[index]);
                titleText.setText(bottomTabTitles[index]);
                commonPagerTitleView.setContentView(contentView);

                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    // The selected title turns white and the others gray, through both the text
                    // color and the icon tint.
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(ArmsUtils.getColor(getActivity(), R.color.white));
                        titleImg.setColorFilter(ArmsUtils.getColor(getActivity(), R.color.white));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(ArmsUtils.getColor(getActivity(), R.color.gray_a0));
                        titleImg.setColorFilter(ArmsUtils.getColor(getActivity(), R.color.gray_a0));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                // Tapping a title keeps currentItem, the page and the toolbar style in step.
                commonPagerTitleView.setOnClickListener(view -> {
                    currentItem = index;
                    vp_main.setCurrentItem(index);
                    setFragmentTitle(index);
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null leaves the bar without an indicator line, so selection shows only
                // through the title colors.
                return null;
            }
        });
        magicIndicator.setNavigator(subTabNavigator);
        // Forwards pager scroll and selection to the indicator, so a swipe moves the highlighted
        // title too.
        ViewPagerHelper.bind(magicIndicator, vp_main);
        // 滑动翻页时同样更新当前页和导航栏样式
        vp_main.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentItem = position;
                setFragmentTitle(position);
            }
        });


        askFragment = new AskFragment();
        answersFragment = new AnswerFragment();
        shotVideoFragment = new ShortVideoFragment();
        myFragment = new MyFragment();



        fragments = new Fragment[]{askFragment, answersFragment, shotVideoFragment, myFragment};

        BottomAdapter adapter = new BottomAdapter(getSupportFragmentManager(), fragments);
        vp_main.setAdapter(adapter);
        // With four pages, any page is at most three away from the selected one, so a limit of 4
        // keeps every page inside the offscreen range.
        vp_main.setOffscreenPageLimit(4);
        // Selects the page held in currentItem, which starts at 0.
        vp_main.setCurrentItem(currentItem);

        // Starts the upgrade check with the literal "student", then a user-info request.
        // showUpgradePop is the contract method that displays an upgrade.
        mPresenter.requestAppUpgrade("student");
        mPresenter.requestGetUserInfo();


    }


    /**
     * 设置导航栏属性
     */
    private void setFragmentTitle(int index) {

        // The index follows fragment order. Pages 0 and 1 get a dark-blue status bar and toolbar
        // with white title text. Page 2 hides the toolbar, and page 3 uses a light status bar with
        // a white toolbar and black title. Any other index changes nothing and leaves the previous
        // page's style in place.
        switch (index) {
            case 0:
                StatusBarUtil.setDarkMode(getActivity());
                StatusBarUtil.setTransparentForImageView(getActivity(), null);
                StatusBarUtil.setColorNoTranslucent(getActivity(), getResources().getColor(R.color.darkSlateBlue));

                toolbar.setVisibility(View.VISIBLE);
                toolbar.setBackgroundColor(getResources().getColor(R.color.darkSlateBlue));
                toolbar_title.setText(getResources().getString(R.string.ask_title));
                toolbar_title.setTextColor(getResources().getColor(R.color.white));
                magicIndicator.setBackgroundColor(ArmsUtils.getColor(getActivity(), R.color.darkSlateBlue));
                break;
            case 1:
                // Unlike page 0, page 1 sets the color without calling setTransparentForImageView
                // first.
                StatusBarUtil.setDarkMode(getActivity());
                StatusBarUtil.setColorNoTranslucent(getActivity(), getResources().getColor(R.color.darkSlateBlue));
                toolbar.setVisibility(View.VISIBLE);
                toolbar.setBackgroundColor(getResources().getColor(R.color.darkSlateBlue));
                toolbar_title.setText(getResources().getString(R.string.answers_title));
                toolbar_title.setTextColor(getResources().getColor(R.color.white));
                magicIndicator.setBackgroundColor(ArmsUtils.getColor(getActivity(), R.color.darkSlateBlue));
                break;
            case 2:
                StatusBarUtil.setDarkMode(getActivity());
                StatusBarUtil.setTransparentForImageView(getActivity(), null);
                toolbar.setVisibility(View.GONE);
                // This is the only page whose tab bar does not use darkSlateBlue.
                magicIndicator.setBackgroundColor(ArmsUtils.getColor(getActivity(), R.color.black_0e));
                break;
            case 3:
                // Light mode goes with the white status bar, while the other pages use dark mode
                // with colored bars.
                StatusBarUtil.setLightMode(getActivity());
                StatusBarUtil.setColorNoTranslucent(getActivity(), getResources().getColor(R.color.white));

                toolbar.setVisibility(View.VISIBLE);
                toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                toolbar_title.setText(getResources().getString(R.string.my_title));
                toolbar_title.setTextColor(getResources().getColor(R.color.black));
                magicIndicator.setBackgroundColor(ArmsUtils.getColor(getActivity(), R.color.darkSlateBlue));
                break;
        }
    }




    @Override
    public void showUpgradePop(AppUpgrade appUpgrade) {
        // customListener receives the inflated pop_upgrade view and configures its buttons and
        // texts from appUpgrade.
        upgradePop = CustomPopupWindow
                .builder()
                .contentView(CustomPopupWindow.inflateView(this, R.layout.pop_upgrade))
                .backgroundDrawable(ArmsUtils.getDrawablebyResource(this, R.color.pop_bg))
                .customListener(view -> {

                    // An isForce of "1" leaves no way to close the popup: the close area becomes
                    // invisible, keeping its layout space, and gets no listener. Any other value,
                    // null included, gets a close tap that dismisses the popup.
                    if ("1".equals(appUpgrade.getIsForce())) {
                        view.findViewById(R.id.rl_upgrade_close).setVisibility(View.INVISIBLE);
                    }
                    else {
                        view.findViewById(R.id.rl_upgrade_close).setOnClickListener(v -> dismissUpgradePop());
                    }

                    // Each tap creates a fresh AppUpgradeManager and starts the update. A forced
                    // upgrade swaps the button for the progress area that getUpgradeProgress
                    // fills, while an optional one closes the popup at once.
                    view.findViewById(R.id.btn_upgrade).setOnClickListener(v -> {
                        appUpgradeManager = new AppUpgradeManager(this, appUpgrade);
                        appUpgradeManager.doUpdate();

                        if ("1".equals(appUpgrade.getIsForce())) {
                            view.findViewById(R.id.btn_upgrade).setVisibility(View.GONE);
                            view.findViewById(R.id.ll_progressbar).setVisibility(View.VISIBLE);
                        }
                        else {
                            dismissUpgradePop();
                        }
                    });
                    ((TextView) view.findViewById(R.id.tv_version_code)).setText("发现新版本（v" + appUpgrade.getVersionName() + "）");
                    ((TextView) view.findViewById(R.id.tv_upgrade_content)).setText(appUpgrade.getRemark());

                })
                .build();

        CommonUtils.fitPopupWindowOverStatusBar(upgradePop);

        // Forced upgrades turn focus off on the popup; optional ones keep whatever focus setting
        // the builder gave it.
        if ("1".equals(appUpgrade.getIsForce())) {
            if (upgradePop != null) {
                upgradePop.setFocusable(false);
            }
        }

        if (upgradePop != null) {
            upgradePop.show();
        }
    }

    /**
     * Receives download progress on the tag "10000". progress is set directly as the bar's progress,
     * and exactly 100 closes the popup.
     */
    @Subscriber(tag = EldaTiaConstants.EvenBusTag.UPGRADE)
    public void getUpgradeProgress(int progress) {
        // Progress that arrives before any popup was built is ignored.
        if (upgradePop == null) {
            return;
        }
        // The bar is looked up again from the content view on every event.
        ProgressBar progressBar = upgradePop.getContentView().findViewById(R.id.pb_upgrade);
        progressBar.setProgress(progress);
        if (progress == 100) {
            dismissUpgradePop();
        }
    }

    /**
     * Dismisses without clearing upgradePop, so later progress events still find the old popup.
     * Does nothing if no popup was ever built.
     */
    public void dismissUpgradePop(){
        if (upgradePop != null) {
            upgradePop.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Shows the four guide images only while the stored GUIDANCE_HOME value is empty. It writes
     * "true" before showing them, so later calls find the value set and skip the images.
     */
    public void initGuidance() {
        Timber.e("guidance");
        if (TextUtils.isEmpty(CommonUtils.getStringForShare(getActivity(), EldaTiaConstants.SharePre.GUIDANCE,
                EldaTiaConstants.SharePre.GUIDANCE_HOME))) {
            CommonUtils.setStringForShare(getActivity(), EldaTiaConstants.SharePre.GUIDANCE, EldaTiaConstants.SharePre.GUIDANCE_HOME, "true");
            ivGuidanceFirst.setVisibility(View.VISIBLE);
            ivGuidanceSecond.setVisibility(View.VISIBLE);
            ivGuidanceThird.setVisibility(View.VISIBLE);
            ivGuidanceFourth.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Time of the last exit prompt. Its starting value of 0 means the first back press on page 0
     * always shows the prompt, since now minus 0 exceeds 2000 ms.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back on any page other than 0 returns to page 0 and is consumed. On page 0, two presses
        // within 2000 ms exit. A press at 10,000 ms shows the prompt and stores 10,000. A press at
        // 11,500 is 1,500 later and calls exitApp, while one at 12,500 is 2,500 later and shows
        // the prompt again. Other keys go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (currentItem > 0) {
                currentItem = 0;
                setFragmentTitle(0);
                vp_main.setCurrentItem(0);
                return true;
            }
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ArmsUtils.makeText(this, "再按一次将退出智点");
                exitTime = System.currentTimeMillis();
            } else {
                ArmsUtils.exitApp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Untagged event that switches tabs.
     */
    @Subscriber
    public void getCurrentItem(int currentItem) {
        // There is no range check here: a value outside 0–3 leaves the toolbar styling unchanged
        // while the pager is still asked for that item.
        this.currentItem = currentItem;
        setFragmentTitle(currentItem);
        vp_main.setCurrentItem(currentItem);
    }

    /**
     * Each tap hides only the tapped guide image; the others stay until they are tapped
     * themselves.
     */
    @OnClick({R.id.iv_guidance_first, R.id.iv_guidance_second, R.id.iv_guidance_third, R.id.iv_guidance_fourth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_guidance_first:
                ivGuidanceFirst.setVisibility(View.GONE);
                break;
            case R.id.iv_guidance_second:
                ivGuidanceSecond.setVisibility(View.GONE);
                break;
            case R.id.iv_guidance_third:
                ivGuidanceThird.setVisibility(View.GONE);
                break;
            case R.id.iv_guidance_fourth:
                ivGuidanceFourth.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so that flows it started through this activity can
        // receive their outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The manager exists only if an upgrade was started here.
        if (appUpgradeManager != null) {
            appUpgradeManager.unInit();
        }
        // A popup still showing when the activity's window goes away would leak that window, so it
        // is dismissed first.
        dismissUpgradePop();
        // The presenter is told about shutdown before super.onDestroy runs.
        mPresenter.requestKilled();
        super.onDestroy();
    }

    /**
     * Returns this activity for the contract and for the utility calls above that need an
     * Activity.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
