/*
 * Base for title-plus-WebView pages. A subclass passes a title and an assets file name to the
 * constructor, and onCreate binds the shared layout, shows the title and loads that file from the
 * app's assets.
 */
package com.evdatro.tjsecurity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 标题加 WebView 的页面（联系我们、使用条款、积分说明）共用的部分：显示标题，打开应用自带的 assets 页面
 */
public abstract class BaseWebActivity extends AppCompatActivity {

    @BindView(R.id.detialWebView)
    WebView webView;
    @BindView(R.id.task_detail_index_title)
    TextView task_detail_index_title;

    private String title;
    /**assets 下的页面文件名*/
    private String page;

    /**
     * Android creates activities through a no-argument constructor, so each subclass needs one
     * that calls this with its own title and page.
     */
    BaseWebActivity(String title, String page) {
        this.title = title;
        this.page = page;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        ButterKnife.bind(this);

        task_detail_index_title.setText(title);
        webView.loadUrl("file:///android_asset/" + page);
    }

    public void finish_bak(View view) {
        finish();
    }
}
