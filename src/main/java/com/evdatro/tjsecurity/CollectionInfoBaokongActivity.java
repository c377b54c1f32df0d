/*
 * The violence and terror report (clueType "terrorism"): the suspect groups of the pickpocketing
 * form plus the means, the date and time of the incident (picker dialogs) and its address, then
 * the description, the media grid and the place; submitted with HttpService.submitInfo2, the
 * choices, time and address written in front of the description. Everything but the layout and
 * these fields is in CollectionInfoPaqieActivity and CollectionInfoBaseActivity.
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

import java.util.Calendar;
import java.util.Locale;

/**
 * Extends the pickpocketing form, so super.onCreate has already set the layout through
 * getLayoutId, bound the views, added the four suspect groups and run initForm before the lines
 * below run.
 */
public class CollectionInfoBaokongActivity extends CollectionInfoPaqieActivity {

    LinearLayout baokong_shouduan_1, baokong_shouduan_2, baokong_shouduan_3, baokong_shouduan_4;
    ImageView baokong_shouduan_1_show, baokong_shouduan_2_show, baokong_shouduan_3_show, baokong_shouduan_4_show;
    TextView timeDateBtn, timeDate, timeDateTime, timeDateTimeBtn;
    EditText baokong_address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This replaces the "steal" that the parent's onCreate set. That works because clueType is
        // only read when the SubmitInfo is built at submit time.
        clueType = "terrorism";
        // This group is added after the four suspect groups, so its choice comes last in the text,
        // e.g. "…年龄：不详；手段：刀具；".
        addChoiceGroup("手段", new LinearLayout[]{baokong_shouduan_1, baokong_shouduan_2, baokong_shouduan_3, baokong_shouduan_4},
                new ImageView[]{baokong_shouduan_1_show, baokong_shouduan_2_show, baokong_shouduan_3_show, baokong_shouduan_4_show},
                new String[]{"刀具", "枪支", "爆炸物", "其他"});
        timeDateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                // The dialog opens on the current date.
                new DatePickerDialog(CollectionInfoBaokongActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // DatePicker months start at 0, hence the +1: month 2 and day 5 become
                        // "-03-05".
                        timeDate.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day));
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        timeDateTimeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                // The final true sets a 24-hour picker.
                new TimePickerDialog(CollectionInfoBaokongActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        // Hour 9 and minute 5 become "09:05".
                        timeDateTime.setText(String.format(Locale.CHINA, "%02d:%02d", hour, minute));
                    }
                }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
            }
        });
    }

    /**
     * The parent's onCreate calls this, so this form uses its own layout while reusing the
     * suspect-group fields.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_info_baokong;
    }

    //选项之后加上案发时间和地点
    @Override
    protected String getChoiceText() {
        String text = super.getChoiceText();
        // trim removes the joining space when only one half is set: with only a time, " 09:05"
        // becomes "09:05". With neither set, the result is "" and the time is left out.
        String time = (timeDate.getText().toString() + " " + timeDateTime.getText().toString()).trim();
        if (!time.equals("")) {
            text = text + "案发时间：" + time + "；";
        }
        // A blank address is left out, so the text ends with the time or the choices.
        if (!baokong_address.getText().toString().trim().equals("")) {
            text = text + "案发地点：" + baokong_address.getText().toString().trim() + "；";
        }
        return text;
    }
}
