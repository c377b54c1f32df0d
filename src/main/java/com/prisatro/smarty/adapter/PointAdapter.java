/*
 * Lists point history entries, each with its comment, a formatted time and a signed point change.
 * getView reuses row views through a ViewHolder tag. For every row it picks the icon, colour and
 * sign from whether the quantity is below zero.
 */
package com.prisatro.smarty.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdatro.tjsecurity.R;
import com.prisatro.smarty.entity.PointHistory;
import com.prisatro.smarty.utils.Utils;

import java.text.ParseException;
import java.util.List;

//积分记录(获得//消耗)适配器
public class PointAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<PointHistory> pointHistoryList;//数据
    private Context context;

    public PointAdapter(Context context, List<PointHistory> pointHistoryList) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.pointHistoryList = pointHistoryList;

    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the other list calls are not made.
        return pointHistoryList != null ? pointHistoryList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return pointHistoryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PointHistory entity = pointHistoryList.get(position);

        ViewHolder viewHolder;
        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.item_point, null);

            viewHolder = new ViewHolder();
            viewHolder.point_img = (ImageView) convertView.findViewById(R.id.point_img);
            viewHolder.point_content = (TextView) convertView.findViewById(R.id.point_content);
            viewHolder.point_time = (TextView) convertView.findViewById(R.id.point_time);
            viewHolder.point_num = (TextView) convertView.findViewById(R.id.point_num);

            convertView.setTag(viewHolder);

        } else {

            viewHolder = (ViewHolder) convertView.getTag();

        }
        viewHolder.point_content.setText(entity.getComment());
        // If the time cannot be parsed, the trace is printed and the time is left empty.
        try {
            // Utils.formatDateUTC0To8 turns the raw time into display text and throws
            // ParseException on input it cannot read.
            viewHolder.point_time.setText(Utils.formatDateUTC0To8(entity.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
            // Clearing the text matters on a recycled row, which would otherwise keep the previous
            // entry's time.
            viewHolder.point_time.setText("");
        }
        // A negative quantity gets the deduct icon and green text, with the minus sign put back
        // before the absolute value, so -5 shows as -5. Zero and positive quantities get the gain
        // icon in red, so 0 shows as +0 and 12 as +12. Both branches set icon, colour and text, so
        // nothing carries over from a recycled row.
        if(entity.getQuantity()<0){
            viewHolder.point_img.setImageResource(R.mipmap.point_deduct);
            viewHolder.point_num.setTextColor(Color.GREEN);
            viewHolder.point_num.setText("-"+Math.abs(entity.getQuantity()));
        }else {
            viewHolder.point_img.setImageResource(R.mipmap.point_get);
            viewHolder.point_num.setTextColor(Color.RED);
            viewHolder.point_num.setText("+"+entity.getQuantity());
        }
        return convertView;
    }

    static class ViewHolder {
        public ImageView point_img;
        public TextView
                point_content,//事件详情
                point_time,//时间
                point_num;//积分数
    }
}
