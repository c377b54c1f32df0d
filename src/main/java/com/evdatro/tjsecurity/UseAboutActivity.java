/*
 * Gives BaseWebActivity the terms and privacy page's title and HTML file.
 */
package com.evdatro.tjsecurity;

/**
 * 使用条款和隐私政策（注册页面、关于我们进入）
 */
public class UseAboutActivity extends BaseWebActivity {

    public UseAboutActivity() {
        super("使用条款和隐私政策", "use_about.html");
    }
}
