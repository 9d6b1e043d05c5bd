/*
 * Runs the settings screen: it opens the user-agreement and about screens, asks its presenter for
 * an app upgrade check, and confirms and performs logout. The presenter answers through
 * showUpgradePop and logout. The popup built in showUpgradePop is kept in upgradePop, which
 * getUpgradeProgress updates from event-bus progress messages and dismissUpgradePop closes. A
 * download manager is created when the upgrade button is pressed and is released in onDestroy.
 */
package com.eldatia.student.mvp.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.widget.CustomPopupWindow;
import com.eldatia.student.R;
import com.eldatia.student.app.EldaTiaConstants;
import com.eldatia.student.app.manager.AppUpgradeManager;
import com.eldatia.student.di.component.DaggerSettingComponent;
import com.eldatia.student.di.module.SettingModule;
import com.eldatia.student.mvp.contract.SettingContract;
import com.eldatia.student.mvp.model.entry.AppUpgrade;
import com.eldatia.student.mvp.presenter.SettingPresenter;
import com.eldatia.student.utils.CommonUtils;

import org.simple.eventbus.Subscriber;

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {

    /**
     * Created only when the upgrade button is pressed, so it stays null, and onDestroy skips it,
     * if no download was started.
     */
    private AppUpgradeManager appUpgradeManager;
    /**
     * Null until the presenter first asks for the popup; getUpgradeProgress and dismissUpgradePop
     * both check for that.
     */
    private CustomPopupWindow upgradePop;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds this screen's Dagger component from the app-wide component plus a module holding
        // this view. It then injects this activity's dependencies, such as the presenter used in
        // onClick.
        DaggerSettingComponent
                .builder()
                .appComponent(appComponent)
                .settingModule(new SettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Light status-bar mode gives dark icons, which stay readable on the opaque white colour
        // set next.
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.white));
    }

    @OnClick({R.id.rl_user_agreement, R.id.rl_about, R.id.rl_update_check, R.id.btn_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_user_agreement://用户协议
                ArmsUtils.startActivity(new Intent(this, UserAgreementActivity.class));
                break;
            case R.id.rl_about://关于
                ArmsUtils.startActivity(new Intent(this, AboutEldatiaAcitivity.class));
                break;
            case R.id.rl_update_check://检查更新
                mPresenter.requestAppUpgrade();
                break;
            case R.id.btn_logout://退出
                // Logout asks first. Only the confirm button, set as the negative button,
                // dismisses the dialog and asks the presenter to log out; cancel just dismisses
                // it.
                new AlertDialog.Builder(this)
                        .setTitle("确定退出？")
                        .setNegativeButton("确定", (dialog, which) -> {
                            dialog.dismiss();
                            mPresenter.logout();
                        })
                        .setPositiveButton("取消", (dialog, which) -> dialog.dismiss())
                        .show();
                break;
        }
    }


    @Override
    public void logout() {
        // Clears the saved user and order-state preferences and drops the cached "userinfo" extra.
        // It then opens the login-or-register screen and finishes this one, so pressing back does
        // not return here.
        CommonUtils.clearShare(this, EldaTiaConstants.SharePre.USER);
        CommonUtils.clearShare(this, EldaTiaConstants.SharePre.ORDER_STATE);
        ArmsUtils.obtainAppComponentFromContext(this).extras().remove("userinfo");
        ArmsUtils.startActivity(new Intent(this, LoginOrRegisterActivity.class));
        finish();
    }

    @Override
    public void showUpgradePop(AppUpgrade upgrade) {
        upgradePop = CustomPopupWindow.builder()
                .contentView(CustomPopupWindow.inflateView(SettingActivity.this, R.layout.pop_upgrade))
                .backgroundDrawable(ArmsUtils.getDrawablebyResource(this, R.color.pop_bg))
                .customListener(view -> {
                    // When isForce equals "1", the close control is hidden, so the popup ends only
                    // through the download. Any other value, including null, lets the close
                    // control dismiss it.
                    if ("1".equals(upgrade.getIsForce())) {//强制升级
                        view.findViewById(R.id.rl_upgrade_close).setVisibility(View.GONE);
                    } else {
                        view.findViewById(R.id.rl_upgrade_close).setOnClickListener(v -> dismissUpgradePop());
                    }
                    view.findViewById(R.id.btn_upgrade).setOnClickListener(v -> {
                        appUpgradeManager = new AppUpgradeManager(this, upgrade);
                        appUpgradeManager.doUpdate();
                        // A forced upgrade keeps the popup open and swaps the button for the
                        // progress bar that getUpgradeProgress fills. Otherwise the popup closes
                        // as soon as the download starts.
                        if ("1".equals(upgrade.getIsForce())) {//强制升级
                            view.findViewById(R.id.btn_upgrade).setVisibility(View.GONE);
                            view.findViewById(R.id.ll_progressbar).setVisibility(View.VISIBLE);
                        } else {
                            dismissUpgradePop();
                        }
                    });
                    ((TextView) view.findViewById(R.id.tv_version_code)).setText("发现新版本（v" + upgrade.getVersionName() + "）");
                    ((TextView) view.findViewById(R.id.tv_upgrade_content)).setText(upgrade.getRemark());
                })
                .build();
        CommonUtils.fitPopupWindowOverStatusBar(upgradePop);
        // A forced popup is made non-focusable, so it does not take key focus such as the back
        // key.
        if ("1".equals(upgrade.getIsForce())) {//强制升级
            if (upgradePop != null) {
                upgradePop.setFocusable(false);
            }
        }
        if (upgradePop != null) {
            upgradePop.show();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    @Subscriber(tag = EldaTiaConstants.EvenBusTag.UPGRADE)
    public void getUpgradeProgress(int progress) {
        // Progress arrives through the event bus under the UPGRADE tag. It is ignored until a
        // popup exists, and only a value of exactly 100 closes the popup.
        if (upgradePop == null) return;
        ((ProgressBar) upgradePop.getContentView().findViewById(R.id.pb_upgrade)).setProgress(progress);
        if (progress == 100) { //下载完毕自动关闭
            dismissUpgradePop();
        }
    }

    /**
     * 关闭当前页面
     */
    @Override
    public void killMyself() {
        finish();
    }


    @Override
    protected void onDestroy() {
        // Releases the download manager, if one was created, before the base class tears the
        // activity down.
        if (appUpgradeManager != null) {
            appUpgradeManager.unInit();
        }
        super.onDestroy();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    public void dismissUpgradePop() {
        if (upgradePop != null) {
            upgradePop.dismiss();
        }
    }
}
