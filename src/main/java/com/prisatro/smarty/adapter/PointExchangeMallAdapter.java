/*
 * Shows the packages that can be bought with points, one row per PackageInfo: a type label, the
 * amount, the point cost and the remaining stock. Rows are inflated once, and their four TextViews
 * are reused on recycled views through a ViewHolder tag.
 */
package com.prisatro.smarty.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdatro.tjsecurity.R;
import com.prisatro.smarty.entity.PackageInfo;

import java.util.List;

public class PointExchangeMallAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<PackageInfo> packageInfoList;//数据
    private Context context;

    public PointExchangeMallAdapter(Context context, List<PackageInfo> packageInfoList) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.packageInfoList = packageInfoList;

    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView are not called for it.
        return packageInfoList != null ? packageInfoList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return packageInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PackageInfo entity = packageInfoList.get(position);

        ViewHolder viewHolder;
        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.item_point_exchange_mall, null);

            viewHolder = new ViewHolder();
            viewHolder.point_exchange_mall_flag = (TextView) convertView.findViewById(R.id.point_exchange_mall_flag);
            viewHolder.point_exchange_mall_title = (TextView) convertView.findViewById(R.id.point_exchange_mall_title);
            viewHolder.point_exchange_mall_num = (TextView) convertView.findViewById(R.id.point_exchange_mall_num);
            viewHolder.point_exchange_mall_sum_num = (TextView) convertView.findViewById(R.id.point_exchange_mall_sum_num);

            convertView.setTag(viewHolder);

        } else {

            viewHolder = (ViewHolder) convertView.getTag();

        }

        // The type label falls back to the raw packageType when packageTypeName is the empty
        // string, and a null packageTypeName throws here. Both fields are read directly rather
        // than through getters.
        if(entity.packageTypeName.equals("")){
            viewHolder.point_exchange_mall_flag.setText(entity.packageType);
        }else {
            viewHolder.point_exchange_mall_flag.setText(entity.packageTypeName);
        }
        // Prefixing an empty string passes setText a String whatever type getAmount returns.
        viewHolder.point_exchange_mall_title.setText(""+entity.getAmount());
        // The cost gets the fixed 积分 suffix and the remaining count the fixed 剩余 prefix.
        viewHolder.point_exchange_mall_num.setText(entity.getCost()+"积分");
        viewHolder.point_exchange_mall_sum_num.setText("剩余："+entity.getRemain());

        return convertView;
    }

    static class ViewHolder {
        public TextView
                point_exchange_mall_flag,//点数类型
                point_exchange_mall_title,//点数
                point_exchange_mall_num;//需要兑换的积分数
                /**
                 * Declared on its own line but part of the same holder, and filled in getView like
                 * the other three.
                 */
                public TextView point_exchange_mall_sum_num;//剩余数量
    }
}
