/*
 * Shows the signed-in user's phone, name, point balance and verified badge from shared
 * preferences, and sends taps on its rows to other activities. onCreateView inflates the layout
 * and opens the "userinfo" preferences. onActivityCreated binds the views, creates the handler,
 * attaches one shared click listener and then calls initData. When a phone number is stored,
 * initData starts a MyThread that fetches the user's info over HTTP and posts it to MyHandler,
 * which shows the returned point total and saves it. Logout blanks the stored account strings,
 * unregisters push and calls defaultView on the MainActivity set through setMainActivity, so that
 * setter must run before a logout is confirmed.
 */
package com.prisatro.smarty.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.android.tpush.XGPushManager;
import com.evdatro.tjsecurity.AboutMeActivity;
import com.evdatro.tjsecurity.ContentMeActivity;
import com.evdatro.tjsecurity.LoginActivity;
import com.evdatro.tjsecurity.MainActivity;
import com.evdatro.tjsecurity.MyInformersActivity;
import com.evdatro.tjsecurity.PointActivity;
import com.evdatro.tjsecurity.R;
import com.evdatro.tjsecurity.UpdatePwdActivity;
import com.evdatro.tjsecurity.UserCenterActivity;
import com.evdatro.tjsecurity.UserCenterShangbaoActivity;
import com.prisatro.smarty.entity.UserPersonalInfoResponse;
import com.prisatro.smarty.httpservice.HttpService;
import com.prisatro.smarty.utils.StaticValue;
import com.prisatro.smarty.utils.Utils;

public class MyInfoFragment extends Fragment {

    /**
     * One value serves as both the Message.what code and the flag MyThread checks before fetching;
     * MyHandler acts on no other code.
     */
    public static final int FLAG_USER_INFO = 4136;
    /**
     * initData copies this from the static StaticValue.token, not from preferences, and hands it
     * to MyThread.
     */
    String token;
    /**
     * initData loads this from preferences. It is sent as the "userId" extra to the report screen
     * and with the info request, and is empty when nothing is stored.
     */
    String userId;
    private MainActivity mainActivity;

    @BindView(R.id.user_info_center)
    RelativeLayout userInfoCenter;

    @BindView(R.id.user_info_xiansuo)
    LinearLayout userInfoXiansuo;

    @BindView(R.id.user_info_jiangli)
    LinearLayout userInfoJiangli;

    @BindView(R.id.user_info_pwd)
    LinearLayout userInfoPwd;

    @BindView(R.id.user_info_houtai)
    LinearLayout userInfoHoutai;

    @BindView(R.id.user_info_guanyu)
    LinearLayout userInfoGuanyu;

    @BindView(R.id.user_info_polices)
    LinearLayout user_info_polices;

    @BindView(R.id.logout_Btn)
    Button logoutBtn;

    @BindView(R.id.my_header_username)
    TextView my_header_username;

    @BindView(R.id.real_name_icon)
    ImageView real_name_icon;

    @BindView(R.id.my_header_phone)
    TextView my_header_phone;

    @BindView(R.id.my_header_point_content)
    TextView my_header_point_content;

    private String userName;
    String savePoint;
    SharedPreferences userinfoShare;
    /**
     * initData opens this, and updateShowUserPhone and MyHandler reuse it, so initData must run
     * before either of them.
     */
    SharedPreferences share;
    View view;
    /**
     * onActivityCreated creates this on the main thread, so the no-argument Handler delivers
     * MyThread's messages there. It must exist before initData starts a thread.
     */
    private MyHandler myMyHandler;

    public MainActivity getMainActivity()
    {
        return mainActivity;
    }

    public void setMainActivity(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
    }

    /**
     * Reruns all of initData, so when a phone is stored it also starts another network fetch, not
     * just a header refresh.
     */
    public void updatePoint(){
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it; it is kept in a field for binding later.
        view=inflater. inflate(R.layout.activity_my, container,false);
        // This "userinfo" file is separate from StaticValue.saveFileName; the management-entry
        // flag and startLoginIfLoggedOut read from here, not from the file logout clears.
        userinfoShare = view.getContext().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Binding waits until here because it needs the view saved in onCreateView. It fills the
        // @BindView fields through MyInfoFragment_ViewBinding.
        ButterKnife.bind(this, view);
        myMyHandler=new MyHandler();
        /**
         * 绑定监听
         */
        userInfoCenter.setOnClickListener(listener);
        userInfoXiansuo.setOnClickListener(listener);
        userInfoJiangli.setOnClickListener(listener);
        userInfoPwd.setOnClickListener(listener);
        userInfoHoutai.setOnClickListener(listener);
        userInfoGuanyu.setOnClickListener(listener);
        user_info_polices.setOnClickListener(listener);
        logoutBtn.setOnClickListener(listener);
        // Runs last because it writes to the bound views and may post to myMyHandler.
        initData();


    }
    private View.OnClickListener listener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = null;
            switch (view.getId()) {
                case R.id.user_info_center:
                    intent = new Intent(getContext(), UserCenterActivity.class);
                    startActivity(intent);
                    break;
                case R.id.user_info_polices:
                    intent=new Intent(getContext(), MyInformersActivity.class);
                    startActivity(intent);
                    break;
                // Passes the userId read in initData; it is an empty string when no id is stored.
                case R.id.user_info_xiansuo:
                    intent=new Intent(getContext(), UserCenterShangbaoActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("userId",userId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                case R.id.user_info_jiangli:
                    intent = new Intent(getContext(), PointActivity.class);
                    startActivity(intent);
                    break;
                case R.id.user_info_pwd:
                    intent = new Intent(getContext(), UpdatePwdActivity.class);
                    startActivity(intent);
                    break;
                case R.id.user_info_houtai:
                    intent = new Intent(getContext(), ContentMeActivity.class);
                    startActivity(intent);
                    break;
                case R.id.user_info_guanyu:
                    intent = new Intent(getContext(), AboutMeActivity.class);
                    startActivity(intent);
                    break;
                case R.id.logout_Btn:
                    // The negative button has a null listener, so "取消" only closes the dialog;
                    // only the positive button logs out.
                    AlertDialog.Builder builder=new AlertDialog.Builder(getContext());
                    builder.setTitle("提示").setMessage("是否确定退出？").setNegativeButton("取消", null);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The keys are blanked with empty strings, not removed. initData
                            // treats an empty phone as logged out, so the header next shows "~~~".
                            SharedPreferences share = view.getContext().getSharedPreferences(StaticValue.saveFileName, Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = share.edit();
                            edit.putString(StaticValue.savePhone, "");
                            edit.putString(StaticValue.saveUserName, "");
                            edit.putString(StaticValue.saveUserToken, "");
                            edit.putString(StaticValue.saveUserTokenTime, "");
                            edit.putString(StaticValue.saveCurrentTime, "");
                            edit.putString(StaticValue.saveRole, "");
                            edit.putString(StaticValue.showManagement,"");
                            edit.putString(StaticValue.isVerified, "");
                            // commit writes synchronously, so the cleared values are on disk
                            // before push is unregistered and the host switches view.
                            edit.commit();
                            XGPushManager.unregisterPush(getContext());
                            mainActivity.defaultView(0);
                        }
                    });
                    builder.show();
                    break;
                default:
                    break;
            }
        }
    };



    /**
     * Reloads every header value from preferences. Call it only after binding, because it writes
     * to the bound views straight away.
     */
    private void initData() {
        share = getContext().getSharedPreferences(StaticValue.saveFileName, Context.MODE_PRIVATE);
        userName = share.getString(StaticValue.saveUserName, "");
        String userPhone = share.getString(StaticValue.savePhone, "");
        String is_verified = share.getString(StaticValue.isVerified,"");
        savePoint = share.getString(StaticValue.savePoint, "");
        userId=share.getString(StaticValue.saveUserid,"");

        token = StaticValue.token;
        // An empty stored phone is the only signal for the placeholder state. Name and point are
        // then hidden too, even if they are stored.
        if (userPhone.equals("")) {
            my_header_phone.setText("~~~");
            my_header_username.setText("~~~");
            my_header_point_content.setText("~~~");
        } else {
            my_header_phone.setText(userPhone);
            my_header_username.setText(userName);
            my_header_point_content.setText(savePoint);
            // Each call starts a new thread. With a phone stored, a refresh shows the cached point
            // at once and replaces it when the response arrives.
            Thread t = new Thread(new MyThread(userId,FLAG_USER_INFO,token));
            t.start();
        }

        // The flag is stored as a string, and only the exact value "true" shows the badge; "",
        // "false" or "TRUE" hide it.
        if(is_verified.equals("true")){
            real_name_icon.setVisibility(View.VISIBLE);
        }else{
            real_name_icon.setVisibility(View.GONE);
        }




        // Both checks must pass: Utils.isLogin, and the flag in the separate "userinfo" file equal
        // to "true". For example, a logged-in user whose flag is "" does not see the row.
        if (Utils.isLogin(getContext()) && userinfoShare.getString(StaticValue.showManagement, "").equals("true"))
        {
            user_info_polices.setVisibility(View.VISIBLE);
        }else
        {
            user_info_polices.setVisibility(View.GONE);
        }
    }


    /**
     * Repeats initData's header and badge logic, but starts no fetch and leaves the management row
     * alone. It reads the share field that initData set.
     */
    public void updateShowUserPhone() {
        String userPhone = share.getString(StaticValue.savePhone, "");
        userName = share.getString(StaticValue.saveUserName, "");
        savePoint = share.getString(StaticValue.savePoint, "");
        String is_verified = share.getString(StaticValue.isVerified,"");


        if (userPhone.equals("")) {
            my_header_phone.setText("~~~");
            my_header_username.setText("~~~");
            my_header_point_content.setText("~~~");
        } else {
            my_header_phone.setText(userPhone);
            my_header_username.setText(userName);
            my_header_point_content.setText(savePoint);
        }

        if(is_verified.equals("true")){
            real_name_icon.setVisibility(View.VISIBLE);
        }else{
            real_name_icon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void startLoginIfLoggedOut() {
        // Reads the literal key "username" from the "userinfo" file, not a StaticValue key.
        // LoginActivity opens only when that value is empty.
        String userName = userinfoShare.getString("username", "");
        if (userName.equals("")) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Runs on a plain Thread so the blocking HTTP call stays off the main thread. Results reach
     * the UI only through myMyHandler.
     */
    private class MyThread implements Runnable {

        private String token;
        private String userId;
        private int flag;

        public MyThread(String userId,int flag,String token) {
            super();
            this.token=token;
            this.userId=userId;
            this.flag=flag;
        }

        @Override
        public void run() {
            Bundle b=new Bundle();
            Message msg=new Message();
            // The flag travels in what. Only FLAG_USER_INFO fills the bundle, so any other flag
            // would send an empty message.
            msg.what=this.flag;
            if(this.flag==FLAG_USER_INFO){
                UserPersonalInfoResponse userInfoRes= HttpService.getUserPersonInfo(userId,token);
                b.putSerializable("userInfo",userInfoRes);
                msg.setData(b);
            }

            // The message reaches MyHandler on the main thread, where the views are updated.
            myMyHandler.sendMessage(msg);
        }
    }

    private class MyHandler extends  Handler{
        @Override
        public void handleMessage(Message msg){
            Bundle b=msg.getData();

            switch (msg.what){
                case FLAG_USER_INFO:
                    // The response comes back from the bundle under the key "userInfo" that
                    // MyThread used.
                    UserPersonalInfoResponse userInfoResponse=(UserPersonalInfoResponse)b.getSerializable("userInfo");

                    if(userInfoResponse.getStatus()==1){
                        // A status of 1 takes this path. The point is shown and also saved, so the
                        // next initData starts from it; for example, "120" from the server shows
                        // 120 and stores "120" under savePoint.
                        my_header_point_content.setText(userInfoResponse.getPoint());
                        SharedPreferences.Editor edit = share.edit();
                        edit.putString(StaticValue.savePoint, userInfoResponse.getPoint());
                        edit.commit();
                    }else{
                        // Any other status shows the server's message as a short toast, and the
                        // displayed and stored point stay unchanged.
                        Toast.makeText(getContext(),userInfoResponse.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                    break;

            }
        }
    }
}
