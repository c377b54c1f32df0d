/*
 * Feeds a RecyclerView from a list of bitmaps, one image per item. onCreateViewHolder inflates the
 * cell and wraps it in an ItemViewHolder, whose ButterKnife binding fills the image field and
 * whose click listener shows the clicked position in a toast. onBindViewHolder then only swaps in
 * the bitmap at that position.
 */
package com.prisatro.smarty.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdatro.tjsecurity.R;

import java.util.List;

public class ImgAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<Bitmap> mDatas;
    Context context;
    LayoutInflater mInflater;

    public ImgAdapter2(Context context,List<Bitmap> datas) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mDatas = datas;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attach set to false gives the root its layout parameters from
        // the parent, while leaving the attaching to the RecyclerView.
        View itemView = mInflater.inflate(R.layout.item_collection_img_show, viewGroup, false);
        return new ItemViewHolder(itemView);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.item_collection_detail_show_image.setImageBitmap(mDatas.get(position));

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    /**
     * Declared as an inner class so the click listener can use the adapter's context for the
     * toast.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_collection_detail_show_image)
        ImageView item_collection_detail_show_image;

        public ItemViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
            initListener(itemView);
        }

        private void initListener(View itemView){
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so it reflects the item's current
                    // position rather than the one it had when the holder was created.
                    Toast.makeText(context, "poistion "+getAdapterPosition(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
