/*
 * Shows the manager clue detail layout and nothing more; no views are bound, no data is loaded and
 * no listeners are set.
 */
package com.evdatro.tjsecurity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public class ManagerShangbaoDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shangbao_detail_manager);
    }
}
