/*
 * Supplies a ListView with one row per UserInfo, showing the person's real name and phone number.
 * getView inflates the row layout once, stores its two TextViews in a ViewHolder tag and reuses
 * them when the list hands back a recycled view.
 */
package com.prisatro.smarty.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdatro.tjsecurity.R;
import com.prisatro.smarty.entity.UserInfo;

import java.util.List;

//我的举报员适配器
public class MyInformersAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<UserInfo> userInfoList;//数据
    private Context context;

    public MyInformersAdapter(Context context, List<UserInfo> userInfoList) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.userInfoList = userInfoList;

    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView are never reached for it.
        return userInfoList != null ? userInfoList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return userInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        UserInfo entity = userInfoList.get(position);

        ViewHolder viewHolder;
        if (convertView == null) {

            // With a null root the inflated row keeps no parent layout parameters; the ListView
            // supplies its own when it adds the row.
            convertView = mInflater.inflate(R.layout.item_my_informer, null);

            viewHolder = new ViewHolder();
            viewHolder.item_my_informer_name = (TextView) convertView.findViewById(R.id.item_my_informer_name);
            viewHolder.item_my_informer_phonenum = (TextView) convertView.findViewById(R.id.item_my_informer_phonenum);

            convertView.setTag(viewHolder);

        } else {

            viewHolder = (ViewHolder) convertView.getTag();

        }
        // Appending an empty string hands setText a String whatever the getter returns, so a null
        // name or number shows as the text null.
        viewHolder.item_my_informer_name.setText(entity.getRealName()+"");
        viewHolder.item_my_informer_phonenum.setText(entity.getPhoneNumber()+"");

        return convertView;
    }

    static class ViewHolder {
        public TextView
                item_my_informer_name,//名字
                item_my_informer_phonenum;//电话号码
    }
}
