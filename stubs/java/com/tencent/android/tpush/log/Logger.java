/*
 * Stand-in for the Tencent XG push SDK's log.Logger (the SDK is not on Maven Central): the one
 * call ReportTask makes, written to Android's log.
 */
package com.tencent.android.tpush.log;

import android.util.Log;

public class Logger {

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
