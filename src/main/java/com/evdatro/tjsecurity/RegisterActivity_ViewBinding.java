/*
 * Connects RegisterActivity's six text fields and two buttons to the views of its layout, and
 * clears them again on unbind. The one-argument constructor searches from the window's decor
 * view, so the content view must be set before binding.
 */
package com.evdatro.tjsecurity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * This is null once unbind has run, and unbind tests it to refuse a second call.
   */
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    // Stored first so that unbind can later reach the same activity.
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // and the quoted field name goes into that message. The activity's fields cannot be private,
    // since this class assigns them.
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'userPhone'", EditText.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", EditText.class);
    target.checkpwd = Utils.findRequiredViewAsType(source, R.id.checkpwd, "field 'checkpwd'", EditText.class);
    target.realname = Utils.findRequiredViewAsType(source, R.id.realname, "field 'realname'", EditText.class);
    target.idcard = Utils.findRequiredViewAsType(source, R.id.idcard, "field 'idcard'", EditText.class);
    target.verifyCode = Utils.findRequiredViewAsType(source, R.id.verifyCode, "field 'verifyCode'", EditText.class);
    target.sendCode = Utils.findRequiredViewAsType(source, R.id.sendCode, "field 'sendCode'", Button.class);
    target.registerBtn = Utils.findRequiredViewAsType(source, R.id.registerBtn, "field 'registerBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second unbind finds null here and throws.
    this.target = null;

    // After this each bound field reads null, so activity code that runs after unbind must not
    // touch these views.
    target.userPhone = null;
    target.pwd = null;
    target.checkpwd = null;
    target.realname = null;
    target.idcard = null;
    target.verifyCode = null;
    target.sendCode = null;
    target.registerBtn = null;
  }
}
