/*
 * Connects LoginActivity's two text fields, login button and two text links to the views of its
 * layout, and clears them again on unbind. The one-argument constructor searches from the
 * window's decor view, so the content view must be set before binding.
 */
package com.evdatro.tjsecurity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.login_Btn = Utils.findRequiredViewAsType(source, R.id.login_Btn, "field 'login_Btn'", Button.class);
    target.userForgetPwd = Utils.findRequiredViewAsType(source, R.id.userForgetPwd, "field 'userForgetPwd'", TextView.class);
    target.userRegister = Utils.findRequiredViewAsType(source, R.id.userRegister, "field 'userRegister'", TextView.class);
    target.login_username = Utils.findRequiredViewAsType(source, R.id.login_username, "field 'login_username'", EditText.class);
    target.login_pwd = Utils.findRequiredViewAsType(source, R.id.login_pwd, "field 'login_pwd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_Btn = null;
    target.userForgetPwd = null;
    target.userRegister = null;
    target.login_username = null;
    target.login_pwd = null;
  }
}
