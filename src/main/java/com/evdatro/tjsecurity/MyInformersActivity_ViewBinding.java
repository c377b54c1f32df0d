/*
 * Connects MyInformersActivity's title text, swipe layout, no-data layout and MyListView fields to
 * views found by id under a root view, and sets them back to null on unbind. The activity's
 * onCreate uses these fields right after ButterKnife.bind, so all four ids must be present in its
 * layout.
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

public class MyInformersActivity_ViewBinding implements Unbinder {
  private MyInformersActivity target;

  @UiThread
  public MyInformersActivity_ViewBinding(MyInformersActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInformersActivity_ViewBinding(MyInformersActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of the wrong class fails at
    // bind time rather than later in onCreate.
    target.collection_detail_title = Utils.findRequiredViewAsType(source, R.id.collection_detail_title, "field 'collection_detail_title'", TextView.class);
    target.my_informers_swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_informers_swipeRefreshLayout, "field 'my_informers_swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.my_informers_nodata = Utils.findRequiredViewAsType(source, R.id.my_informers_nodata, "field 'my_informers_nodata'", LinearLayout.class);
    target.my_informers_listview = Utils.findRequiredViewAsType(source, R.id.my_informers_listview, "field 'my_informers_listview'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInformersActivity target = this.target;
    // Unbinding twice throws; the stored target is cleared before the fields, so a repeat call
    // fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collection_detail_title = null;
    target.my_informers_swipeRefreshLayout = null;
    target.my_informers_nodata = null;
    target.my_informers_listview = null;
  }
}
