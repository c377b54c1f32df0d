/*
 * Shows the informer users linked to the logged-in user, read from
 * HttpService.getUserListResponse2 with the saved user id and token. The list loads once on create
 * and again on each pull-down. Each load runs MyThread on a new thread, which posts the response
 * to MyHandler on the main thread. The handler rebuilds userInfoList, the list the adapter holds,
 * updates the count in the title and toggles the empty-state view. Pull-down is enabled only while
 * the list shows its first row.
 */
package com.evdatro.tjsecurity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prisatro.smarty.adapter.MyInformersAdapter;
import com.prisatro.smarty.entity.InformerUserInfo;
import com.prisatro.smarty.entity.InformerUserListResponse;
import com.prisatro.smarty.entity.UserInfo;
import com.prisatro.smarty.httpservice.HttpService;
import com.prisatro.smarty.utils.MyListView;
import com.prisatro.smarty.utils.StaticValue;

import java.util.ArrayList;
import java.util.List;

public class MyInformersActivity extends AppCompatActivity {
    /**
     * Serves both as the task selector passed to MyThread and as the message code the handler
     * switches on.
     */
    public final static int FLAG_LOAD = 0x40042;
    MyHandler myHandler;
    String token, saveUserid;
    @BindView(R.id.my_informers_swipeRefreshLayout)
    SwipeRefreshLayout my_informers_swipeRefreshLayout;
    @BindView(R.id.my_informers_listview)
    MyListView my_informers_listview;
    @BindView(R.id.my_informers_nodata)
    LinearLayout my_informers_nodata;
    @BindView(R.id.collection_detail_title)
    TextView collection_detail_title;
    private List<UserInfo> userInfoList = new ArrayList<UserInfo>();
    MyInformersAdapter myInformersAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_informers);
        ButterKnife.bind(this);
        myHandler = new MyHandler();
        myInformersAdapter = new MyInformersAdapter(this, userInfoList);
        my_informers_listview.setAdapter(myInformersAdapter);
        // Swipe refresh is turned off whenever row 0 is not the first visible row, so dragging
        // down in the middle scrolls the list instead of refreshing.
        my_informers_listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (firstVisibleItem == 0) {
                    my_informers_swipeRefreshLayout.setEnabled(true);
                } else {
                    my_informers_swipeRefreshLayout.setEnabled(false);
                }
            }
        });

        // Both values must be read before the first thread starts, because MyThread copies them at
        // construction.
        SharedPreferences share = getSharedPreferences(StaticValue.saveFileName, MODE_PRIVATE);
        token = share.getString(StaticValue.saveUserToken, "");
        saveUserid = share.getString(StaticValue.saveUserid, "");

        my_informers_swipeRefreshLayout.setRefreshing(true);
        new Thread(new MyThread(saveUserid, token, FLAG_LOAD)).start();

        my_informers_swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Thread(new MyThread(saveUserid, token, FLAG_LOAD)).start();
            }
        });
    }

    public void finish_bak(View view){
        finish();
    }
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            switch (msg.what) {
                case FLAG_LOAD: {
                    // Every load replaces the whole list rather than appending to it.
                    userInfoList.clear();
                    InformerUserListResponse informerUserListResponseRes = (InformerUserListResponse) bundle.getSerializable("informerUserListResponse");
                    // Status 1 means success; any other status shows the server message as a
                    // toast.
                    if (informerUserListResponseRes.getStatus() == 1) {
                        List<InformerUserInfo> userInfoListRes = informerUserListResponseRes.getInformerUserInfoList();
                        for (int i = 0; i < userInfoListRes.size(); i++) {
                            // Copies five fields from each InformerUserInfo into the UserInfo type
                            // the adapter displays.
                            UserInfo userInfo = new UserInfo();
                            userInfo.setUserId(userInfoListRes.get(i).getUserId());
                            userInfo.setPhoneNumber(userInfoListRes.get(i).getPhoneNumber());
                            userInfo.setRole(userInfoListRes.get(i).getRole());
                            userInfo.setIdNumber(userInfoListRes.get(i).getIdNumber());
                            userInfo.setRealName(userInfoListRes.get(i).getRealName());
                            userInfoList.add(userInfo);
                        }
                        // The title shows the count from the response, so three informers gives
                        // "我的信息员(3)".
                        collection_detail_title.setText("我的信息员(" + userInfoListRes.size() + ")");
                        // A successful but empty reply shows the no-data view instead of a blank
                        // list.
                        if (userInfoList.size() == 0) {
                            my_informers_nodata.setVisibility(View.VISIBLE);
                        } else {
                            my_informers_nodata.setVisibility(View.GONE);
                        }

                        myInformersAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(getApplicationContext(), informerUserListResponseRes.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    // Stops the indicator after both success and failure, so the spinner never
                    // stays on after a reply.
                    my_informers_swipeRefreshLayout.setRefreshing(false);
                    break;
                }
            }
        }
    }

    /**
     * Runs one blocking request off the main thread, and the flag chooses the request and the
     * message code.
     */
    private class MyThread implements Runnable {
        private String token;
        private String userId;
        private int flag;

        public MyThread(String userId, String token, int flag) {
            this.token = token;
            this.userId = userId;
            this.flag = flag;
        }

        @Override
        public void run() {
            Bundle bundle = new Bundle();
            Message message = new Message();
            // Only FLAG_LOAD does any work; any other flag sends a message with what 0 and no
            // data, which the handler ignores.
            switch (flag) {
                case FLAG_LOAD: {
                    message.what = FLAG_LOAD;
                    InformerUserListResponse informerUserListResponse = HttpService.getUserListResponse2(userId, token);
                    bundle.putSerializable("informerUserListResponse", informerUserListResponse);
                    message.setData(bundle);
                    break;
                }
            }
            // Posting through the handler keeps list and view changes on the main thread.
            myHandler.sendMessage(message);
        }
    }
}
