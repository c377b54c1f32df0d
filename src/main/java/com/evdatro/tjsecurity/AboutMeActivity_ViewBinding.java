/*
 * Looks up four views of an AboutMeActivity by resource id through Butter Knife, stores them in
 * the activity's fields, and clears those fields again in unbind. All lookups happen in the
 * constructor, so the activity's layout must already be set when it runs. A binding can be unbound
 * only once.
 */
package com.evdatro.tjsecurity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AboutMeActivity_ViewBinding implements Unbinder {
    private AboutMeActivity target;

    @UiThread
    public AboutMeActivity_ViewBinding(AboutMeActivity target) {
        // Searches from the window's decor view, so each bound id must be somewhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutMeActivity_ViewBinding(AboutMeActivity target, View source) {
        this.target = target;

        target.about_flush_btn = Utils.findRequiredViewAsType(source, R.id.about_flush_btn, "field 'about_flush_btn'", Button.class);
        target.about_yinsizhengce = Utils.findRequiredViewAsType(source, R.id.about_yinsizhengce, "field 'about_yinsizhengce'", LinearLayout.class);
        target.about_qingli = Utils.findRequiredViewAsType(source, R.id.about_qingli, "field 'about_qingli'", LinearLayout.class);
        target.about_file_size = Utils.findRequiredViewAsType(source, R.id.about_file_size, "field 'about_file_size'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutMeActivity target = this.target;
        // A second unbind call fails here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.about_flush_btn = null;
        target.about_yinsizhengce = null;
        target.about_qingli = null;
        target.about_file_size = null;
    }
}
