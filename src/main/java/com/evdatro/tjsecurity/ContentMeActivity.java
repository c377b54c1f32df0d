/*
 * Gives BaseWebActivity the contact page's title and HTML file name.
 */
package com.evdatro.tjsecurity;

/**
 * 联系我们
 */
public class ContentMeActivity extends BaseWebActivity {

    public ContentMeActivity() {
        super("联系我们", "content_me.html");
    }
}
