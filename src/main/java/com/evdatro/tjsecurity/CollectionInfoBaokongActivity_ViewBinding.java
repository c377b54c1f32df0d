/*
 * Connects a CollectionInfoBaokongActivity to the views of its inflated layout through the Butter
 * Knife Unbinder contract. The two-argument constructor looks up 52 views by resource id and
 * writes each into a field of the activity, and unbind later sets those same 52 fields back to
 * null. The one-argument constructor only chooses the window's decor view as the search root and
 * hands off to the two-argument one. The target reference is the single piece of state: it is
 * non-null from construction until the first unbind, and unbind relies on that to refuse a second
 * call.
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
 * Every field assigned below is written directly on the activity from this class, so none of those
 * fields can be private in CollectionInfoBaokongActivity.
 */
public class CollectionInfoBaokongActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled and later cleared; unbind sets it to null as the sign that
   * the bindings are gone.
   */
  private CollectionInfoBaokongActivity target;

  /**
   * Searches the whole window starting at its decor view, so the activity's content layout must
   * already be inflated when this runs; otherwise the required lookups find nothing and throw.
   */
  @UiThread
  public CollectionInfoBaokongActivity_ViewBinding(CollectionInfoBaokongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view passed in. Every lookup is required, so the first id that is
   * missing under source, or whose view is not the requested class, aborts construction with an
   * exception whose message carries the quoted field description. Fields assigned before that
   * point stay assigned.
   */
  @UiThread
  public CollectionInfoBaokongActivity_ViewBinding(CollectionInfoBaokongActivity target,
      View source) {
    // Kept so that unbind can reach the same activity later.
    this.target = target;

    // Views are read in option groups. Each option is a LinearLayout container, and after the
    // containers of a group come ImageViews with the same name plus _show, so a container and its
    // indicator share a name stem.
    target.paqie_gender_man = Utils.findRequiredViewAsType(source, R.id.paqie_gender_man, "field 'paqie_gender_man'", LinearLayout.class);
    target.paqie_gender_woman = Utils.findRequiredViewAsType(source, R.id.paqie_gender_woman, "field 'paqie_gender_woman'", LinearLayout.class);
    target.paqie_gender_nodetail = Utils.findRequiredViewAsType(source, R.id.paqie_gender_nodetail, "field 'paqie_gender_nodetail'", LinearLayout.class);
    target.paqie_gender_man_show = Utils.findRequiredViewAsType(source, R.id.paqie_gender_man_show, "field 'paqie_gender_man_show'", ImageView.class);
    // Looked up under the id paqie_gender_woman_show1, not an id matching the field name. The
    // layout must define that exact id, and renaming it there means changing this line too.
    target.paqie_gender_woman_show = Utils.findRequiredViewAsType(source, R.id.paqie_gender_woman_show1, "field 'paqie_gender_woman_show'", ImageView.class);
    target.paqie_gender_nodetail_show = Utils.findRequiredViewAsType(source, R.id.paqie_gender_nodetail_show, "field 'paqie_gender_nodetail_show'", ImageView.class);
    // This group's fields start with qaqie rather than paqie, and its ids match them letter for
    // letter, so a rename has to change the layout and this line together.
    target.qaqie_nation_yes = Utils.findRequiredViewAsType(source, R.id.qaqie_nation_yes, "field 'qaqie_nation_yes'", LinearLayout.class);
    target.qaqie_nation_no = Utils.findRequiredViewAsType(source, R.id.qaqie_nation_no, "field 'qaqie_nation_no'", LinearLayout.class);
    target.qaqie_nation_nodetail = Utils.findRequiredViewAsType(source, R.id.qaqie_nation_nodetail, "field 'qaqie_nation_nodetail'", LinearLayout.class);
    target.qaqie_nation_yes_show = Utils.findRequiredViewAsType(source, R.id.qaqie_nation_yes_show, "field 'qaqie_nation_yes_show'", ImageView.class);
    target.qaqie_nation_no_show = Utils.findRequiredViewAsType(source, R.id.qaqie_nation_no_show, "field 'qaqie_nation_no_show'", ImageView.class);
    target.qaqie_nation_nodetail_show = Utils.findRequiredViewAsType(source, R.id.qaqie_nation_nodetail_show, "field 'qaqie_nation_nodetail_show'", ImageView.class);
    // Three numbered options plus a nodetail option, with their four _show ImageViews following in
    // the same order.
    target.paqie_shengao_1 = Utils.findRequiredViewAsType(source, R.id.paqie_shengao_1, "field 'paqie_shengao_1'", LinearLayout.class);
    target.paqie_shengao_2 = Utils.findRequiredViewAsType(source, R.id.paqie_shengao_2, "field 'paqie_shengao_2'", LinearLayout.class);
    target.paqie_shengao_3 = Utils.findRequiredViewAsType(source, R.id.paqie_shengao_3, "field 'paqie_shengao_3'", LinearLayout.class);
    target.paqie_shengao_nodetail = Utils.findRequiredViewAsType(source, R.id.paqie_shengao_nodetail, "field 'paqie_shengao_nodetail'", LinearLayout.class);
    target.paqie_shengao_1_show = Utils.findRequiredViewAsType(source, R.id.paqie_shengao_1_show, "field 'paqie_shengao_1_show'", ImageView.class);
    target.paqie_shengao_2_show = Utils.findRequiredViewAsType(source, R.id.paqie_shengao_2_show, "field 'paqie_shengao_2_show'", ImageView.class);
    target.paqie_shengao_3_show = Utils.findRequiredViewAsType(source, R.id.paqie_shengao_3_show, "field 'paqie_shengao_3_show'", ImageView.class);
    target.paqie_shengao_nodetail_show = Utils.findRequiredViewAsType(source, R.id.paqie_shengao_nodetail_show, "field 'paqie_shengao_nodetail_show'", ImageView.class);
    // Five numbered options plus nodetail, again followed by one _show ImageView for each.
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
    // Four numbered options and no nodetail entry, unlike the groups above.
    target.baokong_shouduan_1 = Utils.findRequiredViewAsType(source, R.id.baokong_shouduan_1, "field 'baokong_shouduan_1'", LinearLayout.class);
    target.baokong_shouduan_2 = Utils.findRequiredViewAsType(source, R.id.baokong_shouduan_2, "field 'baokong_shouduan_2'", LinearLayout.class);
    target.baokong_shouduan_3 = Utils.findRequiredViewAsType(source, R.id.baokong_shouduan_3, "field 'baokong_shouduan_3'", LinearLayout.class);
    target.baokong_shouduan_4 = Utils.findRequiredViewAsType(source, R.id.baokong_shouduan_4, "field 'baokong_shouduan_4'", LinearLayout.class);
    target.baokong_shouduan_1_show = Utils.findRequiredViewAsType(source, R.id.baokong_shouduan_1_show, "field 'baokong_shouduan_1_show'", ImageView.class);
    target.baokong_shouduan_2_show = Utils.findRequiredViewAsType(source, R.id.baokong_shouduan_2_show, "field 'baokong_shouduan_2_show'", ImageView.class);
    target.baokong_shouduan_3_show = Utils.findRequiredViewAsType(source, R.id.baokong_shouduan_3_show, "field 'baokong_shouduan_3_show'", ImageView.class);
    target.baokong_shouduan_4_show = Utils.findRequiredViewAsType(source, R.id.baokong_shouduan_4_show, "field 'baokong_shouduan_4_show'", ImageView.class);
    // Here the field names differ from the ids; for example, collectionImg is bound to
    // collection_info_img. The quoted description names the field, while the id must match the
    // layout.
    target.collectionImg = Utils.findRequiredViewAsType(source, R.id.collection_info_img, "field 'collectionImg'", LinearLayout.class);
    target.collectionVedio = Utils.findRequiredViewAsType(source, R.id.collection_info_vedio, "field 'collectionVedio'", LinearLayout.class);
    target.collectionAudio = Utils.findRequiredViewAsType(source, R.id.collection_info_audio, "field 'collectionAudio'", LinearLayout.class);
    // Typed as EditText, so a layout that declares a plain TextView under this id fails the type
    // check and throws.
    target.collectionText = Utils.findRequiredViewAsType(source, R.id.collection_info_text, "field 'collectionText'", EditText.class);
    target.collectionInfoAddress = Utils.findRequiredViewAsType(source, R.id.collection_info_address, "field 'collectionInfoAddress'", TextView.class);
    // The submit control only has to be a TextView, so any view class extending TextView under
    // this id passes.
    target.collection_info_submit_btn = Utils.findRequiredViewAsType(source, R.id.collection_info_submit_btn, "field 'collection_info_submit_btn'", TextView.class);
    // Date and time views come as two pairs, each a button-named TextView and a display TextView,
    // and all four are typed as TextView.
    target.timeDateBtn = Utils.findRequiredViewAsType(source, R.id.timeDateBtn, "field 'timeDateBtn'", TextView.class);
    target.timeDate = Utils.findRequiredViewAsType(source, R.id.timeDate, "field 'timeDate'", TextView.class);
    target.timeDateTime = Utils.findRequiredViewAsType(source, R.id.timeDateTime, "field 'timeDateTime'", TextView.class);
    target.timeDateTimeBtn = Utils.findRequiredViewAsType(source, R.id.timeDateTimeBtn, "field 'timeDateTimeBtn'", TextView.class);
    // A second editable text field, separate from collectionText above.
    target.baokong_address = Utils.findRequiredViewAsType(source, R.id.baokong_address, "field 'baokong_address'", EditText.class);
    // The view under this id must be a MyGridView or a subclass, or the cast check throws.
    target.collection_info_paqie_select_gridView = Utils.findRequiredViewAsType(source, R.id.collection_info_paqie_select_gridView, "field 'collection_info_paqie_select_gridView'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the field be cleared first while the resets below still reach the
    // activity.
    CollectionInfoBaokongActivity target = this.target;
    // A second call lands here and throws before anything is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so any later unbind fails at the check above.
    this.target = null;

    // Each field set in the constructor is set back to null so the activity no longer refers to
    // the view tree. Activity code that reads these fields after unbind gets null.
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
    target.baokong_shouduan_1 = null;
    target.baokong_shouduan_2 = null;
    target.baokong_shouduan_3 = null;
    target.baokong_shouduan_4 = null;
    target.baokong_shouduan_1_show = null;
    target.baokong_shouduan_2_show = null;
    target.baokong_shouduan_3_show = null;
    target.baokong_shouduan_4_show = null;
    target.collectionImg = null;
    target.collectionVedio = null;
    target.collectionAudio = null;
    target.collectionText = null;
    target.collectionInfoAddress = null;
    target.collection_info_submit_btn = null;
    target.timeDateBtn = null;
    target.timeDate = null;
    target.timeDateTime = null;
    target.timeDateTimeBtn = null;
    target.baokong_address = null;
    // This list has to stay in step with the constructor. A field bound there but not cleared here
    // keeps its view reachable after unbind.
    target.collection_info_paqie_select_gridView = null;
  }
}
