/*
 * Shows one picture of a clue full screen. CollectionDetailActivity passes the local path of the
 * downloaded file in the "images" extra (type "2" = a local file) and opens it without a
 * transition; a tap on the picture closes it the same way.
 */
package com.evdatro.tjsecurity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.prisatro.smarty.utils.PictureUtil;

public class ImageShowActivity extends AppCompatActivity {
    private ImageView image_show;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_show);
        image_show = (ImageView) findViewById(R.id.image_show);
        String path = getIntent().getStringExtra("images");
        // Shrunk to screen size, as for the upload, so a large photo does not exhaust memory.
        Bitmap bm = PictureUtil.getSmallBitmap(path);
        image_show.setImageBitmap(bm);
        image_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(0, 0);
            }
        });
    }
}
