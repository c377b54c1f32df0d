/*
 * Binds ExchangeMallActivity's header TextView, MyListView, no-data LinearLayout and
 * SwipeRefreshLayout into its @BindView fields, and nulls them again in unbind(). ButterKnife.bind
 * in the activity's onCreate creates this object after setContentView, so the decor-view lookups
 * find the inflated layout. unbind() can succeed only once.
 */
package com.evdatro.tjsecurity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisatro.smarty.utils.MyListView;

public class ExchangeMallActivity_ViewBinding implements Unbinder {
  private ExchangeMallActivity target;

  @UiThread
  public ExchangeMallActivity_ViewBinding(ExchangeMallActivity target) {
    // Searches the window's decor view, which holds the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeMallActivity_ViewBinding(ExchangeMallActivity target, View source) {
    this.target = target;

    // Each id must exist and have the listed type, or construction throws with the quoted field
    // name. The list view is cast to the custom MyListView class, not a plain ListView.
    target.point_exchange_mall_head_right = Utils.findRequiredViewAsType(source, R.id.point_exchange_mall_head_right, "field 'point_exchange_mall_head_right'", TextView.class);
    target.point_exchange_mall_listview = Utils.findRequiredViewAsType(source, R.id.point_exchange_mall_listview, "field 'point_exchange_mall_listview'", MyListView.class);
    target.point_exchange_mall_nodata = Utils.findRequiredViewAsType(source, R.id.point_exchange_mall_nodata, "field 'point_exchange_mall_nodata'", LinearLayout.class);
    target.point_exchange_swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.point_exchange_swipeRefreshLayout, "field 'point_exchange_swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeMallActivity target = this.target;
    // The binding is single-use: a repeat call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These four fields match the constructor's assignments one for one.
    target.point_exchange_mall_head_right = null;
    target.point_exchange_mall_listview = null;
    target.point_exchange_mall_nodata = null;
    target.point_exchange_swipeRefreshLayout = null;
  }
}
