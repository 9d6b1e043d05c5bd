/*
 * Shows the signed-in student's account: name, id, round avatar and the balance in minutes. It
 * also opens the trade record and recharge screens. setupActivityComponent injects the presenter
 * and takes the image loader. initData then reads the stored user info and asks the presenter for
 * the account, and the answer comes back through refreshView. A "pay_ok" event on the event bus
 * sends the same request again, so the balance is fetched anew after a payment. One loading dialog
 * is created on first use and reused after that.
 */
package com.eldatia.student.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.eldatia.student.R;
import com.eldatia.student.app.imageloader.ImageConfigImpl;
import com.eldatia.student.di.component.DaggerMyAccountComponent;
import com.eldatia.student.di.module.MyAccountModule;
import com.eldatia.student.mvp.contract.MyAccountContract;
import com.eldatia.student.mvp.model.entry.LectureAccount;
import com.eldatia.student.mvp.model.entry.UserInfo;
import com.eldatia.student.mvp.presenter.MyAccountPresenter;
import com.eldatia.student.utils.CommonUtils;
import com.eldatia.student.widget.TextViewWithoutPaddings;

import org.simple.eventbus.Subscriber;

public class MyAccountActivity extends BaseActivity<MyAccountPresenter> implements MyAccountContract.View {

    @BindView(R.id.tv_student_name)
    TextView        tv_name;
    @BindView(R.id.tv_student_id)
    TextView        tv_student_id;
    @BindView(R.id.iv_student_avatar)
    ImageView       iv_avatar;
    @BindView(R.id.tv_time)
    TextViewWithoutPaddings tv_time;
    @BindView(R.id.rl_card_bag)
    RelativeLayout  rl_card_bag;
    @BindView(R.id.rl_trade_recard)
    RelativeLayout  rl_trade_recard;
    @BindView(R.id.btn_recharge)
    Button          btn_recharge;
    @BindView(R.id.btn_withdraw_deposit)
    Button          btn_withdraw_deposit;

    /**
     * Taken from the app component in setupActivityComponent rather than injected by the screen's
     * own component.
     */
    ImageLoader     mImageLoader;

    private Dialog      processDialog;
    /**
     * Holds the last non-null account passed to refreshView.
     */
    private LectureAccount mLectureAccount;
    /**
     * Read once in initData; refreshView dereferences it, so it must be set before the presenter
     * answers.
     */
    private UserInfo    userInfo;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMyAccountComponent
                .builder()
                .appComponent(appComponent)
                .myAccountModule(new MyAccountModule(this))
                .build()
                .inject(this);
        mImageLoader = appComponent.imageLoader();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        userInfo = CommonUtils.getUserInfo(this);  //获取用户信息
        mPresenter.getLectureAccount();  //获取帐户信息
    }

    @OnClick({R.id.rl_card_bag,R.id.rl_trade_recard,R.id.btn_recharge,R.id.btn_withdraw_deposit})
    public void onClick(View view) {
        // Only the trade record and recharge cases open a screen; the card bag and withdraw cases
        // do nothing.
        switch (view.getId()){
            case R.id.rl_card_bag:
                break;
            case R.id.rl_trade_recard:
                launchActivity(new Intent(this, TradeRecordListActivity.class));
                break;
            case R.id.btn_recharge:   //充值按钮
                launchActivity(new Intent(this, RechargeActivity.class));
                break;
            case R.id.btn_withdraw_deposit:
                break;
        }
    }

    @Override
    public void refreshView(LectureAccount lectureAccount) {
        // tv_name is null once the views have been unbound, so an answer that arrives late is
        // dropped instead of touching cleared views.
        if(tv_name == null) return;
        tv_name.setText(userInfo.getName());
        tv_student_id.setText(userInfo.getZhdId());
        mImageLoader.loadImage(this, ImageConfigImpl.builder()
                .url(userInfo.getHeadImagePage())
                .isCrossFade(true)
                .isCircle(true)
                .imageView(iv_avatar)
                .build());
        // With a null account the previous balance text stays as it was, while the name, id and
        // avatar are still refreshed.
        if (lectureAccount != null){
            tv_time.setText(lectureAccount.getBalanceMinutes());
            mLectureAccount = lectureAccount;
        }
    }

    /**
     * Only the tag selects this handler; the String payload is ignored.
     */
    @Subscriber(tag = "pay_ok")
    public void payCallback(String event){
        mPresenter.getLectureAccount();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void showLoading() {
        // The first call builds the dialog through CommonUtils.showProcessDialog, and later calls
        // show that same instance again.
        if (processDialog != null){
            processDialog.show();
        }else {
            processDialog = CommonUtils.showProcessDialog(this);
        }
    }

    @Override
    public void hideLoading() {
        // Before the first showLoading the dialog is null, so hiding is a no-op; dismiss keeps the
        // instance for reuse.
        if (processDialog != null){
            processDialog.dismiss();
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_account;
    }

}
