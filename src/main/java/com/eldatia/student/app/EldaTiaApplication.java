/*
 * Starts app-wide services when the process starts: it installs a debug logging tree, creates and
 * registers the WeChat API handle in WXApi, starts the phone-call state listener, then signs the
 * saved user into NIM and begins watching for incoming calls. Each incoming call goes through
 * INCOMING_CALL_OBSERVER. It either answers busy or passes the call data to whatever subscribes to
 * the SOLVED tag on EventBus. isAVChatting is the static flag shared between that observer and the
 * call screen.
 */
package com.eldatia.student.app;

import android.text.TextUtils;

import com.eldatia.student.mvp.model.entry.UserInfo;
import com.eldatia.student.receiver.PhoneCallStateObserver;
import com.eldatia.student.utils.CommonUtils;
import com.jess.arms.base.BaseApplication;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * 应用入口：微信、云信（自动登录与老师来电）、电话状态监听
 */
public class EldaTiaApplication extends BaseApplication {

    /**
     * 占线（拒接来电）的控制命令
     */
    private static final byte COMMAND_BUSY = 9;

    /**
     * Static so other screens can reach the handle. It stays null until onCreate has run.
     */
    public static IWXAPI WXApi;

    /**
     * 是否正在与老师通话（来电已交给解题页面，到挂断为止）
     */
    public static boolean isAVChatting;

    /**
     * 老师来电：本机电话未空闲、已在通话中时回复占线；否则交给解题页面（SolvingActivity 的 "30"）
     */
    private static final Observer<AVChatData> INCOMING_CALL_OBSERVER = data -> {
        Timber.e("老师来电 -> " + data.toString());
        // Any one of three signals means busy: the phone's own call state is not idle, the flag
        // was set by an earlier accepted call, or AVChatManager reports a non-zero current chat
        // id.
        if (PhoneCallStateObserver.getInstance().getPhoneCallState() != PhoneCallStateObserver.PhoneCallStateEnum.IDLE
                || isAVChatting
                || AVChatManager.getInstance().getCurrentChatId() != 0) {
            AVChatManager.getInstance().sendControlCommand(data.getChatId(), COMMAND_BUSY, null);
            return;
        }
        // Set before posting, so a second call that arrives while the first is being handled is
        // answered busy.
        isAVChatting = true;
        EventBus.getDefault().post(data, EldaTiaConstants.OrderType.SOLVED);
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Planting only when no tree exists stops a second DebugTree from printing each log line
        // twice.
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }

        WXApi = WXAPIFactory.createWXAPI(this, EldaTiaConstants.AppId.WeChat, true);
        WXApi.registerApp(EldaTiaConstants.AppId.WeChat);

        // Registered before initNIM, so the phone state is already tracked when the call observer
        // first reads it.
        PhoneCallStateObserver.getInstance().register(this);
        initNIM();
    }

    /**
     * 已登录过的用户自动登录云信，并监听老师来电
     */
    private void initNIM() {
        UserInfo userInfo = CommonUtils.getUserInfo(this);
        // Login is tried only for a saved user whose IM account is non-empty. The callbacks only
        // log the result, so a failed login is never shown to the user.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getImAccount())) {
            NIMClient.getService(AuthService.class)
                    .login(new LoginInfo(userInfo.getImAccount(), userInfo.getImToken()))
                    .setCallback(new RequestCallback<LoginInfo>() {
                        @Override
                        public void onSuccess(LoginInfo param) {
                            Timber.i("NIM auto login onSuccess");
                        }

                        @Override
                        public void onFailed(int code) {
                            Timber.i("NIM auto login onFailed = " + code);
                        }

                        @Override
                        public void onException(Throwable exception) {
                            Timber.i("NIM auto login onException = " + exception.toString());
                        }
                    });
        }

        // Registered whether or not a login was attempted. The true argument registers the
        // observer rather than removing it.
        AVChatManager.getInstance().observeIncomingCall(INCOMING_CALL_OBSERVER, true);
    }
}
