/*
 * Stand-in for the Tencent XG push SDK's service.report.SrvMessageManager (the SDK is not on
 * Maven Central). ReportTask, a class of that SDK kept in the app's sources, calls the two
 * compiler-made accessors below by name; without a push server there is nothing to report, so
 * both do nothing.
 */
package com.tencent.android.tpush.service.report;

import android.content.Context;

public class SrvMessageManager {

    static void access$3400(SrvMessageManager manager, Context context, Object data) {
    }

    static void access$3500(SrvMessageManager manager, Context context, long time) {
    }
}
