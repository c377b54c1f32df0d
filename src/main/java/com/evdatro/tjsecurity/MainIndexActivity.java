/*
 * Start-up screen shown before MainActivity. When launched from a push notification click while
 * the app is running (not the task root), it finishes at once and none of its set-up runs.
 * Otherwise it registers the device for push messages (under the saved user id when logged in)
 * and shows a cached image from external storage when one exists. Logged-in users are passed to
 * MainActivity after a fixed two-second delay unless the screen is left first, while others see a
 * fade and must tap a button to go on. A background thread calls HttpService.getlaunchscreen in
 * both cases.
 */
package com.evdatro.tjsecurity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.prisatro.smarty.httpservice.HttpService;
import com.prisatro.smarty.utils.StaticValue;
import com.prisatro.smarty.utils.Utils;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class MainIndexActivity extends AppCompatActivity {


    ImageView main_showImg;
    Button showInfo_Btn;

    Intent localIntent;
    /** Starts MainActivity after two seconds for a logged-in user; cancelled in onDestroy. */
    Timer timer;
    String userId;
    SharedPreferences share;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-null result marks a launch from a notification click; when the app is already
        // running (not the task root) this screen just closes, else it starts as usual.
        XGPushClickedResult click = XGPushManager.onActivityStarted(this);
        if (click != null && !isTaskRoot()) {
            this.finish();
        } else {
            XGPushConfig.enableDebug(this, true);
            share = getSharedPreferences(StaticValue.saveFileName,
                    MODE_PRIVATE);
            // Empty when no user id was saved; it is used only to build the push account name.
            userId = share.getString(StaticValue.saveUserid, "");
            if (Utils.isLogin(this)) {
                // Registers under the account "user" followed by the id, so an id of 42 gives
                // user42. Both callbacks only log the outcome.
                XGPushManager.registerPush(this, "user" + userId, new XGIOperateCallback() {
                    @Override
                    public void onSuccess(Object data, int flag) {
                        Log.d("TPush", "注册成功，设备token为：" + data);
                    }

                    @Override
                    public void onFail(Object data, int errCode, String msg) {
                        Log.d("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
                    }
                });
            } else {
                // Without a login the device registers with no account name.
                XGPushManager.registerPush(this, new XGIOperateCallback() {
                    @Override
                    public void onSuccess(Object data, int flag) {
                        Log.d("TPush", "注册成功，设备token为：" + data);
                    }

                    @Override
                    public void onFail(Object data, int errCode, String msg) {
                        Log.d("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
                    }
                });
            }

            setContentView(R.layout.index_main_activity);
            main_showImg = (ImageView) findViewById(R.id.main_showImg);
            showInfo_Btn = (Button) findViewById(R.id.showInfo_Btn);
            showInfo_Btn.setVisibility(View.GONE);

            showInfo_Btn.setOnClickListener(listener);
            // When the file is absent, the image from the layout stays in place.
            String path = Environment.getExternalStorageDirectory() + "/pingangongjiao_recorder";
            File fileTmp = new File(path + "/index_img.jpg");
            if (fileTmp.exists()) {
                Bitmap bm = BitmapFactory.decodeFile(path + "/index_img.jpg");
                main_showImg.setImageBitmap(bm);
            }
            // The timer and the button both start this same intent.
            localIntent = new Intent(MainIndexActivity.this, MainActivity.class);
            if (Utils.isLogin(this)) {
                // The TimerTask runs on the timer's own thread, not the main thread, and calls
                // startActivity and finish from there after 2000 ms.
                timer = new Timer();
                TimerTask tast = new TimerTask() {

                    @Override
                    public void run() {
                        startActivity(localIntent);
                        finish();
                    }
                };
                timer.schedule(tast, 2000);
            } else {
                // The fade lasts 3000 ms, whatever duration R.anim.alpha declares. When it ends,
                // the button appears and the image drops to 10% opacity, so the user has to tap to
                // continue.
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.alpha);
                animation.setDuration(3000);
                main_showImg.setAnimation(animation);

                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        showInfo_Btn.setVisibility(View.VISIBLE);
                        main_showImg.setAlpha(0.1f);
                    }
                });

            }


            // Started in both login cases on a plain thread, so the call runs off the main thread.
            new Thread(new MyThread()).start();
        }
    }


    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    // 自定义按钮点击事件
    View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Only the continue button uses this listener. Calling finish after startActivity
            // means Back does not return to this screen.
            switch (v.getId()) {
                case R.id.showInfo_Btn:
                    startActivity(localIntent);
                    finish();
                    break;
            }
        }
    };

    private class MyThread implements Runnable { // thread
        @Override
        public void run() {
            Bundle bundle = new Bundle();
            Message msg = new Message();
            msg.what = FLAG_LOAD_IMG;
            HttpService.getlaunchscreen();
        }
    }
    public static final int FLAG_LOAD_IMG = 528450;

}
