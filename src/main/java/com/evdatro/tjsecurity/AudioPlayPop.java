package com.evdatro.tjsecurity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.prisatro.smarty.view.DialogAudioPlay;

/**
 * Full-width popup whose content is its own view inflated from dialog_audio_play, the layout the
 * DialogAudioPlay helper shows in its dialog, on a semi-transparent dark background.
 */
public class AudioPlayPop extends PopupWindow {

    View play_recorder_anim;
    private View view;
    private Context mContext;
    DialogAudioPlay sPlay;

    public AudioPlayPop(Context cxt, View.OnClickListener itemsOnClick) {
        sPlay=new DialogAudioPlay(cxt);
        view=LayoutInflater.from(cxt).inflate(R.layout.dialog_audio_play, null);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the popup receives touch and key events and can be dismissed by them.
        setFocusable(true);


        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        //设置弹出窗体的背景
        setBackgroundDrawable(dw);
        //设置弹出窗体动画效果
        setAnimationStyle(R.style.take_photo_anim);

    }

    /**
     * Dismisses the helper's dialog, which this popup does not show, and then the popup itself.
     */
    public void destory(){
        sPlay.dimissDialog();
        dismiss();
    }
}
