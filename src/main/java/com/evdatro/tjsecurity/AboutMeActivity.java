/*
 * Shows how much space the pingangongjiao_recorder folder on external storage takes, and lets the
 * user refresh that figure, empty the folder or open UseAboutActivity. A single click listener
 * handles all three views by their id. getFolderSize and clearFolder both walk the folder tree
 * recursively. After a clear the size is measured again, so the label shows whatever could not be
 * deleted.
 */
package com.evdatro.tjsecurity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;

/**
 * 关于我们：显示下载文件夹占用的大小，可清理该文件夹，查看使用条款和隐私政策
 */
public class AboutMeActivity extends AppCompatActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.about_flush_btn)
    Button about_flush_btn;
    @BindView(R.id.about_yinsizhengce)
    LinearLayout about_yinsizhengce;
    @BindView(R.id.about_qingli)
    LinearLayout about_qingli;
    @BindView(R.id.about_file_size)
    TextView about_file_size;

    /**HttpService 保存下载文件的文件夹*/
    private String path = Environment.getExternalStorageDirectory() + "/pingangongjiao_recorder";

    /**
     * One listener serves the three clickable views and tells them apart by view id.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.about_yinsizhengce:
                    Intent intent = new Intent(AboutMeActivity.this, UseAboutActivity.class);
                    startActivity(intent);
                    break;
                case R.id.about_qingli:
                    //只清空文件夹里的文件，文件夹保留（上传图片时要用）
                    clearFolder(new File(path));
                    // The size is read again after clearing, so files whose delete failed are
                    // still counted and shown.
                    showFileSize();
                    Toast.makeText(AboutMeActivity.this, "清理完成！", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.about_flush_btn:
                    showFileSize();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_me);
        // Binding must come before the setOnClickListener calls below, because the bound fields
        // are null until it runs.
        ButterKnife.bind(this);

        about_flush_btn.setOnClickListener(listener);
        about_yinsizhengce.setOnClickListener(listener);
        about_qingli.setOnClickListener(listener);
        showFileSize();
    }

    /**
     * The public signature taking one View matches the form of an android:onClick handler.
     */
    public void finish_bak(View view) {
        finish();
    }

    private void showFileSize() {
        // When the folder is missing, getFolderSize gives 0 and the label shows zero bytes in the
        // formatter's units.
        about_file_size.setText(Formatter.formatFileSize(this, getFolderSize(new File(path))));
    }

    /**
     * Adds up file lengths through all subfolders. For example, a.jpg of 100 bytes plus sub/b.mp4
     * of 200 bytes gives 300. listFiles returns null for a missing path or a non-directory, which
     * counts as 0.
     */
    private long getFolderSize(File folder) {
        long size = 0;
        File[] files = folder.listFiles();
        if (files == null) {
            return 0;
        }
        for (File f : files) {
            // A directory counts as the sum of its contents, never as its own length.
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /**
     * Empties folder depth first. Each subdirectory is cleared before its own delete, because
     * File.delete fails on a non-empty directory. The folder passed in is never deleted itself,
     * only its children.
     */
    private void clearFolder(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                clearFolder(f);
            }
            // The boolean result is ignored, so a file that cannot be deleted stays and is still
            // reported by showFileSize.
            f.delete();
        }
    }
}
