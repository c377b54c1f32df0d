/*
 * Receives callbacks from the Tencent XG push SDK, and only a notification click does real work.
 * On a click it reads a task id from the notification's custom content, which is JSON holding a
 * nested JSON string under "custom". It then opens TaskDetailActivity with that id and the
 * notification title. The show callback only logs, and the register, tag, unregister and
 * text-message callbacks do nothing.
 */
package com.evdatro.tjsecurity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageReceiver extends XGPushBaseReceiver {
    public static final String LogTag = "TPushReceiver";

    // 通知展示
    @Override
    public void onNotifactionShowedResult(Context context,
                                          XGPushShowedResult notifiShowedRlt) {
        Log.d("TPush","+++++++++++++++++++++++++++++展示通知的回调");

    }

    // 通知点击回调 actionType=0为该消息被点击，actionType=2为该消息被清除
    @Override
    public void onNotifactionClickedResult(Context context,
                                           XGPushClickedResult message) {
        // 从自定义内容的"custom"中取出taskId
        if (context == null || message == null) {
            return;
        }
        String titleTmp=message.getTitle();
        String customContent = message.getCustomContent();
        // Stays 0 when the custom content is missing, is not valid JSON or lacks "custom", and the
        // detail screen is then opened with "0".
        int taskId = 0;
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                if(!obj.isNull("custom")){
                    // The "custom" value is itself a JSON string and is parsed a second time, so
                    // {"custom":"{\"taskId\":12}"} gives 12.
                    String value = obj.getString("custom");
                    JSONObject customObj = new JSONObject(value);
                    taskId = customObj.getInt("taskId");
                    Log.d(LogTag,"get custom value:"+ value+"--->"+taskId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // 通知栏被点击
        if (message.getActionType() == 0L) {
            String notifiContent = "通知被打开 :" + message;

            Intent intent=new Intent(context,TaskDetailActivity.class);
            // Needed because the receiver starts an activity from a context that is not an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Passed as a string, so 12 becomes "12".
            intent.putExtra("taskId",taskId+"");
            intent.putExtra("title",titleTmp);
            context.startActivity(intent);

            // 通知被清除
        } else if (message.getActionType() == 2L) {
            String notifiContent = "通知被清除 :" + message;
        }

    }

    // 反注册回调
    @Override
    public void onUnregisterResult(Context context, int errorCode) {
    }

    // 设置标签回调
    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
    }

    // 删除标签回调
    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
    }

    // 注册结果回调
    @Override
    public void onRegisterResult(Context context, int errorCode,
                                 XGPushRegisterResult message) {
    }

    // 消息透传
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
    }

}
