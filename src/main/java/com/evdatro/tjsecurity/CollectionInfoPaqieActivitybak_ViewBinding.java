/*
 * Binds the views of CollectionInfoPaqieActivitybak's layout into that activity's fields, and
 * later releases them. The constructor looks up every id in the source view and stores the typed
 * result on the target. unbind() nulls the same fields so the activity stops holding its view
 * tree. The object holds its target only between construction and the first unbind() call.
 */
package com.evdatro.tjsecurity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Every field assigned in the constructor must also be set to null in unbind(), so adding a
 * binding means editing both lists.
 */
public class CollectionInfoPaqieActivitybak_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). While it is non-null, the bindings are live.
   */
  private CollectionInfoPaqieActivitybak target;

  @UiThread
  public CollectionInfoPaqieActivitybak_ViewBinding(CollectionInfoPaqieActivitybak target) {
    // With no source given, the window's decor view is searched, so the activity's content view
    // must already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionInfoPaqieActivitybak_ViewBinding(CollectionInfoPaqieActivitybak target,
      View source) {
    // Kept so unbind() can reach the same activity later.
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. A missing view
    // or a wrong type fails at once with an exception whose text includes the quoted field
    // description. The first three are the gender option rows, each paired below with an ImageView
    // of the same name plus _show.
    target.paqie_gender_man = Utils.findRequiredViewAsType(source, R.id.paqie_gender_man, "field 'paqie_gender_man'", LinearLayout.class);
    target.paqie_gender_woman = Utils.findRequiredViewAsType(source, R.id.paqie_gender_woman, "field 'paqie_gender_woman'", LinearLayout.class);
    target.paqie_gender_nodetail = Utils.findRequiredViewAsType(source, R.id.paqie_gender_nodetail, "field 'paqie_gender_nodetail'", LinearLayout.class);
    target.paqie_gender_man_show = Utils.findRequiredViewAsType(source, R.id.paqie_gender_man_show, "field 'paqie_gender_man_show'", ImageView.class);
    // The layout id has a trailing 1 that the field name and description lack. Renaming either
    // side must keep this pairing by hand.
    target.paqie_gender_woman_show = Utils.findRequiredViewAsType(source, R.id.paqie_gender_woman_show1, "field 'paqie_gender_woman_show'", ImageView.class);
    target.paqie_gender_nodetail_show = Utils.findRequiredViewAsType(source, R.id.paqie_gender_nodetail_show, "field 'paqie_gender_nodetail_show'", ImageView.class);
    // The qaqie_nation rows follow the same row-plus-_show-image pattern, with two options instead
    // of three.
    target.qaqie_nation_yes = Utils.findRequiredViewAsType(source, R.id.qaqie_nation_yes, "field 'qaqie_nation_yes'", LinearLayout.class);
    target.qaqie_nation_no = Utils.findRequiredViewAsType(source, R.id.qaqie_nation_no, "field 'qaqie_nation_no'", LinearLayout.class);
    target.qaqie_nation_yes_show = Utils.findRequiredViewAsType(source, R.id.qaqie_nation_yes_show, "field 'qaqie_nation_yes_show'", ImageView.class);
    target.qaqie_nation_no_show = Utils.findRequiredViewAsType(source, R.id.qaqie_nation_no_show, "field 'qaqie_nation_no_show'", ImageView.class);
    // The paqie_shengao rows come in three numbered options, and the paqie_age rows below in five.
    // Option n's row and its n_show image are bound on adjacent lines.
    target.paqie_shengao_1 = Utils.findRequiredViewAsType(source, R.id.paqie_shengao_1, "field 'paqie_shengao_1'", LinearLayout.class);
    target.paqie_shengao_2 = Utils.findRequiredViewAsType(source, R.id.paqie_shengao_2, "field 'paqie_shengao_2'", LinearLayout.class);
    target.paqie_shengao_3 = Utils.findRequiredViewAsType(source, R.id.paqie_shengao_3, "field 'paqie_shengao_3'", LinearLayout.class);
    target.paqie_shengao_1_show = Utils.findRequiredViewAsType(source, R.id.paqie_shengao_1_show, "field 'paqie_shengao_1_show'", ImageView.class);
    target.paqie_shengao_2_show = Utils.findRequiredViewAsType(source, R.id.paqie_shengao_2_show, "field 'paqie_shengao_2_show'", ImageView.class);
    target.paqie_shengao_3_show = Utils.findRequiredViewAsType(source, R.id.paqie_shengao_3_show, "field 'paqie_shengao_3_show'", ImageView.class);
    target.paqie_age_1 = Utils.findRequiredViewAsType(source, R.id.paqie_age_1, "field 'paqie_age_1'", LinearLayout.class);
    target.paqie_age_2 = Utils.findRequiredViewAsType(source, R.id.paqie_age_2, "field 'paqie_age_2'", LinearLayout.class);
    target.paqie_age_3 = Utils.findRequiredViewAsType(source, R.id.paqie_age_3, "field 'paqie_age_3'", LinearLayout.class);
    target.paqie_age_4 = Utils.findRequiredViewAsType(source, R.id.paqie_age_4, "field 'paqie_age_4'", LinearLayout.class);
    target.paqie_age_5 = Utils.findRequiredViewAsType(source, R.id.paqie_age_5, "field 'paqie_age_5'", LinearLayout.class);
    target.paqie_age_1_show = Utils.findRequiredViewAsType(source, R.id.paqie_age_1_show, "field 'paqie_age_1_show'", ImageView.class);
    target.paqie_age_2_show = Utils.findRequiredViewAsType(source, R.id.paqie_age_2_show, "field 'paqie_age_2_show'", ImageView.class);
    target.paqie_age_3_show = Utils.findRequiredViewAsType(source, R.id.paqie_age_3_show, "field 'paqie_age_3_show'", ImageView.class);
    target.paqie_age_4_show = Utils.findRequiredViewAsType(source, R.id.paqie_age_4_show, "field 'paqie_age_4_show'", ImageView.class);
    target.paqie_age_5_show = Utils.findRequiredViewAsType(source, R.id.paqie_age_5_show, "field 'paqie_age_5_show'", ImageView.class);
    // Media entry rows and the free-text EditText. Field names differ from their collection_info_*
    // ids, so the description string reports the field name, not the id.
    target.collectionImg = Utils.findRequiredViewAsType(source, R.id.collection_info_img, "field 'collectionImg'", LinearLayout.class);
    target.collectionVedio = Utils.findRequiredViewAsType(source, R.id.collection_info_vedio, "field 'collectionVedio'", LinearLayout.class);
    target.collectionAudio = Utils.findRequiredViewAsType(source, R.id.collection_info_audio, "field 'collectionAudio'", LinearLayout.class);
    target.collectionText = Utils.findRequiredViewAsType(source, R.id.collection_info_text, "field 'collectionText'", EditText.class);
    // Each media kind has a RelativeLayout container, a view ImageView and a cancel ImageView. For
    // audio the view image is bound from the play_audio id.
    target.collectionInfoShowImg = Utils.findRequiredViewAsType(source, R.id.collection_info_show_img, "field 'collectionInfoShowImg'", RelativeLayout.class);
    target.viewShowImg = Utils.findRequiredViewAsType(source, R.id.view_show_img, "field 'viewShowImg'", ImageView.class);
    target.cancelShowImg = Utils.findRequiredViewAsType(source, R.id.cancel_show_img, "field 'cancelShowImg'", ImageView.class);
    target.collectionInfoShowVedio = Utils.findRequiredViewAsType(source, R.id.collection_info_show_vedio, "field 'collectionInfoShowVedio'", RelativeLayout.class);
    target.viewShowVedio = Utils.findRequiredViewAsType(source, R.id.view_show_vedio, "field 'viewShowVedio'", ImageView.class);
    target.cancelShowVedio = Utils.findRequiredViewAsType(source, R.id.cancel_show_vedio, "field 'cancelShowVedio'", ImageView.class);
    target.collectionInfoShowAudio = Utils.findRequiredViewAsType(source, R.id.collection_info_show_audio, "field 'collectionInfoShowAudio'", RelativeLayout.class);
    target.viewShowPlayAudio = Utils.findRequiredViewAsType(source, R.id.play_audio, "field 'viewShowPlayAudio'", ImageView.class);
    target.cancelShowAudio = Utils.findRequiredViewAsType(source, R.id.cancel_show_audio, "field 'cancelShowAudio'", ImageView.class);
    // Both of these are typed as TextView, so the activity's fields must be declared as TextView
    // or a supertype for the cast to succeed.
    target.collectionInfoAddress = Utils.findRequiredViewAsType(source, R.id.collection_info_address, "field 'collectionInfoAddress'", TextView.class);
    target.collection_info_submit_btn = Utils.findRequiredViewAsType(source, R.id.collection_info_submit_btn, "field 'collection_info_submit_btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local before clearing it, so the nulling below still has the activity
    // to work on.
    CollectionInfoPaqieActivitybak target = this.target;
    // A second call finds target already null and throws, so unbind() works only once per binding
    // object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so even a partial failure below leaves this object unbound.
    this.target = null;

    // Same fields as the constructor. Leaving one out would keep its view reachable from the
    // activity after unbinding.
    target.paqie_gender_man = null;
    target.paqie_gender_woman = null;
    target.paqie_gender_nodetail = null;
    target.paqie_gender_man_show = null;
    target.paqie_gender_woman_show = null;
    target.paqie_gender_nodetail_show = null;
    target.qaqie_nation_yes = null;
    target.qaqie_nation_no = null;
    target.qaqie_nation_yes_show = null;
    target.qaqie_nation_no_show = null;
    target.paqie_shengao_1 = null;
    target.paqie_shengao_2 = null;
    target.paqie_shengao_3 = null;
    target.paqie_shengao_1_show = null;
    target.paqie_shengao_2_show = null;
    target.paqie_shengao_3_show = null;
    target.paqie_age_1 = null;
    target.paqie_age_2 = null;
    target.paqie_age_3 = null;
    target.paqie_age_4 = null;
    target.paqie_age_5 = null;
    target.paqie_age_1_show = null;
    target.paqie_age_2_show = null;
    target.paqie_age_3_show = null;
    target.paqie_age_4_show = null;
    target.paqie_age_5_show = null;
    target.collectionImg = null;
    target.collectionVedio = null;
    target.collectionAudio = null;
    target.collectionText = null;
    target.collectionInfoShowImg = null;
    target.viewShowImg = null;
    target.cancelShowImg = null;
    target.collectionInfoShowVedio = null;
    target.viewShowVedio = null;
    target.cancelShowVedio = null;
    target.collectionInfoShowAudio = null;
    target.viewShowPlayAudio = null;
    target.cancelShowAudio = null;
    target.collectionInfoAddress = null;
    target.collection_info_submit_btn = null;
  }
}
