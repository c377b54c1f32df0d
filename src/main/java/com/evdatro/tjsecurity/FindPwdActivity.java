/*
 * Resets a forgotten password in two steps: first request a verification code for a phone number,
 * then submit the phone, code and new password. Click handlers check the fields on the UI thread
 * and start a MyThread worker with one of the two flags. The worker makes the blocking HttpService
 * call, puts the result in a Bundle and posts it to MyHandler, which was created in onCreate and
 * so runs on the main thread. After a successful code request the handler starts a one-second
 * Timer whose MyTimerTask counts recLen down on the send button. A successful submit shows a
 * dialog that closes the activity.
 */
package com.evdatro.tjsecurity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prisatro.smarty.entity.ForgetRegister;
import com.prisatro.smarty.entity.GetVerifyCodeResponse;
import com.prisatro.smarty.httpservice.HttpService;
import com.prisatro.smarty.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

public class FindPwdActivity extends AppCompatActivity {
    /**
     * Both flags serve as the worker's mode and as Message.what, so the handler knows which Bundle
     * key to read.
     */
    public final static int FLAG_FIND_PWD_VERIFYCODE = 0x21;  //找回密码，请求验证码
    public final static int FLAG_FIND_PWD_SUBMIT = 0x22;      //找回密码，提交验证
    @BindView(R.id.find_pwd_phone) EditText find_pwd_phone;
    @BindView(R.id.find_pwd_verifyCode) EditText find_pwd_verifyCode;
    @BindView(R.id.find_pwd_newpwd) EditText find_pwd_newpwd;
    @BindView(R.id.find_pwd_sendCode) Button find_pwd_sendCode;
    @BindView(R.id.find_pwd_Btn) Button find_pwd_Btn;

    /**
     * Workers post their results here, so it must exist before any click starts a thread; onCreate
     * assigns it.
     */
    private MyHandler myMyHandler;

    Timer timer;
    MyTimerTask myTimerTask;
    /**
     * Holds the countdown seconds and is reset to 60 on each successful code request. Each tick
     * lowers it by one and shows it, so the button reads 59s on the first tick and 0s on the 60th.
     * The 61st tick brings it to -1, which ends the countdown.
     */
    private int recLen = 60;//验证码倒计时秒数

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pwd);
        // Must follow setContentView so the bound views exist; the click listener and handler use
        // these fields.
        ButterKnife.bind(this);

        myMyHandler = new MyHandler();         //实例化Handler

        // 设置监听器
        find_pwd_sendCode.setOnClickListener(listener);
        find_pwd_Btn.setOnClickListener(listener);
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown, so it no longer ticks on this closed screen.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.find_pwd_sendCode:
                    // 发送验证码
                    String phone = find_pwd_phone.getText().toString();
                    // Only an empty field is rejected here; any other text is sent as entered.
                    if("".equals(phone)){
                        Toast.makeText(FindPwdActivity.this, "请填写手机号码", Toast.LENGTH_SHORT).show();
                    }else {
                        // The button stays unclickable until a failed response re-enables it in
                        // the handler or the countdown ends.
                        find_pwd_sendCode.setClickable(false);  //点击后禁用重复
                        // The code request uses only the phone, so the code, new password and
                        // token are passed as empty strings.
                        new Thread(new MyThread(phone, "", "", "", FLAG_FIND_PWD_VERIFYCODE)).start();
                    }
                    break;
                case R.id.find_pwd_Btn:
                    //  找回密码
                    String phone2 = find_pwd_phone.getText().toString();
                    String verifyCode = find_pwd_verifyCode.getText().toString();
                    String newpwd = find_pwd_newpwd.getText().toString();
                    // Fields are checked in order, and the first empty one shows its toast and
                    // stops the request; each valid tap starts its own worker.
                    if("".equals(phone2)){
                        Toast.makeText(FindPwdActivity.this, "请填写手机号码", Toast.LENGTH_SHORT).show();
                    }else if("".equals(verifyCode)) {
                        Toast.makeText(FindPwdActivity.this, "请填写验证码", Toast.LENGTH_SHORT).show();
                    }else if("".equals(newpwd)) {
                        Toast.makeText(FindPwdActivity.this, "请填写新密码", Toast.LENGTH_SHORT).show();
                    }else {
                        new Thread(new MyThread(phone2, verifyCode, newpwd, "", FLAG_FIND_PWD_SUBMIT)).start();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    //多线程类
    private class MyThread implements Runnable{
        /**
         * Set once by the constructor and then read on the worker thread.
         */
        private String phoneNumber;
        private String verifyCode;
        private String newPwd;
        private String token = "";      //令牌
        private int flag;               //标记

        public MyThread(String phoneNumber, String verifyCode, String newPwd, String token, int flag) {
            this.token = token;
            this.flag = flag;
            this.phoneNumber = phoneNumber;
            this.verifyCode = verifyCode;
            this.newPwd = newPwd;
        }

        @Override
        public void run() {
            // A fresh Message and Bundle are made for each run. The Bundle key depends on the
            // flag: "verifyCodeResponse" or "updatePwdRes".
            Bundle bundle = new Bundle();       //Handler之间传递的Map
            Message message = new Message();    //实例化信息传递类
            // Any other flag leaves what at 0 and the Bundle empty, and the handler's default
            // branch ignores such a message.
            switch (flag){
                case FLAG_FIND_PWD_VERIFYCODE:
                    //请求验证码
                    message.what = FLAG_FIND_PWD_VERIFYCODE;
                    // Unix time in whole seconds; it is sent with the request and also folded into
                    // the hash.
                    long timeSeconds = System.currentTimeMillis()/1000;
                    // The signature input joins app id, phone, seconds and secret with no
                    // separators before string2MD5. For phone P at second T it is
                    // appId+P+T+secret, so the order matters.
                    String hash = "YOUR_APP_ID"+phoneNumber+timeSeconds+"YOUR_APP_SECRET";
                    GetVerifyCodeResponse verifyCodeResponse = HttpService.getVerifycode2(
                            phoneNumber,"YOUR_APP_ID", timeSeconds, Utils.string2MD5(hash));
                    bundle.putSerializable("verifyCodeResponse",verifyCodeResponse);
                    break;
                case FLAG_FIND_PWD_SUBMIT:
                    // 找回密码
                    message.what = FLAG_FIND_PWD_SUBMIT;
                    // The submit request signs a different field order from the code request: app
                    // id, phone, new password, seconds, code, secret.
                    ForgetRegister forgetRegister = new ForgetRegister();
                    forgetRegister.setPhoneNumber(phoneNumber);
                    forgetRegister.setVerifyCode(verifyCode);
                    forgetRegister.setNewPassword(newPwd);
                    forgetRegister.setAppId("YOUR_APP_ID");
                    long forgetTime = System.currentTimeMillis()/1000;
                    forgetRegister.setUnixTimestamp(forgetTime);
                    String forgetHash = "YOUR_APP_ID"+phoneNumber+newPwd+forgetTime+
                                        verifyCode+"YOUR_APP_SECRET";
                    forgetRegister.setHash(Utils.string2MD5(forgetHash));

                    // Blocking network call; only a boolean reaches the handler, so it can tell
                    // success from failure but not why.
                    boolean updatePwdRes = HttpService.getRegisterForget(forgetRegister);
                    bundle.putBoolean("updatePwdRes",updatePwdRes);
                    break;
            }
            //给主线程发送信息
            message.setData(bundle);
            // Queues the result on the main thread, where the views and recLen are touched.
            myMyHandler.sendMessage(message);
        }
    }

    //Handler内部消息处理类
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // msg.what decides which key is read from this Bundle.
            Bundle bundle = msg.getData();
            switch (msg.what){
                case FLAG_FIND_PWD_VERIFYCODE:  //请求验证码
                    GetVerifyCodeResponse verifyCodeResponseRes = (GetVerifyCodeResponse)bundle.getSerializable("verifyCodeResponse");
                    if (verifyCodeResponseRes.isSuccess()){
                        // Resetting here makes a repeat request start the count again from 60.
                        recLen = 60;
                        Toast.makeText(FindPwdActivity.this, "已发送验证码请求", Toast.LENGTH_SHORT).show();
                        //创建计时器
                        if(timer != null){
                            // Earlier timers and tasks are cancelled so two countdowns never lower
                            // recLen at once. A cancelled Timer cannot be reused, so a new one is
                            // created below.
                            timer.cancel();
                        }
                        if(myTimerTask != null){
                            myTimerTask.cancel();
                        }
                        timer = new Timer();
                        myTimerTask = new MyTimerTask();
                        // The first tick comes after 1 s, then one tick each second.
                        timer.schedule(myTimerTask,1000,1000); //延迟1000ms后开始，每1000ms执行一次
                    }else {
                        // Status 1 shows the error message field; any other failure shows the
                        // message field.
                        if(verifyCodeResponseRes.getStatus()==1){
                            Toast.makeText(FindPwdActivity.this, verifyCodeResponseRes.getErrorMessage(), Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(FindPwdActivity.this, verifyCodeResponseRes.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        // Lets the user retry after a failed code request.
                        find_pwd_sendCode.setClickable(true);
                    }
                    break;
                case FLAG_FIND_PWD_SUBMIT:
                    // On success the activity closes only when the dialog's confirm button is
                    // pressed.
                    boolean updatePwdRes = bundle.getBoolean("updatePwdRes");
                    //找回成功提示对话框
                    if (updatePwdRes){
                        new AlertDialog.Builder(FindPwdActivity.this)
                                .setTitle("提示")
                                .setMessage("找回成功！")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        FindPwdActivity.this.finish();
                                    }
                                }).create().show();
                    }else {
                        Toast.makeText(FindPwdActivity.this, "找回失败！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    //用于验证码不断计时
    class MyTimerTask extends TimerTask {
        /**
         * Runs on the Timer thread but posts its work to the UI thread, since only the UI thread
         * may change the button. This also keeps recLen on a single thread.
         */
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    recLen--;
                    find_pwd_sendCode.setText(recLen+"s");
                    // Below zero means 61 ticks have run; the timer stops and the button gets its
                    // label back and becomes clickable.
                    if(recLen<0){
                        timer.cancel();
                        find_pwd_sendCode.setText("发送验证码");
                        find_pwd_sendCode.setClickable(true);
                    }
                }
            });
        }
    }

}
