/*
 * Detail of one task, opened from a row of IndexFragment or IndexFragment2 and from a push
 * notification click (MessageReceiver), always with the task id as the String extra "taskId" and
 * the title as "title". The title shows at once; HttpService.getTaskDetail runs on a worker
 * thread (MyThread), which also downloads the task image, and MyHandler fills the views on the
 * main thread. The button opens CollectionInfoActivity with the same "taskId", so the clue
 * submitted there carries the task.
 */
package com.evdatro.tjsecurity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.prisatro.smarty.entity.TaskDetailsResponse;
import com.prisatro.smarty.httpservice.HttpService;
import com.prisatro.smarty.utils.StaticValue;
import com.prisatro.smarty.utils.Utils;

import java.text.ParseException;

public class TaskDetailActivity extends AppCompatActivity {

    public static final int FLAG_TASK_DETAIL = 0x301;

    TextView task_detail_index_title;
    TextView task_detail_title;
    ImageView task_detail_img;
    TextView task_detail_type;
    TextView task_detail_time;
    TextView task_detail_location;
    TextView task_detail_award;
    TextView task_detail_importance;
    TextView task_detail_content;
    Button task_detail_submit_btn;

    String taskId;
    String token;
    private MyHandler myMyHandler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);
        task_detail_index_title = (TextView) findViewById(R.id.task_detail_index_title);
        task_detail_title = (TextView) findViewById(R.id.task_detail_title);
        task_detail_img = (ImageView) findViewById(R.id.task_detail_img);
        task_detail_type = (TextView) findViewById(R.id.task_detail_type);
        task_detail_time = (TextView) findViewById(R.id.task_detail_time);
        task_detail_location = (TextView) findViewById(R.id.task_detail_location);
        task_detail_award = (TextView) findViewById(R.id.task_detail_award);
        task_detail_importance = (TextView) findViewById(R.id.task_detail_importance);
        task_detail_content = (TextView) findViewById(R.id.task_detail_content);
        task_detail_submit_btn = (Button) findViewById(R.id.task_detail_submit_btn);

        taskId = getIntent().getStringExtra("taskId");
        // A notification without a title leaves the layout's header text.
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            task_detail_index_title.setText(title);
        }
        task_detail_submit_btn.setOnClickListener(listener);

        myMyHandler = new MyHandler();
        SharedPreferences share = getSharedPreferences(StaticValue.saveFileName, MODE_PRIVATE);
        token = share.getString(StaticValue.saveUserToken, "");
        new Thread(new MyThread(Integer.parseInt(taskId), token)).start();
    }

    public void finish_bak(View view) {
        //返回按钮
        finish();
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.task_detail_submit_btn:
                    //未登录时先去登录
                    if (!Utils.isLogin(TaskDetailActivity.this)) {
                        Toast.makeText(TaskDetailActivity.this, "请先登录！", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(TaskDetailActivity.this, LoginActivity.class));
                        break;
                    }
                    // 提供线索：线索表单带上本任务的id
                    Intent intent = new Intent(TaskDetailActivity.this, CollectionInfoActivity.class);
                    intent.putExtra("taskId", taskId);
                    startActivity(intent);
                    break;
            }
        }
    };

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            switch (msg.what) {
                case FLAG_TASK_DETAIL: {
                    TaskDetailsResponse res = (TaskDetailsResponse) bundle.getSerializable("taskDetail");
                    if (res.getStatus() == 1) {
                        task_detail_index_title.setText(res.getTitle());
                        task_detail_title.setText(res.getTitle());
                        task_detail_type.setText("类型：" + res.getType());
                        // The detail keeps the server's UTC text; an unparsable time is shown as
                        // it came.
                        try {
                            task_detail_time.setText("时间：" + Utils.formatDateUTC0To8(res.getTime()));
                        } catch (ParseException e) {
                            e.printStackTrace();
                            task_detail_time.setText("时间：" + res.getTime());
                        }
                        task_detail_location.setText("地点：" + res.getLocation());
                        // A JSON null award reads as the text "null", as in the task list.
                        task_detail_award.setText("奖励：" + (res.getAward().equals("null") ? "" : res.getAward()));
                        task_detail_importance.setText("重要程度：" + res.getImportance());
                        task_detail_content.setText(res.getContent());
                        Bitmap bm = bundle.getParcelable("taskBitmap");
                        if (bm != null) {
                            task_detail_img.setImageBitmap(bm);
                            task_detail_img.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), res.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        }
    }

    /**
     * Runs the detail call and the image download off the main thread, with the id and token
     * copied in at construction.
     */
    private class MyThread implements Runnable {
        private int taskId;
        private String token;

        public MyThread(int taskId, String token) {
            this.taskId = taskId;
            this.token = token;
        }

        @Override
        public void run() {
            Bundle bundle = new Bundle();
            Message message = new Message();
            message.what = FLAG_TASK_DETAIL;
            TaskDetailsResponse taskDetailsResponse = HttpService.getTaskDetail(taskId, token);
            bundle.putSerializable("taskDetail", taskDetailsResponse);
            // An empty image id downloads nothing; the image view then stays hidden.
            if (taskDetailsResponse.getStatus() == 1 && !taskDetailsResponse.getImageResourceId().equals("")) {
                String path = HttpService.downLoadImg2(taskDetailsResponse.getImageResourceId());
                bundle.putParcelable("taskBitmap", BitmapFactory.decodeFile(path));
            }
            message.setData(bundle);
            myMyHandler.sendMessage(message);
        }
    }
}
