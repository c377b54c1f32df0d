/*
 * Wraps one Dialog built from dialog_audio_play in the support_dialog style. Each show reuses the
 * same dialog and view. The caller gets the view back to update it, and must call dimissDialog
 * itself.
 */
package com.prisatro.smarty.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.evdatro.tjsecurity.R;

/**
 * 播放语音时显示的对话框，播放结束后由调用者关闭
 */
public class DialogAudioPlay {

    private Dialog dialog;
    private View view;

    public DialogAudioPlay(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_audio_play, null);
        dialog = new Dialog(context, R.style.support_dialog);
        dialog.setContentView(view);
    }

    //显示对话框，返回对话框的内容
    public View showAudioPlayDialog() {
        dialog.show();
        // Returns the same inflated view on every call, so changes made to it stay across shows.
        return view;
    }

    //关闭对话框
    public void dimissDialog() {
        dialog.dismiss();
    }
}
