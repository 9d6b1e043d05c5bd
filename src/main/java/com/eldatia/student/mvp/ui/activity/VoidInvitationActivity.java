/*
 * Waits for a teacher's incoming audio or video call while showing an answer button. initData
 * reads the stored user and the order passed in the intent, then logs into NIM with the user's
 * passport id and token. Only a successful login subscribes an observer for incoming calls. Each
 * incoming call is either rejected at once when the phone, this screen or the SDK is busy, or it
 * rings with a dialog. Answering accepts the chat and, on success, opens ConnectingActivity with
 * the order and the call data, and onDestroy unsubscribes the observer.
 */
package com.eldatia.student.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.eldatia.student.R;
import com.eldatia.student.mvp.model.entry.OrderDetail;
import com.eldatia.student.mvp.model.entry.UserInfo;
import com.eldatia.student.receiver.PhoneCallStateObserver;
import com.eldatia.student.utils.AVChatSoundPlayer;
import com.eldatia.student.utils.CommonUtils;

import timber.log.Timber;

/**
 * <p>描述：在线状态老师呼叫时，在其他页面挂起等待呼叫页面</p>
 */
public class VoidInvitationActivity extends BaseActivity {


    @BindView(R.id.iv_phone_answer)
    ImageView iv_phone_answer;

    /**
     * Empty, because this screen has no injected members.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_void_invitation;
    }

    /**
     * While this is true, every later incoming call is rejected. It becomes true as soon as a call
     * starts ringing, and false again when its dialog is answered or cancelled.
     */
    private boolean isAVChatting = false;
    /** Registered after login and unregistered in onDestroy. */
    private Observer<AVChatData> incomingCallObserver;
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        UserInfo userInfo = CommonUtils.getUserInfo(this);
        // This is null when the intent carries no orderDetail extra; it is passed on unchanged
        // either way.
        OrderDetail orderDetail = (OrderDetail) getIntent().getSerializableExtra("orderDetail");

        // This button opens ConnectingActivity with the order only and no call data, unlike the
        // accept path in receiveInComingCall.
        iv_phone_answer.setOnClickListener(v -> {
            Intent intent = new Intent(VoidInvitationActivity.this, ConnectingActivity.class);
            intent.putExtra("orderDetail",orderDetail);
            ArmsUtils.startActivity(intent);
        });

        // Without a stored user there is no login, so no observer is registered and no incoming
        // call is shown on this screen.
        if (userInfo != null){
            loginNIM(userInfo.getPassportId(),userInfo.getImToken());
        }
    }

    private void loginNIM(String passportId, String imToken) {
        LoginInfo info = new LoginInfo(passportId, imToken);
        RequestCallback callback =
                new RequestCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        Timber.i("onSuccess = " + result.toString());
                        enableAVChat();
                    }

                    @Override
                    public void onFailed(int code) {
                        Timber.i("onFailed = " + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Timber.i("onException = " + exception.toString());
                    }
                };
        // Login is asynchronous, and only onSuccess enables call observing. Failures and
        // exceptions are just logged, which leaves the screen without an observer.
        NIMClient.getService(AuthService.class).login(info)
                .setCallback(callback);
    }

    private void enableAVChat() {
        registerAVChatIncomingCallObserver(true);
    }

    /**
     * The flag goes straight to observeIncomingCall: true subscribes this screen's one observer,
     * built on first use, and false unsubscribes it.
     */
    private void registerAVChatIncomingCallObserver(boolean register) {

        // Subscribing and unsubscribing must pass the same instance, so it is created once and
        // kept in the field.
        if (incomingCallObserver == null) incomingCallObserver = new Observer<AVChatData>() {
            @Override
            public void onEvent(AVChatData data) {
                // The call counts as busy if the phone is not idle, another call is already
                // ringing here, or the SDK has a current chat id other than 0.
                Timber.e("被叫方回调 -> "+data.getExtra());
                // 如果当前已经有通话，直接挂断
                if (((PhoneCallStateObserver.getInstance().getPhoneCallState()
                        != PhoneCallStateObserver.PhoneCallStateEnum.IDLE
                        || isAVChatting
                        || AVChatManager.getInstance().getCurrentChatId() != 0))) {
                    Timber.e("reject incoming call data =" + data.toString() + " as local phone is not idle");
                    // A busy call gets control command 9 on its own chat id, and no dialog is
                    // shown for it.
                    AVChatManager.getInstance().sendControlCommand(data.getChatId(), (byte) 9, null);
                    return;
                }

                isAVChatting = true;
                Timber.e("有来电");
                // The ring keeps playing until one of the dialog buttons stops it.
                AVChatSoundPlayer.instance(VoidInvitationActivity.this).play(AVChatSoundPlayer.RingerTypeEnum.RING);
                // With setCancelable(false), back presses and outside taps cannot close the
                // dialog. Only the two buttons close it, and each one resets isAVChatting and
                // stops the ring.
                new AlertDialog.Builder(VoidInvitationActivity.this)
                        .setMessage("老师来电...")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel only closes the dialog and stops the ring. Nothing is
                                // sent for the chat; the next call may ring again.
                                isAVChatting = false;
                                dialog.dismiss();
                                AVChatSoundPlayer.instance(VoidInvitationActivity.this).stop();
                            }
                        })
                        .setPositiveButton("接听", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Accepting starts asynchronously. The ring stops right away,
                                // whatever the outcome. While the call lasts, the SDK's current
                                // chat id marks this screen busy.
                                isAVChatting = false;
                                // The call to receiveInComingCall returns at once because accept2
                                // reports through a callback, so dismissing the dialog and
                                // stopping the ring follow immediately.
                                receiveInComingCall(data);
                                dialog.dismiss();
                                AVChatSoundPlayer.instance(VoidInvitationActivity.this).stop();
                            }
                        }).setCancelable(false)
                        .show();
            }
        };
        // Passing false with an observer that was never subscribed still reaches the SDK, because
        // the observer is built above whenever it is missing.
        AVChatManager.getInstance().observeIncomingCall(incomingCallObserver, register);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If login never succeeded, this creates the observer only to unsubscribe it.
        registerAVChatIncomingCallObserver(false);
    }

    /**
     * RTC is enabled and the parameters are set before accept2, so they apply to the accepted
     * chat: proximity handling is off and server-side audio recording is on.
     */
    private void receiveInComingCall(final AVChatData data) {
        AVChatManager.getInstance().enableRtc();
        AVChatParameters avChatParameters = new AVChatParameters();
        avChatParameters.setBoolean(AVChatParameters.KEY_AUDIO_CALL_PROXIMITY, false);
        avChatParameters.setBoolean(AVChatParameters.KEY_SERVER_AUDIO_RECORD, true);

        AVChatManager.getInstance().setParameters(avChatParameters);
        AVChatManager.getInstance().accept2(data.getChatId(), new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void v) {
                Timber.e("被叫方 onSuccess");
                // The connecting screen gets this screen's order and the answered call, as from SolvedActivity.
                ArmsUtils.startActivity(new Intent(VoidInvitationActivity.this,ConnectingActivity.class)
                        .putExtra("orderDetail", getIntent().getSerializableExtra("orderDetail"))
                        .putExtra("avChatData", data));
            }

            // A failure is only logged and no screen opens. The button handler has already stopped
            // the ring and reset the flag, so the student stays here and can receive the next
            // call.
            @Override
            public void onFailed(int value) {
                Timber.e("被叫方 onFailed = "+value);
            }

            @Override
            public void onException(Throwable exception) {
                Timber.e("被叫方 onException = "+exception.toString());
            }
        });
    }
}
