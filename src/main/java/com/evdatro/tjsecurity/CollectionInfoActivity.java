/*
 * The general clue report (clueType "normal"): a description, any number of photos, videos and
 * voice recordings shown in the grid, and the current place; submitted with
 * HttpService.submitInfo2. Opened from the clue tab, or from TaskDetailActivity with the String
 * extra "taskId" when the clue answers a task. Everything but the layout is in
 * CollectionInfoBaseActivity.
 */
package com.evdatro.tjsecurity;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CollectionInfoActivity extends CollectionInfoBaseActivity {

    TextView collection_info;
    GridView collection_info_select_gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_info);
        ButterKnife.bind(this);
        clueType = "normal";
        initForm(collection_info_select_gridView);
        if (taskId != null) {
            collection_info.setText("线索描述（为任务提供线索）");
        }
    }
}
