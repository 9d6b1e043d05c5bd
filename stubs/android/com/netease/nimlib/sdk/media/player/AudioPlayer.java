// Stand-in for NetEase NIM's AudioPlayer (service not rebuilt): plays a local file or a URL through Android's
// MediaPlayer on the given stream, reporting prepared, the position every 500 ms, completion, errors, and an
// interrupt when stopped.
package com.netease.nimlib.sdk.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

public class AudioPlayer {
    private static final long PROGRESS_INTERVAL = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying()) {
                if (listener != null) {
                    listener.onPlaying(player.getCurrentPosition());
                }
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    private OnPlayListener listener;
    private MediaPlayer player;
    private String dataSource;

    public AudioPlayer(Context context) {
    }

    public void setOnPlayListener(OnPlayListener listener) {
        this.listener = listener;
    }

    public void setDataSource(String path) {
        this.dataSource = path;
    }

    /** Playing from start until completion, an error or stop. */
    public boolean isPlaying() {
        return player != null;
    }

    public void start(int audioStreamType) {
        release();
        player = new MediaPlayer();
        final MediaPlayer mp = player;
        try {
            mp.setAudioStreamType(audioStreamType);
            mp.setDataSource(dataSource);
            mp.setOnPreparedListener(p -> {
                if (player != p) {
                    return;
                }
                if (listener != null) {
                    listener.onPrepared();
                }
                p.start();
                handler.post(progress);
            });
            mp.setOnCompletionListener(p -> {
                if (player != p) {
                    return;
                }
                release();
                if (listener != null) {
                    listener.onCompletion();
                }
            });
            mp.setOnErrorListener((p, what, extra) -> {
                if (player != p) {
                    return true;
                }
                release();
                if (listener != null) {
                    listener.onError("MediaPlayer error " + what + "/" + extra);
                }
                return true;
            });
            mp.prepareAsync();
        } catch (Exception e) {
            release();
            if (listener != null) {
                listener.onError(String.valueOf(e.getMessage()));
            }
        }
    }

    public void stop() {
        if (player != null) {
            release();
            if (listener != null) {
                listener.onInterrupt();
            }
        }
    }

    private void release() {
        handler.removeCallbacks(progress);
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
