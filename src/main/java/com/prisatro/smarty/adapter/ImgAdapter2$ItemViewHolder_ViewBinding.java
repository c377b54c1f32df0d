/*
 * Wires an ImgAdapter2.ItemViewHolder to its layout. The constructor looks up the required image
 * view by id and assigns it to the holder's field, and unbind clears that field and drops the
 * target.
 */
package com.prisatro.smarty.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdatro.tjsecurity.R;

public class ImgAdapter2$ItemViewHolder_ViewBinding implements Unbinder {
  private ImgAdapter2.ItemViewHolder target;

  @UiThread
  public ImgAdapter2$ItemViewHolder_ViewBinding(ImgAdapter2.ItemViewHolder target, View source) {
    this.target = target;

    target.item_collection_detail_show_image = Utils.findRequiredViewAsType(source, R.id.item_collection_detail_show_image, "field 'item_collection_detail_show_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgAdapter2.ItemViewHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_collection_detail_show_image = null;
  }
}
