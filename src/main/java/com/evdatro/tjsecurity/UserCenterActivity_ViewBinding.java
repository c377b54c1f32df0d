/*
 * Connects UserCenterActivity's view fields to the views in its layout. ButterKnife.bind in the
 * activity's onCreate reaches this class, whose constructor looks up each id and assigns it to the
 * matching field, and unbind clears those fields again.
 */
package com.evdatro.tjsecurity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which clears it so that a second unbind can be detected.
   */
  private UserCenterActivity target;

  @UiThread
  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    // With no source given, views are found under the window's decor view, which holds the content
    // set by setContentView, so binding has to follow that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterActivity_ViewBinding(UserCenterActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view is of another type,
    // so the layout and these field types must agree.
    target.user_info_policeStationNam = Utils.findRequiredViewAsType(source, R.id.user_info_policeStationNam, "field 'user_info_policeStationNam'", TextView.class);
    target.userInfoSubmitBtn = Utils.findRequiredViewAsType(source, R.id.user_info_submit_btn, "field 'userInfoSubmitBtn'", TextView.class);
    target.user_info_shangjiUser = Utils.findRequiredViewAsType(source, R.id.user_info_shangjiUser, "field 'user_info_shangjiUser'", TextView.class);
    target.userInfoRealname = Utils.findRequiredViewAsType(source, R.id.user_info_realname, "field 'userInfoRealname'", TextView.class);
    target.userInfoRealnameBtn = Utils.findRequiredViewAsType(source, R.id.user_info_realname_btn, "field 'userInfoRealnameBtn'", Button.class);
    target.userInfoPhone = Utils.findRequiredViewAsType(source, R.id.user_info_phone, "field 'userInfoPhone'", TextView.class);
    target.userInfoCard = Utils.findRequiredViewAsType(source, R.id.user_info_card, "field 'userInfoCard'", EditText.class);
    target.userInfoZhiye = Utils.findRequiredViewAsType(source, R.id.user_info_zhiye, "field 'userInfoZhiye'", TextView.class);
    target.userInfoZhiyeBtn = Utils.findRequiredViewAsType(source, R.id.user_info_zhiye_btn, "field 'userInfoZhiyeBtn'", Button.class);
    target.user_info_update_pwd_btn = Utils.findRequiredViewAsType(source, R.id.user_info_update_pwd_btn, "field 'user_info_update_pwd_btn'", Button.class);
    target.userInfoTuicode = Utils.findRequiredViewAsType(source, R.id.user_info_tuicode, "field 'userInfoTuicode'", TextView.class);
    target.myscan_code = Utils.findRequiredViewAsType(source, R.id.myscan_code, "field 'myscan_code'", ImageView.class);
    target.layout_scan_btn = Utils.findRequiredViewAsType(source, R.id.layout_scan_btn, "field 'layout_scan_btn'", LinearLayout.class);
    target.myscan_code_linear = Utils.findRequiredViewAsType(source, R.id.myscan_code_linear, "field 'myscan_code_linear'", LinearLayout.class);
    target.policeStationNam_layout = Utils.findRequiredViewAsType(source, R.id.policeStationNam_layout, "field 'policeStationNam_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_info_policeStationNam = null;
    target.userInfoSubmitBtn = null;
    target.user_info_shangjiUser = null;
    target.userInfoRealname = null;
    target.userInfoRealnameBtn = null;
    target.userInfoPhone = null;
    target.userInfoCard = null;
    target.userInfoZhiye = null;
    target.userInfoZhiyeBtn = null;
    target.user_info_update_pwd_btn = null;
    target.userInfoTuicode = null;
    target.myscan_code = null;
    target.layout_scan_btn = null;
    target.myscan_code_linear = null;
    target.policeStationNam_layout = null;
  }
}
