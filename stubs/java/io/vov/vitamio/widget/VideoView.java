/*
 * Replacement for Vitamio's widget.VideoView (Vitamio is not on Maven Central): Android's own
 * VideoView plays the file or URL, and Vitamio's listeners are handed Android's callbacks with the
 * player wrapped in io.vov.vitamio.MediaPlayer.
 */
package io.vov.vitamio.widget;

import android.content.Context;
import android.util.AttributeSet;

import io.vov.vitamio.MediaPlayer;

public class VideoView extends android.widget.VideoView {

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreparedListener(final MediaPlayer.OnPreparedListener l) {
        setOnPreparedListener(new android.media.MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(android.media.MediaPlayer mp) {
                l.onPrepared(new MediaPlayer(mp));
            }
        });
    }

    public void setOnErrorListener(final MediaPlayer.OnErrorListener l) {
        setOnErrorListener(new android.media.MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(android.media.MediaPlayer mp, int what, int extra) {
                return l.onError(new MediaPlayer(mp), what, extra);
            }
        });
    }

    public void setOnCompletionListener(final MediaPlayer.OnCompletionListener l) {
        setOnCompletionListener(new android.media.MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(android.media.MediaPlayer mp) {
                l.onCompletion(new MediaPlayer(mp));
            }
        });
    }
}
