// Stand-in for NetEase NIM's AudioRecorder (service not rebuilt): records the microphone to an AAC file in the
// app's cache through Android's MediaRecorder. completeRecord(false) reports the file and its length in ms,
// completeRecord(true) deletes it; at the time limit the recording is closed and onRecordReachedMaxTime is given
// the limit in seconds.
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;

public class AudioRecorder {
    private final Context context;
    private final RecordType recordType;
    private final int maxDurationSeconds;
    private final IAudioRecordCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable maxTimeReached = this::onMaxTime;

    private MediaRecorder recorder;
    private File audioFile;
    private long startTime;

    public AudioRecorder(Context context, RecordType recordType, int maxDurationSeconds, IAudioRecordCallback callback) {
        this.context = context.getApplicationContext();
        this.recordType = recordType;
        this.maxDurationSeconds = maxDurationSeconds;
        this.callback = callback;
    }

    public void startRecord() {
        if (recorder != null) {
            return;
        }
        callback.onRecordReady();
        File dir = new File(context.getCacheDir(), "audio");
        dir.mkdirs();
        audioFile = new File(dir, System.currentTimeMillis() + recordType.getFileSuffix());
        recorder = new MediaRecorder();
        try {
            // 文件从开始录音起就存在（MediaRecorder 在 prepare 时打开它）
            audioFile.createNewFile();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(audioFile.getPath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            recorder.release();
            recorder = null;
            audioFile.delete();
            callback.onRecordFail();
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        callback.onRecordStart(audioFile, recordType);
        handler.postDelayed(maxTimeReached, maxDurationSeconds * 1000L);
    }

    /** cancel true throws the recording away. */
    public void completeRecord(boolean cancel) {
        if (recorder == null) {
            return;
        }
        long length = SystemClock.elapsedRealtime() - startTime;
        boolean stopped = stop();
        if (cancel) {
            audioFile.delete();
            callback.onRecordCancel();
        } else if (stopped) {
            callback.onRecordSuccess(audioFile, length, recordType);
        } else {
            audioFile.delete();
            callback.onRecordFail();
        }
    }

    private void onMaxTime() {
        if (recorder == null) {
            return;
        }
        if (stop()) {
            callback.onRecordReachedMaxTime(maxDurationSeconds);
        } else {
            callback.onRecordFail();
        }
    }

    private boolean stop() {
        handler.removeCallbacks(maxTimeReached);
        boolean stopped = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // 录音过短时 stop 会失败
            stopped = false;
        }
        recorder.release();
        recorder = null;
        return stopped;
    }
}
