/*
 * Hosts the app's four main screens as fragments stacked in one container and switches among them
 * with a row of tab views, where each tab pairs an ImageView and a TextView at the same index as
 * its fragment. onCreate adds all four fragments at once and afterwards only hides and shows them.
 * currentTabIndex records which fragment is visible, and every switching method must update it
 * together with the tab highlight. Which top-level tabs are visible depends on login state and on
 * flags read from the shared preferences file. That choice is made again in updateStatus when the
 * login screen returns through onActivityResult.
 */
package com.evdatro.tjsecurity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjm.bottomtabbar.BottomTabBar;
import com.prisatro.smarty.adapter.RefreshAdapter;
import com.prisatro.smarty.utils.StaticValue;
import com.prisatro.smarty.utils.Utils;
import com.prisatro.smarty.view.CollectionInfoFragment;
import com.prisatro.smarty.view.IndexFragment;
import com.prisatro.smarty.view.IndexFragment2;
import com.prisatro.smarty.view.MyInfoFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    private IndexFragment indexFragment;
    private IndexFragment2 indexFragment2;
    private CollectionInfoFragment collectionInfoFragment;
    private MyInfoFragment myInfoFragment;
    /**
     * Maps tab index to fragment: 0 indexFragment, 1 indexFragment2, 2 collectionInfoFragment, 3
     * myInfoFragment. onTabClicked, showFragment and defaultView index it, and imagebuttons and
     * textviews use the same numbers.
     */
    private Fragment[] fragments;
    /**
     * Opened in onCreate and read again by updateStatus for the saved role and the management
     * flag.
     */
    SharedPreferences userinfoShare;

    private ImageView[] imagebuttons;
    private TextView[] textviews;
    /**
     * Tab asked for by the latest click in onTabClicked; when a click does not set it, it stays
     * at the current tab.
     */
    private int index;
    /**
     * Tab whose fragment is showing. It starts at 0 to match indexFragment, which onCreate shows
     * first, or at 1 when onCreate shows indexFragment2 instead, and every switch hides
     * fragments[currentTabIndex] before moving it to the new index.
     */
    private int currentTabIndex;

    /**
     * Request code passed when LoginActivity is started from the My tab; onActivityResult acts
     * only on a result that carries this code together with RESULT_OK.
     */
    public static final int MAIN_FLAG = 8193;

    /**
     * Visibility of these three containers follows the user role: re_index and re_index2 stand in
     * for each other as the first tab, and re_setting opens ManagerShangbaoActivity instead of
     * switching fragments.
     */
    @BindView(R.id.re_index)
    RelativeLayout re_index;
    @BindView(R.id.re_index2)
    RelativeLayout re_index2;
    @BindView(R.id.re_setting)
    RelativeLayout re_setting;

    private BottomTabBar mBottomTabBar;
    private LinearLayoutManager mLinearLayoutManager;
    private RefreshAdapter mRefreshAdapter;
    List<String> mDatas = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Has to come before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_mian_temp);
        // Binding looks views up in the inflated layout, so it has to follow setContentView; it
        // fills re_index, re_index2 and re_setting.
        ButterKnife.bind(this);

        userinfoShare = getSharedPreferences(StaticValue.saveFileName,
                MODE_PRIVATE);

        indexFragment = new IndexFragment();
        indexFragment2 = new IndexFragment2();
        collectionInfoFragment = new CollectionInfoFragment();
        myInfoFragment = new MyInfoFragment();
        imagebuttons = new ImageView[4];
        imagebuttons[0] = (ImageView) findViewById(R.id.ib_index);
        imagebuttons[1] = (ImageView) findViewById(R.id.ib_index2);
        imagebuttons[2] = (ImageView) findViewById(R.id.ib_xiansuo);
        imagebuttons[3] = (ImageView) findViewById(R.id.ib_my);
        // Tab 0 starts highlighted because indexFragment is the fragment shown by the transaction
        // below.
        imagebuttons[0].setSelected(true);
        textviews = new TextView[4];
        textviews[0] = (TextView) findViewById(R.id.tv_index);
        textviews[1] = (TextView) findViewById(R.id.tv_index2);
        textviews[2] = (TextView) findViewById(R.id.tv_xiansuo);
        textviews[3] = (TextView) findViewById(R.id.tv_my);
        // Selected tabs get this text colour and unselected tabs get 0xFF293C6A in the switching
        // methods; the other three labels keep the colour set in the layout until the first
        // switch.
        textviews[0].setTextColor(0xFF999999);

        fragments = new Fragment[]{indexFragment, indexFragment2, collectionInfoFragment, myInfoFragment};
        // All four fragments go into one transaction and the three not on tab 0 are hidden, so
        // later switches only hide and show; the isAdded checks elsewhere add a fragment only when
        // it is missing.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, indexFragment)
                .add(R.id.fragment_container, indexFragment2)
                .add(R.id.fragment_container, collectionInfoFragment)
                .add(R.id.fragment_container, myInfoFragment)
                .hide(indexFragment2)
                .hide(collectionInfoFragment)
                .hide(myInfoFragment)
                .show(indexFragment)
                .commit();


        // Opens the same file as userinfoShare. The saved token, or an empty string when none was
        // stored, goes into the shared StaticValue.token for other code to read.
        SharedPreferences share = getSharedPreferences(StaticValue.saveFileName, MODE_PRIVATE);
        StaticValue.token = share.getString(StaticValue.saveUserToken, "");


        // Three start-up cases. A logged-in user whose showManagement value is the string "true"
        // gets re_index2 and indexFragment2 as the current tab, with re_setting left as the layout
        // has it. A logged-in user whose role is anything but "normal" gets the same with
        // re_setting hidden, and a missing role reads as an empty string, so it also counts.
        // Everyone else sees only re_index.
        if (Utils.isLogin(this) && userinfoShare.getString(StaticValue.showManagement, "").equals("true")) {
            re_index2.setVisibility(View.VISIBLE);
            re_index.setVisibility(View.GONE);
            // Committed after the initial transaction, so the hide of indexFragment is applied
            // once all four fragments have been added.
            getSupportFragmentManager().beginTransaction().hide(indexFragment)
                    .show(indexFragment2).commit();
            currentTabIndex = 1;
        } else if (Utils.isLogin(this) && !userinfoShare.getString(StaticValue.saveRole, "").equals("normal")) {

            getSupportFragmentManager().beginTransaction().hide(indexFragment)
                    .show(indexFragment2).commit();
            currentTabIndex = 1;
            re_setting.setVisibility(View.GONE);
            re_index2.setVisibility(View.VISIBLE);
            re_index.setVisibility(View.GONE);

        } else {
            re_setting.setVisibility(View.GONE);
            re_index2.setVisibility(View.GONE);
            re_index.setVisibility(View.VISIBLE);

        }

        //判断是否有存储权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runtime permission checks exist only from API 23; on older versions the install-time
            // grant applies and nothing is requested.
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                }
                // Request code 2 is the value onRequestPermissionsResult matches. The answer
                // arrives later through that callback, not as a return value.
                requestPermissions(new String[]{Manifest.permission
                                .WRITE_EXTERNAL_STORAGE},
                        2);
            } else {
                Log.i("权限", "已经授权");
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Replies to the storage request made in onCreate. If the request was interrupted (empty
        // arrays), or the first entry is not the storage permission or was denied, a dialog that
        // cannot be cancelled offers to open this app's system settings, and its cancel button
        // only closes it. Other request codes are ignored.
        switch (requestCode) {
            case 2:
                if (grantResults.length == 0 || !permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                        grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    new AlertDialog.Builder(this)
                            .setTitle("存储权限不可用")
                            .setMessage("请在-应用设置-权限-中，允许津门乘客使用存储权限来保存用户数据")
                            // 跳转到应用设置页面
                            .setPositiveButton("立即开启",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            Intent intent = new Intent();
                                            intent.setAction(Settings
                                                    .ACTION_APPLICATION_DETAILS_SETTINGS);
                                            // A package URI carrying this app's package name
                                            // points the settings action at this app's own details
                                            // page.
                                            Uri uri = Uri
                                                    .fromParts("package",
                                                            getPackageName(),
                                                            null);
                                            intent.setData(uri);
                                            startActivity(intent);
                                        }
                                    }).setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                        }
                    }).setCancelable(false).show();
                }
                break;
        }
    }

    /**
     * Swaps re_index2 back to re_index; it changes neither the visible fragment, currentTabIndex
     * nor re_setting.
     */
    public void normalUser() {
        re_index2.setVisibility(View.GONE);
        re_index.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the management first tab and indexFragment2, and makes it the current, highlighted
     * tab.
     */
    public void mamagermentUser() {
        re_index2.setVisibility(View.VISIBLE);
        re_index.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction().hide(indexFragment)
                .show(indexFragment2).commit();
        showFragment(1);
    }

    /***
     * 此处收到登录页面返回的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only a successful return from the LoginActivity started with MAIN_FLAG.
        // getBoolean gives false when the showManagement extra is absent, which leads updateStatus
        // into its role check.
        if (requestCode == MAIN_FLAG && resultCode == Activity.RESULT_OK) {
            //bundle取回管理员设置状态
            Bundle mybundleGet = data.getExtras();
            boolean showManagement = mybundleGet.getBoolean("showManagement");
            updateStatus(showManagement);

        }

    }

    /**
     * Rebuilds the tabs after login. When showManagement is true, re_setting and re_index2 are
     * shown and tab 1 is selected. Otherwise a role other than "normal" gives the same result
     * without re_setting, and a normal role falls back to re_index through normalUser, leaving the
     * visible fragment unchanged. In every case myInfoFragment then refreshes its phone display.
     */
    public void updateStatus(boolean showManagement) {

        if (showManagement) {
            re_setting.setVisibility(View.VISIBLE);
            re_index2.setVisibility(View.VISIBLE);
            re_index.setVisibility(View.GONE);
            FragmentTransaction trx = getSupportFragmentManager()
                    .beginTransaction();
            // The loop runs once per fragment the manager currently holds and uses each i as an
            // index into fragments, imagebuttons and textviews, so those counts are expected to
            // match.
            for (int i = 0; i < getSupportFragmentManager()
                    .getFragments().size(); i++) {
                trx.hide(fragments[i]);
                if (!fragments[i].isAdded()) {
                    trx.add(R.id.fragment_container, fragments[i]);
                }
                imagebuttons[i].setSelected(false);
                textviews[i].setTextColor(0xFF293C6A);
            }
            // commitAllowingStateLoss still applies the transaction if the activity's state has
            // already been saved, as can be the case when this runs from onActivityResult; a plain
            // commit would throw then.
            trx.show(fragments[1]).commitAllowingStateLoss();

            imagebuttons[1].setSelected(true);
            textviews[1].setTextColor(0xFF999999);

            // Keeps currentTabIndex in step with the shown fragment, so the next onTabClicked
            // hides the right one.
            currentTabIndex = 1;
        } else if (!userinfoShare.getString(StaticValue.saveRole, "").equals("normal")) {
            re_setting.setVisibility(View.GONE);
            re_index2.setVisibility(View.VISIBLE);
            re_index.setVisibility(View.GONE);
            FragmentTransaction trx = getSupportFragmentManager()
                    .beginTransaction();
            for (int i = 0; i < getSupportFragmentManager()
                    .getFragments().size(); i++) {
                trx.hide(fragments[i]);
                if (!fragments[i].isAdded()) {
                    trx.add(R.id.fragment_container, fragments[i]);
                }
                imagebuttons[i].setSelected(false);
                textviews[i].setTextColor(0xFF293C6A);
            }
            trx.show(fragments[1]).commitAllowingStateLoss();

            imagebuttons[1].setSelected(true);
            textviews[1].setTextColor(0xFF999999);

            currentTabIndex = 1;

        } else {
            re_setting.setVisibility(View.GONE);
            normalUser();
        }

        myInfoFragment.updateShowUserPhone();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不调用父类实现，不保存状态
    }

    public void normalUserLoginBak() {
        // Replaces the fragment list with three entries and drops indexFragment2, so
        // collectionInfoFragment moves to index 1 and myInfoFragment to index 2.
        fragments = new Fragment[]{indexFragment, collectionInfoFragment, myInfoFragment};
        // Each fragment is removed in its own committed transaction. Commits run later and in
        // order, so the manager's list does not shrink while this loop runs, and the removals are
        // applied before the adds below.
        for (int i = 0; i < getSupportFragmentManager()
                .getFragments().size(); i++) {
            Fragment fragmentTmp = getSupportFragmentManager()
                    .getFragments().get(i);
            getSupportFragmentManager().beginTransaction().remove(fragmentTmp).commit();
        }
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, indexFragment)
                .add(R.id.fragment_container, collectionInfoFragment)
                .add(R.id.fragment_container, myInfoFragment)
                .hide(collectionInfoFragment)
                .hide(myInfoFragment)
                .show(indexFragment).commit();
    }

    /**
     * Maps the clicked tab container's id to a tab index. index starts at currentTabIndex, so the
     * re_setting case, and the re_my case when not logged in, which start another activity without
     * setting index, leave the current tab showing and only the highlight lines run.
     */
    public void onTabClicked(View view) {
        index = currentTabIndex;
        switch (view.getId()) {
            case R.id.re_index:
                index = 0;
                break;
            case R.id.re_index2:
                index = 1;
                break;
            case R.id.re_xiansuo:
                index = 2;
                break;
            case R.id.re_setting:
                Intent intent = new Intent(this, ManagerShangbaoActivity.class);
                startActivity(intent);
                break;
            case R.id.re_my:
                if (Utils.isLogin(this)) {
                    index = 3;
                    // Gives the fragment this activity and refreshes its points before the
                    // fragment is shown.
                    myInfoFragment.setMainActivity(this);
                    myInfoFragment.updatePoint();
                } else {
                    Intent loginIntent = new Intent(MainActivity.this, LoginActivity.class);

                    startActivityForResult(loginIntent, MAIN_FLAG);
                }

                break;
        }
        // When the tab is unchanged no transaction runs, so the visible fragment is not hidden and
        // shown again.
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager()
                    .beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            if (!fragments[index].isAdded()) {
                trx.add(R.id.fragment_container, fragments[index]);
            }
            trx.show(fragments[index]).commit();
        }
        // The old highlight is cleared before the new one is set, so when both indexes are equal
        // the tab still ends up selected.
        imagebuttons[currentTabIndex].setSelected(false);
        // 把当前tab设为选中状态
        imagebuttons[index].setSelected(true);
        textviews[currentTabIndex].setTextColor(0xFF293C6A);
        textviews[index].setTextColor(0xFF999999);
        currentTabIndex = index;
    }

    /**
     * Forces the plain-user tab layout and then shows the tab at indexTmp, which must be a valid
     * index into fragments. Every fragment the loop reaches is hidden and unhighlighted first, so
     * the result does not depend on which tab was showing before.
     */
    public void defaultView(int indexTmp) {
        re_setting.setVisibility(View.GONE);
        normalUser();
        FragmentTransaction trx = getSupportFragmentManager()
                .beginTransaction();
        for (int i = 0; i < getSupportFragmentManager()
                .getFragments().size(); i++) {
            trx.hide(fragments[i]);
            if (!fragments[i].isAdded()) {
                trx.add(R.id.fragment_container, fragments[i]);
            }
            imagebuttons[i].setSelected(false);
            textviews[i].setTextColor(0xFF293C6A);
        }
        trx.show(fragments[indexTmp])
                .commit();

        imagebuttons[indexTmp].setSelected(true);
        textviews[indexTmp].setTextColor(0xFF999999);

        currentTabIndex = indexTmp;
    }

    /**
     * Performs the same switch as the end of onTabClicked, for a caller that already knows the
     * target index; indexTmp must be a valid index into fragments.
     */
    public void showFragment(int indexTmp) {
        if (currentTabIndex != indexTmp) {
            FragmentTransaction trx = getSupportFragmentManager()
                    .beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            if (!fragments[indexTmp].isAdded()) {
                trx.add(R.id.fragment_container, fragments[indexTmp]);
            }
            trx.show(fragments[indexTmp]).commit();
        }
        imagebuttons[currentTabIndex].setSelected(false);
        imagebuttons[indexTmp].setSelected(true);
        textviews[currentTabIndex].setTextColor(0xFF293C6A);
        textviews[indexTmp].setTextColor(0xFF999999);
        currentTabIndex = indexTmp;
    }
}
