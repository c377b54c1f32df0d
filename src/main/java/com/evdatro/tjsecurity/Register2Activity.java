/*
 * Registration screen where the user enters a phone number, a verification code, a password, a
 * real name and an id number, agrees to the terms and registers. All clicks go through one
 * listener. Network requests run in MyThread, which posts a FLAG_SENDCODE or FLAG_REGISTER message
 * with the response to MyHandler on the main thread. A successful code request starts a Timer
 * countdown on the send button, and a successful registration shows a dialog whose OK button
 * closes the screen. Both requests carry a Unix timestamp in seconds and an MD5 hash built from
 * the app id, the fields, that timestamp and the app secret.
 */
package com.evdatro.tjsecurity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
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

public class Register2Activity extends AppCompatActivity {

    @BindView(R.id.userPhone)
    EditText userPhone;
    @BindView(R.id.verifyCode)
    EditText verifyCode;
    @BindView(R.id.pwd)
    EditText pwd;
    @BindView(R.id.realname)
    EditText realname;
    @BindView(R.id.idcard)
    EditText idcard;
    @BindView(R.id.tiaokuan)
    TextView tiaokuan;
    @BindView(R.id.agreeRadio)
    RadioButton agreeRadio;
    @BindView(R.id.agreeLayout)
    LinearLayout agreeLayout;
    @BindView(R.id.sendCode)
    Button sendCode;
    @BindView(R.id.registerBtn)
    Button registerBtn;
    @BindView(R.id.register_show_password)
    ImageView register_show_password;



    //倒计时
    private int recLen = 60;
    /**
     * Kept as fields so a new successful code request can cancel the previous countdown before
     * starting another, and so onDestroy can stop it.
     */
    Timer timer;
    MyTimerTask myTimerTask;

    /**
     * Each flag chooses both which request MyThread makes and which handler branch reads the
     * bundle.
     */
    public final static int FLAG_SENDCODE = 0x001;
    public final static int FLAG_REGISTER = 0x002;

    private MyHandler myMyHandler;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register2);

        ButterKnife.bind(this);

        myMyHandler = new MyHandler();

        sendCode.setOnClickListener(listener);
        registerBtn.setOnClickListener(listener);
        agreeLayout.setOnClickListener(listener);
        tiaokuan.setOnClickListener(listener);
        register_show_password.setOnClickListener(listener);

    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown, so it no longer ticks on this closed screen.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    public void back(View view){
        finish();
    }
    private View.OnClickListener listener =new View.OnClickListener() {
        @Override
        public void onClick( View view) {
            switch (view.getId())
            {
                case R.id.sendCode:
                    String r_phoneNumber = userPhone.getText().toString();
                    if(!r_phoneNumber.equals("")){
                        // The button is disabled while the request is in flight, to block repeat
                        // sends. The handler turns it back on if the request fails, and the
                        // countdown turns it back on when it ends.
                        sendCode.setClickable(false);
                        new Thread(new MyThread(r_phoneNumber,"", FLAG_SENDCODE)).start();
                    }else {
                        Toast.makeText(Register2Activity.this,"请填写手机号", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.registerBtn:
                    String r_phoneNumber1 = userPhone.getText().toString();
                    String r_pwd  = pwd.getText().toString();
                    String r_realname = realname.getText().toString();
                    String r_idcard = idcard.getText().toString();
                    String r_verifyCode = verifyCode.getText().toString();

                    // The tag is turned into a string, so the integer tags 0 and 1 set by
                    // agreeLayout compare as "0" and "1". Only "0" blocks registration.
                    String r_istongyi =  agreeRadio.getTag()+"";
                    if(r_istongyi.equals("0")){
                        //没有选择同意
                        Toast.makeText(Register2Activity.this,"请同意使用条款和隐私政策",Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // Only the code and the password must be non-empty here; the phone number,
                    // real name and id number are sent as typed, even when empty.
                    if("".equals(r_verifyCode)){
                        Toast.makeText(Register2Activity.this,"请填写验证码",Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if("".equals(r_pwd)){
                        Toast.makeText(Register2Activity.this,"请填写密码",Toast.LENGTH_SHORT).show();
                        break;
                    }
                    RegisterUser rUser = new RegisterUser();

                    rUser.setPhoneNumber(r_phoneNumber1);
                    rUser.setVerifyCode(r_verifyCode);
                    rUser.setAppId("YOUR_APP_ID");
                    rUser.setPassword(r_pwd);
                    rUser.setRealName(r_realname);
                    rUser.setIdNumber(r_idcard);
                    // The timestamp is in seconds. This one value is both put in the request and
                    // used in the hash, so the two always agree.
                    long timecurrentTimeMillis =  System.currentTimeMillis() / 1000;
                    rUser.setUnixTimestamp(timecurrentTimeMillis+"");
                    // The fields are joined with no separators in this order: app id, id number,
                    // password, phone, real name, timestamp, code, secret. Reordering them changes
                    // the digest.
                    rUser.setHash(Utils.string2MD5("YOUR_APP_ID"+r_idcard+r_pwd+r_phoneNumber1+r_realname+timecurrentTimeMillis+r_verifyCode+"YOUR_APP_SECRET"));
                    new Thread(new MyThread(rUser,"",FLAG_REGISTER)).start();
                    break;
                case R.id.register_show_password:
                    // setTag stores an Integer, and toString turns it into "0" or "1". Each click
                    // flips between a visible-password input type and a masked one, and swaps the
                    // icon to match.
                    String tagTmp = register_show_password.getTag().toString();
                    if(tagTmp.equals("0")){
                        //show
                        register_show_password.setTag(1);
                        register_show_password.setBackgroundResource(R.mipmap.show_password_hl);
                        pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    }else {
                        register_show_password.setTag(0);
                        register_show_password.setBackgroundResource(R.mipmap.show_password);
                        pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    }
                    break;
                case R.id.agreeLayout:

                    // Uses the same 0/1 tag scheme that the register branch reads; each click
                    // flips the tag and the check-mark drawable together.
                    String r_is_tongyi =  agreeRadio.getTag()+"";
                    if(r_is_tongyi.equals("1")){
                            agreeRadio.setTag(0);
                        Drawable statusQuestionDrawable = getResources().getDrawable(R.mipmap.agree_cheak_mark_no_selected);
                        agreeRadio.setBackground(statusQuestionDrawable);
                    }else {
                            agreeRadio.setTag(1);
                        Drawable statusQuestionDrawable = getResources().getDrawable(R.mipmap.agree_cheak_mark_selected);
                        agreeRadio.setBackground(statusQuestionDrawable);
                    }

                    break;
                case R.id.tiaokuan:
                    Intent intent = new Intent(Register2Activity.this,UseAboutActivity.class);
                    startActivity(intent);
                    break;
            }
        }

    };

    private class MyHandler extends Handler {
        @Override
        public void handleMessage( Message msg) {
            Bundle bundle = msg.getData();
            switch (msg.what){
                case FLAG_SENDCODE:
                    // The key must match the one MyThread used with putSerializable.
                    GetVerifyCodeResponse verifyCodeResponseRes = (GetVerifyCodeResponse) bundle.getSerializable("verifyCodeResponse");
                    if (verifyCodeResponseRes.isSuccess()) {
                        // The count is reset to 60, and any old timer and task are cancelled first
                        // so that only one countdown updates the button. The first tick comes
                        // after 1 second, then one every second.
                        recLen=60;
                        Toast.makeText(Register2Activity.this, "已发送验证码请求", Toast.LENGTH_SHORT).show();

                        //倒计时
                        if (timer != null) {
                            timer.cancel();
                        }
                        if (myTimerTask != null) {
                            myTimerTask.cancel();
                        }
                        timer = new Timer();
                        myTimerTask = new MyTimerTask();
                        timer.schedule(myTimerTask, 1000, 1000);
                    }else{
                        // A failure with status 1 shows getErrorMessage; any other failure shows
                        // getMessage. Either way the send button becomes clickable again.
                        if (verifyCodeResponseRes.getStatus() == 1){
                            Toast.makeText(Register2Activity.this, verifyCodeResponseRes.getErrorMessage(), Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(Register2Activity.this, verifyCodeResponseRes.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        sendCode.setClickable(true);
                    }

                    break;
                case FLAG_REGISTER:
                    RegisterUserResponse responseRegUser = (RegisterUserResponse) bundle.getSerializable("responseRegUser");
                    if(responseRegUser.isSuccess()){
                        // The dialog shows the server's message, and only its OK button closes the
                        // registration screen.
                        new AlertDialog.Builder(Register2Activity.this).setTitle("提示").setMessage(responseRegUser.getMessage())
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,  int which) {
                                        Register2Activity.this.finish();
                                    }
                                }).create().show();
                    }else{
                        Toast.makeText(Register2Activity.this.getApplicationContext(),responseRegUser.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * One constructor is for a code request, which takes the phone number, and the other is for
     * registration, which takes a RegisterUser. The fields the other path needs stay null, and the
     * flag picks which path run takes. Callers here pass an empty token.
     */
    private class MyThread implements Runnable {
        private String phoneNumber;
        private String token;
        private int flag;
        private RegisterUser rUser;
        public MyThread(String phoneNumber, String token, int flag) {
            this.phoneNumber = phoneNumber;
            this.token = token;
            this.flag = flag;
        }
        public MyThread(RegisterUser rUser, String token, int flag) {
            this.rUser = rUser;
            this.token = token;
            this.flag = flag;
        }
        @Override
        public void run() {
            Bundle bundle = new Bundle();
            Message message =new Message();

            switch (flag){
                case FLAG_SENDCODE:
                    message.what = FLAG_SENDCODE;
                    //获取验证码
                    long unixTimestamp =  System.currentTimeMillis() / 1000;
                    String hash = "YOUR_APP_ID"+phoneNumber+unixTimestamp+"YOUR_APP_SECRET";
                    GetVerifyCodeResponse verifyCodeResponse = HttpService.getVerifycode2(phoneNumber,"YOUR_APP_ID",unixTimestamp,Utils.string2MD5(hash));
                    bundle.putSerializable("verifyCodeResponse",verifyCodeResponse);
                    break;
                case FLAG_REGISTER:
                    message.what = FLAG_REGISTER;
                    //用户注册
                    RegisterUserResponse responseRegUser =  HttpService.userRegister(rUser);
                    bundle.putSerializable("responseRegUser",responseRegUser);
                    break;
                default:
                    break;
            }

            // With an unknown flag, what keeps its default of 0, which matches neither handler
            // case, so the empty message is ignored.
            message.setData(bundle);
            myMyHandler.sendMessage(message);

        }
    }


    /**
     * The task runs on the Timer's thread, so it moves the button updates onto the UI thread with
     * runOnUiThread.
     */
    class MyTimerTask extends  TimerTask{
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The count goes down before it is shown: the first tick shows "59s" and the
                    // 60th shows "0s". The 61st tick sets -1, cancels the timer, puts back the
                    // "发送验证码" label and makes the button clickable again.
                    recLen--;
                    sendCode.setText(recLen + "s");
                    if (recLen < 0 ) {
                        timer.cancel();
                        sendCode.setText("发送验证码");
                        sendCode.setClickable(true);
                    }
                }
            });
        }
    }


}
