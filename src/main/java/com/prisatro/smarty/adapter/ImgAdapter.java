/*
 * Backs a list or grid of collection items, turning each CollectionShow into an image cell chosen
 * by its type string. getView inflates a cell once, keeps its two ImageViews in a ViewCache tag
 * and reuses them when the widget hands back a recycled view, so a branch must reset whatever an
 * earlier branch changed. Type "1" loads a local image file, type "2" shows a bitmap the item
 * already holds, and type "3" shows a fixed placeholder; all three hide the audio image.
 */
package com.prisatro.smarty.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evdatro.tjsecurity.R;
import com.prisatro.smarty.entity.CollectionShow;
import com.prisatro.smarty.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public class ImgAdapter extends BaseAdapter {
    List<CollectionShow> mDatas;
    Context context;
    LayoutInflater mInflater;

    public ImgAdapter(Context context,List<CollectionShow> datas) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget never calls getItem or getView on it.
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
        ImageView imageBtn;
        ImageView audioImg;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_collection_img_show, null);
            imageBtn = (ImageView) convertView.findViewById(R.id.item_collection_detail_show_image);
            audioImg = (ImageView) convertView.findViewById(R.id.item_collection_detail_show_image_audio);

            ViewCache viewCache = new ViewCache();
            viewCache.imageBtn = imageBtn;
            viewCache.audioImg = audioImg;
            // The tag spares later calls on a recycled view the findViewById lookups.
            convertView.setTag(viewCache);
        } else {
            ViewCache viewCache = (ViewCache) convertView.getTag();
            imageBtn = viewCache.imageBtn;
            audioImg = viewCache.audioImg;
        }

        // Reset first because the view may be recycled from a type "3" cell, which painted the
        // background white.
        imageBtn.setBackgroundColor(Color.TRANSPARENT);
        // The type is compared as a string, so a null type throws here. A type other than "1", "2"
        // or "3" leaves the recycled view's previous image and visibility unchanged.
        if(mDatas.get(position).getType().equals("1")){
            audioImg.setVisibility(View.GONE);
            String urlTmp = mDatas.get(position).getUrlStr();
            File f=new File(urlTmp);
            // small files are decoded directly, everything else goes through a thumbnail
            if(f.exists() && f.isFile() && f.length()/1024<20){
                Log.i("文件",">20kb=>"+urlTmp);
                FileInputStream fis= null;
                try {
                    fis = new FileInputStream(urlTmp);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                Bitmap bm = BitmapFactory.decodeStream(fis);
                // The stream is closed once decoding is done; a failed open leaves it null, so
                // there is nothing to close.
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                imageBtn.setImageBitmap(bm);
            }else {
                Bitmap bm = Utils.getImageThumbnail(urlTmp,100,100);
                imageBtn.setImageBitmap(bm);
            }
        }else if(mDatas.get(position).getType().equals("3")){
            audioImg.setVisibility(View.GONE);
            Bitmap bm = BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.pictures_no_audio);
            // Only this branch sets a white background, cleared above for the other types, and
            // forces the image visible.
            imageBtn.setBackgroundColor(Color.WHITE);
            imageBtn.setImageBitmap(bm);
            imageBtn.setVisibility(View.VISIBLE);
        }else if(mDatas.get(position).getType().equals("2")){
            imageBtn.setImageBitmap(mDatas.get(position).getBm());
            audioImg.setVisibility(View.GONE);
        }
        return convertView;
    }

    private final class ViewCache {
        public ImageView imageBtn;
        public ImageView audioImg;
    }
}
