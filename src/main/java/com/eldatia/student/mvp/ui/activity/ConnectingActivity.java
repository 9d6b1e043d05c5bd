/*
 * Shows a call in progress between a student and a teacher: the two profiles, a running call timer
 * and a pager of answer images, all taken from the OrderDetail and AVChatData passed in the
 * launching Intent. initData fills the views, starts the timer and registers hang-up and
 * call-state observers with the AVChat SDK; onDestroy stops the timer and unregisters them. The
 * teacher-side hang-up notification and the presenter's hangUpCallback both end in hangUp, which
 * tears the call down once and then either opens the order-finish screen or shows an error dialog.
 * The back key is consumed so the screen cannot be left that way.
 */
package com.eldatia.student.mvp.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.eldatia.student.R;
import com.eldatia.student.app.IActivityToolBar;
import com.eldatia.student.app.EldaTiaApplication;
import com.eldatia.student.app.imageloader.ImageConfigImpl;
import com.eldatia.student.di.component.DaggerConnectingComponent;
import com.eldatia.student.di.module.ConnectingModule;
import com.eldatia.student.mvp.contract.ConnectingContract;
import com.eldatia.student.mvp.model.entry.OrderDetail;
import com.eldatia.student.mvp.presenter.ConnectingPresenter;
import com.eldatia.student.mvp.ui.adapter.PicsAdapter;
import com.eldatia.student.widget.HackyViewPager;
import com.eldatia.student.widget.TextViewWithoutPaddings;

import java.util.ArrayList;
import java.util.Map;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class ConnectingActivity extends BaseActivity<ConnectingPresenter> implements ConnectingContract.View, IActivityToolBar, ViewPager.OnPageChangeListener {

    @BindView(R.id.iv_student_avatar)
    ImageView ivStudentAvatar;
    @BindView(R.id.tv_student_name)
    TextViewWithoutPaddings tvStudentName;
    @BindView(R.id.tv_student_grade)
    TextViewWithoutPaddings tvStudentGrade;
    @BindView(R.id.iv_teacher_avatar)
    ImageView ivTeacherAvatar;
    @BindView(R.id.tv_teacher_name)
    TextViewWithoutPaddings tvTeacherName;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.tv_answer_page_num)
    TextView tvAnswerPageNum;
    @BindView(R.id.vp_answer_pics)
    HackyViewPager vpAnswerPics;
    /**
     * Taken from the AppComponent when the Dagger component is built in setupActivityComponent.
     */
    ImageLoader imageLoader;

    /**
     * allSecond counts timer ticks; minute and second are derived from it for display, so 75 gives
     * 1:15.
     */
    int allSecond = 0;
    int minute = 0;
    int second = 0;
    /**
     * Cleared in onDestroy to stop the timer Runnable from rescheduling itself.
     */
    boolean isTiming = true;
    /**
     * Replaced in initData by the Intent extra, which is null when the extra is absent, so this
     * default does not survive.
     */
    OrderDetail orderDetail = new OrderDetail();
    AVChatData mAvChatData;
    /**
     * Set once the call has been torn down; hangUp returns early afterwards, so teardown happens
     * at most once.
     */
    private boolean destroyRTC = false;
    /**
     * Answer image URLs shown in the pager; onPageSelected reads its size for the page counter.
     */
    private ArrayList<String> answerUrlList = new ArrayList<>();
    /**
     * Reset on every registerObserves call and used only to log how many seconds into the session
     * a device event arrived.
     */
    long startTime;
    /**
     * Recording path reported by onJoinedChannel; it stays null until that callback fires and is
     * passed on to the presenter at hang-up.
     */
    String mAudioFile;
    /**
     * Set when the timer starts and sent to the presenter as the session start when the user hangs
     * up.
     */
    private long audioStartTime;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerConnectingComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .connectingModule(new ConnectingModule(this))
                .build()
                .inject(this);
        imageLoader = appComponent.imageLoader();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Lets the call screen appear over the lock screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        return R.layout.activity_connecting; //如果你不需要框架帮你设置 contentView , 请返回0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Both extras are read first; if orderDetail is absent the info block is skipped, but the
        // timer and observers still start.
        orderDetail = (OrderDetail) getIntent().getSerializableExtra("orderDetail");
        mAvChatData = (AVChatData) getIntent().getSerializableExtra("avChatData");
        // The student and teacher block is filled only when at least one answer time entry exists,
        // since the answer pictures come from its first entry.
        if (orderDetail != null && orderDetail.getOrderMisc().getAnswerTimeList() != null && orderDetail.getOrderMisc().getAnswerTimeList().size() > 0) {
            imageLoader.loadImage(this, ImageConfigImpl
                    .builder()
                    .url(orderDetail.getOrderMisc().getCurrStudent().getHeadImagePage())
                    .imageView(ivStudentAvatar)
                    .isCrossFade(true)
                    .isCircle(true)
                    .build());
            tvStudentName.setText(orderDetail.getOrderMisc().getCurrStudent().getName());
            if (!TextUtils.isEmpty(orderDetail.getOrderMisc().getCurrStudent().getGradeValue())) {
                tvStudentGrade.setText(orderDetail.getOrderMisc().getCurrStudent().getGradeValue());
            } else {
                // An empty grade hides the label instead of showing blank text.
                tvStudentGrade.setVisibility(View.GONE);
            }
            imageLoader.loadImage(this, ImageConfigImpl
                    .builder()
                    .url(orderDetail.getOrderMisc().getCurrTeacher().getHeadImagePage())
                    .imageView(ivTeacherAvatar)
                    .isCrossFade(true)
                    .isCircle(true)
                    .build());
            tvTeacherName.setText(orderDetail.getOrderMisc().getCurrTeacher().getName());

            // Prefers the first entry's list of URLs, using that list itself; if it is missing or
            // empty it falls back to the entry's single info string, and the list stays empty when
            // both are absent.
            if (orderDetail.getOrderMisc().getAnswerTimeList() != null && orderDetail.getOrderMisc().getAnswerTimeList().size() > 0 && orderDetail.getOrderMisc().getAnswerTimeList().get(0).getInfoList() != null && orderDetail.getOrderMisc().getAnswerTimeList().get(0).getInfoList().size() > 0) {
                answerUrlList = orderDetail.getOrderMisc().getAnswerTimeList().get(0).getInfoList();
            } else if (!TextUtils.isEmpty(orderDetail.getOrderMisc().getAnswerTimeList().get(0).getInfo())){
                answerUrlList.add(orderDetail.getOrderMisc().getAnswerTimeList().get(0).getInfo());
            }

            // With no URLs the pager gets no adapter and no page listener, so the counter and
            // onPageSelected stay inactive.
            if (answerUrlList != null && answerUrlList.size() > 0) {
                tvAnswerPageNum.setText("1/" + answerUrlList.size());
                vpAnswerPics.setAdapter(new PicsAdapter(getActivity(), answerUrlList));
                vpAnswerPics.addOnPageChangeListener(this);
            }
        }
        startTime();
        registerObserves(true);
    }

    /**
     * Counts elapsed seconds on the calling thread's looper: the Runnable runs once immediately,
     * then reposts itself every 1000 ms for as long as isTiming is true.
     */
    private void startTime() {
        audioStartTime = System.currentTimeMillis();
        // ticks once per second while isTiming is set
        final Runnable r = new Runnable() {
            public void run() {
                // The first, immediate run already counts one second, so the display starts at
                // 0:01.
                if (isTiming) {
                    allSecond++;
                    // Trace: allSecond 75 gives minute 1 and second 15; below 60, minute keeps its
                    // last value, which is 0 until the first minute passes.
                    if (allSecond >= 60) {
                        minute = allSecond / 60;
                        second = allSecond % 60;
                    } else {
                        second = allSecond;
                    }
                    // Seconds are zero-padded while minutes are not, so 5 seconds shows as 0:05.
                    if (tvCountDown != null) {
                        tvCountDown.setText(minute + ":" + (second < 10 ? "0" + second : second));
                    }
                }
                // Checked again so that a tick after onDestroy posts nothing and the loop ends.
                if (isTiming) {
                    new Handler().postDelayed(this, 1000);
                }
            }
        };

        r.run();
    }

    /**
     * The same method subscribes and unsubscribes, so onDestroy passes false with the same
     * observer instances that initData registered.
     */
    private void registerObserves(boolean register) {
        AVChatManager.getInstance().observeHangUpNotification(callHangupObserver, register); //老师端已挂断
        startTime = System.currentTimeMillis();
        AVChatManager.getInstance().observeAVChatState(chatStateObserver, register);
    }

    /**
     * Fired when the other side hangs up; it tells the user and ends the call as a teacher-side
     * hang-up, which leads to the finish screen.
     */
    Observer<AVChatCommonEvent> callHangupObserver = new Observer<AVChatCommonEvent>() {
        @Override
        public void onEvent(AVChatCommonEvent avChatHangUpInfo) {
            Timber.e("被老师端挂断 = " + avChatHangUpInfo.getExtra());
            showMessage("老师已挂断！");
            hangUp(true);
        }
    };
    AVChatStateObserver chatStateObserver = new AVChatStateObserver() {

        @Override
        public void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed) {
            Timber.e("onJoinedChannel = " + audioFile);
            mAudioFile = audioFile;
            // Joining the channel is when the recording path becomes known, so the order, that
            // path and the current time go to the presenter's requestImRecord here.
            mPresenter.requestImRecord(orderDetail, mAudioFile, System.currentTimeMillis());

        }

        @Override
        public void onLeaveChannel() {

        }

        @Override
        public void onUserJoined(String account) {

        }

        @Override
        public void onUserLeave(String account, int event) {

        }

        @Override
        public void onCallEstablished() {

        }

        @Override
        public void onDeviceEvent(int code, String desc) {
            Timber.e("onDeviceEvent = " + desc + "   " + code + " time = " + (System.currentTimeMillis() - startTime) / 1000);
        }

        @Override
        public void onConnectionTypeChanged(int netType) {
            Timber.e("onConnectionTypeChanged = " + netType);
        }

        @Override
        public void onNetworkQuality(String account, int quality, AVChatNetworkStats avChatNetworkStats) {
            // Only the audio loss rate from the network stats is logged.
            Timber.e("onNetworkQuality user = " + account + "  quality = " + quality + "  stats = " + avChatNetworkStats.audioLostRate);
        }

        @Override
        public void onSessionStats(AVChatSessionStats avChatSessionStats) {

        }

        @Override
        public void onLiveEvent(int event) {
            Timber.e("onLiveEvent = " + event);
        }

        @Override
        public void onDisconnectServer() {

        }

        @Override
        public void onProtocolIncompatible(int status) {
            Timber.e("onProtocolIncompatible = " + status);
        }

        @Override
        public void onAudioMixingEvent(int event) {

        }

        @Override
        public boolean onAudioFrameFilter(AVChatAudioFrame avChatAudioFrame) {
            return false;
        }

        @Override
        public void onAudioDeviceChanged(int device) {
            Timber.e("onAudioDeviceChanged = " + device);
        }

        @Override
        public void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy) {

        }

        @Override
        public void onVideoFpsReported(String account, int fps) {

        }

        @Override
        public void onFirstVideoFrameAvailable(String account) {

        }

        @Override
        public void onFirstVideoFrameRendered(String user) {

        }

        @Override
        public void onVideoFrameResolutionChanged(String user, int width, int height, int rotate) {

        }

        @Override
        public boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput) {
            return false;
        }

        @Override
        public void onAVRecordingCompletion(String account, String filePath) {

        }

        @Override
        public void onAudioRecordingCompletion(String filePath) {

        }

        @Override
        public void onLowStorageSpaceWarning(long availableSize) {

        }

        @Override
        public void onTakeSnapshotResult(String account, boolean success, String filePath) {

        }
    };


    /**
     * Returns without action if the call was already torn down or no chat data was passed; without
     * network it only shows a message and returns, leaving destroyRTC false so a later call can
     * try again.
     */
    private void hangUp(boolean fromTeacher) {
        if (destroyRTC || mAvChatData == null)
            return;
        if (!DeviceUtils.hasInternet(this)) {
            showMessage("网络异常，请打开网络后重试！");
            return;
        }
        // hangUp2 is asynchronous; its result is only logged, and the local teardown below goes
        // ahead without waiting for it.
        AVChatManager.getInstance().hangUp2(mAvChatData.getChatId(), new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Timber.e("hangUp2 - onSuccess");
            }

            @Override
            public void onFailed(int code) {
                Timber.e("hangUp2 - onFailed code = " + code);
            }

            @Override
            public void onException(Throwable throwable) {
                Timber.e("hangUp2 - onException = " + throwable.toString());
            }
        });

        AVChatManager.getInstance().disableRtc();
        // Marks teardown as done so further hangUp calls return early, and clears the
        // application-wide isAVChatting flag.
        destroyRTC = true;
        EldaTiaApplication.isAVChatting = false;
        if (fromTeacher) {
            // A teacher-side hang-up forwards the same order to OrderFinishActivity and closes
            // this screen.
            launchActivity(new Intent(this, OrderFinishActivity.class).putExtra("orderDetail", orderDetail));
            killMyself();
        } else {
            // Any other hang-up shows an error dialog; confirming posts "2" under the tag
            // orderType on EventBus and closes the screen, while the other button only dismisses,
            // leaving the screen open after the call is torn down.
            new android.app.AlertDialog.Builder(this)
                    .setMessage("由于网络不稳定，当前订单出现异常，请到设置-关于智点页联系官方解决！")
                    .setNegativeButton("确定", (dialog, which) -> {
                        dialog.dismiss();
                        EventBus.getDefault().post("2", "orderType");
                        killMyself();
                    })
                    .setPositiveButton("返回", (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer loop at its next tick; the observers are unregistered and the global
        // call flag is cleared here even if hangUp never ran.
        isTiming = false;
        registerObserves(false);
        EldaTiaApplication.isAVChatting = false;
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

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Pages are zero-based, so position 0 of three images shows 1/3.
        tvAnswerPageNum.setText(position + 1 + "/" + answerUrlList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back press is consumed and answered with a dialog, so the activity is not closed by
        // the back key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {//这里是监听返回键的
            new android.app.AlertDialog.Builder(this)
                    .setMessage("现在只能老师挂断哦，请耐心听讲！")
                    .setNegativeButton("我知道了", (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void hangUpCallback(boolean fromTeacher) {
        // Entry point for the presenter; the flag picks the finish screen (true) or the error
        // dialog (false).
        hangUp(fromTeacher);
    }

    @OnClick({R.id.iv_hang_up})
    public void onClick(View view) {
        // The hang-up button asks the presenter only after confirmation, sending the session
        // start, the current time and the recording path, which is still null if the channel was
        // never joined.
        if (view.getId() == R.id.iv_hang_up) {
            new android.app.AlertDialog.Builder(this)
                    .setMessage("老师正在讲解中，确定结束？")
                    .setNegativeButton("确定", (dialog, which) -> {
                        dialog.dismiss();
                        mPresenter.requestHangUp(orderDetail, audioStartTime, System.currentTimeMillis(), mAudioFile);
                    })
                    .setPositiveButton("返回", (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
        }
    }
}
