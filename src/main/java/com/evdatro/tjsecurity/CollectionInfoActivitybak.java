/*
 * The older general clue report: one photo, one video and one voice recording, each with its
 * preview and cancel button, submitted with HttpService.submitInfo (its fixed image/video/voice
 * slots). Nothing opens it. Everything but the layout is in CollectionInfoBaseActivity.
 */
package com.evdatro.tjsecurity;

import android.os.Bundle;

import butterknife.ButterKnife;

public class CollectionInfoActivitybak extends CollectionInfoBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_info_bak);
        ButterKnife.bind(this);
        clueType = "normal";
        initForm(null);
    }
}
