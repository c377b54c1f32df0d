/*
 * Displays point orders, one row per OrderInfo with the package type name, amount, total price,
 * status and creation time. getView inflates the row once and keeps its five TextViews in a
 * ViewHolder tag. It rebinds all five on every call, so a recycled row carries nothing over from
 * its previous order.
 */
package com.prisatro.smarty.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdatro.tjsecurity.R;
import com.prisatro.smarty.entity.OrderInfo;

import java.util.List;

public class PointOrdersAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<OrderInfo> orderInfoList;//数据
    private Context context;

    public PointOrdersAdapter(Context context, List<OrderInfo> orderInfoList) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.orderInfoList = orderInfoList;

    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list never asks for items from it.
        return orderInfoList != null ? orderInfoList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return orderInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        OrderInfo entity = orderInfoList.get(position);

        ViewHolder viewHolder;
        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.item_point_order, null);

            viewHolder = new ViewHolder();
            viewHolder.point_order_item_flag = (TextView) convertView.findViewById(R.id.point_order_item_flag);
            viewHolder.point_order_item_title = (TextView) convertView.findViewById(R.id.point_order_item_title);
            viewHolder.point_order_item_num = (TextView) convertView.findViewById(R.id.point_order_item_num);
            viewHolder.point_order_item_status = (TextView) convertView.findViewById(R.id.point_order_item_status);
            viewHolder.point_order_item_time = (TextView) convertView.findViewById(R.id.point_order_item_time);

            convertView.setTag(viewHolder);

        } else {

            viewHolder = (ViewHolder) convertView.getTag();

        }

        viewHolder.point_order_item_flag.setText(entity.getPackageTypeName());
        viewHolder.point_order_item_title.setText(entity.getAmount());
        // The price follows a ￥ sign exactly as getTotalPrice returns it, with no rounding or
        // formatting here.
        viewHolder.point_order_item_num.setText("￥"+entity.getTotalPrice());
        // The status is shown as the entity holds it; this adapter does no mapping from codes to
        // labels.
        viewHolder.point_order_item_status.setText(entity.getStatus());
        // The creation time is shown raw after a fixed label, whereas PointAdapter formats its
        // time through Utils.
        viewHolder.point_order_item_time.setText("创建时间:"+entity.getCreatedTime());

        return convertView;
    }

    static class ViewHolder {
        public TextView
                point_order_item_flag,//点数类型
                point_order_item_title,//服务点数
                point_order_item_num,//价格
                point_order_item_status,//订单状态
                point_order_item_time;//时间
    }
}
