/*
 * The older pickpocketing report: the suspect groups without "不详" for nation, height and age,
 * and one photo, one video and one voice recording with their previews, submitted with
 * HttpService.submitInfo. Nothing opens it. Everything but the layout and the groups is in
 * CollectionInfoBaseActivity.
 */
package com.evdatro.tjsecurity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public class CollectionInfoPaqieActivitybak extends CollectionInfoBaseActivity {

    LinearLayout paqie_gender_man, paqie_gender_woman, paqie_gender_nodetail;
    ImageView paqie_gender_man_show, paqie_gender_woman_show, paqie_gender_nodetail_show;
    LinearLayout qaqie_nation_yes, qaqie_nation_no;
    ImageView qaqie_nation_yes_show, qaqie_nation_no_show;
    LinearLayout paqie_shengao_1, paqie_shengao_2, paqie_shengao_3;
    ImageView paqie_shengao_1_show, paqie_shengao_2_show, paqie_shengao_3_show;
    LinearLayout paqie_age_1, paqie_age_2, paqie_age_3, paqie_age_4, paqie_age_5;
    ImageView paqie_age_1_show, paqie_age_2_show, paqie_age_3_show, paqie_age_4_show, paqie_age_5_show;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_info_paqie_bak);
        ButterKnife.bind(this);
        clueType = "steal";
        addChoiceGroup("性别", new LinearLayout[]{paqie_gender_man, paqie_gender_woman, paqie_gender_nodetail},
                new ImageView[]{paqie_gender_man_show, paqie_gender_woman_show, paqie_gender_nodetail_show}, GENDER);
        addChoiceGroup("民族", new LinearLayout[]{qaqie_nation_yes, qaqie_nation_no},
                new ImageView[]{qaqie_nation_yes_show, qaqie_nation_no_show}, NATION);
        addChoiceGroup("身高", new LinearLayout[]{paqie_shengao_1, paqie_shengao_2, paqie_shengao_3},
                new ImageView[]{paqie_shengao_1_show, paqie_shengao_2_show, paqie_shengao_3_show}, HEIGHT);
        addChoiceGroup("年龄", new LinearLayout[]{paqie_age_1, paqie_age_2, paqie_age_3, paqie_age_4, paqie_age_5},
                new ImageView[]{paqie_age_1_show, paqie_age_2_show, paqie_age_3_show, paqie_age_4_show, paqie_age_5_show}, AGE);
        initForm(null);
    }
}
