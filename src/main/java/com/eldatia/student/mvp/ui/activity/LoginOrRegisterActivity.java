/*
 * Entry screen that offers login or registration. It supplies the activity_login_or_register
 * layout, and a tap on either row opens LoginActivity or RegisterActivity. No Dagger component or
 * presenter is set up, and initData does nothing.
 */
package com.eldatia.student.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.eldatia.student.R;

public class LoginOrRegisterActivity extends BaseActivity {

    @BindView(R.id.rl_login)
    RelativeLayout rl_login;
    @BindView(R.id.rl_register)
    RelativeLayout rl_register;

    /**
     * The body is empty, so nothing is injected and this activity runs without a presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login_or_register;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * The generated binding calls this for both rows. Any id other than the two listed falls
     * through with no action.
     */
    @OnClick({R.id.rl_login, R.id.rl_register})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rl_login:
                ArmsUtils.startActivity(new Intent(this,LoginActivity.class));
                break;
            case R.id.rl_register:
                ArmsUtils.startActivity((new Intent(this,RegisterActivity.class)));
                break;
        }
    }

}
