/*
 * Lists clue reports for the manager in a RecyclerView, fetched 50 at a time from
 * HttpService.getClueList with the token read from shared preferences. Each fetch runs on a new
 * thread (MyThread), which posts the result to MyHandler on the main thread. The handler turns
 * ClueInfoResponse entries into ManagerUserItem rows in mDatas, the same list the adapter holds.
 * Pull-to-refresh sets loadDataFlag to 0 so the handler replaces the rows, and reaching the bottom
 * sets it to 1 so they are appended. startPage picks the offset, and the handler advances it after
 * each page of rows.
 */
package com.evdatro.tjsecurity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prisatro.smarty.adapter.ManagerShangbaoAdapter;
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

public class ManagerShangbaoActivity extends AppCompatActivity {
    @BindView(R.id.manager_shangbao_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.manager_shangbao_swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Shared with the adapter by reference, so the handler changes it in place and then asks the
     * adapter to redraw.
     */
    List<ManagerUserItem> mDatas = new ArrayList<>();
    private ManagerShangbaoAdapter managerShangbaoAdapter;
    /**
     * Page counter; a fetch asks for offset startPage * 50, so page 2 requests from item 100.
     */
    private int startPage = 0;
    /** False while a load-more fetch is on its way, so a second bottom scroll does not repeat it. */
    private boolean loadMoreData = true;
    /**
     * 0 means the next result replaces the rows (first load or refresh), and 1 means it is
     * appended (load more).
     */
    private int loadDataFlag = 0;
    private String token;
    /**
     * Created in onCreate on the main thread, so messages sent from worker threads are handled
     * there and may touch views.
     */
    private MyHandler myMyHandler;
    private final static int FLAG_SHANGBAO_LIST = 0x101;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shangbao_list_manager);
        ButterKnife.bind(this);

        myMyHandler = new MyHandler();
        // The token must be read before initData, because the first MyThread copies it when it is
        // built.
        SharedPreferences share = getSharedPreferences(StaticValue.saveFileName, MODE_PRIVATE);
        token = share.getString(StaticValue.saveUserToken, "");
        initData();
        initListener();
    }

    /**
     * Takes a View so it can serve as a layout click handler; it only closes the screen.
     */
    public void finish_bak(View view){
        finish();
    }
    private void initData() {
        mSwipeRefreshLayout.setRefreshing(true);
        // The adapter is built right after the thread starts, but results are handled on the main
        // thread, so no row can arrive before this method returns.
        new Thread(new MyThread(startPage * 50,token)).start();
        initRecylerView();
    }

    private void initRecylerView() {
        //适配器
        managerShangbaoAdapter = new ManagerShangbaoAdapter(this, mDatas);
        //设置布局管理器✨
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        //设置增加或删除条目的动画✨
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置项目分割线
        mRecyclerView.addItemDecoration(new RefreshItemDecoration(this, LinearLayoutManager.VERTICAL));
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
         mRecyclerView.setAdapter(managerShangbaoAdapter);
    }

    private void initListener() {
        initPullRefresh();
        initLoadMoreListener();
    }

    private void initPullRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets to the first page and to replace mode, so the reply overwrites the
                // current rows.
                startPage = 0;
                loadDataFlag = 0;
                mSwipeRefreshLayout.setRefreshing(true);
                new Thread(new MyThread(startPage * 50, token)).start();
            }
        });
    }

    private void initLoadMoreListener() {
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll, so the idle check compares against the latest position.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling has stopped on the adapter's last position; with
                // 50 items and position 49 visible, 49 + 1 == 50.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == managerShangbaoAdapter.getItemCount()) {
                    if (loadMoreData) {
                        //设置上拉加载文字提示、加载动画显示等
                        managerShangbaoAdapter.changeMoreStatus(ManagerShangbaoAdapter.LOADING_MORE);
                        loadDataFlag = 1;
                        loadMoreData = false;
                        //加载下一页数据
                        new Thread(new MyThread(startPage * 50, token)).start();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //找到当前可见位置的最后一个Item的位置
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            switch (msg.what) {
                case FLAG_SHANGBAO_LIST: {
                    loadMoreData = true;
                    List<ClueInfoResponse> clueInfoList = (List<ClueInfoResponse>) bundle.getSerializable("clueInfoList");
                    // A single entry whose status is not 1 is treated as an error reply, and its
                    // message is shown; an empty list means no more data.
                    if (clueInfoList.size() == 1 && clueInfoList.get(0).getStatus() != 1) {
                        Toast.makeText(getApplicationContext(), clueInfoList.get(0).getMessage(), Toast.LENGTH_SHORT).show();
                    } else if (clueInfoList.size() == 0) {
                        Toast.makeText(ManagerShangbaoActivity.this, "没有数据了！", Toast.LENGTH_SHORT).show();
                    } else {
                        // In append mode earlier pages stay; in replace mode the old rows are
                        // dropped first.
                        if (loadDataFlag == 0) {
                            mDatas.clear();
                        }
                        for (int i = 0; i < clueInfoList.size(); i++) {
                            ClueInfoResponse tmp = clueInfoList.get(i);
                            ManagerUserItem item = new ManagerUserItem();
                            item.setTaskId(tmp.getClueId());
                            item.setType(tmp.getClueType());
                            item.setName(tmp.getRealName());
                            item.setIdCard("");
                            item.setAddress(tmp.getLocation());
                            try {
                                // If the submit time cannot be parsed, the row shows an empty date
                                // instead of failing the whole page.
                                item.setDatatime(Utils.formatDateUTC0To8(tmp.getSubmitTime()));
                            } catch (ParseException e) {
                                e.printStackTrace();
                                item.setDatatime("");
                            }
                            item.setImgNum(tmp.getImageCount());
                            item.setAudioNum(tmp.getVoiceCount());
                            item.setVedioNum(tmp.getVideoCount());
                            item.setUnRead(tmp.isUnread());
                            mDatas.add(item);
                        }

                        managerShangbaoAdapter.updateShow();
                        // Advances only after a page of rows, so the next load-more asks for the
                        // following 50; a refresh sets it back to 0 before fetching.
                        startPage++;
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                    managerShangbaoAdapter.changeMoreStatus(ManagerShangbaoAdapter.LOAD_FINISH);
                    break;
                }
            }
        }
    }

    /**
     * Runs one blocking HTTP call off the main thread, with the offset and token copied in at
     * construction.
     */
    private class MyThread implements Runnable {
        private String token;
        private int startPage;

        public MyThread(int startPage, String token) {
            this.token = token;
            this.startPage = startPage;
        }

        @Override
        public void run() {
            Bundle bundle = new Bundle();
            Message message = new Message();
            message.what = FLAG_SHANGBAO_LIST;
            // Cast to Serializable so the list can travel in the Bundle under the key the handler
            // reads.
            bundle.putSerializable("clueInfoList", (Serializable) HttpService.getClueList(startPage, token));
            message.setData(bundle);
            startPage++;
            // Handing off through the handler keeps every list and view change on the main thread.
            myMyHandler.sendMessage(message);
        }
    }
}
