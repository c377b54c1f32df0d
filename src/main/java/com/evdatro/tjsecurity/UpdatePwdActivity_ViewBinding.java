/*
 * Assigns the four views of the password form to UpdatePwdActivity's fields and clears them on
 * unbind. The one-argument constructor searches from the window's decor view, so the content view
 * must be set before binding. Each lookup fails, naming its field, if the id is missing or the
 * view has another type.
 */
package com.evdatro.tjsecurity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  private UpdatePwdActivity target;

  @UiThread
  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target, View source) {
    this.target = target;

    // Both constructors are marked @UiThread because they read the view hierarchy.
    target.updatePwdOld = Utils.findRequiredViewAsType(source, R.id.update_pwd_old, "field 'updatePwdOld'", EditText.class);
    target.updatePwdNew = Utils.findRequiredViewAsType(source, R.id.update_pwd_new, "field 'updatePwdNew'", EditText.class);
    target.updatePwdNewpwd = Utils.findRequiredViewAsType(source, R.id.update_pwd_newpwd, "field 'updatePwdNewpwd'", EditText.class);
    target.updatePwdBtn = Utils.findRequiredViewAsType(source, R.id.update_pwd_Btn, "field 'updatePwdBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePwdActivity target = this.target;
    // Target is nulled before the fields are cleared, so any second call stops here with
    // IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops these view references from the activity.
    target.updatePwdOld = null;
    target.updatePwdNew = null;
    target.updatePwdNewpwd = null;
    target.updatePwdBtn = null;
  }
}
