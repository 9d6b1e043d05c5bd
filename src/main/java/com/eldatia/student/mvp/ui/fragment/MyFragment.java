/*
 * Shows the signed-in student's name and round avatar on a profile tab, and opens other screens
 * when its rows are tapped. setupFragmentComponent takes the image loader from the app component.
 * initData reads the stored user info and draws it through refreshUserInfo. The same method runs
 * again whenever an event tagged "myInfoUpdate" carries a UserInfo, so the tab reflects changes
 * made on other screens.
 */
package com.eldatia.student.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.eldatia.student.R;
import com.eldatia.student.app.imageloader.ImageConfigImpl;
import com.eldatia.student.mvp.model.entry.UserInfo;
import com.eldatia.student.mvp.ui.activity.MyAccountActivity;
import com.eldatia.student.mvp.ui.activity.MyInformationActivity;
import com.eldatia.student.mvp.ui.activity.OrderListActivity;
import com.eldatia.student.mvp.ui.activity.SettingActivity;
import com.eldatia.student.utils.CommonUtils;

import org.simple.eventbus.Subscriber;

public class MyFragment extends BaseFragment {
    @BindView(R.id.iv_student_avatar)
    ImageView iv_student_avatar;
    @BindView(R.id.tv_student_name)
    TextView tv_student_name;
    @BindView(R.id.btn_about_me)
    Button btn_about_me;
    @BindView(R.id.rl_account)
    RelativeLayout rl_account;
    @BindView(R.id.rl_order)
    RelativeLayout rl_order;
    @BindView(R.id.rl_statement)
    RelativeLayout rl_statement;
    @BindView(R.id.rl_growth)
    RelativeLayout rl_growth;
    @BindView(R.id.rl_collect)
    RelativeLayout rl_collect;
    @BindView(R.id.rl_setting)
    RelativeLayout rl_setting;

    /**
     * refreshUserInfo dereferences this loader, so it must be set before the first refresh runs.
     */
    ImageLoader mImageLoader;
    /**
     * Holds the user last drawn; each refreshUserInfo call replaces it.
     */
    UserInfo userInfo;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        mImageLoader = appComponent.imageLoader();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is added to the container by the
        // fragment machinery, and attaching here would add it twice.
        return inflater.inflate(R.layout.fragment_my, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        userInfo = CommonUtils.getUserInfo(getActivity());
        refreshUserInfo(userInfo);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Dispatches on the clicked view's id, and each handled case starts its screen with an Intent
     * built from the hosting activity.
     */
    @OnClick({R.id.btn_about_me,R.id.rl_account,R.id.rl_order,R.id.rl_statement,R.id.rl_growth,R.id.rl_collect,R.id.rl_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_about_me:
                ArmsUtils.startActivity(new Intent(getActivity(), MyInformationActivity.class)); // 关于我
                break;
            case R.id.rl_account:
                ArmsUtils.startActivity(new Intent(getActivity(), MyAccountActivity.class));
                break;
            case R.id.rl_order:
                ArmsUtils.startActivity(new Intent(getActivity(), OrderListActivity.class));
                break;
            case R.id.rl_setting:
                ArmsUtils.startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }
    }

    @Subscriber(tag = "myInfoUpdate")
    public void refreshUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        tv_student_name.setText(userInfo.getName());
        // Loads the avatar from getHeadImagePage into the bound ImageView, cross-fading it in and
        // cropping it to a circle.
        mImageLoader.loadImage(getActivity(), ImageConfigImpl
                .builder()
                .url(userInfo.getHeadImagePage())
                .imageView(iv_student_avatar)
                .isCrossFade(true)
                .isCircle(true)
                .build());
    }
}
