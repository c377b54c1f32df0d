/*
 * Keeps one static MediaPlayer for the whole process. Each playSound releases the previous player
 * before creating and preparing a new one, so starting a sound stops the one before it.
 */
package com.prisatro.smarty.view;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/**
 * 播放语音，同一时间只播放一个，播放新的语音前释放上一个
 */
public class MediaManager {

    private static MediaPlayer mMediaPlayer;

    //播放 path 的语音，播放结束时回调 onCompletionListener
    public static void playSound(String path, MediaPlayer.OnCompletionListener onCompletionListener) {
        // The old sound is stopped and freed before it reaches its end.
        release();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setOnCompletionListener(onCompletionListener);
        try {
            mMediaPlayer.setDataSource(path);
            // prepare is synchronous, so the calling thread waits until the source is ready.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (IOException | RuntimeException e) {
            //无法播放时也回调结束，让调用者关闭播放提示
            Log.e("MediaManager", "播放失败：" + path, e);
            // The listener receives the failed player, which stays in the static field until the
            // next playSound releases it.
            onCompletionListener.onCompletion(mMediaPlayer);
        }
    }

    //释放上一个语音
    private static void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
