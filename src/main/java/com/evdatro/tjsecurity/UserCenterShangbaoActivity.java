/*
 * Shows the clue reports submitted by one user, whose id arrives in the launching intent. Each
 * load runs HttpService.getUserClueList on a new worker thread, which wraps the result in a
 * Message bundle and posts it to MyHandler. MyHandler runs on the main thread, rebuilds mDatas
 * from the responses and tells the adapter to redraw. The adapter holds this same mDatas list, so
 * the list is cleared and refilled in place rather than replaced. Pull-to-refresh repeats the same
 * fetch.
 */
package com.evdatro.tjsecurity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prisatro.smarty.adapter.UserInfoShangbaoAdapter;
import com.prisatro.smarty.entity.ClueInfoResponse;
import com.prisatro.smarty.entity.ManagerUserItem;
import com.prisatro.smarty.httpservice.HttpService;
import com.prisatro.smarty.utils.StaticValue;
import com.prisatro.smarty.utils.Utils;
import com.prisatro.smarty.view.RefreshItemDecoration;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class UserCenterShangbaoActivity extends AppCompatActivity {
    /**
     * Created in onCreate before any worker thread starts, so MyThread always finds it set. It
     * uses the default Handler constructor, which binds it to the main thread's looper.
     */
    private MyHandler myMyHandler;
    @BindView(R.id.manager_shangbao_recyclerView) RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    @BindView(R.id.manager_shangbao_swipeRefreshLayout) SwipeRefreshLayout mSwipeRefreshLayout;
    private UserInfoShangbaoAdapter userInfoShangbaoAdapter;
    /**
     * Shared with userInfoShangbaoAdapter by reference; only MyHandler changes it.
     */
    List<ManagerUserItem> mDatas = new ArrayList<ManagerUserItem>();
    /**
     * Set back to 0 on refresh and increased by one after each fetch.
     */
    private int startPage = 0;
    private String userId;
    private String token;

    /**
     * Tag that MyThread puts on its message and handleMessage matches on.
     */
    private static final int FLAG_SHANGBAO_USERCENTER =0x0201;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center_shangbao_list);
        ButterKnife.bind(this);
        token = StaticValue.token;
        myMyHandler = new MyHandler();

        Intent intent = getIntent();
        Bundle bundle =intent.getExtras();
        // UserInfoDetailActivity puts the id under this same "userId" key.
        userId = bundle.getString("userId");
        // The fetch starts before initRecylerView creates the adapter. This works because the
        // result is handled on the main thread, after onCreate has returned.
        initData();
        initListener();
    }

    /**
     * Takes a View so it can be used as a click handler from the layout.
     */
    public void finish_bak(View v){
        this.finish();
    }

    private void initData(){
        mSwipeRefreshLayout.setRefreshing(true);
        Thread thread = new Thread(new MyThread(userId, token));
        thread.start();
        initRecylerView();
    }
    private void initRecylerView() {
        // 创建adapter
        userInfoShangbaoAdapter = new UserInfoShangbaoAdapter(this, mDatas);
        mLinearLayoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL,false); // 设置为垂直滑动方式
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());// 设置动画
        mRecyclerView.addItemDecoration(new RefreshItemDecoration(this, OrientationHelper.VERTICAL)); //设置分隔线
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(userInfoShangbaoAdapter);

    }
    private void initListener() {
        // 下拉刷新
        initPullRefresh();
    }
    private void initPullRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts the page count over and runs a new thread with the same userId
                // and token.
                startPage = 0;
                Thread thread = new Thread(new MyThread(userId, token));
                thread.start();
            }
        });
    }
    /**
     * Records the last visible position while scrolling. When scrolling stops with the final row
     * showing, it puts the adapter into more-loading state 1.
     */
    private void initLoadMoreListener(){
        // 上滑加载更多
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: with 10 items and lastVisibleItem 9, 9 + 1 == 10, so the loading state
                // is set.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1 == userInfoShangbaoAdapter.getItemCount())) {
                    // 设置正在加载更多
                    userInfoShangbaoAdapter.changeMoreStatus(UserInfoShangbaoAdapter.LOADING_MORE);
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });

    }


    /**
     * Turns the worker thread's result into list rows and stops the refresh spinner.
     */
    private class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            switch (msg.what) {
                case FLAG_SHANGBAO_USERCENTER:
                    List<ClueInfoResponse> clueInfoList = (List<ClueInfoResponse>) bundle.getSerializable("clueInfoList");
                    // A list with exactly one entry whose status is not 1 counts as an error. Its
                    // message is shown and the current rows are kept. A single entry with status 1
                    // falls through to the else branch and is shown as a row.
                    if(clueInfoList.size()==1 && clueInfoList.get(0).getStatus()!=1){
                        Toast.makeText(getApplicationContext(),clueInfoList.get(0).getMessage(),Toast.LENGTH_SHORT).show();
                        mSwipeRefreshLayout.setRefreshing(false);
                    }else{
                        // Clearing first makes a refresh replace the rows instead of adding to
                        // them.
                        mDatas.clear();
                        for(int i=0;i<clueInfoList.size();i++){
                            ClueInfoResponse tmp = clueInfoList.get(i);
                            ManagerUserItem item = new ManagerUserItem();
                            item.setTaskId(tmp.getClueId());
                            item.setType(tmp.getClueType());
                            item.setName(tmp.getRealName());
                            // The clue response supplies no ID card value, so it is set to empty.
                            item.setIdCard("");
                            item.setAddress(tmp.getLocation());
                            try {
                                // Converts the submit time with Utils.formatDateUTC0To8. If
                                // parsing fails, the row still appears with an empty time.
                                item.setDatatime(Utils.formatDateUTC0To8(tmp.getSubmitTime()));
                            } catch (ParseException e) {
                                e.printStackTrace();
                                item.setDatatime("");
                            }
                            item.setImgNum(tmp.getImageCount());
                            item.setAudioNum(tmp.getVoiceCount());
                            item.setVedioNum(tmp.getVideoCount());
                            mDatas.add(item);
                        }
                        // Redraws only after the whole list is rebuilt; the spinner is then
                        // stopped.
                        userInfoShangbaoAdapter.updateShow();
                        mSwipeRefreshLayout.setRefreshing(false);

                    }
            }
        }
    }

    /**
     * Takes userId and token when it is constructed, so a thread keeps the values it started with.
     */
    private class MyThread implements Runnable {
        private String token;
        private String userId;

        public MyThread(String userId, String token) {
            this.token = token;
            this.userId = userId;
        }

        @Override
        public void run() {
            Bundle bundle = new Bundle();
            Message message = new Message();
            message.what = FLAG_SHANGBAO_USERCENTER;
            // The cast needs the returned list to be of a Serializable type for the Bundle to
            // accept it.
            bundle.putSerializable("clueInfoList", (Serializable) HttpService.getUserClueList(userId, token));
            message.setData(bundle);
            // The counter goes up before the message is posted.
            startPage++;
            myMyHandler.sendMessage(message);
        }
    }

}
