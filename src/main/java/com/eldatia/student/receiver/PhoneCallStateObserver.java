/*
 * Tracks the device's call state in one shared instance. register attaches a receiver for
 * phone-state broadcasts to the application context, onCallStateChanged maps each broadcast onto
 * the three enum values, and getPhoneCallState reads the latest value. Until register runs, and
 * until the first broadcast after it arrives, the state reads IDLE.
 */
package com.eldatia.student.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

import timber.log.Timber;

/**
 * 本机电话状态：监听系统来电广播（需要 READ_PHONE_STATE 权限），正在通话或响铃时不接老师的语音来电
 */
public class PhoneCallStateObserver {

    public enum PhoneCallStateEnum {
        // 空闲
        IDLE,
        // 来电响铃
        INCOMING_CALL,
        // 通话中
        CALLING
    }

    private static PhoneCallStateObserver instance;

    /**
     * Volatile because the receiver writes it on the main thread, while callers may read it from
     * any thread.
     */
    private volatile PhoneCallStateEnum phoneCallState = PhoneCallStateEnum.IDLE;
    private Context registeredContext;

    private PhoneCallStateObserver() {
    }

    public static synchronized PhoneCallStateObserver getInstance() {
        if (instance == null) {
            instance = new PhoneCallStateObserver();
        }
        return instance;
    }

    /**
     * 开始监听电话状态（在 Application 中调用一次）
     */
    public synchronized void register(Context context) {
        Context appContext = context.getApplicationContext();
        // A repeated call with the same application context returns early, so that context gets
        // only one receiver.
        if (registeredContext == appContext) {
            return;
        }
        registeredContext = appContext;
        phoneCallState = PhoneCallStateEnum.IDLE;
        appContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onCallStateChanged(intent.getStringExtra(TelephonyManager.EXTRA_STATE));
            }
        }, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
    }

    private void onCallStateChanged(String state) {
        // A missing or unrecognised EXTRA_STATE keeps the previous state, and only the log line
        // runs.
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
            phoneCallState = PhoneCallStateEnum.INCOMING_CALL;
        } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
            phoneCallState = PhoneCallStateEnum.CALLING;
        } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
            phoneCallState = PhoneCallStateEnum.IDLE;
        }
        Timber.i("phone call state = %s", phoneCallState);
    }

    public PhoneCallStateEnum getPhoneCallState() {
        return phoneCallState;
    }
}
