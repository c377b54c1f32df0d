/*
 * Connects OrderDetailActivity's view fields to layout views by id and later releases them,
 * implementing ButterKnife's Unbinder. The one-argument constructor searches under the activity
 * window's decor view; the two-argument one searches under any given root. unbind nulls every
 * bound field and the target reference, and may be called only once.
 */
package com.evdatro.tjsecurity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the root so every id in the content layout can be found,
    // which means setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails through ButterKnife if the id is missing or the view is not of the given
    // class, and the quoted field name goes into that error.
    target.order_status = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'order_status'", Button.class);
    target.order_detail_no = Utils.findRequiredViewAsType(source, R.id.order_detail_no, "field 'order_detail_no'", TextView.class);
    target.order_detail_phone = Utils.findRequiredViewAsType(source, R.id.order_detail_phone, "field 'order_detail_phone'", TextView.class);
    target.order_detail_flag = Utils.findRequiredViewAsType(source, R.id.order_detail_flag, "field 'order_detail_flag'", TextView.class);
    target.order_detail_title = Utils.findRequiredViewAsType(source, R.id.order_detail_title, "field 'order_detail_title'", TextView.class);
    target.order_detail_charge = Utils.findRequiredViewAsType(source, R.id.order_detail_charge, "field 'order_detail_charge'", TextView.class);
    target.order_detail_charge_num = Utils.findRequiredViewAsType(source, R.id.order_detail_charge_num, "field 'order_detail_charge_num'", TextView.class);
    target.order_detail_total = Utils.findRequiredViewAsType(source, R.id.order_detail_total, "field 'order_detail_total'", TextView.class);
    target.order_detail_createtime = Utils.findRequiredViewAsType(source, R.id.order_detail_createtime, "field 'order_detail_createtime'", TextView.class);
    target.order_detail_createtime_end = Utils.findRequiredViewAsType(source, R.id.order_detail_createtime_end, "field 'order_detail_createtime_end'", TextView.class);
    target.order_detail_swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_swipeRefreshLayout, "field 'order_detail_swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this instance counts as unbound while the local
    // copy is still used below.
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any code that reads them
    // after unbind gets null.
    target.order_status = null;
    target.order_detail_no = null;
    target.order_detail_phone = null;
    target.order_detail_flag = null;
    target.order_detail_title = null;
    target.order_detail_charge = null;
    target.order_detail_charge_num = null;
    target.order_detail_total = null;
    target.order_detail_createtime = null;
    target.order_detail_createtime_end = null;
    target.order_detail_swipeRefreshLayout = null;
  }
}
