package com.prisatro.smarty.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.evdatro.tjsecurity.CollectionInfoActivity;
import com.evdatro.tjsecurity.CollectionInfoBaokongActivity;
import com.evdatro.tjsecurity.CollectionInfoPaqieActivity;
import com.evdatro.tjsecurity.LoginActivity;
import com.evdatro.tjsecurity.MainActivity;
import com.evdatro.tjsecurity.R;
import com.prisatro.smarty.utils.Utils;

/**
 * Clue tab of MainActivity (re_xiansuo): the kinds of report, each opening its form (general,
 * pickpocketing, violence and terror). Reporting needs a signed-in user: a signed-out user who
 * opens the tab or taps a kind is sent to LoginActivity, started through MainActivity with
 * MAIN_FLAG so that MainActivity updates its tabs after the login.
 */
public class CollectionInfoFragment extends Fragment {

    View view;

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!checkLogin()) {
                return;
            }
            Intent intent;
            switch (v.getId()) {
                case R.id.collection_type_paqie:
                    intent = new Intent(getContext(), CollectionInfoPaqieActivity.class);
                    break;
                case R.id.collection_type_baokong:
                    intent = new Intent(getContext(), CollectionInfoBaokongActivity.class);
                    break;
                default:
                    intent = new Intent(getContext(), CollectionInfoActivity.class);
                    break;
            }
            startActivity(intent);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_collection_info, container, false);
        view.findViewById(R.id.collection_type_normal).setOnClickListener(listener);
        view.findViewById(R.id.collection_type_paqie).setOnClickListener(listener);
        view.findViewById(R.id.collection_type_baokong).setOnClickListener(listener);
        return view;
    }

    //MainActivity 切换到本页时
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            checkLogin();
        }
    }

    //未登录时先去登录
    private boolean checkLogin() {
        if (Utils.isLogin(getContext())) {
            return true;
        }
        Toast.makeText(getContext(), "请先登录！", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(getContext(), LoginActivity.class);
        getActivity().startActivityForResult(intent, MainActivity.MAIN_FLAG);
        return false;
    }
}
