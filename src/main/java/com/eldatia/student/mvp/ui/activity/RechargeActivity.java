/*
 * Recharge screen where a student picks a time package and a payment method, then pays. Dagger
 * injects the PayPresenter, RxPermissions and RxErrorHandler in setupActivityComponent. initData
 * shows the user's name, id and avatar, prepares a result popup, and asks the presenter for the
 * packages, which arrive in refreshPayTime. btn_pay sends the selected package's total in cents,
 * its minutes and payType to the presenter. openWeiXin forwards a WeChat payment request. A
 * "wxpay" EventBus event shows either the popup or a failure message, and confirming in the popup
 * posts the minutes under "pay_ok" and closes the screen.
 */
package com.eldatia.student.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.widget.CustomPopupWindow;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.eldatia.student.R;
import com.eldatia.student.app.EldaTiaApplication;
import com.eldatia.student.app.imageloader.ImageConfigImpl;
import com.eldatia.student.di.component.DaggerPayComponent;
import com.eldatia.student.di.module.PayModule;
import com.eldatia.student.mvp.contract.PayContract;
import com.eldatia.student.mvp.model.entry.ExchangeBar;
import com.eldatia.student.mvp.model.entry.UserInfo;
import com.eldatia.student.mvp.model.entry.WXPayReq;
import com.eldatia.student.mvp.presenter.PayPresenter;
import com.eldatia.student.utils.CommonUtils;
import com.eldatia.student.widget.RadioButtonGridView;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class RechargeActivity extends BaseActivity<PayPresenter> implements PayContract.View{


    @BindView(R.id.iv_student_avatar)
    ImageView ivStudentAvatar;

    @BindView(R.id.tv_student_name)
    TextView tvStudentName;

    @BindView(R.id.tv_student_id)
    TextView tvStudentId;

    @BindView(R.id.rl_zfb_pay)
    RelativeLayout rl_zfb_pay;

    @BindView(R.id.rl_wx_pay)
    RelativeLayout rl_wx_pay;

    @BindView(R.id.rb_gridview_price)
    RadioButtonGridView rb_gridview_price;

    @BindView(R.id.btn_pay)
    Button btn_pay;

    @BindView(R.id.cb_zfb_pay)
    CheckBox cb_zfb_pay;

    @BindView(R.id.cb_wx_pay)
    CheckBox cb_wx_pay;

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    RxPermissions mRxPermissions;

    private ImageLoader mImageLoader;

    private Dialog processDialog;

    private CustomPopupWindow popupWindow;

    /**
     * Holds ALIPAY, "weixin" or an empty string; only onCheckedChanged sets it, and btn_pay
     * refuses to proceed while it is empty.
     */
    private String payType;
    private final String WEIXIN = "weixin";
    private final String ALIPAY = "alipay";
    /**
     * Packages from the presenter; null until refreshPayTime runs.
     */
    ArrayList<ExchangeBar.ExchangeMinute> minuteList;
    /**
     * Index into minuteList of the selected package. -1 means none, and refreshPayTime presets it
     * to 0, so the first package counts as chosen until the grid reports another position.
     */
    private int mCurrentItem = -1;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPayComponent
                .builder()
                .appComponent(appComponent)
                .payModule(new PayModule(this))
                .build()
                .inject(this);

        // Kept for loading the avatar in initData.
        mImageLoader = appComponent.imageLoader();


    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_recharge;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // The progress dialog is created on this first call and re-shown on later calls through
        // showLoading.
        showLoading();

        UserInfo userInfo = CommonUtils.getUserInfo(this);

        tvStudentName.setText(userInfo.getName());

        tvStudentId.setText(userInfo.getZhdId());

        mImageLoader.loadImage(this, ImageConfigImpl
                .builder()
                .url(userInfo.getHeadImagePage())
                .isCrossFade(true)
                .isCircle(true)
                .imageView(ivStudentAvatar).build());

        View view = CustomPopupWindow.inflateView(getActivity(),
                R.layout.pop_pay_state);

        // Built once here and shown from wxPayState after a successful WeChat payment. Its paid
        // button posts the selected package's minutes with the tag "pay_ok" and closes the
        // activity; the error button only dismisses the popup.
        popupWindow = CustomPopupWindow.builder()
                .contentView(view)
                .backgroundDrawable(ArmsUtils.getDrawablebyResource(getActivity(), R.color.pop_bg))
                .customListener(customPopView -> {
                    customPopView.findViewById(R.id.btn_paid).setOnClickListener(v -> {


                        EventBus.getDefault().post(minuteList.get(mCurrentItem).getMinutes(),"pay_ok");
                        popupWindow.dismiss();
                        killMyself();
                    });
                    customPopView.findViewById(R.id.btn_pay_error).setOnClickListener(v -> {
                        popupWindow.dismiss();
                    });
                }).build();

        mPresenter.requestExchangeMinute();
    }

    @OnClick({R.id.rl_zfb_pay, R.id.btn_pay,R.id.rl_wx_pay})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rl_zfb_pay:
                setChecked(cb_zfb_pay);
                break;

            case R.id.rl_wx_pay:
                setChecked(cb_wx_pay);
                break;


            case R.id.btn_pay: {
                // Checks run in order, package first and then payment method; each failure shows a
                // message and returns without calling the presenter.
                if (mCurrentItem == -1) {
                    showMessage("请先选择时间");
                    return;
                }
                if (TextUtils.isEmpty(payType)) {
                    showMessage("请先选择支付方式");
                    return;
                }
                Timber.e("支付方式 = " + payType);

                // With a null or empty package list no request is made, although both checks above
                // passed.
                if (minuteList != null && minuteList.size() > 0) {
                    showLoading();
                    //这里要用totalcent
                    mPresenter.requestPay(minuteList.get(mCurrentItem).getTotalCent(), minuteList
                            .get(mCurrentItem).getMinutes(), payType);
                }



            }
            break;
        }

    }

    /**
     * Toggles the box; the resulting state change reaches onCheckedChanged, which keeps the two
     * methods mutually exclusive.
     */
    private void setChecked(CheckBox checkBox) {
        if (checkBox.isChecked()) {
            checkBox.setChecked(false);
        } else {
            checkBox.setChecked(true);
        }
    }

    /**
     * Checking one box unchecks the other and sets payType; unchecking clears it. Example: with
     * Alipay checked, tapping the WeChat row checks cb_wx_pay, which unchecks cb_zfb_pay; that
     * nested callback clears payType first, then the outer call sets it to "weixin".
     */
    @OnCheckedChanged({R.id.cb_zfb_pay, R.id.cb_wx_pay})
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

        switch (compoundButton.getId()) {
            case R.id.cb_zfb_pay:
                if (checked){
                    cb_wx_pay.setChecked(false);
                    payType = ALIPAY;
                }else{
                    cb_zfb_pay.setChecked(false);
                    payType = "";
                }

                break;
            case R.id.cb_wx_pay:
                if (checked){
                    cb_zfb_pay.setChecked(false);
                    payType = "weixin";
                }else{
                    cb_wx_pay.setChecked(false);
                    payType = "";

                }
                break;

        }

    }

    /**
     * Receives the WeChat payment outcome from the EventBus under the tag "wxpay": true shows the
     * confirmation popup, false shows a failure message.
     */
    @Subscriber(tag = "wxpay")
    public void wxPayState(boolean result) {
        if (result) {
            popupWindow.show();
        } else {
            showMessage("支付失败");
        }
    }

    /**
     * Copies each field of the presenter-supplied WXPayReq into the SDK's PayReq and sends it
     * through the application's shared WeChat API object.
     */
    @Override
    public void openWeiXin(WXPayReq bean) {
        PayReq request = new PayReq();
        request.appId = bean.getAppid();
        request.nonceStr = bean.getNoncestr();
        request.packageValue =  bean.getPackageValue();
        request.partnerId = bean.getPartnerid();
        request.sign = bean.getSign();
        request.prepayId = bean.getPrepayid();
        request.timeStamp = bean.getTimestamp();

        EldaTiaApplication.WXApi.sendReq(request);
    }

    /**
     * Fills the price grid in three columns and keeps mCurrentItem in step with the position the
     * grid reports as checked.
     */
    @Override
    public void refreshPayTime(ArrayList<ExchangeBar.ExchangeMinute> minuteInfo) {
        minuteList = minuteInfo;
        mCurrentItem = 0;
        rb_gridview_price.setDatas(minuteList);
        rb_gridview_price.setLayoutManager(new GridLayoutManager(this, 3));
        rb_gridview_price.setOnCheckedListener((data, position) -> {
            mCurrentItem = position;
        });
    }

    @Override
    public void showLoading() {
        if (processDialog != null) {
            processDialog.show();
        } else {
            processDialog = CommonUtils.showProcessDialog(this);
        }

    }

    @Override
    public void hideLoading() {
        if (processDialog != null) {
            processDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
