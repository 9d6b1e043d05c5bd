// Stand-in for NetEase NIM's AVChatParameters (service not rebuilt): named switches for the next call.
package com.netease.nimlib.sdk.avchat.model;

import java.util.HashMap;
import java.util.Map;

public class AVChatParameters {
    public static final String KEY_AUDIO_CALL_PROXIMITY = "audio_call_proximity";
    public static final String KEY_SERVER_AUDIO_RECORD = "server_audio_record";

    private final Map<String, Boolean> values = new HashMap<>();

    public void setBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public boolean getBoolean(String key) {
        Boolean value = values.get(key);
        return value != null && value;
    }
}
