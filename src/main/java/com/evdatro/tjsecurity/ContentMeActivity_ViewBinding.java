/*
 * Binds ContentMeActivity's WebView and title TextView into its fields, and nulls them in
 * unbind(). The one-argument constructor searches the window's decor view.
 */
package com.evdatro.tjsecurity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ContentMeActivity_ViewBinding implements Unbinder {
  private ContentMeActivity target;

  @UiThread
  public ContentMeActivity_ViewBinding(ContentMeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContentMeActivity_ViewBinding(ContentMeActivity target, View source) {
    this.target = target;

    // The field is named webView but the layout id is detialWebView. Both lookups throw if the id
    // is missing or has the wrong view type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.detialWebView, "field 'webView'", WebView.class);
    target.task_detail_index_title = Utils.findRequiredViewAsType(source, R.id.task_detail_index_title, "field 'task_detail_index_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentMeActivity target = this.target;
    // Throws on any call after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.task_detail_index_title = null;
  }
}
