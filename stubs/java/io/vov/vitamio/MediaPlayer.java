/*
 * Replacement for Vitamio's MediaPlayer (Vitamio is not on Maven Central): the player the
 * listeners of io.vov.vitamio.widget.VideoView receive, wrapping Android's own MediaPlayer that
 * plays the video.
 */
package io.vov.vitamio;

public class MediaPlayer {

    private final android.media.MediaPlayer player;

    public MediaPlayer(android.media.MediaPlayer player) {
        this.player = player;
    }

    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mp);
    }

    public interface OnErrorListener {
        boolean onError(MediaPlayer mp, int what, int extra);
    }

    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mp);
    }
}
