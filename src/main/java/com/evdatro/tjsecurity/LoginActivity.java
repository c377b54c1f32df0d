/*
 * Login screen: it checks the username and password, sends the login request on a worker thread,
 * and handles the response in MyHandler on the main thread. On success it saves the user data in
 * SharedPreferences, updates push tags, and returns RESULT_OK with a showManagement flag to the
 * caller. The two text links open FindPwdActivity and Register2Activity. Pressing Enter in the
 * password field also logs in; that path also shows the loading dialog and disables the button,
 * and the handler undoes both.
 */
package com.evdatro.tjsecurity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.android.tpush.XGPushManager;
import com.prisatro.smarty.entity.UserLogin;
import com.prisatro.smarty.entity.UserLoginResponse;
import com.prisatro.smarty.httpservice.HttpService;
import com.prisatro.smarty.utils.StaticValue;
import com.prisatro.smarty.utils.Utils;
import com.prisatro.smarty.view.DialogLoading;

import java.text.ParseException;

public class LoginActivity extends AppCompatActivity{
    /**
     * Used as Message.what so the handler recognises the login result.
     */
    public final static int FLAG_LOGIN = 0x11;     //登录
    @BindView(R.id.login_Btn) Button login_Btn;
    @BindView(R.id.userForgetPwd) TextView userForgetPwd;
    @BindView(R.id.userRegister) TextView userRegister;
    @BindView(R.id.login_username) EditText login_username;
    @BindView(R.id.login_pwd) EditText login_pwd;

    /**
     * Shown only on the Enter-key path and dismissed by the handler.
     */
    private DialogLoading loading;
    private MyHandler myMyHandler;     //用于子线程返回消息给主线程

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activit_login);
        ButterKnife.bind(this);

        myMyHandler = new MyHandler();         //实例化Handler

        // 设置监听
        login_Btn.setOnClickListener(listener);
        userForgetPwd.setOnClickListener(listener);
        userRegister.setOnClickListener(listener);

        //密码框软键盘响应事件：点击虚拟键盘，退出键盘并进行“登录触发事件”
        login_pwd.setOnKeyListener(onKey);

        // Created once and reused for every login attempt.
        loading = new DialogLoading(this, "登录中...");
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.login_Btn:
                    String username = login_username.getText().toString();
                    String pwd = login_pwd.getText().toString();
                    // Checked in order; the first empty field shows its toast and nothing is sent.
                    if("".equals(username)){
                        Toast.makeText(LoginActivity.this, "请填写用户名", Toast.LENGTH_SHORT).show();
                    }else if("".equals(pwd)){
                        Toast.makeText(LoginActivity.this, "请填写密码", Toast.LENGTH_SHORT).show();
                    }else{
                        // Unlike the Enter-key path, this starts the request without showing the
                        // loading dialog or disabling the button.
                        new Thread(new MyThread(username,pwd,"")).start();
                    }
                    break;
                case R.id.userForgetPwd:
                    Intent intent = new Intent(LoginActivity.this, FindPwdActivity.class);
                    startActivity(intent);
                    break;
                case R.id.userRegister:
                    Intent registerIntent = new Intent(LoginActivity.this, Register2Activity.class);
                    startActivity(registerIntent);
                    break;
                default:
                    break;
            }
        }
    };

    //多线程后台处理
    private class MyThread implements Runnable{
        private String username;
        private String pwd;
        private String token = "";      //令牌

        public MyThread(String username, String pwd, String token) {
            this.token = token;
            this.username = username;
            this.pwd = pwd;
        }

        @Override
        public void run() {
            //组装登录请求参数
            UserLogin userLogin = new UserLogin();
            // Built entirely on the worker thread, including the timestamp and hash.
            userLogin.setAppId("YOUR_APP_ID");
            userLogin.setPhoneNumber(username);
            userLogin.setPassword(pwd);
            // Unix time in whole seconds, used both as a field and in the hash.
            long currentTime = System.currentTimeMillis() / 1000;
            userLogin.setUnixTimestamp(currentTime);
            // The order differs from the password-reset requests: app id, password, username,
            // seconds, secret, joined without separators and hashed with string2MD5.
            String hashTmp = "YOUR_APP_ID"+pwd+username+currentTime+"YOUR_APP_SECRET";
            userLogin.setHash(Utils.string2MD5(hashTmp));

            Bundle bundle = new Bundle();       //Handler之间传递的Map
            Message message = new Message();    //实例化信息传递类
            message.what = FLAG_LOGIN;               //标记消息发送的Handler类型
            // Blocking network call, which is why it runs off the main thread.
            UserLoginResponse userLoginResponse =  HttpService.userLogin(userLogin);  //调用网络获取函数
            bundle.putSerializable("userLoginResponse",userLoginResponse);           //将用户登录结果打入消息
            message.setData(bundle);                                      //消息打入Handler，与登录的主线程通信
            myMyHandler.sendMessage(message);
        }
    }


    //Handler内部消息处理类
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            switch (msg.what){

                case FLAG_LOGIN:
                    // The button and dialog are restored before the result is checked, so both
                    // outcomes leave the screen usable.
                    login_Btn.setClickable(true);
                    loading.dimissDialog();
                    UserLoginResponse responseUserLogin = (UserLoginResponse) bundle.getSerializable("userLoginResponse");
                    // Status 0 means success; any other status only shows the server's message.
                    if(responseUserLogin.getStatus()==0){
                        //登录成功，将用户信息保存到本地
                        long tims = 0;
                        // If the expiry time cannot be parsed, tims stays 0 and "0" is stored as
                        // the token time.
                        try {
                            tims = Utils.formatDateUTC0ToTimeStramp(responseUserLogin.getTokenExpireTime());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        SharedPreferences share = LoginActivity.this.getSharedPreferences(StaticValue.saveFileName, Context.MODE_PRIVATE);
                        String saveRole_C = share.getString(StaticValue.saveRole_C, "");
                        SharedPreferences.Editor edit = share.edit();
                        edit.putString(StaticValue.saveUserid,responseUserLogin.getUserId());
                        edit.putString(StaticValue.savePhone,responseUserLogin.getPhoneNumber());
                        edit.putString(StaticValue.saveUserName,responseUserLogin.getRealName());
                        edit.putString(StaticValue.saveUserToken,responseUserLogin.getToken());
                        // Every value is stored as a string, booleans as "true" or "false"; the
                        // time saved next is in milliseconds.
                        edit.putString(StaticValue.saveUserTokenTime,tims+"");
                        edit.putString(StaticValue.saveCurrentTime,System.currentTimeMillis()+"");
                        edit.putString(StaticValue.saveRole,responseUserLogin.getRole());
                        edit.putString(StaticValue.saveRole_C,responseUserLogin.getRole());
                        edit.putString(StaticValue.showManagement,responseUserLogin.isShowManagement()+"");
                        edit.putString(StaticValue.isVerified,responseUserLogin.isVerified()+"");
                        edit.putString(StaticValue.savePoint,responseUserLogin.getPoint());
                        // commit writes synchronously, so the data is on disk before the activity
                        // finishes.
                        edit.commit();
                        // The token is also kept in a static field for use within the process.
                        StaticValue.token = responseUserLogin.getToken();
                        Toast.makeText(LoginActivity.this.getApplicationContext(), responseUserLogin.getMessage(), Toast.LENGTH_SHORT).show();

                        // 设置Tag推送标签信息
                        String  tagName = "role:" + responseUserLogin.getRole();
                        // Tags are changed only for roles other than "normal" or empty. For
                        // example, moving from role "admin" to "normal" deletes "role:admin" and
                        // adds no new tag.
                        if (!saveRole_C.equals("normal") && !saveRole_C.equals("")){
                            //先删除原标签
                            XGPushManager.deleteTag(LoginActivity.this, "role:"+saveRole_C);
                        }
                        if (!responseUserLogin.getRole().equals("normal") && !responseUserLogin.getRole().equals("")){
                            //添加新标签
                            XGPushManager.setTag(LoginActivity.this, tagName);
                        }
                        // With UatFlag 1, every successful login also adds the "env:uat" tag.
                        if (StaticValue.UatFlag == 1){
                            XGPushManager.setTag(LoginActivity.this, "env:uat");
                        }

                        Intent intent = new Intent();           /*创建Intent对象*/
                        // The received Bundle, still holding userLoginResponse, is reused as the
                        // result extras with showManagement added.
                        bundle.putBoolean("showManagement",responseUserLogin.isShowManagement());
                        intent.putExtras(bundle);
                        //设置返回数据
                        LoginActivity.this.setResult(RESULT_OK, intent);
                        //关闭Activity
                        LoginActivity.this.finish();

                    }else{
                        Toast.makeText(LoginActivity.this.getApplicationContext(), responseUserLogin.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 密码框软键盘响应事件：点击虚拟键盘，退出键盘并进行“登录触发事件”
     */
    private View.OnKeyListener onKey=new View.OnKeyListener(){
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // handled becomes true only when a login is started, which consumes the key. Only the
            // Enter key's ACTION_DOWN is handled, so the key release does not fire a second login.
            boolean handled = false;
            // 如果是enter键按下，则触发登录
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden through the window token whether or not the fields pass
                // the check.
                if(imm.isActive()){
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken() , 0);
                }

                String username = login_username.getText().toString();
                String pwd = login_pwd.getText().toString();
                if("".equals(username)){
                    Toast.makeText(LoginActivity.this, "请填写用户名", Toast.LENGTH_SHORT).show();
                }else if("".equals(pwd)){
                    Toast.makeText(LoginActivity.this, "请填写密码", Toast.LENGTH_SHORT).show();
                }else{
                    // The loading dialog and disabled button stay until the handler receives the
                    // result.
                    loading.showLoadingDialog();
                    login_Btn.setClickable(false);
                    new Thread(new MyThread(username,pwd,"")).start();
                    handled = true;
                }
            }
            return handled;
        }
    };

    //返回按钮
    public void finish_bak(View view) {
        // Closes without calling setResult, so the caller receives RESULT_CANCELED.
        finish();
    }
}
