/*
 * Connects FindPwdActivity's five view fields to views in a layout tree: each id is looked up
 * under the given root and assigned with its expected type. The one-argument constructor uses the
 * activity window's decor view as the root. unbind sets the fields back to null and releases the
 * activity.
 */
package com.evdatro.tjsecurity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FindPwdActivity_ViewBinding implements Unbinder {
  private FindPwdActivity target;

  @UiThread
  public FindPwdActivity_ViewBinding(FindPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPwdActivity_ViewBinding(FindPwdActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing or has another
    // type.
    target.find_pwd_phone = Utils.findRequiredViewAsType(source, R.id.find_pwd_phone, "field 'find_pwd_phone'", EditText.class);
    target.find_pwd_verifyCode = Utils.findRequiredViewAsType(source, R.id.find_pwd_verifyCode, "field 'find_pwd_verifyCode'", EditText.class);
    target.find_pwd_newpwd = Utils.findRequiredViewAsType(source, R.id.find_pwd_newpwd, "field 'find_pwd_newpwd'", EditText.class);
    target.find_pwd_sendCode = Utils.findRequiredViewAsType(source, R.id.find_pwd_sendCode, "field 'find_pwd_sendCode'", Button.class);
    target.find_pwd_Btn = Utils.findRequiredViewAsType(source, R.id.find_pwd_Btn, "field 'find_pwd_Btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPwdActivity target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.find_pwd_phone = null;
    target.find_pwd_verifyCode = null;
    target.find_pwd_newpwd = null;
    target.find_pwd_sendCode = null;
    target.find_pwd_Btn = null;
  }
}
