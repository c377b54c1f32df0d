/*
 * Covers the officer side of clues against the stub server. It checks the paged clue list, one
 * clue's detail with its media and two-step review, the reporter's profile and clue list, and an
 * officer's informers. report() signs in as an informer and submits a clue through HttpService,
 * optionally with a photo, voice and video written to the cache directory, and returns the clue
 * id. Tests then sign in as an officer and open screens. The 800dp height qualifier gives the
 * lists room for the rows the tests wait for. frames() advances the main looper's fake clock so
 * scrolling and layout take place between checks.
 */
package com.evdatro.tjsecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisatro.smarty.entity.CollectionShow;
import com.prisatro.smarty.entity.SubmitClueResponse;
import com.prisatro.smarty.entity.SubmitInfo;
import com.prisatro.smarty.httpservice.HttpService;
import com.prisatro.smarty.utils.StaticValue;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.Collections;

/** Officers review clues: the clue list, a clue with its media and reviews, the reporter, the informers. */
@Config(qualifiers = "h800dp")
public class ReviewTest extends AppTestBase {
    /**
     * Bytes of a small PNG used as the photo attachment; report() writes them to photo.png.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAYAAACp8Z5+AAAAEklEQVR42mP4z8DwHxkzkC4AADxAH+Ea86VIAAAAAElFTkSuQmCC");

    @Test
    public void officerListsCluesOfTwoUsersFromTheMenu() throws Exception {
        // Only the first clue carries media, which is why only its row shows media counts below.
        String id = report("13800000002", "人民路1号", true);
        report("13800000005", "幸福路2号", false);
        // The later screens are opened as this officer, after both informers have reported.
        signIn("13800000003");
        ManagerDataActivity menu = Robolectric.setupActivity(ManagerDataActivity.class);
        click(menu.managerSystem);
        assertEquals(ManagerSystemStateActivity.class.getName(), next(menu).getComponent().getClassName());
        click(menu.managerShangbao);
        // The list is built from the intent the menu started, so it receives whatever extras the
        // menu put in.
        ManagerShangbaoActivity list = Robolectric.buildActivity(ManagerShangbaoActivity.class, next(menu)).setup().get();
        RecyclerView rv = list.mRecyclerView;
        // 4 条线索（新的在前）加底部一行
        waitUntil(() -> rv.getAdapter().getItemCount() == 5 && rv.getChildCount() == 5);
        assertEquals("钱五 幸福路2号 未读", row(rv, 0));
        assertEquals("李四 人民路1号 未读 图片 1  语音 1  视频 1", row(rv, 1) + " " + text(rv, 1, R.id.item_manager_shangbao_num));
        // A clue that exists before the test, shown without the unread mark.
        assertEquals("李四 城南区幸福里小区东门", row(rv, 2));
        // Position 4 is the footer row, reporting that loading is complete.
        assertEquals("加载完成", text(rv, 4, R.id.item_foot_text));
        click(rv.findViewHolderForAdapterPosition(1).itemView);
        Intent detail = next(list);
        assertEquals(CollectionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("taskId"));
    }

    @Test
    public void moreCluesLoadAtTheEndAndPullingRefreshes() throws Exception {
        // 49 new clues plus the existing ones exceed one page: the first load gives 51 items, 50
        // clue rows plus the footer, and the next page brings it to 52.
        for (int i = 0; i < 49; i++) {
            report("13800000005", "幸福路" + i + "号", false);
        }
        signIn("13800000003");
        ManagerShangbaoActivity list = Robolectric.setupActivity(ManagerShangbaoActivity.class);
        RecyclerView rv = list.mRecyclerView;
        waitUntil(() -> rv.getAdapter().getItemCount() == 51 && rv.getChildCount() > 0);
        assertEquals("钱五 幸福路48号 未读", row(rv, 0));
        // Position 50 is the footer; reaching it is what asks for the next page.
        rv.scrollToPosition(50);
        // frames() always returns true, so it can lead each condition and advance the clock on
        // every poll.
        waitUntil(() -> frames() && rv.findViewHolderForAdapterPosition(50) != null);
        // 第二页回来前再次停在底部，不重复加载
        settle(rv);
        settle(rv);
        waitUntil(() -> frames() && rv.getAdapter().getItemCount() >= 52);
        // The half-second pause plus one more frame give any duplicate load time to land; the
        // exact count of 52 shows the second settle added nothing.
        Thread.sleep(500);
        frames();
        assertEquals(52, rv.getAdapter().getItemCount());
        rv.scrollToPosition(50);
        waitUntil(() -> frames() && rv.findViewHolderForAdapterPosition(50) != null);
        // Row 50 is now a clue that exists before the test, fetched with the second page.
        assertEquals("李四 城南区人民路公交站 未读", row(rv, 50));

        // A newer clue is added so the refreshed first page can be told apart from the old one.
        report("13800000002", "人民路1号", false);
        rv.scrollToPosition(0);
        waitUntil(() -> frames() && rv.findViewHolderForAdapterPosition(0) != null);
        // The finger goes down at y 20 and moves in 40-pixel steps to 600 before lifting, far
        // enough for the layout to begin refreshing.
        long t = SystemClock.uptimeMillis();
        list.mSwipeRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 40; y <= 600; y += 40) {
            list.mSwipeRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.mSwipeRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 600, 0));
        assertTrue(list.mSwipeRefreshLayout.isRefreshing());
        refresh(list.mSwipeRefreshLayout);
        // After the refresh the list holds one page again, 51 items, with the newest clue first;
        // the earlier second page is gone.
        waitUntil(() -> frames() && rv.getAdapter().getItemCount() == 51 && rv.findViewHolderForAdapterPosition(0) != null
                && row(rv, 0).equals("李四 人民路1号 未读"));
    }

    @Test
    public void emptyFirstLoadStopsTheSpinner() throws Exception {
        signIn("13800000003");
        // Every request gets an empty clue array until the stub server is restored.
        HttpServer empty = answerAll("{\"clues\":[]}");
        try {
            ManagerShangbaoActivity list = Robolectric.setupActivity(ManagerShangbaoActivity.class);
            waitUntil(() -> "没有数据了！".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(list.mSwipeRefreshLayout.isRefreshing());
        } finally {
            // Restoring in finally gives later tests the usual server even when an assertion
            // fails.
            restoreServer(empty);
        }
    }

    @Test
    public void officerViewsPhotoPlaysVoiceApprovesThenAccepts() throws Exception {
        String id = report("13800000002", "人民路1号", true);
        signIn("13800000003");
        CollectionDetailActivity detail = detail(id);
        GridView grid = detail.collection_detail_show_img_gridView;
        // Three cells: the photo, the voice and the video of the clue reported above.
        waitUntil(() -> grid.getAdapter().getCount() == 3);
        assertEquals("李四", detail.collection_detail_user.getText().toString());
        assertEquals("扒窃", detail.collection_detail_type.getText().toString());

        // Type "1" is the photo cell; tapping it starts ImageShowActivity.
        Intent show = cell(detail, "1");
        ImageShowActivity photo = Robolectric.buildActivity(ImageShowActivity.class, show).setup().get();
        ImageView image = photo.findViewById(R.id.image_show);
        // The bitmap shown was loaded from the path passed in the images extra.
        assertEquals(show.getStringExtra("images"),
                shadowOf(((BitmapDrawable) image.getDrawable()).getBitmap()).getCreatedFromPath());
        click(image);
        assertTrue(photo.isFinishing());

        // ShadowMediaPlayer needs media info for a data source before it can play it; the voice
        // cell gets a 1000 ms clip here.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            CollectionShow item = (CollectionShow) grid.getAdapter().getItem(i);
            if (item.getType().equals("3")) {
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(item.getUrlStr()), new ShadowMediaPlayer.MediaInfo(1000, 0));
            }
        }
        // The voice cell starts no activity; it opens a playing dialog instead.
        assertNull(cell(detail, "3"));
        Dialog playing = ShadowDialog.getLatestDialog();
        assertTrue(playing.isShowing());
        // Two seconds of fake time pass the 1000 ms clip, and the dialog closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(playing.isShowing());

        // 第一步只给同意/不同意
        assertEquals(View.GONE, detail.shenhe_type_btn2.getVisibility());
        click(detail.shenhe_type_btn);
        // The positive button approves with the typed message; the screen then shows the accept
        // button and hides the first review button.
        answer("情况属实", AlertDialog.BUTTON_POSITIVE);
        waitUntil(() -> detail.shenhe_type_name.getText().toString().equals("同意"));
        assertEquals(View.GONE, detail.shenhe_type_btn.getVisibility());
        assertEquals(View.VISIBLE, detail.accepted.getVisibility());
        assertEquals(View.GONE, detail.shenhe_type_btn2.getVisibility());
        click(detail.clue_submit_police_img);
        // The police icon shows the review message typed above in a dialog.
        assertEquals("情况属实", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        // 第二步：再打开时服务器给出采纳/已处理
        CollectionDetailActivity stage2 = detail(id);
        waitUntil(() -> stage2.shenhe_type_btn2.getVisibility() == View.VISIBLE);
        click(stage2.shenhe_type_btn2);
        answer("已处理完毕", AlertDialog.BUTTON_POSITIVE);
        waitUntil(() -> stage2.shenhe_type_name2.getText().toString().equals("采纳"));

        // 再打开：两步都已给出，不再有审核按钮
        CollectionDetailActivity again = detail(id);
        waitUntil(() -> again.shenhe_type_name2.getText().toString().equals("采纳"));
        // On reopening, the first step reads as passed rather than with the label shown right
        // after approving.
        assertEquals("审核通过", again.shenhe_type_name.getText().toString());
        assertEquals(View.GONE, again.shenhe_type_btn.getVisibility());
        assertEquals(View.GONE, again.shenhe_type_btn2.getVisibility());
    }

    @Test
    public void secondApprovalFromAnOpenScreenIsRefused() throws Exception {
        String id = report("13800000002", "人民路1号", false);
        signIn("13800000003");
        CollectionDetailActivity first = detail(id);
        // The second officer signs in after the first screen is built; both screens stay open on
        // the same clue.
        signIn("13800000004");
        CollectionDetailActivity second = detail(id);
        waitUntil(() -> first.shenhe_type_btn.getVisibility() == View.VISIBLE
                && second.shenhe_type_btn.getVisibility() == View.VISIBLE);
        click(first.shenhe_type_btn);
        // The first officer approves with an empty message, which is still accepted.
        answer("", AlertDialog.BUTTON_POSITIVE);
        waitUntil(() -> first.shenhe_type_name.getText().toString().equals("同意"));

        click(second.shenhe_type_btn);
        // The neutral button is pressed with a message; the server refuses because the clue was
        // already reviewed from the first screen.
        answer("不属实", AlertDialog.BUTTON_NEUTRAL);
        waitUntil(() -> "审批请求失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, second.shenhe_type_btn.getVisibility());
        // After the refusal the button stays and the no_accepted view stays hidden, so nothing
        // changes on screen.
        assertEquals(View.GONE, second.no_accepted.getVisibility());
    }

    @Test
    public void reporterRowShowsUserAndHisClues() throws Exception {
        String id = report("13800000002", "人民路1号", false);
        signIn("13800000003");
        CollectionDetailActivity detail = detail(id);
        waitUntil(() -> detail.collection_detail_user.getText().toString().equals("李四"));
        click(detail.collection_detail_user_btn);
        UserInfoDetailActivity user = Robolectric.buildActivity(UserInfoDetailActivity.class, next(detail)).setup().get();
        // Three clues: the one just reported plus two this user had before, matching the list's 4
        // items with the footer.
        waitUntil(() -> user.user_info_detail_xiaosuo_num.getText().toString().equals("3"));
        assertEquals("13800000002", user.user_info_detail_phone.getText().toString());
        click(user.user_info_detail_jiansuo_btn);
        UserCenterShangbaoActivity clues = Robolectric.buildActivity(UserCenterShangbaoActivity.class, next(user)).setup().get();
        RecyclerView rv = clues.mRecyclerView;
        waitUntil(() -> rv.getAdapter().getItemCount() == 4 && rv.getChildCount() == 4);
        assertEquals("李四 人民路1号", row(rv, 0));
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(id, next(clues).getStringExtra("taskId"));

        // 没有上报过线索的用户不能浏览线索列表
        Intent none = new Intent(RuntimeEnvironment.getApplication(), UserInfoDetailActivity.class).putExtra("userId", "1");
        UserInfoDetailActivity nobody = Robolectric.buildActivity(UserInfoDetailActivity.class, none).setup().get();
        waitUntil(() -> nobody.user_info_detail_name.getText().toString().equals("张三"));
        click(nobody.user_info_detail_jiansuo_btn);
        assertEquals("暂无上报信息！不可浏览！", ShadowToast.getTextOfLatestToast());
        // The refused tap started no activity.
        assertNull(next(nobody));
    }

    @Test
    public void officerSeesHisInformers() throws Exception {
        signIn("13800000003");
        MyInformersActivity mine = Robolectric.setupActivity(MyInformersActivity.class);
        // The title carries the informer count in brackets; officer 13800000003 has one.
        waitUntil(() -> mine.collection_detail_title.getText().toString().equals("我的信息员(1)"));
        View row = mine.my_informers_listview.getAdapter().getView(0, null, mine.my_informers_listview);
        assertEquals("李四", ((TextView) row.findViewById(R.id.item_my_informer_name)).getText().toString());
        assertEquals(View.GONE, mine.my_informers_nodata.getVisibility());

        signIn("13800000004");
        MyInformersActivity none = Robolectric.setupActivity(MyInformersActivity.class);
        waitUntil(() -> none.my_informers_nodata.getVisibility() == View.VISIBLE);
        // Officer 13800000004 has none: count 0 and the no-data view is shown.
        assertEquals("我的信息员(0)", none.collection_detail_title.getText().toString());
    }

    /** An informer reports a pickpocket clue, with a photo, a voice and a video when media is asked for. */
    private String report(String phone, String location, boolean media) throws Exception {
        signIn(phone);
        SubmitInfo info = new SubmitInfo();
        info.setClueType("steal");
        info.setTaskId("0");
        info.setDescription("公交车上有人扒窃");
        info.setCoordType("bd09ll");
        info.setLocation(location);
        if (media) {
            info.setImgUrlList(Collections.singletonList(file("photo.png", PNG)));
            info.setAudioUrlList(Collections.singletonList(file("voice.amr", "voice".getBytes())));
            info.setVedioUrlList(Collections.singletonList(file("clip.mp4", "video".getBytes())));
        }
        // Status 1 means the clue was accepted; on any other status the failure message is the
        // server's own text.
        SubmitClueResponse r = HttpService.submitInfo2(info, StaticValue.token);
        assertEquals(r.getMessage(), 1, r.getStatus());
        return r.getClueId();
    }

    private static String file(String name, byte[] bytes) throws Exception {
        // Files with the same name are overwritten on each call, so every media clue points at
        // identical cache paths.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), bytes);
        return f.getPath();
    }

    private static CollectionDetailActivity detail(String id) {
        // The taskId extra carries the clue id, as the clue list and reporter list also pass it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollectionDetailActivity.class).putExtra("taskId", id);
        return Robolectric.buildActivity(CollectionDetailActivity.class, intent).setup().get();
    }

    /** Taps the first grid cell of the type; returns the activity it started, if any. */
    private static Intent cell(CollectionDetailActivity detail, String type) {
        GridView grid = detail.collection_detail_show_img_gridView;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((CollectionShow) grid.getAdapter().getItem(i)).getType().equals(type)) {
                // The view is taken fresh from the adapter only so the click listener receives a
                // real cell.
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                // Idling runs work the click posted before the started intent, if any, is read.
                shadowOf(Looper.getMainLooper()).idle();
                return next(detail);
            }
        }
        throw new AssertionError("no cell of type " + type);
    }

    /** Types the message into the open review dialog and presses one of its buttons. */
    private static void answer(String message, int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup custom = dialog.findViewById(android.support.v7.appcompat.R.id.custom);
        ((EditText) custom.getChildAt(0)).setText(message);
        click(dialog.getButton(button));
    }

    /** The list's scroll listener hears that scrolling stopped, as at the end of a fling. */
    private static void settle(RecyclerView rv) throws Exception {
        // Reads RecyclerView's private single-listener field; if it is null, the call below
        // throws.
        Field listener = RecyclerView.class.getDeclaredField("mScrollListener");
        listener.setAccessible(true);
        ((RecyclerView.OnScrollListener) listener.get(rv)).onScrollStateChanged(rv, RecyclerView.SCROLL_STATE_IDLE);
    }

    /** Lets the fake clock run on, so scrolling and layout frames happen. */
    private static boolean frames() {
        // Each call moves the fake clock 100 ms and runs what fell due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return true;
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(RecyclerView rv, int position, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Reporter, address and, when shown, the unread mark of a clue row. */
    private static String row(RecyclerView rv, int position) {
        // The unread mark counts only when visible; a hidden or gone mark adds nothing to the row
        // text.
        View unread = rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_manager_shangbao_unread);
        return text(rv, position, R.id.item_manager_shangbao_name) + " " + text(rv, position, R.id.item_manager_shangbao_address)
                + (unread.getVisibility() == View.VISIBLE ? " 未读" : "");
    }
}
