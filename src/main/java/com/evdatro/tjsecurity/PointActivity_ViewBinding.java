/*
 * Binds PointActivity's view fields to layout ids through ButterKnife's Utils and clears them
 * again in unbind. Building it with just the activity uses the window's decor view as the root, so
 * the content view must already be set. A lookup fails if an id is missing or has the wrong view
 * class. unbind may run only once; it drops the target and nulls each field.
 */
package com.evdatro.tjsecurity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PointActivity_ViewBinding implements Unbinder {
  private PointActivity target;

  @UiThread
  public PointActivity_ViewBinding(PointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointActivity_ViewBinding(PointActivity target, View source) {
    this.target = target;

    target.point_head_right = Utils.findRequiredViewAsType(source, R.id.point_head_right, "field 'point_head_right'", TextView.class);
    target.point_listview = Utils.findRequiredViewAsType(source, R.id.point_listview, "field 'point_listview'", ListView.class);
    target.point_total_num = Utils.findRequiredViewAsType(source, R.id.point_total_num, "field 'point_total_num'", TextView.class);
    // point_duihuan is a Button, while point_duihuan_2 and point_orders are LinearLayouts. The
    // class given here must match the view in the layout, or binding fails.
    target.point_duihuan = Utils.findRequiredViewAsType(source, R.id.point_duihuan, "field 'point_duihuan'", Button.class);
    target.point_duihuan_2 = Utils.findRequiredViewAsType(source, R.id.point_duihuan_2, "field 'point_duihuan_2'", LinearLayout.class);
    target.point_orders = Utils.findRequiredViewAsType(source, R.id.point_orders, "field 'point_orders'", LinearLayout.class);
    target.point_swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.point_swipeRefreshLayout, "field 'point_swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.point_head_right = null;
    target.point_listview = null;
    target.point_total_num = null;
    target.point_duihuan = null;
    target.point_duihuan_2 = null;
    target.point_orders = null;
    target.point_swipeRefreshLayout = null;
  }
}
