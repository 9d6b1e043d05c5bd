// Stand-in for NetEase NIM's AVChatManager (service not rebuilt): keeps the calls locally. The teacher's side
// (a test or the stand-in server) rings the student with deliverIncomingCall and hangs up with deliverHangUp;
// accept2 answers a ringing call at once and tells the state observers that the channel was joined (an
// observer registered during the call is told too), hangUp2 ends it, and the busy command (9) turns a ringing
// call away. Events reach the observers on the main thread.
package com.netease.nimlib.sdk.avchat;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AVChatManager {
    /** 占线 */
    private static final byte COMMAND_BUSY = 9;
    private static final int CODE_SUCCESS = 200;
    private static final int CODE_NO_SUCH_CALL = 404;
    private static final AVChatManager INSTANCE = new AVChatManager();

    private final List<Observer<AVChatData>> incomingCallObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<AVChatCommonEvent>> hangUpObservers = new CopyOnWriteArrayList<>();
    private final List<AVChatStateObserver> stateObservers = new CopyOnWriteArrayList<>();
    private final Map<Long, AVChatData> ringing = new ConcurrentHashMap<>();
    private volatile AVChatData current;
    private AVChatParameters parameters = new AVChatParameters();
    private boolean rtcEnabled;

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    /** The teacher calls: each observeIncomingCall observer receives the call, which can then be accepted. */
    public static void deliverIncomingCall(final AVChatData data) {
        INSTANCE.ringing.put(data.getChatId(), data);
        runOnMain(() -> {
            for (Observer<AVChatData> observer : INSTANCE.incomingCallObservers) {
                observer.onEvent(data);
            }
        });
    }

    /** The teacher hangs up: each observeHangUpNotification observer is told, then the call is over. */
    public static void deliverHangUp(final long chatId, final String extra) {
        runOnMain(() -> {
            AVChatCommonEvent event = new AVChatCommonEvent(chatId, extra);
            for (Observer<AVChatCommonEvent> observer : INSTANCE.hangUpObservers) {
                observer.onEvent(event);
            }
            INSTANCE.end(chatId);
        });
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public void observeIncomingCall(Observer<AVChatData> observer, boolean register) {
        update(incomingCallObservers, observer, register);
    }

    public void observeHangUpNotification(Observer<AVChatCommonEvent> observer, boolean register) {
        update(hangUpObservers, observer, register);
    }

    public void observeAVChatState(final AVChatStateObserver observer, boolean register) {
        update(stateObservers, observer, register);
        final AVChatData call = current;
        if (register && call != null && rtcEnabled) {
            // 通话中注册的观察者随后收到已加入频道
            new Handler(Looper.getMainLooper()).post(() -> {
                if (current == call && stateObservers.contains(observer)) {
                    joined(observer, call);
                }
            });
        }
    }

    private static <T> void update(List<T> list, T item, boolean register) {
        if (register) {
            if (!list.contains(item)) {
                list.add(item);
            }
        } else {
            list.remove(item);
        }
    }

    public void enableRtc() {
        rtcEnabled = true;
    }

    public void disableRtc() {
        rtcEnabled = false;
    }

    public void setParameters(AVChatParameters parameters) {
        this.parameters = parameters;
    }

    public long getCurrentChatId() {
        AVChatData call = current;
        return call == null ? 0 : call.getChatId();
    }

    public void accept2(long chatId, AVChatCallback<Void> callback) {
        AVChatData call = ringing.remove(chatId);
        if (call == null) {
            if (callback != null) {
                callback.onFailed(CODE_NO_SUCH_CALL);
            }
            return;
        }
        current = call;
        if (callback != null) {
            callback.onSuccess(null);
        }
        for (AVChatStateObserver observer : stateObservers) {
            joined(observer, call);
        }
    }

    public void hangUp2(long chatId, AVChatCallback<Void> callback) {
        boolean known = end(chatId);
        if (callback != null) {
            if (known) {
                callback.onSuccess(null);
            } else {
                callback.onFailed(CODE_NO_SUCH_CALL);
            }
        }
    }

    public void sendControlCommand(long chatId, byte command, AVChatCallback<Void> callback) {
        boolean known = ringing.containsKey(chatId) || getCurrentChatId() == chatId;
        if (command == COMMAND_BUSY) {
            ringing.remove(chatId);
        }
        if (callback != null) {
            if (known) {
                callback.onSuccess(null);
            } else {
                callback.onFailed(CODE_NO_SUCH_CALL);
            }
        }
    }

    /** Ends a ringing or current call; false when there was none with this id. */
    private boolean end(long chatId) {
        boolean known = ringing.remove(chatId) != null;
        AVChatData call = current;
        if (call != null && call.getChatId() == chatId) {
            current = null;
            known = true;
            for (AVChatStateObserver observer : stateObservers) {
                observer.onLeaveChannel();
            }
        }
        return known;
    }

    private void joined(AVChatStateObserver observer, AVChatData call) {
        // 服务器录音时，音频文件按通话 id 命名
        String audioFile = parameters.getBoolean(AVChatParameters.KEY_SERVER_AUDIO_RECORD)
                ? call.getChatId() + ".aac" : null;
        observer.onJoinedChannel(CODE_SUCCESS, audioFile, null, 0);
        observer.onUserJoined(call.getAccount());
        observer.onCallEstablished();
    }
}
