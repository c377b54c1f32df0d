/*
 * Connects ManagerShangbaoActivity's RecyclerView and SwipeRefreshLayout fields to views found by
 * id under a root view, and clears them again on unbind.
 */
package com.evdatro.tjsecurity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ManagerShangbaoActivity_ViewBinding implements Unbinder {
  private ManagerShangbaoActivity target;

  @UiThread
  public ManagerShangbaoActivity_ViewBinding(ManagerShangbaoActivity target) {
    // Uses the window's decor view as the root, so both ids must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerShangbaoActivity_ViewBinding(ManagerShangbaoActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.manager_shangbao_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.manager_shangbao_swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerShangbaoActivity target = this.target;
    // A second unbind throws instead of running again, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
