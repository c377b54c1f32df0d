/*
 * Finds the select_image button and assigns it to TestImageActivity's selectImageBtn, then clears
 * that field on unbind. The one-argument constructor searches from the window's decor view. Since
 * target is nulled first, a second unbind throws IllegalStateException.
 */
package com.evdatro.tjsecurity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TestImageActivity_ViewBinding implements Unbinder {
  private TestImageActivity target;

  @UiThread
  public TestImageActivity_ViewBinding(TestImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestImageActivity_ViewBinding(TestImageActivity target, View source) {
    this.target = target;

    // Fails, naming the field, if the id is absent or the view is not a Button.
    target.selectImageBtn = Utils.findRequiredViewAsType(source, R.id.select_image, "field 'selectImageBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectImageBtn = null;
  }
}
