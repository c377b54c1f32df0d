/*
 * Drives the about, contact, terms and points-help web pages through Robolectric, plus demo
 * screens and popups that are built directly. Each navigation check uses started() to click a view
 * and take the intent its activity recorded. That intent goes to assertPage, which checks the
 * target class and builds the page from the intent. It then compares the page's title text, the
 * asset URL its WebView last loaded, and the title tag inside that asset file. myTab hosts
 * MyInfoFragment in a bare activity so the fragment's buttons can be clicked. started and
 * assertPage are package-private because PointsTest calls them too.
 */
package com.evdatro.tjsecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisatro.smarty.httpservice.HttpService;
import com.prisatro.smarty.view.MyInfoFragment;
import com.prisatro.smarty.view.VedioPlayPop;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Scanner;

/** About, contact, terms and points pages, and the screens and popups nothing opens. */
public class PagesTest extends AppTestBase {

    @Test
    public void aboutShowsClearsAndRefreshesTheDownloadFolderSize() throws Exception {
        signIn("13800000001");
        // The launch-screen fetch runs before the about page is built, so the folder the page
        // measures should hold something; the not-equal check below depends on it.
        assertTrue(HttpService.getlaunchscreen().endsWith(".jpg"));
        AboutMeActivity about = Robolectric.buildActivity(AboutMeActivity.class, started(myTab(), R.id.user_info_guanyu)).setup().get();
        // formatFileSize(…, 0) yields the same localized text the page shows for an empty folder,
        // so plain string comparison works without parsing units.
        String zero = Formatter.formatFileSize(about, 0);
        String full = about.about_file_size.getText().toString();
        assertNotEquals(zero, full);

        click(about.about_qingli);
        assertEquals(zero, about.about_file_size.getText().toString());
        // Fetching again refills the folder. The size only has to match the first reading after
        // the refresh click, which assumes the same file size comes back.
        HttpService.getlaunchscreen();
        click(about.about_flush_btn);
        assertEquals(full, about.about_file_size.getText().toString());

        // The privacy link on the about page leads to the same terms page that the register screen
        // opens below.
        assertPage(started(about, R.id.about_yinsizhengce), UseAboutActivity.class, "使用条款和隐私政策", "use_about.html");
    }

    @Test
    public void webPagesOpenFromTheirCallers() throws Exception {
        signIn("13800000002");
        assertPage(started(myTab(), R.id.user_info_houtai), ContentMeActivity.class, "联系我们", "content_me.html");
        Activity register = Robolectric.setupActivity(Register2Activity.class);
        assertPage(started(register, R.id.tiaokuan), UseAboutActivity.class, "使用条款和隐私政策", "use_about.html");
    }

    @Test
    public void demoScreensAndPopupsOpen() {
        TabActivity2 tabs = Robolectric.setupActivity(TabActivity2.class);
        assertEquals(2, tabs.mTabLayout.getTabCount());
        // getTabAt(1) is the second of the two tabs counted above.
        assertEquals("线索", tabs.mTabLayout.getTabAt(1).getText().toString());

        TestImageActivity image = Robolectric.setupActivity(TestImageActivity.class);
        click(image.selectImageBtn);
        // The image button starts an activity for a result, so the result-queue variant is read
        // here, not getNextStartedActivity.
        Intent pick = shadowOf(image).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());

        Activity detail = Robolectric.setupActivity(ManagerShangbaoDetailActivity.class);
        // Only checks that a layout was inflated into the content frame, i.e. at least one child
        // exists.
        assertTrue(((ViewGroup) detail.findViewById(android.R.id.content)).getChildCount() > 0);

        Activity host = Robolectric.setupActivity(VedioActivity.class);
        View root = host.getWindow().getDecorView();
        // AudioPlayPop gets null as its second argument and still shows its playing text.
        AudioPlayPop audio = new AudioPlayPop(host, null);
        audio.showAtLocation(root, Gravity.BOTTOM, 0, 0);
        assertTrue(audio.isShowing());
        assertEquals("正在播放语音…", ((TextView) audio.getContentView().findViewById(R.id.dialog_audio_play_text)).getText().toString());
        // After destory the popup is no longer showing, so destory also dismisses it.
        audio.destory();
        assertFalse(audio.isShowing());

        // The URI points at a cache file that nothing here writes; the check below only needs the
        // popup's layout.
        VedioPlayPop video = new VedioPlayPop(host, Uri.fromFile(new File(host.getCacheDir(), "clip.mp4")));
        video.showAtLocation(root, Gravity.BOTTOM, 0, 0);
        // Layout must have placed the inner layout with a positive top; only then does a touch at
        // y = 1 fall above it.
        waitUntil(() -> video.getContentView().findViewById(R.id.vedio_pop_layout).getTop() > 0);
        // A tap released above the video closes the popup.
        video.getContentView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 1, 0));
        assertFalse(video.isShowing());
    }

    /** The My tab (MyInfoFragment) in an otherwise empty activity. */
    private static Activity myTab() {
        VedioActivity host = Robolectric.setupActivity(VedioActivity.class);
        // commitNow attaches the fragment synchronously, so its views exist when the host is
        // returned and can be found by id.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyInfoFragment()).commitNow();
        return host;
    }

    /**
     * Clicks the view and pops the next started intent. If the click started nothing the result is
     * null, and assertPage would then throw on getComponent.
     */
    static Intent started(Activity activity, int viewId) {
        click(activity.findViewById(viewId));
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Checks the intent's target class, builds that page from the intent, and compares its title,
     * the asset URL loaded into its WebView, and the asset's own title tag.
     */
    static void assertPage(Intent intent, Class<? extends BaseWebActivity> type, String title, String file) throws Exception {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        BaseWebActivity page = Robolectric.buildActivity(type, intent).setup().get();
        assertEquals(title, page.task_detail_index_title.getText().toString());
        assertEquals("file:///android_asset/" + file, shadowOf(page.webView).getLastLoadedUrl());
        try (Scanner in = new Scanner(page.getAssets().open(file), "UTF-8")) {
            // The \A delimiter makes next() return the whole stream as one token, so the title
            // check sees the full file.
            assertTrue(in.useDelimiter("\\A").next().contains("<title>" + title + "</title>"));
        }
    }
}
