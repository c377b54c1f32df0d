package com.prisatro.smarty.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdatro.tjsecurity.R;
import com.prisatro.smarty.entity.TaskIntro;

import java.util.List;

//首页任务列表适配器
/**
 * Rows of the task list in IndexFragment and IndexFragment2. A banner task gets the large
 * picture row and every other task the small row with place, time and award; the fragment puts
 * the banner tasks first. The list is the fragment's own, so the fragment changes it and then
 * calls notifyDataSetChanged. A tap hands the row position to the OnItemClickListener.
 */
public class RefreshAdapter extends RecyclerView.Adapter<RefreshAdapter.ItemViewHolder> {

    private static final int TYPE_BANNER = 0;
    private static final int TYPE_ITEM = 1;

    private LayoutInflater mInflater;
    private List<TaskIntro> mDatas;//数据
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public RefreshAdapter(Context context, List<TaskIntro> datas) {
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return mDatas.get(position).isBanner() ? TYPE_BANNER : TYPE_ITEM;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(viewType == TYPE_BANNER ? R.layout.item_task_banner : R.layout.item_task,
                parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        TaskIntro entity = mDatas.get(position);
        holder.item_task_title.setText(entity.getTitle());
        // A task without an image, or whose download failed, keeps the layout's default picture.
        if (entity.getImgBitmap() != null) {
            holder.item_task_img.setImageBitmap(entity.getImgBitmap());
        } else {
            holder.item_task_img.setImageResource(R.mipmap.task_img_default);
        }
        // Only the small row has these three views.
        if (holder.item_task_location != null) {
            holder.item_task_location.setText(entity.getLocation());
            holder.item_task_time.setText(entity.getTime());
            holder.item_task_award.setText(entity.getAward().equals("") ? "" : "奖励：" + entity.getAward());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView item_task_img;
        TextView item_task_title,//标题
                item_task_location,//地点
                item_task_time,//时间
                item_task_award;//奖励

        ItemViewHolder(View itemView) {
            super(itemView);
            item_task_img = (ImageView) itemView.findViewById(R.id.item_task_img);
            item_task_title = (TextView) itemView.findViewById(R.id.item_task_title);
            item_task_location = (TextView) itemView.findViewById(R.id.item_task_location);
            item_task_time = (TextView) itemView.findViewById(R.id.item_task_time);
            item_task_award = (TextView) itemView.findViewById(R.id.item_task_award);
        }
    }
}
