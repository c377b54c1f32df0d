/*
 * Binds PointDetailActivity's webView and task_detail_index_title fields to their views and nulls
 * them on unbind, following the same pattern as the other bindings.
 */
package com.evdatro.tjsecurity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PointDetailActivity_ViewBinding implements Unbinder {
  private PointDetailActivity target;

  @UiThread
  public PointDetailActivity_ViewBinding(PointDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointDetailActivity_ViewBinding(PointDetailActivity target, View source) {
    this.target = target;

    // The webView field is bound to the view with id detialWebView. Because the id and the field
    // name differ, renaming one does not rename the other.
    target.webView = Utils.findRequiredViewAsType(source, R.id.detialWebView, "field 'webView'", WebView.class);
    target.task_detail_index_title = Utils.findRequiredViewAsType(source, R.id.task_detail_index_title, "field 'task_detail_index_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so a repeated unbind hits the exception above.
    this.target = null;

    target.webView = null;
    target.task_detail_index_title = null;
  }
}
