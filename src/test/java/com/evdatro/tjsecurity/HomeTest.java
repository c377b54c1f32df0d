/*
 * Covers the launch screen and MainActivity as seen signed out, by an officer (13800000003) and by
 * a management account (13800000004), plus an empty task list. Which first tab shows depends on
 * the sign-in saved by signIn and on the showManagement extra handed back from login. Fragments
 * are picked by their index in the support fragment manager: 0 is the plain index page, 1 is
 * IndexFragment2, and 2 is the clue page. The empty-list test swaps the stub for a fixed server
 * and restores it afterwards.
 */
package com.evdatro.tjsecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisatro.smarty.view.IndexFragment;
import com.prisatro.smarty.view.IndexFragment2;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/** The launcher, the main tabs by role and the home task list. */
public class HomeTest extends AppTestBase {

    @Test
    public void signedOutStartShowsTasksAndOpensOne() {
        // No Intent is passed, so the activity gets Robolectric's default start Intent rather than
        // a launcher one.
        MainIndexActivity index = Robolectric.buildActivity(MainIndexActivity.class).setup().get();
        File saved = new File(Environment.getExternalStorageDirectory(), "pingangongjiao_recorder/index_img.jpg");
        // The launch image is written to external storage by a worker thread, so the looper runs
        // until the file has bytes.
        waitUntil(() -> saved.length() > 0);
        click(index.findViewById(R.id.showInfo_Btn));
        Intent next = shadowOf(index).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // 下次启动显示上次保存的启动图
        MainIndexActivity again = Robolectric.buildActivity(MainIndexActivity.class).setup().get();
        ImageView img = again.findViewById(R.id.main_showImg);
        // The shadow bitmap records the path it was decoded from, showing the second launch loaded
        // the saved file.
        assertEquals(saved.getPath(), shadowOf(((BitmapDrawable) img.getDrawable()).getBitmap()).getCreatedFromPath());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // 存储权限请求被打断（结果为空）时提示去设置里开启
        main.onRequestPermissionsResult(2, new String[0], new int[0]);
        assertEquals("存储权限不可用", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(View.VISIBLE, main.re_index.getVisibility());
        assertEquals(View.GONE, main.re_index2.getVisibility());
        assertEquals(View.GONE, main.re_setting.getVisibility());
        RecyclerView list = fragment(main, 0).getView().findViewById(R.id.index_recyclerView);
        // Waiting for a laid-out child as well as three items ensures
        // findViewHolderForAdapterPosition(0) is not null.
        waitUntil(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("taskId"));
        assertEquals("平安城南 共建共享", detail.getStringExtra("title"));
    }

    @Test
    public void officerSignInSwitchesFirstTabToManagement() throws Exception {
        // false is the showManagement extra handed back, so no setting tab should appear for this
        // account.
        MainActivity main = signInFromMyTab("13800000003", false);

        assertEquals(View.GONE, main.re_index.getVisibility());
        assertEquals(View.VISIBLE, main.re_index2.getVisibility());
        assertEquals(View.GONE, main.re_setting.getVisibility());
        Fragment first = fragment(main, 1);
        assertTrue(first instanceof IndexFragment2);
        assertFalse(first.isHidden());
        // The officer's first tab replaces page 0 by hiding it rather than removing it, so both
        // fragments stay in the manager.
        assertTrue(fragment(main, 0).isHidden());
        RecyclerView list = first.getView().findViewById(R.id.index_recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        click(first.getView().findViewById(R.id.index_head_right));
        assertEquals(ManagerDataActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void managementUserGetsSettingTabThatKeepsFirstTab() throws Exception {
        MainActivity main = signInFromMyTab("13800000004", true);
        assertEquals(View.VISIBLE, main.re_setting.getVisibility());
        assertEquals(View.VISIBLE, main.re_index2.getVisibility());
        assertFalse(fragment(main, 1).isHidden());
        // Tapping re_setting only starts ManagerShangbaoActivity and leaves the shown fragments
        // unchanged.
        click(main.re_setting);
        assertEquals(ManagerShangbaoActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(fragment(main, 1).isHidden());
        assertTrue(fragment(main, 0).isHidden());

        // 已登录的管理员再启动时直接是管理首页
        MainActivity again = Robolectric.setupActivity(MainActivity.class);
        assertEquals(View.VISIBLE, again.re_setting.getVisibility());
        assertFalse(fragment(again, 1).isHidden());
        // 换到线索页时管理首页随之隐藏
        click(again.findViewById(R.id.re_xiansuo));
        assertTrue(fragment(again, 1).isHidden());
        // Index 2 is the clue page, shown when re_xiansuo is tapped.
        assertFalse(again.getSupportFragmentManager().getFragments().get(2).isHidden());
    }

    @Test
    public void emptyTaskListShowsNoData() throws Exception {
        // Every request gets an empty task array while the fixed server runs.
        HttpServer empty = answerAll("{\"tasks\":[]}");
        try {
            MainActivity main = Robolectric.setupActivity(MainActivity.class);
            View page = fragment(main, 0).getView();
            View nodata = page.findViewById(R.id.index_nodata);
            waitUntil(() -> nodata.getVisibility() == View.VISIBLE);
            assertEquals(0, ((RecyclerView) page.findViewById(R.id.index_recyclerView)).getAdapter().getItemCount());
            assertEquals("暂无相关数据！", ((TextView) ((ViewGroup) nodata).getChildAt(0)).getText().toString());
        } finally {
            // restoreServer puts a fresh stub in the server field, so the @After stop acts on a
            // running server and the fixed one frees the port.
            restoreServer(empty);
        }
    }

    /** Starts signed out, taps My, signs in and hands LoginActivity's result back. */
    private MainActivity signInFromMyTab(String phone, boolean showManagement) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.re_my));
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // Signing in before the result is delivered lets MainActivity find the saved user while
        // handling it. The result Intent carries only showManagement.
        signIn(phone);
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, new Intent().putExtra("showManagement", showManagement));
        // Idling runs the fragment transactions that the result handler queued.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static Fragment fragment(MainActivity main, int i) {
        Fragment f = main.getSupportFragmentManager().getFragments().get(i);
        // IndexFragment2 passes this check too, so each caller picks the page only by index.
        assertTrue(f instanceof IndexFragment);
        return f;
    }
}
