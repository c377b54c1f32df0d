/*
 * Stand-in for the Tencent XG push SDK's XGPushBaseReceiver (the SDK is not on Maven Central). The
 * app's subclass is declared in the manifest for ACTION_NOTIFICATION_CLICKED; such a broadcast,
 * with the click extras below, is handed on to onNotifactionClickedResult. Other callbacks are
 * never called by the stand-in.
 */
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    public static final String ACTION_NOTIFICATION_CLICKED = "com.tencent.android.tpush.action.NOTIFICATION_CLICKED";
    // 通知标题
    public static final String EXTRA_TITLE = "com.tencent.android.tpush.extra.TITLE";
    // 自定义内容（JSON）
    public static final String EXTRA_CUSTOM_CONTENT = "com.tencent.android.tpush.extra.CUSTOM_CONTENT";
    // long：0为点击，2为清除
    public static final String EXTRA_ACTION_TYPE = "com.tencent.android.tpush.extra.ACTION_TYPE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_NOTIFICATION_CLICKED.equals(intent.getAction())) {
            onNotifactionClickedResult(context, XGPushClickedResult.fromIntent(intent));
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult notifiShowedRlt);
}
