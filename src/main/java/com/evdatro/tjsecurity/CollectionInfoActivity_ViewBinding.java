/*
 * Binds eight views of a CollectionInfoActivity to its fields with Butter Knife and nulls them
 * again in unbind. Several fields are named differently from their ids; for example collectionImg
 * comes from collection_info_img. The quoted description therefore follows the field name. Every
 * lookup is required, so a missing id or a view of the wrong class throws during construction.
 * unbind works only once per binding.
 */
package com.evdatro.tjsecurity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CollectionInfoActivity_ViewBinding implements Unbinder {
    private CollectionInfoActivity target;

    @UiThread
    public CollectionInfoActivity_ViewBinding(CollectionInfoActivity target) {
        // Uses the decor view as the lookup root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectionInfoActivity_ViewBinding(CollectionInfoActivity target, View source) {
        this.target = target;

        // The id and the field name are separate here. Renaming the id in the layout means
        // changing R.id.collection_info_img on this line, while renaming the field changes the
        // assignment target.
        target.collectionImg = Utils.findRequiredViewAsType(source, R.id.collection_info_img, "field 'collectionImg'", LinearLayout.class);
        target.collectionVedio = Utils.findRequiredViewAsType(source, R.id.collection_info_vedio, "field 'collectionVedio'", LinearLayout.class);
        target.collectionAudio = Utils.findRequiredViewAsType(source, R.id.collection_info_audio, "field 'collectionAudio'", LinearLayout.class);
        target.collectionText = Utils.findRequiredViewAsType(source, R.id.collection_info_text, "field 'collectionText'", EditText.class);
        target.collection_info = Utils.findRequiredViewAsType(source, R.id.collection_info, "field 'collection_info'", TextView.class);
        // The selection grid must be a GridView or a subclass of it for the cast to succeed.
        target.collection_info_select_gridView = Utils.findRequiredViewAsType(source, R.id.collection_info_select_gridView, "field 'collection_info_select_gridView'", GridView.class);
        target.collectionInfoAddress = Utils.findRequiredViewAsType(source, R.id.collection_info_address, "field 'collectionInfoAddress'", TextView.class);
        target.collection_info_submit_btn = Utils.findRequiredViewAsType(source, R.id.collection_info_submit_btn, "field 'collection_info_submit_btn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionInfoActivity target = this.target;
        // Guards against a second unbind: the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.collectionImg = null;
        target.collectionVedio = null;
        target.collectionAudio = null;
        target.collectionText = null;
        target.collection_info = null;
        target.collection_info_select_gridView = null;
        target.collectionInfoAddress = null;
        target.collection_info_submit_btn = null;
    }
}
