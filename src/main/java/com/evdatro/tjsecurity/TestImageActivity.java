/*
 * Test screen whose one button starts the system gallery picker with request code SELECT_IMAGE.
 */
package com.evdatro.tjsecurity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 选择图片测试页面：按钮打开系统相册
 */
public class TestImageActivity extends AppCompatActivity {

    /**选择图片*/
    public static final int SELECT_IMAGE = 1;

    /**
     * This stays null until ButterKnife.bind runs in onCreate, so the listener is set only after
     * that.
     */
    @BindView(R.id.select_image)
    Button selectImageBtn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_image);
        ButterKnife.bind(this);

        selectImageBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // ACTION_PICK on the external images collection lets the user choose one picture
                // from shared storage.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // SELECT_IMAGE, value 1, comes back in onActivityResult to tell this reply apart
                // from others.
                startActivityForResult(intent, SELECT_IMAGE);
            }
        });
    }
}
