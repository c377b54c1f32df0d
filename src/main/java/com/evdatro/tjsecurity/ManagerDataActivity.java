/*
 * Management menu with four option rows bound through ButterKnife, all sharing one click listener
 * that dispatches on the view id. The shangbao row opens ManagerShangbaoActivity and the system
 * row opens ManagerSystemStateActivity.
 */
package com.evdatro.tjsecurity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ManagerDataActivity extends AppCompatActivity {

    @BindView(R.id.manager_shangbao)
    RelativeLayout managerShangbao;
    @BindView(R.id.manager_zhiling)
    RelativeLayout managerZhiling;
    @BindView(R.id.manager_user)
    RelativeLayout managerUser;
    @BindView(R.id.manager_system)
    RelativeLayout managerSystem;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_manager);
        // Must follow setContentView, because binding looks the four rows up in the inflated
        // layout; without it the listener calls below would run on null fields.
        ButterKnife.bind(this);

        managerShangbao.setOnClickListener(listener);
        managerZhiling.setOnClickListener(listener);
        managerUser.setOnClickListener(listener);
        managerSystem.setOnClickListener(listener);
    }

    /**
     * A field initializer runs before onCreate, so the listener already exists when the rows are
     * wired to it.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.manager_shangbao:

                    Intent intent = new Intent(ManagerDataActivity.this, ManagerShangbaoActivity.class);
                    startActivity(intent);

                    break;
                case R.id.manager_system:
                    Intent systemStateIntent = new Intent(ManagerDataActivity.this, ManagerSystemStateActivity.class);
                    startActivity(systemStateIntent);
                    break;
            }

        }
    };
}
