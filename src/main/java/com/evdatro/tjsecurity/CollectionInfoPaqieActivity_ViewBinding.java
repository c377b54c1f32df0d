/*
 * Binds 39 views of a CollectionInfoPaqieActivity layout to the activity's fields and clears them
 * again on unbind, with the same Butter Knife Unbinder lifecycle and error behaviour as the
 * Baokong binding. The views form option groups of LinearLayout containers with _show ImageViews,
 * then three media containers, a text input, an address view, a submit control and a grid view. It
 * has no baokong_shouduan group, no date or time views and no baokong_address. The stored target
 * is the only state, and it separates a live binding from a cleared one.
 */
package com.evdatro.tjsecurity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisatro.smarty.view.MyGridView;

/**
 * Writes straight into the activity's fields from the same package, so those fields must not be
 * private.
 */
public class CollectionInfoPaqieActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private CollectionInfoPaqieActivity target;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run or the first
   * required lookup throws.
   */
  @UiThread
  public CollectionInfoPaqieActivity_ViewBinding(CollectionInfoPaqieActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. The first missing id or wrong view class throws with the quoted
   * field description in the message, leaving only the fields before it assigned.
   */
  @UiThread
  public CollectionInfoPaqieActivity_ViewBinding(CollectionInfoPaqieActivity target, View source) {
    // Saved for unbind, which clears fields on this same activity.
    this.target = target;

    // Gender options: three LinearLayout containers, then their three _show ImageViews in the same
    // order.
    target.paqie_gender_man = Utils.findRequiredViewAsType(source, R.id.paqie_gender_man, "field 'paqie_gender_man'", LinearLayout.class);
    target.paqie_gender_woman = Utils.findRequiredViewAsType(source, R.id.paqie_gender_woman, "field 'paqie_gender_woman'", LinearLayout.class);
    target.paqie_gender_nodetail = Utils.findRequiredViewAsType(source, R.id.paqie_gender_nodetail, "field 'paqie_gender_nodetail'", LinearLayout.class);
    target.paqie_gender_man_show = Utils.findRequiredViewAsType(source, R.id.paqie_gender_man_show, "field 'paqie_gender_man_show'", ImageView.class);
    // Bound to the id paqie_gender_woman_show1, so the layout must carry that id even though the
    // field has no trailing 1.
    target.paqie_gender_woman_show = Utils.findRequiredViewAsType(source, R.id.paqie_gender_woman_show1, "field 'paqie_gender_woman_show'", ImageView.class);
    target.paqie_gender_nodetail_show = Utils.findRequiredViewAsType(source, R.id.paqie_gender_nodetail_show, "field 'paqie_gender_nodetail_show'", ImageView.class);
    // These fields and ids start with qaqie, not paqie; both spellings have to match exactly.
    target.qaqie_nation_yes = Utils.findRequiredViewAsType(source, R.id.qaqie_nation_yes, "field 'qaqie_nation_yes'", LinearLayout.class);
    target.qaqie_nation_no = Utils.findRequiredViewAsType(source, R.id.qaqie_nation_no, "field 'qaqie_nation_no'", LinearLayout.class);
    target.qaqie_nation_nodetail = Utils.findRequiredViewAsType(source, R.id.qaqie_nation_nodetail, "field 'qaqie_nation_nodetail'", LinearLayout.class);
    target.qaqie_nation_yes_show = Utils.findRequiredViewAsType(source, R.id.qaqie_nation_yes_show, "field 'qaqie_nation_yes_show'", ImageView.class);
    target.qaqie_nation_no_show = Utils.findRequiredViewAsType(source, R.id.qaqie_nation_no_show, "field 'qaqie_nation_no_show'", ImageView.class);
    target.qaqie_nation_nodetail_show = Utils.findRequiredViewAsType(source, R.id.qaqie_nation_nodetail_show, "field 'qaqie_nation_nodetail_show'", ImageView.class);
    // Three numbered options plus nodetail, each with its _show indicator in the following lines.
    target.paqie_shengao_1 = Utils.findRequiredViewAsType(source, R.id.paqie_shengao_1, "field 'paqie_shengao_1'", LinearLayout.class);
    target.paqie_shengao_2 = Utils.findRequiredViewAsType(source, R.id.paqie_shengao_2, "field 'paqie_shengao_2'", LinearLayout.class);
    target.paqie_shengao_3 = Utils.findRequiredViewAsType(source, R.id.paqie_shengao_3, "field 'paqie_shengao_3'", LinearLayout.class);
    target.paqie_shengao_nodetail = Utils.findRequiredViewAsType(source, R.id.paqie_shengao_nodetail, "field 'paqie_shengao_nodetail'", LinearLayout.class);
    target.paqie_shengao_1_show = Utils.findRequiredViewAsType(source, R.id.paqie_shengao_1_show, "field 'paqie_shengao_1_show'", ImageView.class);
    target.paqie_shengao_2_show = Utils.findRequiredViewAsType(source, R.id.paqie_shengao_2_show, "field 'paqie_shengao_2_show'", ImageView.class);
    target.paqie_shengao_3_show = Utils.findRequiredViewAsType(source, R.id.paqie_shengao_3_show, "field 'paqie_shengao_3_show'", ImageView.class);
    target.paqie_shengao_nodetail_show = Utils.findRequiredViewAsType(source, R.id.paqie_shengao_nodetail_show, "field 'paqie_shengao_nodetail_show'", ImageView.class);
    // Five numbered options plus nodetail, followed by six _show ImageViews.
    target.paqie_age_1 = Utils.findRequiredViewAsType(source, R.id.paqie_age_1, "field 'paqie_age_1'", LinearLayout.class);
    target.paqie_age_2 = Utils.findRequiredViewAsType(source, R.id.paqie_age_2, "field 'paqie_age_2'", LinearLayout.class);
    target.paqie_age_3 = Utils.findRequiredViewAsType(source, R.id.paqie_age_3, "field 'paqie_age_3'", LinearLayout.class);
    target.paqie_age_4 = Utils.findRequiredViewAsType(source, R.id.paqie_age_4, "field 'paqie_age_4'", LinearLayout.class);
    target.paqie_age_5 = Utils.findRequiredViewAsType(source, R.id.paqie_age_5, "field 'paqie_age_5'", LinearLayout.class);
    target.paqie_age_nodetail = Utils.findRequiredViewAsType(source, R.id.paqie_age_nodetail, "field 'paqie_age_nodetail'", LinearLayout.class);
    target.paqie_age_1_show = Utils.findRequiredViewAsType(source, R.id.paqie_age_1_show, "field 'paqie_age_1_show'", ImageView.class);
    target.paqie_age_2_show = Utils.findRequiredViewAsType(source, R.id.paqie_age_2_show, "field 'paqie_age_2_show'", ImageView.class);
    target.paqie_age_3_show = Utils.findRequiredViewAsType(source, R.id.paqie_age_3_show, "field 'paqie_age_3_show'", ImageView.class);
    target.paqie_age_4_show = Utils.findRequiredViewAsType(source, R.id.paqie_age_4_show, "field 'paqie_age_4_show'", ImageView.class);
    target.paqie_age_5_show = Utils.findRequiredViewAsType(source, R.id.paqie_age_5_show, "field 'paqie_age_5_show'", ImageView.class);
    target.paqie_age_nodetail_show = Utils.findRequiredViewAsType(source, R.id.paqie_age_nodetail_show, "field 'paqie_age_nodetail_show'", ImageView.class);
    // Field names here differ from their ids, as with collectionImg and collection_info_img. The
    // id must match the layout, and the description names the field.
    target.collectionImg = Utils.findRequiredViewAsType(source, R.id.collection_info_img, "field 'collectionImg'", LinearLayout.class);
    target.collectionVedio = Utils.findRequiredViewAsType(source, R.id.collection_info_vedio, "field 'collectionVedio'", LinearLayout.class);
    target.collectionAudio = Utils.findRequiredViewAsType(source, R.id.collection_info_audio, "field 'collectionAudio'", LinearLayout.class);
    // Must be an EditText under this id; a plain TextView fails the type check.
    target.collectionText = Utils.findRequiredViewAsType(source, R.id.collection_info_text, "field 'collectionText'", EditText.class);
    target.collectionInfoAddress = Utils.findRequiredViewAsType(source, R.id.collection_info_address, "field 'collectionInfoAddress'", TextView.class);
    target.collection_info_submit_btn = Utils.findRequiredViewAsType(source, R.id.collection_info_submit_btn, "field 'collection_info_submit_btn'", TextView.class);
    // Requires a MyGridView, or a subclass of it, under this id.
    target.collection_info_paqie_select_gridView = Utils.findRequiredViewAsType(source, R.id.collection_info_paqie_select_gridView, "field 'collection_info_paqie_select_gridView'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be cleared first while the resets still reach the
    // activity.
    CollectionInfoPaqieActivity target = this.target;
    // Repeated calls throw here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the resets, so a later call always fails the check above.
    this.target = null;

    // All 39 fields bound in the constructor are reset here, so the activity stops referring to
    // its views. Reading them afterwards yields null.
    target.paqie_gender_man = null;
    target.paqie_gender_woman = null;
    target.paqie_gender_nodetail = null;
    target.paqie_gender_man_show = null;
    target.paqie_gender_woman_show = null;
    target.paqie_gender_nodetail_show = null;
    target.qaqie_nation_yes = null;
    target.qaqie_nation_no = null;
    target.qaqie_nation_nodetail = null;
    target.qaqie_nation_yes_show = null;
    target.qaqie_nation_no_show = null;
    target.qaqie_nation_nodetail_show = null;
    target.paqie_shengao_1 = null;
    target.paqie_shengao_2 = null;
    target.paqie_shengao_3 = null;
    target.paqie_shengao_nodetail = null;
    target.paqie_shengao_1_show = null;
    target.paqie_shengao_2_show = null;
    target.paqie_shengao_3_show = null;
    target.paqie_shengao_nodetail_show = null;
    target.paqie_age_1 = null;
    target.paqie_age_2 = null;
    target.paqie_age_3 = null;
    target.paqie_age_4 = null;
    target.paqie_age_5 = null;
    target.paqie_age_nodetail = null;
    target.paqie_age_1_show = null;
    target.paqie_age_2_show = null;
    target.paqie_age_3_show = null;
    target.paqie_age_4_show = null;
    target.paqie_age_5_show = null;
    target.paqie_age_nodetail_show = null;
    target.collectionImg = null;
    target.collectionVedio = null;
    target.collectionAudio = null;
    target.collectionText = null;
    target.collectionInfoAddress = null;
    target.collection_info_submit_btn = null;
    // Any field added to the constructor needs a matching reset here, or its view stays reachable
    // after unbind.
    target.collection_info_paqie_select_gridView = null;
  }
}
