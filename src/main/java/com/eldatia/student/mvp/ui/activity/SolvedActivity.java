/*
 * Waiting screen shown before a voice call. It displays the current user, fetches the order
 * through the presenter, then shows the answer images with a page counter and starts a five-second
 * countdown. When the countdown ends, the bottom panel switches to call controls and a ringtone
 * plays. Accepting asks for microphone permission, answers the NIM call and moves on to
 * ConnectingActivity. Hanging up asks for confirmation and sends a presenter request; its callback
 * stops the ring, ends the call, posts a close event and finishes. The back key is intercepted
 * with a notice instead of leaving.
 */
package com.eldatia.student.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.eldatia.student.R;
import com.eldatia.student.app.EldaTiaConstants;
import com.eldatia.student.app.IActivityToolBar;
import com.eldatia.student.app.EldaTiaApplication;
import com.eldatia.student.app.imageloader.ImageConfigImpl;
import com.eldatia.student.di.component.DaggerSolvedComponent;
import com.eldatia.student.di.module.SolvedModule;
import com.eldatia.student.mvp.contract.SolvedContract;
import com.eldatia.student.mvp.model.entry.CallingInfo;
import com.eldatia.student.mvp.model.entry.OrderDetail;
import com.eldatia.student.mvp.model.entry.UserInfo;
import com.eldatia.student.mvp.presenter.SolvedPresenter;
import com.eldatia.student.mvp.ui.adapter.PicsAdapter;
import com.eldatia.student.utils.AVChatSoundPlayer;
import com.eldatia.student.utils.CommonUtils;
import com.eldatia.student.utils.IntentUtils;
import com.eldatia.student.widget.HackyViewPager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class SolvedActivity extends BaseActivity<SolvedPresenter> implements SolvedContract.View, IActivityToolBar {

    @BindView(R.id.iv_student_avatar)
    ImageView ivStudentAvatar;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_student_id)
    TextView tvStudentId;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.vp_answer_pics)
    HackyViewPager vpAnswerPics;
    @BindView(R.id.ll_notice_bottom)
    LinearLayout llNoticeBottom;
    @BindView(R.id.ll_mobile_bottom)
    LinearLayout llMobileBottom;
    @BindView(R.id.tv_answer_page_num)
    TextView tvAnswerPageNum;

    /**
     * Assigned in setupActivityComponent; initData calls it to load the avatar, so it must be set
     * by then.
     */
    ImageLoader imageLoader;
    /**
     * Starts as the intent extra and is replaced by the presenter's result in refreshOrderDetail.
     * The latest value is sent with the hang-up request and passed to ConnectingActivity.
     */
    OrderDetail orderDetail;
    CallingInfo callingInfo;
    CountDownTimer countDownTimer;
    private boolean isFinishTimer = false; //计时器是否结束
    //NIM related
    AVChatData mAvChatData;
    private AlertDialog hangUpDialog;
    /**
     * Starts empty. It is either replaced by the multi-image list or receives one URL in
     * refreshOrderDetail, and the page counter divides by its size.
     */
    private ArrayList<String> answerUrlList = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSolvedComponent
                .builder()
                .appComponent(appComponent)
                .solvedModule(new SolvedModule(this))
                .build()
                .inject(this);
        imageLoader = appComponent.imageLoader();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Lets this window show above the lock screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        return R.layout.activity_solved;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        UserInfo userInfo = CommonUtils.getUserInfo(this);
        if (userInfo != null) {
            tvStudentName.setText(userInfo.getName());
            tvStudentId.setText(userInfo.getZhdId());
            imageLoader.loadImage(this,
                    ImageConfigImpl.builder()
                            .url(userInfo.getHeadImagePage())
                            .imageView(ivStudentAvatar)
                            .isCircle(true)
                            .isCrossFade(true)
                            .build());
        }

        orderDetail = (OrderDetail) getIntent().getSerializableExtra("orderDetail");
        mAvChatData = (AVChatData) getIntent().getSerializableExtra("avChatData");
        callingInfo = (CallingInfo) getIntent().getSerializableExtra("callingInfo");
        // The orderDetail extra takes precedence over callingInfo. If neither is present, no
        // request is made, refreshOrderDetail never runs and the countdown never starts.
        if (orderDetail != null) {
            mPresenter.getOrderDetail(orderDetail.getOrderId());
        } else if (callingInfo != null) {
            mPresenter.getOrderDetail(callingInfo.getOrderId());
        }
    }

    private void startCountDownTimer() {
        // Runs 5000 ms in total and ticks every 1000 ms. Each tick shows whole seconds left,
        // rounded down: 4200 ms left shows "4".
        countDownTimer = new CountDownTimer(5000, 1000) {//开启计时器
            @Override
            public void onTick(long millisUntilFinished) {
                // The null check covers a tick that arrives after unbinding has cleared the view.
                if (tvCountDown != null) tvCountDown.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                Timber.e("倒计时完成");
                isFinishTimer = true;
                countDownTimer.cancel();
                tvCountDown.setVisibility(View.GONE);

                // Ringing starts only after the countdown ends, and it is not tied to any call
                // event.
                ring();

            }
        }.start();
    }

    private void ring() {
        // Swaps the bottom panels: the waiting notice is hidden and the hang-up and call controls
        // are shown.
        llNoticeBottom.setVisibility(View.GONE);
        llMobileBottom.setVisibility(View.VISIBLE);

        AVChatSoundPlayer.instance(this).play(AVChatSoundPlayer.RingerTypeEnum.RING);
    }

    @OnClick({R.id.iv_hang_up, R.id.iv_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_hang_up:
                hangUpDialog = new AlertDialog.Builder(this)
                        .setTitle("温馨提示")
                        .setMessage("亲爱的同学：\n选择不用讲解会扣除一定的解题时间作为老师的补偿！")
                        .setPositiveButton("确定", (dialog, which) -> {
                            dialog.dismiss();
                            // The hang-up request carries zero values and an empty string. Its
                            // outcome arrives in hangUpCallback, which calls hangUp.
                            mPresenter.requestHangUp(orderDetail, 0L, 0L, "");
                        })
                        .setNegativeButton("取消", (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .create();
                hangUpDialog.setCanceledOnTouchOutside(false);
                hangUpDialog.show();
                break;
            case R.id.iv_call:
                //权限请求
                RxPermissions rxPermissions = new RxPermissions(this);
                // If permission is granted, the ringtone stops, and the call is answered only when
                // call data exists. If it is refused, the ringtone keeps playing and the settings
                // dialog is shown. If an error occurs, the ringtone stops and the settings dialog
                // is shown.
                rxPermissions.request(Manifest.permission.RECORD_AUDIO).subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            AVChatSoundPlayer.instance(SolvedActivity.this).stop();
                            if (mAvChatData != null) {
                                receiveInComingCall(mAvChatData.getChatId());
                            }
                        } else {
                            IntentUtils.showSettingDialog(SolvedActivity.this, "当前状态无法进行语音，请点击\"权限设置\"到权限中心开启麦克风权限");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AVChatSoundPlayer.instance(SolvedActivity.this).stop();
                        IntentUtils.showSettingDialog(SolvedActivity.this, "当前状态无法进行语音，请点击\"权限设置\"到权限中心开启麦克风权限");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
                break;
            default:
                break;
        }
    }

    private void receiveInComingCall(long chatId) {
        // RTC is enabled and the parameters are applied before accept2, so the call starts with
        // these settings.
        AVChatManager.getInstance().enableRtc();

        // 设置音频通话相关参数
        AVChatParameters avChatParameters = new AVChatParameters();
        // Proximity handling is turned off and server-side audio recording is turned on for this
        // call.
        avChatParameters.setBoolean(AVChatParameters.KEY_AUDIO_CALL_PROXIMITY, false);
        avChatParameters.setBoolean(AVChatParameters.KEY_SERVER_AUDIO_RECORD, true);
        AVChatManager.getInstance().setParameters(avChatParameters);

        //接听
        AVChatManager.getInstance().accept2(chatId, new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Timber.e("被叫方 onSuccess");
                //跳转到连接界面
                ArmsUtils.startActivity(new Intent(SolvedActivity.this, ConnectingActivity.class)
                        .putExtra("orderDetail", orderDetail)
                        .putExtra("avChatData", mAvChatData));
                // This screen closes only on success. onFailed and onException only log, which
                // leaves the user on this screen with the ringtone already stopped.
                killMyself();
            }

            @Override
            public void onFailed(int code) {
                Timber.e("被叫方 onFailed = " + code);
            }

            @Override
            public void onException(Throwable throwable) {
                Timber.e("被叫方 onException = " + throwable.toString());
            }
        });
    }

    /**
     * The ringtone stops in every case; hang-up, RTC shutdown and the global chatting flag are
     * handled only when call data exists. The "-2" orderType event is posted and the screen closes
     * in every case.
     */
    private void hangUp() {
        AVChatSoundPlayer.instance(this).stop();
        if (mAvChatData != null) {
            // The hang-up result is ignored. RTC is disabled right after the request is issued,
            // without waiting for the callback.
            AVChatManager.getInstance().hangUp2(mAvChatData.getChatId(), new AVChatCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                }

                @Override
                public void onFailed(int code) {
                }

                @Override
                public void onException(Throwable exception) {
                }
            });

            AVChatManager.getInstance().disableRtc();
            EldaTiaApplication.isAVChatting = false;
        }

        EventBus.getDefault().post(EldaTiaConstants.OrderType.CLOSE, "orderType");
        killMyself();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null if the order detail never arrived. Cancelling it stops ticks and
        // onFinish, including the ring, after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void refreshOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
        // Answer images are shown only for a non-null order whose answer time list has at least
        // one entry; otherwise the pager is left empty.
        if (this.orderDetail != null && this.orderDetail.getOrderMisc().getAnswerTimeList() != null
                && !this.orderDetail.getOrderMisc().getAnswerTimeList().isEmpty()) {
            // A non-null multi-image list replaces answerUrlList. Otherwise the first answer
            // entry's info is added as a single URL when it is not empty.
            if (CommonUtils.getAnswerList(this.orderDetail) != null) {//多张图片解答
                answerUrlList = CommonUtils.getAnswerList(this.orderDetail);
            } else {
                if (!TextUtils.isEmpty(this.orderDetail.getOrderMisc().getAnswerTimeList().get(0).getInfo())) {
                    answerUrlList.add(this.orderDetail.getOrderMisc().getAnswerTimeList().get(0).getInfo());
                }
            }

            // The counter starts on the first page: with 3 URLs it reads "1/3".
            tvAnswerPageNum.setText(1 + "/" + answerUrlList.size());
            vpAnswerPics.setAdapter(new PicsAdapter(getActivity(), answerUrlList));
            vpAnswerPics.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // position is zero-based, so selecting position 1 of 3 shows "2/3".
                    tvAnswerPageNum.setText(position + 1 + "/" + answerUrlList.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        // Runs whether or not answer images were shown, so the ring follows five seconds after any
        // order refresh.
        startCountDownTimer();
    }

    @Override
    public void hangUpCallback(boolean isSuccess) {
        // isSuccess is not checked, so a failed hang-up request still stops the ring and closes
        // the screen.
        hangUp();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are consumed and only show a notice, so this screen can be left only by
        // hanging up, by a successful accept or by other calls to finish.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            new android.app.AlertDialog.Builder(this)
                    .setMessage("老师马上就要呼叫您了，请耐心等待！")
                    .setNegativeButton("我知道了", (dialog, which) -> dialog.dismiss())
                    .show();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public boolean getToolbarBackVisible() {
        return false;
    }

    @Override
    public int getToolbarBackgroudColor() {
        return 0;
    }

    @Override
    public int getToolbarTitleColor() {
        return 0;
    }
}
