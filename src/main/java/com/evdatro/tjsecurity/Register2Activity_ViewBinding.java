/*
 * Connects Register2Activity's eleven @BindView fields to views looked up by id under a root view,
 * and sets them all back to null on unbind. The one-argument constructor uses the activity
 * window's decor view as that root. Every field is looked up as required, so a missing id or a
 * view of the wrong type stops binding with an error that names the field. The activity's click
 * listeners and handler read these fields, so they are usable only between binding and unbind.
 */
package com.evdatro.tjsecurity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Register2Activity_ViewBinding implements Unbinder{

    private Register2Activity target;

    @UiThread
    public Register2Activity_ViewBinding(Register2Activity target){
        // Passes the window's decor view, so the ids are searched in the whole content the
        // activity has set.
        this(target,target.getWindow().getDecorView());
    }
    @UiThread
    public Register2Activity_ViewBinding(Register2Activity target, View source) {
        this.target = target;
        // Each lookup checks both that the id exists and that the view has the stated class; the
        // quoted field name is only used in the error message.
        target.userPhone = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'userPhone'", EditText.class);
        target.verifyCode = Utils.findRequiredViewAsType(source, R.id.verifyCode, "field 'verifyCode'", EditText.class);
        target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", EditText.class);
        target.realname = Utils.findRequiredViewAsType(source, R.id.realname, "field 'realname'", EditText.class);
        target.idcard = Utils.findRequiredViewAsType(source, R.id.idcard, "field 'idcard'", EditText.class);
        target.tiaokuan = Utils.findRequiredViewAsType(source, R.id.tiaokuan, "field 'tiaokuan'", TextView.class);
        target.agreeRadio = Utils.findRequiredViewAsType(source, R.id.agreeRadio, "field 'agreeRadio'", RadioButton.class);
        target.agreeLayout = Utils.findRequiredViewAsType(source, R.id.agreeLayout, "field 'agreeLayout'", LinearLayout.class);
        target.sendCode = Utils.findRequiredViewAsType(source, R.id.sendCode, "field 'sendCode'", Button.class);
        target.registerBtn = Utils.findRequiredViewAsType(source, R.id.registerBtn, "field 'registerBtn'", Button.class);
        target.register_show_password = Utils.findRequiredViewAsType(source,R.id.register_show_password,"field 'register_show_password'",ImageView.class);
    }
    @Override
    @CallSuper
    public void unbind() {
        Register2Activity target = this.target;
        // A binding can be cleared only once; calling unbind again throws instead of quietly doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped before the fields are cleared, which is what lets the
        // null check above catch a second call.
        this.target = null;
        target.userPhone = null;
        target.verifyCode = null;
        target.pwd = null;
        target.realname = null;
        target.idcard = null;
        target.tiaokuan = null;
        target.agreeRadio = null;
        target.agreeLayout = null;
        target.sendCode = null;
        target.registerBtn = null;
        target.register_show_password = null;
    }
}
