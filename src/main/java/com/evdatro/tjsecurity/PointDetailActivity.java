/*
 * Gives BaseWebActivity the points explanation page's title and HTML file.
 */
package com.evdatro.tjsecurity;

/**
 * 积分说明
 */
public class PointDetailActivity extends BaseWebActivity {

    public PointDetailActivity() {
        super("积分说明", "point_detail.html");
    }
}
