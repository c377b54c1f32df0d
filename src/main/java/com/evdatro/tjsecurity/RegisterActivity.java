/*
 * Collects a phone number, passwords, real name, ID number and verification code, and checks them
 * on the UI thread. Each button click builds a MyThread with a flag. Its run method makes a
 * response, puts it in a Bundle and sends MyHandler a Message whose what equals that flag.
 * MyHandler runs on the main thread and updates the UI from that response. A successful code
 * request starts a once-per-second countdown that keeps the send button disabled. A successful
 * registration opens a dialog whose button closes the activity.
 */
package com.evdatro.tjsecurity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prisatro.smarty.entity.GetVerifyCodeResponse;
import com.prisatro.smarty.entity.RegisterUser;
import com.prisatro.smarty.entity.RegisterUserResponse;
import com.prisatro.smarty.httpservice.HttpService;
import com.prisatro.smarty.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivity extends AppCompatActivity{

    @BindView(R.id.userPhone)
    EditText userPhone;
    @BindView(R.id.pwd)
    EditText pwd;
    @BindView(R.id.checkpwd)
    EditText checkpwd;
    @BindView(R.id.realname)
    EditText realname;
    @BindView(R.id.idcard)
    EditText idcard;
    @BindView(R.id.verifyCode)
    EditText verifyCode;
    @BindView(R.id.sendCode)
    Button sendCode;
    @BindView(R.id.registerBtn)
    Button registerBtn;

    /**
     * Shared message codes: the same value is passed to MyThread's constructor and set as
     * Message.what, and MyHandler switches on it, so the two must stay distinct.
     */
    public static final int FLAG_SENDCODE = 1;
    public static final int FLAG_REGISTER = 2;

    /**
     * Created in onCreate on the main thread, so its messages are handled there; it must exist
     * before any click starts a MyThread.
     */
    private MyHandler myMyHandler;

    /**
     * Seconds left in the countdown; reset to 60 on each successful code request and changed only
     * on the UI thread inside task.
     */
    private int recLen = 60;//60秒
    /**
     * Replaced by a new Timer for every countdown in MyHandler, because a cancelled Timer cannot
     * take new schedules.
     */
    Timer timer = new Timer();
    /**
     * Never scheduled itself; each countdown wraps it in a new TimerTask that calls task.run(), so
     * this one instance can serve every countdown. Its body moves to the UI thread before it
     * touches recLen or the button.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The decrement comes before the display. Starting at 60, the first tick shows
                    // 59s. On the 61st tick recLen becomes -1, and the branch below cancels the
                    // timer and restores the label and clickability.
                    recLen--;
                    sendCode.setText(recLen + "s");
                    if (recLen < 0) {
                        timer.cancel();
                        sendCode.setText("发送验证码");
                        sendCode.setClickable(true);
                    }
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binds the annotated fields; it must follow setContentView so the views exist, and
        // precede the listener setup below.
        ButterKnife.bind(this);
        myMyHandler = new MyHandler();

        //注册事件
        sendCode.setOnClickListener(listener);
        // Both buttons share one listener that dispatches on the view id.
        registerBtn.setOnClickListener(listener);
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown, so it no longer ticks on this closed screen.
        timer.cancel();
        super.onDestroy();
    }

    private View.OnClickListener listener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.sendCode: {
                    String r_phoneNumber = userPhone.getText().toString();
                    // An empty phone field only shows a toast; otherwise the code request goes to
                    // a worker thread with an empty token.
                    if(!r_phoneNumber.equals("")){
                        //发送验证码请求
                        new Thread(new MyThread(r_phoneNumber,"",FLAG_SENDCODE)).start();
                    }else {
                        Toast.makeText(RegisterActivity.this,"请填写手机号",Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case R.id.registerBtn: {
                    String r_phoneNumber = userPhone.getText().toString();
                    String r_pwd =  pwd.getText().toString();
                    String r_checkpwd =  checkpwd.getText().toString();
                    String r_realname =  realname.getText().toString();
                    String r_idcard =  idcard.getText().toString();
                    String r_verifyCode =  verifyCode.getText().toString();

                    // Checks run in this order and stop at the first failure, so only one toast
                    // appears; the phone number is not checked in this branch.
                    if ("".equals(r_verifyCode)){
                        Toast.makeText(RegisterActivity.this,"请填写验证码",Toast.LENGTH_SHORT).show();
                    } else if ("".equals(r_pwd)){
                        Toast.makeText(RegisterActivity.this,"请填写密码",Toast.LENGTH_SHORT).show();
                    } else if ("".equals(r_checkpwd)){
                        Toast.makeText(RegisterActivity.this,"请填写确认密码",Toast.LENGTH_SHORT).show();
                    }else if (!r_pwd.equals(r_checkpwd)){
                        Toast.makeText(RegisterActivity.this,"两次输入的密码不一致",Toast.LENGTH_SHORT).show();
                    } else if ("".equals(r_realname)){
                        Toast.makeText(RegisterActivity.this,"请填写姓名",Toast.LENGTH_SHORT).show();
                    }else if ("".equals(r_idcard)){
                        Toast.makeText(RegisterActivity.this,"请填写身份证号码",Toast.LENGTH_SHORT).show();
                    }else {
                        RegisterUser rUser = new RegisterUser();
                        rUser.setPhoneNumber(r_phoneNumber);
                        rUser.setVerifyCode(r_verifyCode);
                        rUser.setAppId("YOUR_APP_ID");
                        rUser.setPassword(r_pwd);
                        rUser.setRealName(r_realname);
                        rUser.setIdNumber(r_idcard);
                        // Whole seconds since the epoch; the same value is used in the timestamp
                        // field and in the hash input below.
                        long timecurrentTimeMillis =System.currentTimeMillis()/1000;
                        rUser.setUnixTimestamp(""+timecurrentTimeMillis);

                        // The order here (app id, ID number, password, phone, name, timestamp,
                        // code, access key) defines the MD5 input, so reordering or changing any
                        // part changes the hash sent with the request.
                        String hashTmp = "YOUR_APP_ID"+r_idcard+r_pwd+r_phoneNumber+r_realname+timecurrentTimeMillis+r_verifyCode+ "YOUR_ACCESS_KEY";
                        rUser.setHash(Utils.string2MD5(hashTmp));
                        new Thread(new MyThread(rUser,"",FLAG_REGISTER)).start();
                    }
                    break;
                }
            }
        }
    };


    /**
     * Runs on the main thread; each case casts the Bundle value stored by MyThread under the
     * matching key.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg){
            Bundle bundle = msg.getData();
            switch (msg.what){
                case FLAG_SENDCODE:
                    GetVerifyCodeResponse verifyCodeResponseRes = (GetVerifyCodeResponse) bundle.getSerializable("verifyCodeResponse");
                    // isSuccess is checked first; otherwise status 1 shows the error message and
                    // any other status shows the general message.
                    if (verifyCodeResponseRes.isSuccess()){
                        //显示倒计时
                        recLen = 60;//60秒
                        Toast.makeText(RegisterActivity.this,"已发送验证码请求",Toast.LENGTH_SHORT).show();
                        // Stays unclickable until the countdown passes zero and task makes it
                        // clickable again.
                        sendCode.setClickable(false);
                        // 已取消的 Timer 和已调度过的 TimerTask 不能再次使用，每次倒计时新建
                        timer.cancel();
                        timer = new Timer();
                        // First tick after one second, then one tick every second.
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                task.run();
                            }
                        }, 1000, 1000);
                    }else if (verifyCodeResponseRes.getStatus()==1){
                        Toast.makeText(RegisterActivity.this,verifyCodeResponseRes.getErrorMessage(),Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(RegisterActivity.this,verifyCodeResponseRes.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                    break;
                case FLAG_REGISTER:
                    RegisterUserResponse responseRegUser = (RegisterUserResponse) bundle.getSerializable("responseRegUser");
                    // Only a reply that reports success counts; anything else shows the server
                    // message in a toast.
                    if (responseRegUser.isSuccess()){
                        new AlertDialog.Builder(RegisterActivity.this)
                                .setTitle("提示")
                                .setMessage("注册成功,请登录！")
                                .setPositiveButton("确定",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                finish();
                                            }
                                        }).create().show();
                    }else {
                        Toast.makeText(getApplicationContext(), responseRegUser.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }


    /**
     * Carries one background request: the constructor used sets either phoneNumber or rUser, and
     * flag picks which branch of run reads it.
     */
    private class MyThread implements Runnable {
        private String phoneNumber;
        private String token;
        private int flag;
        private RegisterUser rUser;

        public MyThread(String phoneNumber,String token, int flag) {
            this.phoneNumber = phoneNumber;
            this.token = token;
            this.flag = flag;
        }
        public MyThread(RegisterUser rUser,String token, int flag) {
            this.rUser = rUser;
            this.token = token;
            this.flag = flag;
        }

        @Override
        public void run() {
            Bundle bundle = new Bundle();
            Message message = new Message();
            switch (flag){
                // Requests the code from the server; the handler starts the countdown only when the
                // reply reports success.
                case FLAG_SENDCODE:
                    message.what=FLAG_SENDCODE;
                    long timecurrentTimeMillis =System.currentTimeMillis()/1000;
                    String s = "YOUR_APP_ID"+phoneNumber+timecurrentTimeMillis+"YOUR_ACCESS_KEY";
                    GetVerifyCodeResponse verifyCodeResponse = HttpService.getVerifycode2(phoneNumber,"YOUR_APP_ID",timecurrentTimeMillis,Utils.string2MD5(s));
                    bundle.putSerializable("verifyCodeResponse",verifyCodeResponse);

                    break;
                case FLAG_REGISTER:
                    message.what=FLAG_REGISTER;
                    // Blocking network call on the worker thread; its result goes to the handler
                    // unchanged.
                    RegisterUserResponse responseRegUser = HttpService.userRegister(rUser);
                    bundle.putSerializable("responseRegUser",responseRegUser);
                    break;
            }
            // Sending the message hands the bundle to MyHandler.handleMessage on the main thread,
            // where the UI may be changed.
            message.setData(bundle);
            myMyHandler.sendMessage(message);
        }
    }

}
