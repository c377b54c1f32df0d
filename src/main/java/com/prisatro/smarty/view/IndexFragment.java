package com.prisatro.smarty.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evdatro.tjsecurity.R;
import com.evdatro.tjsecurity.TaskDetailActivity;
import com.prisatro.smarty.adapter.RefreshAdapter;
import com.prisatro.smarty.entity.TaskIntro;
import com.prisatro.smarty.httpservice.HttpService;
import com.prisatro.smarty.utils.StaticValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * First tab of MainActivity for normal and signed-out users: the task list from
 * HttpService.getTaskList, banner tasks first, with pull-to-refresh. Each fetch runs on a new
 * thread (MyThread), which posts the list to MyHandler on the main thread. A tap on a task opens
 * TaskDetailActivity with the task id as a String and the title, the same extras a push click
 * carries. IndexFragment2 takes all of this over for the other roles.
 */
public class IndexFragment extends Fragment {

    public static final int FLAG_TASK_LIST = 0x201;

    View view;
    /** Header entry, hidden here; IndexFragment2 shows it. */
    TextView index_head_right;
    SwipeRefreshLayout index_swipeRefreshLayout;
    RecyclerView index_recyclerView;
    LinearLayout index_nodata;

    /**
     * Shared with the adapter by reference, so the handler changes it in place and then asks the
     * adapter to redraw.
     */
    List<TaskIntro> taskList = new ArrayList<>();
    private RefreshAdapter mRefreshAdapter;
    /**
     * Created in onActivityCreated on the main thread, so its messages run there and can touch the
     * views; MyThread must never start before this is set.
     */
    private MyHandler myMyHandler;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_index, container, false);
        index_head_right = (TextView) view.findViewById(R.id.index_head_right);
        index_swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.index_swipeRefreshLayout);
        index_recyclerView = (RecyclerView) view.findViewById(R.id.index_recyclerView);
        index_nodata = (LinearLayout) view.findViewById(R.id.index_nodata);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        myMyHandler = new MyHandler();

        mRefreshAdapter = new RefreshAdapter(getContext(), taskList);
        mRefreshAdapter.setOnItemClickListener(new RefreshAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                TaskIntro taskIntro = taskList.get(position);
                Intent intent = new Intent(getContext(), TaskDetailActivity.class);
                intent.putExtra("taskId", taskIntro.getTaskId() + "");
                intent.putExtra("title", taskIntro.getTitle());
                startActivity(intent);
            }
        });
        index_recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        index_recyclerView.setAdapter(mRefreshAdapter);

        index_swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        initData();
    }

    /**
     * Reads the token again on every fetch, so a list loaded after a login or logout asks with the
     * current one; a signed-out user asks with "".
     */
    private void initData() {
        index_swipeRefreshLayout.setRefreshing(true);
        String token = getContext().getSharedPreferences(StaticValue.saveFileName, Context.MODE_PRIVATE)
                .getString(StaticValue.saveUserToken, "");
        new Thread(new MyThread(token)).start();
    }

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            switch (msg.what) {
                case FLAG_TASK_LIST: {
                    List<TaskIntro> taskListRes = (List<TaskIntro>) bundle.getSerializable("taskList");
                    // A single entry whose status is not 1 is an error reply: only its message is
                    // shown and the rows already on screen stay.
                    if (taskListRes.size() == 1 && taskListRes.get(0).getStatus() != 1) {
                        Toast.makeText(view.getContext(), taskListRes.get(0).getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        taskList.clear();
                        int bannerCount = 0;
                        for (int i = 0; i < taskListRes.size(); i++) {
                            TaskIntro tmp = taskListRes.get(i);
                            if (tmp.getStatus() != 1) {
                                // A format error appended after the tasks parsed before it.
                                Toast.makeText(view.getContext(), tmp.getMessage(), Toast.LENGTH_SHORT).show();
                            } else if (tmp.isBanner()) {
                                // Banner tasks go to the top, in the order the server gave them.
                                taskList.add(bannerCount++, tmp);
                            } else {
                                taskList.add(tmp);
                            }
                        }
                        mRefreshAdapter.notifyDataSetChanged();
                    }
                    if (taskList.size() <= 0) {
                        index_nodata.setVisibility(View.VISIBLE);
                    } else {
                        index_nodata.setVisibility(View.GONE);
                    }
                    index_swipeRefreshLayout.setRefreshing(false);
                    break;
                }
            }
        }
    }

    /**
     * Runs the blocking list call off the main thread; getTaskList also downloads each task's
     * image before it returns.
     */
    private class MyThread implements Runnable {
        private String token;

        public MyThread(String token) {
            this.token = token;
        }

        @Override
        public void run() {
            Bundle bundle = new Bundle();
            Message message = new Message();
            message.what = FLAG_TASK_LIST;
            bundle.putSerializable("taskList", (Serializable) HttpService.getTaskList(token));
            message.setData(bundle);
            myMyHandler.sendMessage(message);
        }
    }
}
