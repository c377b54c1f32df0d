/*
 * Replacement for Vitamio's Vitamio class (Vitamio is not on Maven Central). Vitamio had to unpack
 * its native decoders first; this replacement plays through Android's own MediaPlayer, which
 * needs nothing, so it is always ready.
 */
package io.vov.vitamio;

import android.content.Context;

public class Vitamio {

    public static boolean isInitialized(Context context) {
        return true;
    }
}
