/*
 * Runnable that stores a SrvMessageManager, a Context and an int, and on run dispatches on that
 * int. Type 1 calls SrvMessageManager.access$3400 with null as its last argument, type 2 calls
 * access$3500 with -1L, and any other value only logs an error.
 */
package com.tencent.android.tpush.service.report;

import android.content.Context;

import com.tencent.android.tpush.log.Logger;

class ReportTask implements Runnable {
    Context       context;
    int           reportType;
    final SrvMessageManager manager;

    public ReportTask(SrvMessageManager manager, Context context, int reportType) {
        this.manager = manager;
        this.context = context;
        this.reportType = reportType;
    }

    @Override
    public void run() {
        switch (this.reportType) {
            case 1:
                SrvMessageManager.access$3400(this.manager,this.context, null);
                break;
            case 2:
                SrvMessageManager.access$3500(this.manager,this.context, -1L);
                break;
            default:
                // An unknown type is logged and the task ends without throwing, so the thread
                // running it continues normally.
                Logger.error("SrvMessageManager", "unknown report type");
        }
    }
}
