/*
 * Sends the push SDK's notification-click broadcast to the app's own package and checks which
 * screen it opens. click() builds that intent with a title and an action type. It also adds a
 * custom-content extra whose custom value is itself a JSON string holding taskId 2. With action
 * type 0 the receiver starts TaskDetailActivity with that task id and title; with 2 it starts
 * nothing. The second test turns the same intent into a launch of MainIndexActivity and checks
 * that the start screen stays open.
 */
package com.evdatro.tjsecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.tencent.android.tpush.XGPushBaseReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A notification click reaches MessageReceiver through the manifest and opens the task. */
public class PushClickTest extends AppTestBase {

    @Test
    public void clickOpensTaskDetail() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(click("任务二", 0L));
        // The broadcast is delivered on the main looper; idling it runs the receiver before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), started.getComponent().getClassName());
        // The extra is the string "2", although the JSON holds the number 2.
        assertEquals("2", started.getStringExtra("taskId"));
        assertEquals("任务二", started.getStringExtra("title"));

        // 通知被清除：不打开任何界面
        app.sendBroadcast(click("任务二", 2L));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void clickThatStartsTheAppShowsTheStartScreen() {
        // setClass makes the broadcast intent an explicit launch of MainIndexActivity that keeps
        // the click's action and extras.
        Intent launch = click("任务二", 0L).setClass(RuntimeEnvironment.getApplication(), MainIndexActivity.class);
        MainIndexActivity index = Robolectric.buildActivity(MainIndexActivity.class, launch).setup().get();
        assertFalse(index.isFinishing());
        assertNotNull(index.findViewById(R.id.showInfo_Btn));
    }

    private static Intent click(String title, long actionType) {
        return new Intent(XGPushBaseReceiver.ACTION_NOTIFICATION_CLICKED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_TITLE, title)
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, "{\"custom\":\"{\\\"taskId\\\":2}\"}")
                .putExtra(XGPushBaseReceiver.EXTRA_ACTION_TYPE, actionType);
    }
}
