/*
 * Links six UserInfoDetailActivity fields to the views with matching ids: the name, ID number,
 * phone and count text views, the report button and the refresh layout. On unbind it clears those
 * fields so the activity no longer holds its views.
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

public class UserInfoDetailActivity_ViewBinding implements Unbinder {
  private UserInfoDetailActivity target;

  @UiThread
  public UserInfoDetailActivity_ViewBinding(UserInfoDetailActivity target) {
    // Uses the window's decor view as the root, so any view in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoDetailActivity_ViewBinding(UserInfoDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type.
    // All six fields are therefore non-null once binding finishes.
    target.user_info_detail_name = Utils.findRequiredViewAsType(source, R.id.user_info_detail_name, "field 'user_info_detail_name'", TextView.class);
    target.user_info_detail_idcard = Utils.findRequiredViewAsType(source, R.id.user_info_detail_idcard, "field 'user_info_detail_idcard'", TextView.class);
    target.user_info_detail_phone = Utils.findRequiredViewAsType(source, R.id.user_info_detail_phone, "field 'user_info_detail_phone'", TextView.class);
    target.user_info_detail_xiaosuo_num = Utils.findRequiredViewAsType(source, R.id.user_info_detail_xiaosuo_num, "field 'user_info_detail_xiaosuo_num'", TextView.class);
    target.user_info_detail_jiansuo_btn = Utils.findRequiredViewAsType(source, R.id.user_info_detail_jiansuo_btn, "field 'user_info_detail_jiansuo_btn'", LinearLayout.class);
    target.user_info_detail_swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.user_info_detail_swipeRefreshLayout, "field 'user_info_detail_swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoDetailActivity target = this.target;
    // Unbind works only once; a repeat call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the stored target first, so this binding keeps no reference to the activity.
    this.target = null;

    target.user_info_detail_name = null;
    target.user_info_detail_idcard = null;
    target.user_info_detail_phone = null;
    target.user_info_detail_xiaosuo_num = null;
    target.user_info_detail_jiansuo_btn = null;
    target.user_info_detail_swipeRefreshLayout = null;
  }
}
