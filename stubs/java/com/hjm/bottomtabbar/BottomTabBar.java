/*
 * Stand-in for com.hjm.bottomtabbar.BottomTabBar (not on Maven Central). MainActivity only declares
 * a field of this type and draws its own tabs, so it is a plain LinearLayout.
 */
package com.hjm.bottomtabbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BottomTabBar extends LinearLayout {

    public BottomTabBar(Context context) {
        super(context);
    }

    public BottomTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
