/*
 * Plays one looping raw sound at a time from a shared instance. play stops and releases the
 * current player before it creates a new one, and stop tears the player down so the next play
 * starts clean.
 */
package com.eldatia.student.utils;

import android.content.Context;
import android.media.MediaPlayer;

import com.eldatia.student.R;

import timber.log.Timber;

/**
 * 铃声播放：老师来电铃声、派单成功提示音，循环播放直到 stop()
 */
public class AVChatSoundPlayer {

    public enum RingerTypeEnum {
        // 老师来电
        RING,
        // 派单成功，老师审题中
        ORDER_RECEVING
    }

    private static AVChatSoundPlayer instance;

    private Context context;
    private MediaPlayer mediaPlayer;

    private AVChatSoundPlayer() {
    }

    public static synchronized AVChatSoundPlayer instance(Context context) {
        if (instance == null) {
            instance = new AVChatSoundPlayer();
        }
        // Each call replaces the stored context with the application context, so the player holds
        // no activity.
        instance.context = context.getApplicationContext();
        return instance;
    }

    /**
     * 播放铃声（循环），会先停止正在播放的铃声
     */
    public synchronized void play(RingerTypeEnum type) {
        stop();
        int resId = type == RingerTypeEnum.RING ? R.raw.avchat_ring : R.raw.order_receving;
        mediaPlayer = MediaPlayer.create(context, resId);
        if (mediaPlayer == null) {
            Timber.e("AVChatSoundPlayer play %s: 铃声无法播放", type);
            return;
        }
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
    }

    public synchronized void stop() {
        if (mediaPlayer != null) {
            // The player is released even when stop throws because it is in a bad state. The field
            // is then nulled, so a second stop does nothing.
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                Timber.e("AVChatSoundPlayer stop: %s", e.toString());
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
