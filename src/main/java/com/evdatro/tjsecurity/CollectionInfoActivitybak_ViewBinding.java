/*
 * Binds fifteen views of a CollectionInfoActivitybak to its fields with Butter Knife and clears
 * them in unbind. It looks up ids such as collection_info_img, collection_info_text and
 * collection_info_submit_btn, which the CollectionInfoActivity binding also uses, so the layout
 * searched here must contain them too. It also needs a container, preview image and cancel image
 * for each of image, video and audio. Every lookup is required and throws on a missing id or wrong
 * class. unbind can run only once.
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

public class CollectionInfoActivitybak_ViewBinding implements Unbinder {
    private CollectionInfoActivitybak target;

    @UiThread
    public CollectionInfoActivitybak_ViewBinding(CollectionInfoActivitybak target) {
        // Searches the whole window, so the layout must be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectionInfoActivitybak_ViewBinding(CollectionInfoActivitybak target, View source) {
        this.target = target;

        target.collectionImg = Utils.findRequiredViewAsType(source, R.id.collection_info_img, "field 'collectionImg'", LinearLayout.class);
        target.collectionVedio = Utils.findRequiredViewAsType(source, R.id.collection_info_vedio, "field 'collectionVedio'", LinearLayout.class);
        target.collectionAudio = Utils.findRequiredViewAsType(source, R.id.collection_info_audio, "field 'collectionAudio'", LinearLayout.class);
        target.collectionText = Utils.findRequiredViewAsType(source, R.id.collection_info_text, "field 'collectionText'", EditText.class);
        // Image, video and audio each use a RelativeLayout container holding an ImageView preview
        // and an ImageView cancel control. All three groups must exist in the layout for binding
        // to succeed.
        target.collectionInfoShowImg = Utils.findRequiredViewAsType(source, R.id.collection_info_show_img, "field 'collectionInfoShowImg'", RelativeLayout.class);
        target.viewShowImg = Utils.findRequiredViewAsType(source, R.id.view_show_img, "field 'viewShowImg'", ImageView.class);
        target.cancelShowImg = Utils.findRequiredViewAsType(source, R.id.cancel_show_img, "field 'cancelShowImg'", ImageView.class);
        target.collectionInfoShowVedio = Utils.findRequiredViewAsType(source, R.id.collection_info_show_vedio, "field 'collectionInfoShowVedio'", RelativeLayout.class);
        target.viewShowVedio = Utils.findRequiredViewAsType(source, R.id.view_show_vedio, "field 'viewShowVedio'", ImageView.class);
        target.cancelShowVedio = Utils.findRequiredViewAsType(source, R.id.cancel_show_vedio, "field 'cancelShowVedio'", ImageView.class);
        target.collectionInfoShowAudio = Utils.findRequiredViewAsType(source, R.id.collection_info_show_audio, "field 'collectionInfoShowAudio'", RelativeLayout.class);
        // The id is play_audio while the field is viewShowPlayAudio. The layout must use
        // play_audio for this lookup to find the view.
        target.viewShowPlayAudio = Utils.findRequiredViewAsType(source, R.id.play_audio, "field 'viewShowPlayAudio'", ImageView.class);
        target.cancelShowAudio = Utils.findRequiredViewAsType(source, R.id.cancel_show_audio, "field 'cancelShowAudio'", ImageView.class);
        target.collectionInfoAddress = Utils.findRequiredViewAsType(source, R.id.collection_info_address, "field 'collectionInfoAddress'", TextView.class);
        target.collection_info_submit_btn = Utils.findRequiredViewAsType(source, R.id.collection_info_submit_btn, "field 'collection_info_submit_btn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionInfoActivitybak target = this.target;
        // Throws if unbind has already run, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the same fifteen fields that the constructor assigned, so the activity keeps no
        // view references after unbind.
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
