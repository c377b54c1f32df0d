/*
 * Lets a signed-in user change the password. The click handler checks the three fields on the UI
 * thread. A MyThread then calls HttpService with the phone number, old and new passwords and
 * token, and MyHandler shows the result. The token and phone are read once in onCreate, so later
 * changes to them are not seen here. A successful change opens a dialog that closes the activity;
 * any other reply shows the server message.
 */
package com.evdatro.tjsecurity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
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

import com.prisatro.smarty.entity.ResetPasswordResponse;
import com.prisatro.smarty.httpservice.HttpService;
import com.prisatro.smarty.utils.StaticValue;

public class UpdatePwdActivity extends AppCompatActivity {

    @BindView(R.id.update_pwd_old)
    EditText updatePwdOld;
    @BindView(R.id.update_pwd_new)
    EditText updatePwdNew;
    @BindView(R.id.update_pwd_newpwd)
    EditText updatePwdNewpwd;
    @BindView(R.id.update_pwd_Btn)
    Button updatePwdBtn;


    private String token;
    private String phoneNumber;

    /**
     * Message code that MyThread sets as what and MyHandler switches on.
     */
    public static final int FLAG_UPDATE_PWD = 0x41;
    private MyHandler myMyHandler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pwd);
        ButterKnife.bind(this);

        token = StaticValue.token;
        SharedPreferences share = getSharedPreferences(StaticValue.saveFileName,Context.MODE_PRIVATE);
        // Defaults to an empty string when no phone was saved, and that value is then sent with
        // the request.
        phoneNumber = share.getString(StaticValue.savePhone,"");

        myMyHandler = new MyHandler();
        updatePwdBtn.setOnClickListener(listener);
    }

    private View.OnClickListener listener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.update_pwd_Btn:
                    String oldPwd = updatePwdOld.getText().toString();
                    String newPwd = updatePwdNew.getText().toString();
                    String newPwd2 = updatePwdNewpwd.getText().toString();

                    // Stops at the first failed check; the old password is only checked for being
                    // non-empty, while the new and confirm fields must match exactly.
                    if ("".equals(oldPwd)){
                        Toast.makeText(UpdatePwdActivity.this,"请填写旧密码",Toast.LENGTH_SHORT).show();
                    } else if ("".equals(newPwd)){
                        Toast.makeText(UpdatePwdActivity.this,"请填写新密码",Toast.LENGTH_SHORT).show();
                    } else if ("".equals(newPwd2)){
                        Toast.makeText(UpdatePwdActivity.this,"请填写确认密码",Toast.LENGTH_SHORT).show();
                    }else if (!newPwd.equals(newPwd2)){
                        Toast.makeText(UpdatePwdActivity.this,"两次输入的密码不一致",Toast.LENGTH_SHORT).show();
                    }else {
                        //提交修改密码请求
                        new Thread(new MyThread(phoneNumber,oldPwd,newPwd,token)).start();
                    }
                    break;
            }
        }
    };


    /**
     * Public with a single View parameter, the signature a layout onClick attribute needs; it only
     * closes the activity.
     */
    public void me_finish_bak(View view) {
        finish();
    }

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg){
            Bundle bundle = msg.getData();
            switch (msg.what){
                case FLAG_UPDATE_PWD:
                    ResetPasswordResponse resetPasswordResponse = (ResetPasswordResponse) bundle.getSerializable("resetPasswordResponse");
                    // Only a reply that reports success counts; the dialog's button closes the
                    // activity, and anything else shows a toast.
                    if (resetPasswordResponse.isSuccess()){
                        new AlertDialog.Builder(UpdatePwdActivity.this)
                                .setTitle("提示")
                                .setMessage("修改成功！")
                                .setPositiveButton("确定",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                finish();
                                            }
                                        }).create().show();

                    }else {
                        Toast.makeText(getApplicationContext(), resetPasswordResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }


    /**
     * Carries the values captured at click time to the worker thread, so later edits to the fields
     * do not affect a request already started.
     */
    private class MyThread implements Runnable {
        private String token;
        private String phoneNumber;
        private String pwd;
        private String newPwd;

        public MyThread(String phoneNumber,String pwd,String newPwd,String token) {
            this.token = token;
            this.pwd = pwd;
            this.newPwd = newPwd;
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void run() {
            Bundle bundle = new Bundle();
            Message message = new Message();
            message.what=FLAG_UPDATE_PWD;
            // Blocking call off the main thread; the response goes under the key that
            // handleMessage reads back.
            ResetPasswordResponse resetPasswordResponse = HttpService.updatePwdByPhoneNumber(phoneNumber,pwd,newPwd,token);
            bundle.putSerializable("resetPasswordResponse",resetPasswordResponse);

            message.setData(bundle);
            myMyHandler.sendMessage(message);
        }
    }

}
