/*
 * Connects PointOrdersActivity's three @BindView fields to views found by id, and clears them on
 * unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches the given root. After unbind the fields are null, so the activity must
 * not touch them again.
 */
package com.evdatro.tjsecurity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PointOrdersActivity_ViewBinding implements Unbinder {
    private PointOrdersActivity target;

    @UiThread
    public PointOrdersActivity_ViewBinding(PointOrdersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PointOrdersActivity_ViewBinding(PointOrdersActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails if the id is missing or the view has another type; the text
        // names the field in that error.
        target.point_orders_listview = Utils.findRequiredViewAsType(source,R.id.point_orders_listview, "field 'point_orders_listview'",ListView.class);
        target.point_orders_nodata = Utils.findRequiredViewAsType(source,R.id.point_orders_nodata, "field 'point_orders_nodata'",LinearLayout.class);
        target.point_orders_swipeRefreshLayout = Utils.findRequiredViewAsType(source,R.id.point_orders_swipeRefreshLayout, "field 'point_orders_swipeRefreshLayout'",SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PointOrdersActivity target = this.target;
        // Unbinding works once; a second call throws because target was already set to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.point_orders_listview = null;
        target.point_orders_nodata = null;
        target.point_orders_swipeRefreshLayout = null;
    }
}
