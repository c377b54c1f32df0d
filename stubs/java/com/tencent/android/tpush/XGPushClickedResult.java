/*
 * Stand-in for the Tencent XG push SDK's XGPushClickedResult (the SDK is not on Maven Central):
 * what a notification click carries, read from the click extras of XGPushBaseReceiver.
 */
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushClickedResult {

    private String title;
    private String customContent;
    private long actionType;

    // null when the intent carries no notification click
    static XGPushClickedResult fromIntent(Intent intent) {
        if (intent == null || !intent.hasExtra(XGPushBaseReceiver.EXTRA_ACTION_TYPE)) {
            return null;
        }
        XGPushClickedResult result = new XGPushClickedResult();
        result.title = intent.getStringExtra(XGPushBaseReceiver.EXTRA_TITLE);
        result.customContent = intent.getStringExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT);
        result.actionType = intent.getLongExtra(XGPushBaseReceiver.EXTRA_ACTION_TYPE, 0L);
        return result;
    }

    public String getTitle() {
        return title;
    }

    public String getCustomContent() {
        return customContent;
    }

    // 0为通知被点击，2为通知被清除
    public long getActionType() {
        return actionType;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult [title=" + title + ", customContent=" + customContent + ", actionType=" + actionType + "]";
    }
}
