/*
 * Fills and clears the four RelativeLayout fields of ManagerDataActivity; this is the class
 * ButterKnife.bind uses for that activity. The one-argument constructor looks the views up from
 * the activity window's decor view. The two-argument constructor does the lookups and fails if a
 * required view is missing or has the wrong type. unbind sets the fields back to null and may be
 * called only once.
 */
package com.evdatro.tjsecurity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ManagerDataActivity_ViewBinding implements Unbinder {
  private ManagerDataActivity target;

  @UiThread
  public ManagerDataActivity_ViewBinding(ManagerDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerDataActivity_ViewBinding(ManagerDataActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a RelativeLayout, and the quoted
    // field name appears in the error message.
    target.managerShangbao = Utils.findRequiredViewAsType(source, R.id.manager_shangbao, "field 'managerShangbao'", RelativeLayout.class);
    target.managerZhiling = Utils.findRequiredViewAsType(source, R.id.manager_zhiling, "field 'managerZhiling'", RelativeLayout.class);
    target.managerUser = Utils.findRequiredViewAsType(source, R.id.manager_user, "field 'managerUser'", RelativeLayout.class);
    target.managerSystem = Utils.findRequiredViewAsType(source, R.id.manager_system, "field 'managerSystem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerDataActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target also drops this binding's reference to the activity before the fields are
    // set to null.
    this.target = null;

    target.managerShangbao = null;
    target.managerZhiling = null;
    target.managerUser = null;
    target.managerSystem = null;
  }
}
