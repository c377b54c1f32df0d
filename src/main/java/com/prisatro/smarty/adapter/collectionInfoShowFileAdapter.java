/*
 * Shows the files attached to a report, one cell per CollectionShow, and lets the user remove any
 * of them. getView picks the preview by type: type "1" gets an image thumbnail, type "2" a video
 * frame under the play icon, and any other type the play icon alone. The cancel icon carries its
 * position as a tag, and a tap passes that position to the registered UpdateDataListener.
 */
package com.prisatro.smarty.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdatro.tjsecurity.R;
import com.prisatro.smarty.entity.CollectionShow;
import com.prisatro.smarty.utils.Utils;

import java.util.List;

//举报发布文件
public class collectionInfoShowFileAdapter extends BaseAdapter {
    List<CollectionShow> mDatas;
    Context context;
    LayoutInflater mInflater;
    private int currentPosition;

    public collectionInfoShowFileAdapter(Context context,List<CollectionShow> datas) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never called on it.
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        currentPosition = position;
        ImageView imageBtn;
        ImageView playAudio;
        ImageView cancelShow;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_collection_select_show, null);
            imageBtn = (ImageView) convertView.findViewById(R.id.item_collection_detail_show_image);
            playAudio = (ImageView) convertView.findViewById(R.id.play_audio);
            cancelShow = (ImageView) convertView.findViewById(R.id.cancel_show);
            TextView audioTime = (TextView) convertView.findViewById(R.id.audio_time);

            ViewCache viewCache = new ViewCache();
            viewCache.imageBtn = imageBtn;
            viewCache.playAudio = playAudio;
            viewCache.audioTime = audioTime;
            viewCache.cancelShow = cancelShow;
            // Tagging the view with its cache spares later calls on a recycled view the
            // findViewById lookups.
            convertView.setTag(viewCache);
        } else {
            ViewCache viewCache = (ViewCache) convertView.getTag();
            imageBtn = viewCache.imageBtn;
            playAudio = viewCache.playAudio;
            TextView audioTime = viewCache.audioTime;
            cancelShow = viewCache.cancelShow;
        }

        // Each branch sets the visibility of both the play icon and the image, so a cell recycled
        // from another type still shows correctly.
        if(mDatas.get(position).getType().equals("1")){
            playAudio.setVisibility(View.GONE);
            imageBtn.setVisibility(View.VISIBLE);
            // The image thumbnail is built at 260 by 260 from getUrlStr2, while the video branch
            // builds its frame from getUrlStr.
            Bitmap bitmap = Utils.getImageThumbnail(mDatas.get(position).getUrlStr2(), 260, 260);
            imageBtn.setImageBitmap(bitmap);
        }else if(mDatas.get(position).getType().equals("2")){
            playAudio.setVisibility(View.VISIBLE);
            imageBtn.setVisibility(View.VISIBLE);
            Bitmap bitmap = Utils.createVideoThumbnail(mDatas.get(position).getUrlStr());
            imageBtn.setImageBitmap(bitmap);
        }else {
            playAudio.setVisibility(View.VISIBLE);
            imageBtn.setVisibility(View.GONE);
        }

        // The tag is rewritten and a new listener replaces the old one on each bind, so a recycled
        // cancel icon reports the position it now shows. For position 3 the tag is "3", and
        // updateData receives 3.
        cancelShow.setTag(position+"");
        cancelShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is used without a null check, so setUpdateDataListener must be
                // called before any cancel icon is tapped.
                updateDataListener.updateData(Integer.parseInt(v.getTag().toString()));
            }
        });
        return convertView;
    }

    private final class ViewCache {
        public ImageView imageBtn;
        public ImageView playAudio;
        public TextView audioTime;
        public ImageView cancelShow;
    }

    private UpdateDataListener updateDataListener;


    public UpdateDataListener getUpdateDataListener() {
        return updateDataListener;
    }

    public void setUpdateDataListener(UpdateDataListener updateDataListener) {
        this.updateDataListener = updateDataListener;
    }

    /**
     * Receives the position parsed from the tapped cancel icon's tag; what happens to that item is
     * left to the implementer.
     */
    public interface UpdateDataListener {
        void updateData(int position);
    }
}
