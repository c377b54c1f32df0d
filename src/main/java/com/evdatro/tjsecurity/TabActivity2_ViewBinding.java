/*
 * Finds the tab_title view and assigns it to TabActivity2's mTabLayout, then clears that field on
 * unbind. The one-argument constructor searches from the window's decor view, so the content view
 * must already be set. unbind nulls target first, so a second call throws IllegalStateException.
 */
package com.evdatro.tjsecurity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TabActivity2_ViewBinding implements Unbinder {
  private TabActivity2 target;

  @UiThread
  public TabActivity2_ViewBinding(TabActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TabActivity2_ViewBinding(TabActivity2 target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing or the view is not a
    // TabLayout.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
  }
}
