/*
 * Assigns the detialWebView WebView and the title TextView to UseAboutActivity's webView and
 * task_detail_index_title fields, and clears both on unbind. The one-argument constructor searches
 * from the window's decor view. A lookup fails, naming its field, when an id is missing or a view
 * has the wrong type.
 */
package com.evdatro.tjsecurity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UseAboutActivity_ViewBinding implements Unbinder {
  private UseAboutActivity target;

  @UiThread
  public UseAboutActivity_ViewBinding(UseAboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseAboutActivity_ViewBinding(UseAboutActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.detialWebView, "field 'webView'", WebView.class);
    target.task_detail_index_title = Utils.findRequiredViewAsType(source, R.id.task_detail_index_title, "field 'task_detail_index_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseAboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw IllegalStateException.
    this.target = null;

    target.webView = null;
    target.task_detail_index_title = null;
  }
}
