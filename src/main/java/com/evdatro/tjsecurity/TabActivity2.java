/*
 * Test screen that shows the activity_tab2 layout and binds its TabLayout; no code here adds tabs
 * or listens for selection.
 */
package com.evdatro.tjsecurity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * TabLayout 测试页面，标签写在布局里
 */
public class TabActivity2 extends AppCompatActivity {

    @BindView(R.id.tab_title)
    TabLayout mTabLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab2);
        // Binding comes after setContentView because ButterKnife finds mTabLayout among the
        // window's views.
        ButterKnife.bind(this);
    }
}
