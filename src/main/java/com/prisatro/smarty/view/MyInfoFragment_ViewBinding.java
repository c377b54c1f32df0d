/*
 * Connects MyInfoFragment's @BindView fields to views in its inflated layout, then clears them
 * again. The constructor looks up each id in the source view and requires a view of the expected
 * class; the quoted field name is used only in the failure message. unbind drops the target first,
 * then nulls every bound field, so a second call fails.
 */
package com.prisatro.smarty.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdatro.tjsecurity.R;

public class MyInfoFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    private MyInfoFragment target;

    @UiThread
    public MyInfoFragment_ViewBinding(MyInfoFragment target, View source) {
        this.target = target;

        // If the id is missing or the view has a different class, binding fails here and names the
        // field in the error.
        target.userInfoCenter = Utils.findRequiredViewAsType(source, R.id.user_info_center, "field 'userInfoCenter'", RelativeLayout.class);
        target.userInfoXiansuo = Utils.findRequiredViewAsType(source, R.id.user_info_xiansuo, "field 'userInfoXiansuo'", LinearLayout.class);
        target.userInfoJiangli = Utils.findRequiredViewAsType(source, R.id.user_info_jiangli, "field 'userInfoJiangli'", LinearLayout.class);
        target.userInfoPwd = Utils.findRequiredViewAsType(source, R.id.user_info_pwd, "field 'userInfoPwd'", LinearLayout.class);
        target.userInfoHoutai = Utils.findRequiredViewAsType(source, R.id.user_info_houtai, "field 'userInfoHoutai'", LinearLayout.class);
        target.userInfoGuanyu = Utils.findRequiredViewAsType(source, R.id.user_info_guanyu, "field 'userInfoGuanyu'", LinearLayout.class);
        target.user_info_polices = Utils.findRequiredViewAsType(source, R.id.user_info_polices, "field 'user_info_polices'", LinearLayout.class);
        target.logoutBtn = Utils.findRequiredViewAsType(source, R.id.logout_Btn, "field 'logoutBtn'", Button.class);
        target.my_header_username = Utils.findRequiredViewAsType(source, R.id.my_header_username, "field 'my_header_username'", TextView.class);
        target.real_name_icon = Utils.findRequiredViewAsType(source,R.id.real_name_icon,"field 'real_name_icon'",ImageView.class);
        target.my_header_phone = Utils.findRequiredViewAsType(source, R.id.my_header_phone, "field 'my_header_phone'", TextView.class);
        target.my_header_point_content = Utils.findRequiredViewAsType(source, R.id.my_header_point_content, "field 'my_header_point_content'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyInfoFragment target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views from the fragment. The fragment's code must not
        // touch them after unbind.
        target.userInfoCenter = null;
        target.userInfoXiansuo = null;
        target.userInfoJiangli = null;
        target.userInfoPwd = null;
        target.userInfoHoutai = null;
        target.userInfoGuanyu = null;
        target.user_info_polices=null;
        target.logoutBtn = null;
        target.my_header_username = null;
        target.real_name_icon = null;
        target.my_header_phone = null;
        target.my_header_point_content = null;
    }
}
