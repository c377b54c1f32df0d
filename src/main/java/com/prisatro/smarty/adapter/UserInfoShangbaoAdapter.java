package com.prisatro.smarty.adapter;

import android.content.Context;

import com.prisatro.smarty.entity.ManagerUserItem;

import java.util.List;

//某个用户上报的线索列表适配器
/**
 * Rows of one user's clues in UserCenterShangbaoActivity. They are the same rows as the manager's
 * list (a tap opens the clue's detail); that screen never sets the unread flag, so no row is
 * marked.
 */
public class UserInfoShangbaoAdapter extends ManagerShangbaoAdapter {

    public UserInfoShangbaoAdapter(Context context, List<ManagerUserItem> datas) {
        super(context, datas);
    }
}
