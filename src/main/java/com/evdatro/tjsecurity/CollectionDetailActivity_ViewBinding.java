/*
 * Binds twenty-five views of a CollectionDetailActivity to the activity's fields with Butter Knife
 * and releases them in unbind. The two-argument constructor does every lookup against a given root
 * view, and the one-argument form supplies the window's decor view as that root. unbind nulls the
 * same fields and then refuses to run a second time. Each lookup throws if its id is absent under
 * the root or the view cannot be cast to the stated class. A layout edit that drops or retypes any
 * of these views therefore fails when the activity is bound, not later when the field is first
 * used.
 */
package com.evdatro.tjsecurity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CollectionDetailActivity_ViewBinding implements Unbinder {
    private CollectionDetailActivity target;

    @UiThread
    public CollectionDetailActivity_ViewBinding(CollectionDetailActivity target) {
        // Convenience form for use after the content view is set: the whole window is searched, so
        // ids from any part of the activity's layout resolve.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectionDetailActivity_ViewBinding(CollectionDetailActivity target, View source) {
        // target is stored before the lookups because unbind reads it back to find the fields to
        // clear.
        this.target = target;

        // findRequiredViewAsType finds the view with this id under source and casts it to the
        // given class. The quoted string is used only in the error message, so it names the field
        // and not the id. A missing view throws an exception naming that field.
        target.collection_detail_title = Utils.findRequiredViewAsType(source, R.id.collection_detail_title, "field 'collection_detail_title'", TextView.class);
        target.collection_detail_id = Utils.findRequiredViewAsType(source, R.id.collection_detail_id, "field 'collection_detail_id'", TextView.class);
        target.collection_detail_type = Utils.findRequiredViewAsType(source, R.id.collection_detail_type, "field 'collection_detail_type'", TextView.class);
        target.collection_detail_user = Utils.findRequiredViewAsType(source, R.id.collection_detail_user, "field 'collection_detail_user'", TextView.class);
        target.collection_detail_address = Utils.findRequiredViewAsType(source, R.id.collection_detail_address, "field 'collection_detail_address'", TextView.class);
        target.collection_detail_time = Utils.findRequiredViewAsType(source, R.id.collection_detail_time, "field 'collection_detail_time'", TextView.class);
        target.collection_detail_content = Utils.findRequiredViewAsType(source, R.id.collection_detail_content, "field 'collection_detail_content'", TextView.class);
        target.clue_submit_person = Utils.findRequiredViewAsType(source, R.id.clue_submit_person, "field 'clue_submit_person'", LinearLayout.class);
        // Both arrow images must be ImageViews or subclasses. Changing either to another widget
        // type in the layout makes the cast in this lookup fail.
        target.clue_submit_person_arrow = Utils.findRequiredViewAsType(source, R.id.clue_submit_person_arrow, "field 'clue_submit_person_arrow'", ImageView.class);
        target.clue_submit_police_arrow = Utils.findRequiredViewAsType(source, R.id.clue_submit_police_arrow, "field 'clue_submit_police_arrow'", ImageView.class);
        target.accepted = Utils.findRequiredViewAsType(source, R.id.accepted, "field 'accepted'", ImageView.class);
        // These four views are bound as TextView. A Button or any other TextView subclass in the
        // layout still passes the cast.
        target.shenhe_type_btn = Utils.findRequiredViewAsType(source, R.id.shenhe_type_btn, "field 'shenhe_type_btn'", TextView.class);
        target.shenhe_type_name = Utils.findRequiredViewAsType(source, R.id.shenhe_type_name, "field 'shenhe_type_name'", TextView.class);
        target.shenhe_type_btn2 = Utils.findRequiredViewAsType(source, R.id.shenhe_type_btn2, "field 'shenhe_type_btn2'", TextView.class);
        target.shenhe_type_name2 = Utils.findRequiredViewAsType(source, R.id.shenhe_type_name2, "field 'shenhe_type_name2'", TextView.class);
        target.no_accepted = Utils.findRequiredViewAsType(source, R.id.no_accepted, "field 'no_accepted'", ImageView.class);
        target.clue_submit_police = Utils.findRequiredViewAsType(source, R.id.clue_submit_police, "field 'clue_submit_police'", LinearLayout.class);
        target.clue_submit_police_img = Utils.findRequiredViewAsType(source, R.id.clue_submit_police_img, "field 'clue_submit_police_img'", ImageView.class);
        target.clue_submit_police2_img = Utils.findRequiredViewAsType(source, R.id.clue_submit_police2_img, "field 'clue_submit_police2_img'", ImageView.class);
        target.accepted2 = Utils.findRequiredViewAsType(source, R.id.accepted2, "field 'accepted2'", ImageView.class);
        target.no_accepted2 = Utils.findRequiredViewAsType(source, R.id.no_accepted2, "field 'no_accepted2'", ImageView.class);
        target.clue_submit_police2 = Utils.findRequiredViewAsType(source, R.id.clue_submit_police2, "field 'clue_submit_police2'", LinearLayout.class);
        target.collection_detail_show_img = Utils.findRequiredViewAsType(source, R.id.collection_detail_show_img, "field 'collection_detail_show_img'", LinearLayout.class);
        target.collection_detail_user_btn = Utils.findRequiredViewAsType(source, R.id.collection_detail_user_btn, "field 'collection_detail_user_btn'", LinearLayout.class);
        // The grid is the last lookup. If an earlier lookup throws, this field and all the ones
        // after that failure stay unassigned.
        target.collection_detail_show_img_gridView = Utils.findRequiredViewAsType(source, R.id.collection_detail_show_img_gridView, "field 'collection_detail_show_img_gridView'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Keeps a local reference so that this.target can be nulled first, while the lines below
        // still reach the activity.
        CollectionDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling this.target before clearing the fields means any repeat call hits the check
        // above and throws.
        this.target = null;

        // After these assignments the activity holds no references to the views. Any code in the
        // activity that reads these fields after unbind sees null.
        target.collection_detail_title = null;
        target.collection_detail_id = null;
        target.collection_detail_type = null;
        target.collection_detail_user = null;
        target.collection_detail_address = null;
        target.collection_detail_time = null;
        target.collection_detail_content = null;
        target.clue_submit_person = null;
        target.clue_submit_person_arrow = null;
        target.clue_submit_police_arrow = null;
        target.accepted = null;
        target.shenhe_type_btn = null;
        target.shenhe_type_name = null;
        target.shenhe_type_btn2 = null;
        target.shenhe_type_name2 = null;
        target.no_accepted = null;
        target.clue_submit_police = null;
        target.clue_submit_police_img = null;
        target.clue_submit_police2_img = null;
        target.accepted2 = null;
        target.no_accepted2 = null;
        target.clue_submit_police2 = null;
        target.collection_detail_show_img = null;
        target.collection_detail_user_btn = null;
        target.collection_detail_show_img_gridView = null;
    }
}
