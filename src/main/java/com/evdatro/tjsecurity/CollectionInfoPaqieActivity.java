/*
 * The pickpocketing report (clueType "steal"): the suspect's gender, nation, height and age as
 * single-choice groups (each option a row with a marker image), then the description, the media
 * grid and the place; submitted with HttpService.submitInfo2, the choices written in front of the
 * description. Everything but the layout and the groups is in CollectionInfoBaseActivity;
 * CollectionInfoBaokongActivity extends this form.
 */
package com.evdatro.tjsecurity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.prisatro.smarty.view.MyGridView;

public class CollectionInfoPaqieActivity extends CollectionInfoBaseActivity {

    LinearLayout paqie_gender_man, paqie_gender_woman, paqie_gender_nodetail;
    ImageView paqie_gender_man_show, paqie_gender_woman_show, paqie_gender_nodetail_show;
    LinearLayout qaqie_nation_yes, qaqie_nation_no, qaqie_nation_nodetail;
    ImageView qaqie_nation_yes_show, qaqie_nation_no_show, qaqie_nation_nodetail_show;
    LinearLayout paqie_shengao_1, paqie_shengao_2, paqie_shengao_3, paqie_shengao_nodetail;
    ImageView paqie_shengao_1_show, paqie_shengao_2_show, paqie_shengao_3_show, paqie_shengao_nodetail_show;
    LinearLayout paqie_age_1, paqie_age_2, paqie_age_3, paqie_age_4, paqie_age_5, paqie_age_nodetail;
    ImageView paqie_age_1_show, paqie_age_2_show, paqie_age_3_show, paqie_age_4_show, paqie_age_5_show, paqie_age_nodetail_show;
    MyGridView collection_info_paqie_select_gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        clueType = "steal";
        addChoiceGroup("性别", new LinearLayout[]{paqie_gender_man, paqie_gender_woman, paqie_gender_nodetail},
                new ImageView[]{paqie_gender_man_show, paqie_gender_woman_show, paqie_gender_nodetail_show}, GENDER);
        addChoiceGroup("民族", new LinearLayout[]{qaqie_nation_yes, qaqie_nation_no, qaqie_nation_nodetail},
                new ImageView[]{qaqie_nation_yes_show, qaqie_nation_no_show, qaqie_nation_nodetail_show}, NATION);
        addChoiceGroup("身高", new LinearLayout[]{paqie_shengao_1, paqie_shengao_2, paqie_shengao_3, paqie_shengao_nodetail},
                new ImageView[]{paqie_shengao_1_show, paqie_shengao_2_show, paqie_shengao_3_show, paqie_shengao_nodetail_show}, HEIGHT);
        addChoiceGroup("年龄", new LinearLayout[]{paqie_age_1, paqie_age_2, paqie_age_3, paqie_age_4, paqie_age_5, paqie_age_nodetail},
                new ImageView[]{paqie_age_1_show, paqie_age_2_show, paqie_age_3_show, paqie_age_4_show, paqie_age_5_show, paqie_age_nodetail_show}, AGE);
        initForm(collection_info_paqie_select_gridView);
    }

    //暴恐表单有同样的嫌疑人特征，布局是它自己的
    protected int getLayoutId() {
        return R.layout.activity_collection_info_paqie;
    }
}
