package com.prisatro.smarty.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evdatro.tjsecurity.CollectionDetailActivity;
import com.evdatro.tjsecurity.R;
import com.prisatro.smarty.entity.ManagerUserItem;

import java.util.List;

//线索管理列表适配器
/**
 * Rows of the clue list in ManagerShangbaoActivity: type, reporter, address, submit time and the
 * counts of pictures, voices and videos, with a "未读" mark on clues the server reports unread.
 * The list is the activity's own; the activity changes it and then calls updateShow. One footer
 * row follows the clues and shows the load-more state set by changeMoreStatus. A tap on a clue
 * opens CollectionDetailActivity with the clue id as the String extra "taskId".
 */
public class ManagerShangbaoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    //上拉加载状态：0 无提示，1 正在加载更多，2 加载完成
    public static final int LOADING_MORE = 1;
    public static final int LOAD_FINISH = 2;
    private int mLoadMoreStatus = 0;

    private Context context;
    private LayoutInflater mInflater;
    private List<ManagerUserItem> mDatas;//数据

    public ManagerShangbaoAdapter(Context context, List<ManagerUserItem> datas) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
    }

    // The footer is always the last position, after every clue.
    @Override
    public int getItemViewType(int position) {
        return position == mDatas.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(mInflater.inflate(R.layout.item_manager_shangbao_foot, parent, false));
        }
        return new ItemViewHolder(mInflater.inflate(R.layout.item_manager_shangbao, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footer = (FooterViewHolder) holder;
            footer.item_foot_progress.setVisibility(mLoadMoreStatus == LOADING_MORE ? View.VISIBLE : View.GONE);
            if (mLoadMoreStatus == LOADING_MORE) {
                footer.item_foot_text.setText("正在加载...");
            } else if (mLoadMoreStatus == LOAD_FINISH) {
                footer.item_foot_text.setText("加载完成");
            } else {
                footer.item_foot_text.setText("");
            }
            return;
        }
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        final ManagerUserItem entity = mDatas.get(position);
        itemHolder.item_manager_shangbao_type.setText(entity.getType());
        itemHolder.item_manager_shangbao_name.setText(entity.getName());
        itemHolder.item_manager_shangbao_address.setText(entity.getAddress());
        itemHolder.item_manager_shangbao_time.setText(entity.getDatatime());
        itemHolder.item_manager_shangbao_num.setText("图片 " + entity.getImgNum() + "  语音 " + entity.getAudioNum()
                + "  视频 " + entity.getVedioNum());
        itemHolder.item_manager_shangbao_unread.setVisibility(entity.isUnRead() ? View.VISIBLE : View.GONE);
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CollectionDetailActivity reads the id with getStringExtra, so it must go as a String.
                Intent intent = new Intent(context, CollectionDetailActivity.class);
                intent.putExtra("taskId", "" + entity.getTaskId());
                context.startActivity(intent);
            }
        });
    }

    // One more than the clues, for the footer.
    @Override
    public int getItemCount() {
        return mDatas.size() + 1;
    }

    //改变上拉加载的状态
    public void changeMoreStatus(int status) {
        mLoadMoreStatus = status;
        notifyDataSetChanged();
    }

    //数据改变后刷新显示
    public void updateShow() {
        notifyDataSetChanged();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView item_manager_shangbao_type,//类型
                item_manager_shangbao_name,//上报人
                item_manager_shangbao_unread,//未读标记
                item_manager_shangbao_address,//地址
                item_manager_shangbao_time,//上报时间
                item_manager_shangbao_num;//影像资料数量

        ItemViewHolder(View itemView) {
            super(itemView);
            item_manager_shangbao_type = (TextView) itemView.findViewById(R.id.item_manager_shangbao_type);
            item_manager_shangbao_name = (TextView) itemView.findViewById(R.id.item_manager_shangbao_name);
            item_manager_shangbao_unread = (TextView) itemView.findViewById(R.id.item_manager_shangbao_unread);
            item_manager_shangbao_address = (TextView) itemView.findViewById(R.id.item_manager_shangbao_address);
            item_manager_shangbao_time = (TextView) itemView.findViewById(R.id.item_manager_shangbao_time);
            item_manager_shangbao_num = (TextView) itemView.findViewById(R.id.item_manager_shangbao_num);
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        ProgressBar item_foot_progress;
        TextView item_foot_text;

        FooterViewHolder(View itemView) {
            super(itemView);
            item_foot_progress = (ProgressBar) itemView.findViewById(R.id.item_foot_progress);
            item_foot_text = (TextView) itemView.findViewById(R.id.item_foot_text);
        }
    }
}
