/*
 * Fills and clears the three tab containers of MainActivity (re_index, re_index2, re_setting);
 * this is the class ButterKnife.bind uses for that activity. The one-argument constructor looks
 * the views up from the activity window's decor view. The two-argument constructor does the
 * lookups and fails if a required view is missing or has the wrong type. unbind sets the fields
 * back to null and may be called only once.
 */
package com.evdatro.tjsecurity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.re_index = Utils.findRequiredViewAsType(source, R.id.re_index, "field 're_index'", RelativeLayout.class);
    target.re_index2 = Utils.findRequiredViewAsType(source, R.id.re_index2, "field 're_index2'", RelativeLayout.class);
    target.re_setting = Utils.findRequiredViewAsType(source, R.id.re_setting, "field 're_setting'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_index = null;
    target.re_index2 = null;
    target.re_setting = null;
  }
}
