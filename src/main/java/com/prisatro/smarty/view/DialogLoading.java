/*
 * Builds the dialog once, with the message fixed at construction. showLoadingDialog and
 * dimissDialog only toggle it, so different text needs a new instance.
 */
package com.prisatro.smarty.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evdatro.tjsecurity.R;

/**
 * 加载中对话框：转圈的进度条和提示文字，请求期间显示，不能手动取消
 */
public class DialogLoading {

    private Dialog dialog;

    public DialogLoading(Context context, String message) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        TextView textView = (TextView) view.findViewById(R.id.dialog_loading_text);
        textView.setText(message);
        dialog = new Dialog(context, R.style.support_dialog);
        dialog.setContentView(view);
        // Back presses and outside taps do nothing, so dimissDialog is the only way to close it.
        // Every path of the caller, errors included, has to reach that call.
        dialog.setCancelable(false);
    }

    //显示加载页面
    public void showLoadingDialog() {
        dialog.show();
    }

    //关闭加载页面
    public void dimissDialog() {
        dialog.dismiss();
    }
}
