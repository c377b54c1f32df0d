package com.prisatro.smarty.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.evdatro.tjsecurity.ManagerDataActivity;

/**
 * First tab of MainActivity for every role but "normal": the task list of IndexFragment, plus the
 * header entry "管理" that opens ManagerDataActivity, the management menu.
 */
public class IndexFragment2 extends IndexFragment {

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        index_head_right.setVisibility(View.VISIBLE);
        index_head_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ManagerDataActivity.class);
                startActivity(intent);
            }
        });
    }
}
