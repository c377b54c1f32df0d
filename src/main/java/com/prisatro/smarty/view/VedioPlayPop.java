/*
 * A popup that plays one video from a Uri in Vitamio's VideoView with a media controller. It shows
 * toasts when the video is prepared, fails or finishes. Lifting a finger above the video layout
 * closes it.
 */
package com.prisatro.smarty.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.evdatro.tjsecurity.R;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.Vitamio;
import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

public class VedioPlayPop extends PopupWindow implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

    private View view;
    private Context mContext;
    private VideoView mVideoView;

    public VedioPlayPop(Context context,Uri uri) {
        this.mContext = context;
        this.view = LayoutInflater.from(context).inflate(R.layout.vedio_play_pop, null);

        Vitamio.isInitialized(mContext);

        mVideoView = (VideoView) view.findViewById(R.id.vv);
        // Only strings that start with "http:" go through setVideoURI. Everything else is passed
        // as a path, including "https:" links.
        if(uri.toString().startsWith("http:")){
            mVideoView.setVideoURI(uri);
        }else{
            mVideoView.setVideoPath(uri.toString());
        }
        mVideoView.setMediaController(new MediaController(mContext));//设置视频控制插件
        mVideoView.setOnPreparedListener(this);
        mVideoView.setOnErrorListener(this);
        mVideoView.setOnCompletionListener(this);


        // Playback is requested before preparation; onPrepared calls start again once the player
        // is ready.
        mVideoView.start();

        //设置外部可点击
        this.setOutsideTouchable(true);
        //点击弹窗上方区域时关闭
        this.view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A release is compared with the top of vedio_pop_layout. For example, with a top
                // of 300, lifting at y 120 dismisses the popup and lifting at 450 does not.
                int height = view.findViewById(R.id.vedio_pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the root view, so the root view's other
                // touch handling never sees these events.
                return true;
            }
        });
        this.setContentView(view);//设置弹窗内容

        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//设置窗口高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);//设置窗口宽
        this.setFocusable(true);//设置窗口可获得焦点
        ColorDrawable dw = new ColorDrawable(0xb0000000);  //实例化一个ColorDrawable颜色为半透明
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.take_photo_anim);//设置动画
    }
    //视频准备好
    @Override
    public void onPrepared(MediaPlayer mp) {
        Toast.makeText(mContext, "准备好了", Toast.LENGTH_LONG).show();
        mVideoView.start();
    }

    //视频播放出错
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Toast.makeText(mContext, "Error", Toast.LENGTH_LONG).show();
        // Returns true to report the error as handled by this listener.
        return true;
    }

    //视频播放完成
    @Override
    public void onCompletion(MediaPlayer mp) {
        Toast.makeText(mContext,"播放完成",Toast.LENGTH_LONG).show();
    }
}
