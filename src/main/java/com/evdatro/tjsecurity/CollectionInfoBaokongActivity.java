/*
 * The violence and terror report (clueType "terrorism"): the suspect groups of the pickpocketing
 * form plus the means, the date and time of the incident (picker dialogs) and its address, then
 * the description, the media grid and the place; submitted with HttpService.submitInfo2, the
 * choices, time and address written in front of the description. Everything but the layout and
 * these fields is in CollectionInfoBaseActivity.
 */
package com.evdatro.tjsecurity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.ButterKnife;

import com.prisatro.smarty.view.MyGridView;

import java.util.Calendar;
import java.util.Locale;

public class CollectionInfoBaokongActivity extends CollectionInfoBaseActivity {

    LinearLayout paqie_gender_man, paqie_gender_woman, paqie_gender_nodetail;
    ImageView paqie_gender_man_show, paqie_gender_woman_show, paqie_gender_nodetail_show;
    LinearLayout qaqie_nation_yes, qaqie_nation_no, qaqie_nation_nodetail;
    ImageView qaqie_nation_yes_show, qaqie_nation_no_show, qaqie_nation_nodetail_show;
    LinearLayout paqie_shengao_1, paqie_shengao_2, paqie_shengao_3, paqie_shengao_nodetail;
    ImageView paqie_shengao_1_show, paqie_shengao_2_show, paqie_shengao_3_show, paqie_shengao_nodetail_show;
    LinearLayout paqie_age_1, paqie_age_2, paqie_age_3, paqie_age_4, paqie_age_5, paqie_age_nodetail;
    ImageView paqie_age_1_show, paqie_age_2_show, paqie_age_3_show, paqie_age_4_show, paqie_age_5_show, paqie_age_nodetail_show;
    LinearLayout baokong_shouduan_1, baokong_shouduan_2, baokong_shouduan_3, baokong_shouduan_4;
    ImageView baokong_shouduan_1_show, baokong_shouduan_2_show, baokong_shouduan_3_show, baokong_shouduan_4_show;
    TextView timeDateBtn, timeDate, timeDateTime, timeDateTimeBtn;
    EditText baokong_address;
    MyGridView collection_info_paqie_select_gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_info_baokong);
        ButterKnife.bind(this);
        clueType = "terrorism";
        addChoiceGroup("性别", new LinearLayout[]{paqie_gender_man, paqie_gender_woman, paqie_gender_nodetail},
                new ImageView[]{paqie_gender_man_show, paqie_gender_woman_show, paqie_gender_nodetail_show}, GENDER);
        addChoiceGroup("民族", new LinearLayout[]{qaqie_nation_yes, qaqie_nation_no, qaqie_nation_nodetail},
                new ImageView[]{qaqie_nation_yes_show, qaqie_nation_no_show, qaqie_nation_nodetail_show}, NATION);
        addChoiceGroup("身高", new LinearLayout[]{paqie_shengao_1, paqie_shengao_2, paqie_shengao_3, paqie_shengao_nodetail},
                new ImageView[]{paqie_shengao_1_show, paqie_shengao_2_show, paqie_shengao_3_show, paqie_shengao_nodetail_show}, HEIGHT);
        addChoiceGroup("年龄", new LinearLayout[]{paqie_age_1, paqie_age_2, paqie_age_3, paqie_age_4, paqie_age_5, paqie_age_nodetail},
                new ImageView[]{paqie_age_1_show, paqie_age_2_show, paqie_age_3_show, paqie_age_4_show, paqie_age_5_show, paqie_age_nodetail_show}, AGE);
        addChoiceGroup("手段", new LinearLayout[]{baokong_shouduan_1, baokong_shouduan_2, baokong_shouduan_3, baokong_shouduan_4},
                new ImageView[]{baokong_shouduan_1_show, baokong_shouduan_2_show, baokong_shouduan_3_show, baokong_shouduan_4_show},
                new String[]{"刀具", "枪支", "爆炸物", "其他"});
        timeDateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(CollectionInfoBaokongActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        timeDate.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day));
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        timeDateTimeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                new TimePickerDialog(CollectionInfoBaokongActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        timeDateTime.setText(String.format(Locale.CHINA, "%02d:%02d", hour, minute));
                    }
                }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
            }
        });
        initForm(collection_info_paqie_select_gridView);
    }

    //选项之后加上案发时间和地点
    @Override
    protected String getChoiceText() {
        String text = super.getChoiceText();
        String time = (timeDate.getText().toString() + " " + timeDateTime.getText().toString()).trim();
        if (!time.equals("")) {
            text = text + "案发时间：" + time + "；";
        }
        if (!baokong_address.getText().toString().trim().equals("")) {
            text = text + "案发地点：" + baokong_address.getText().toString().trim() + "；";
        }
        return text;
    }
}
