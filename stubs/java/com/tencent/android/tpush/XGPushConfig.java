/*
 * Stand-in for the Tencent XG push SDK's XGPushConfig (the SDK is not on Maven Central). Only the
 * debug switch the launch screen sets.
 */
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {

    static boolean debug;

    public static void enableDebug(Context context, boolean debugMode) {
        debug = debugMode;
    }
}
