/*
 * Runs at startup. It resets the in-call flag and puts any saved UserInfo into the app component's
 * extras. After two seconds it asks for storage and phone-state permissions. If any is refused, it
 * offers the permission settings and closes. Otherwise it opens CompleteInfoActivity for a saved
 * user with status 0, MainTabActivity for any other saved user, or LoginOrRegisterActivity when no
 * user is saved, and then finishes.
 */
package com.eldatia.student.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.eldatia.student.R;
import com.eldatia.student.app.EldaTiaApplication;
import com.eldatia.student.app.EldaTiaConstants;
import com.eldatia.student.mvp.model.entry.UserInfo;
import com.eldatia.student.utils.CommonUtils;
import com.eldatia.student.utils.IntentUtils;

/**
 * <p>
 * Description:启动页;
 * </p>
 */
public class SplashActivity extends BaseActivity {

    private final Handler handler = new Handler();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        EldaTiaApplication.isAVChatting=false;
        UserInfo userInfo = CommonUtils.getEntryForShare(this, EldaTiaConstants.SharePre.USER, UserInfo.class);
        if (userInfo != null) {
            // With no saved user nothing is put, so any entry already stored under "userinfo"
            // stays as it is.
            ArmsUtils.obtainAppComponentFromContext(this).extras().put("userinfo", userInfo);
        }

        // A main-thread handler keeps the splash visible for 2000 ms before asking for
        // permissions; onDestroy drops the pending task.
        handler.postDelayed(() -> {
            //申请动态权限
            RxPermissions rxPermissions = new RxPermissions(this);
            // buffer(2) gathers both permission results into one list, so the check below runs
            // once with both answers.
            rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                    .buffer(2)
                    .subscribe(permissions -> {
                        for (Permission permission : permissions) {
                            // The first refusal shows the dialog and returns, so no next screen is
                            // opened. Both buttons finish the splash; the positive one first opens
                            // the permission settings.
                            if (!permission.granted) {
                                new AlertDialog.Builder(SplashActivity.this)
                                        .setMessage("智点需要\"读取手机权限\"和\"存储权限\"才可正常使用，请点击\"权限设置\"到权限中心开启权限")
                                        .setNegativeButton("取消", (dialog, which) -> {
                                            dialog.dismiss();
                                            finish();
                                        }).setPositiveButton("权限设置", (dialog, which) -> {
                                    IntentUtils.settingPermission(SplashActivity.this);
                                    dialog.dismiss();
                                    finish();
                                })
                                        .show();
                                return;
                            }
                        }
                        if (userInfo != null) {
                            if (userInfo.getStatus() == 0) {
                                ArmsUtils.startActivity(new Intent(SplashActivity.this, CompleteInfoActivity.class));
                            } else {
                                ArmsUtils.startActivity(new Intent(SplashActivity.this, MainTabActivity.class));
                            }
                        } else {
                            ArmsUtils.startActivity(new Intent(SplashActivity.this, LoginOrRegisterActivity.class));
                        }
                        // The splash finishes after starting the next screen, so pressing back
                        // there does not lead back here.
                        SplashActivity.this.finish();
                    });
        }, 2000);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected void onDestroy() {
        // 延时内离开启动页：不再申请权限，也不再跳转
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }
}
