/*
 * Shows the manager system state layout only; onCreate binds no views and starts no loading or
 * listeners.
 */
package com.evdatro.tjsecurity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public class ManagerSystemStateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_state_manager);


    }
}
