/*
 * Shows one user's name, ID number, phone and count of clue reports.
 * HttpService.getUserDetailsInfo fetches the data on a worker thread and delivers it to MyHandler
 * as a UserDetailsResponse in a Message bundle. The fetch runs once in onCreate and again on each
 * pull-to-refresh. The report count is kept in xiansuoNum, and it decides whether the button opens
 * UserCenterShangbaoActivity for the same userId.
 */
package com.evdatro.tjsecurity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prisatro.smarty.entity.UserDetailsResponse;
import com.prisatro.smarty.httpservice.HttpService;
import com.prisatro.smarty.utils.StaticValue;
import com.prisatro.smarty.view.DialogLoading;

public class UserInfoDetailActivity extends AppCompatActivity {
    /**
     * Tag on the worker's message; handleMessage acts only on this value.
     */
    public static final int USER_INFO_DETAIL_FLAG =0x50005;
    private MyHandler myMyHandler;
    @BindView(R.id.user_info_detail_name) TextView user_info_detail_name;
    @BindView(R.id.user_info_detail_idcard) TextView user_info_detail_idcard;
    @BindView(R.id.user_info_detail_phone) TextView user_info_detail_phone;
    @BindView(R.id.user_info_detail_xiaosuo_num) TextView user_info_detail_xiaosuo_num;
    @BindView(R.id.user_info_detail_jiansuo_btn) LinearLayout user_info_detail_jiansuo_btn;
    @BindView(R.id.user_info_detail_swipeRefreshLayout) SwipeRefreshLayout user_info_detail_swipeRefreshLayout;
    private String token;
    private String userId;

    private DialogLoading loading;
    /**
     * Starts at 0, so the button shows a message until a successful response with a count above
     * zero arrives. A failed response leaves the last value in place.
     */
    private int xiansuoNum = 0;


    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.user_info_detail_jiansuo_btn:
                    // Example: a count of 3 opens the report list, while a count of 0 shows the
                    // "no reports" message.
                    if(xiansuoNum>0){
                        Intent intent = new Intent(UserInfoDetailActivity.this, UserCenterShangbaoActivity.class);
                        Bundle bundle = new Bundle();
                        // The key must match the one UserCenterShangbaoActivity reads.
                        bundle.putString("userId",userId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }else{
                        Toast.makeText(UserInfoDetailActivity.this,"暂无上报信息！不可浏览！",Toast.LENGTH_SHORT).show();
                    }

                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_detail);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        Bundle bundle =intent.getExtras();
        userId = bundle.getString("userId");
        // Created before the first thread starts, because the thread posts to it.
        myMyHandler = new MyHandler();
        user_info_detail_jiansuo_btn.setOnClickListener(listener);
        token = StaticValue.token;
        user_info_detail_swipeRefreshLayout.setRefreshing(true);
        new Thread(new MyThread(userId, token)).start();
        user_info_detail_swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                // Each refresh starts a new thread. It uses the userId and token that onCreate
                // saved.
                new Thread(new MyThread(userId, token)).start();
            }
        });

    }
    // 返回
    public void finish_bak(View v){
        this.finish();
    }

    private class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            switch (msg.what) {
                case USER_INFO_DETAIL_FLAG:
                    UserDetailsResponse userDetailsRes = (UserDetailsResponse) bundle.getSerializable("UserDetailsResponse");
                    // Status 1 means success. Otherwise the server message is shown and the fields
                    // keep their previous text.
                    if(userDetailsRes.getStatus()==1) {
                        user_info_detail_name.setText(userDetailsRes.getRealName());
                        user_info_detail_idcard.setText(userDetailsRes.getIdNumber());
                        user_info_detail_phone.setText(userDetailsRes.getPhoneNumber());
                        // Adding "" turns the int into a string, so setText takes it as text and
                        // not as a resource id.
                        user_info_detail_xiaosuo_num.setText(userDetailsRes.getClueCount()+"");
                        xiansuoNum = userDetailsRes.getClueCount();
                    }else{
                        Toast.makeText(UserInfoDetailActivity.this,userDetailsRes.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                    // Stops the spinner in both branches.
                    user_info_detail_swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    private class MyThread implements Runnable {
        private String token;
        private String userid;

        public MyThread(String userid, String token) {
            this.userid = userid;
            this.token = token;
        }

        @Override
        public void run() {
            Bundle bundle = new Bundle();
            Message message = new Message();
            message.what = USER_INFO_DETAIL_FLAG;
            UserDetailsResponse userDetailsResponse = HttpService.getUserDetailsInfo(userid,token);
            bundle.putSerializable("UserDetailsResponse", userDetailsResponse);
            message.setData(bundle);
            myMyHandler.sendMessage(message);
        }
    }

}
