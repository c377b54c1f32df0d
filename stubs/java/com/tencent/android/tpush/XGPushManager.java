/*
 * Stand-in for the Tencent XG push SDK's XGPushManager (the SDK is not on Maven Central). There is
 * no push server: the device's registration, account and tags are kept in memory, a registration
 * always succeeds with a made-up device token, and a notification click reaches the app as the
 * broadcast XGPushBaseReceiver turns into onNotifactionClickedResult.
 */
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class XGPushManager {

    private static String token;
    private static String account;
    private static final Set<String> tags = new LinkedHashSet<String>();

    // 注册设备，不绑定账号
    public static void registerPush(Context context, XGIOperateCallback callback) {
        registerPush(context, null, callback);
    }

    // 注册设备并绑定账号
    public static synchronized void registerPush(Context context, String accountName, XGIOperateCallback callback) {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        account = accountName;
        log("registerPush account=" + account + " token=" + token);
        if (callback != null) {
            callback.onSuccess(token, 0);
        }
    }

    public static synchronized void setTag(Context context, String tagName) {
        tags.add(tagName);
        log("setTag " + tags);
    }

    public static synchronized void deleteTag(Context context, String tagName) {
        tags.remove(tagName);
        log("deleteTag " + tags);
    }

    // 反注册：设备不再收到推送，账号和标签一并清除
    public static synchronized void unregisterPush(Context context) {
        token = null;
        account = null;
        tags.clear();
        log("unregisterPush");
    }

    /**
     * The click result when the activity was opened from a notification (its intent carries the
     * click extras of XGPushBaseReceiver), else null.
     */
    public static XGPushClickedResult onActivityStarted(Activity activity) {
        return XGPushClickedResult.fromIntent(activity.getIntent());
    }

    private static void log(String msg) {
        if (XGPushConfig.debug) {
            Log.d("XGPush", msg);
        }
    }
}
