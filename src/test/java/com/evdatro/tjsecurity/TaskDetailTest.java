/*
 * Opens TaskDetailActivity for a task id through open(), which also passes a title extra. It then
 * checks the fields filled from the stub server's task. The submit button sends a signed-out user
 * to LoginActivity with a toast, and a signed-in user to CollectionInfoActivity with the same task
 * id. An unknown id keeps the title from the extra, leaves the image hidden and shows the network
 * error toast.
 */
package com.evdatro.tjsecurity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** One task's detail, and the way from it into the clue form. */
public class TaskDetailTest extends AppTestBase {

    private static TaskDetailActivity open(String taskId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class)
                .putExtra("taskId", taskId).putExtra("title", "任务");
        // The title extra is what the heading shows until the task loads, as the unknown-task test
        // relies on.
        return Robolectric.buildActivity(TaskDetailActivity.class, intent).setup().get();
    }

    @Test
    public void detailShowsTaskAndOpensClueForm() throws Exception {
        TaskDetailActivity a = open("2");
        // The image turning visible marks that the task has loaded; the text checks follow only
        // after that.
        waitUntil(() -> a.task_detail_img.getVisibility() == View.VISIBLE);
        // The loaded task's title replaces the heading passed in the extra.
        assertEquals("寻找走失老人线索", a.task_detail_index_title.getText().toString());
        assertEquals("寻找走失老人线索", a.task_detail_title.getText().toString());
        assertEquals("类型：search", a.task_detail_type.getText().toString());
        assertEquals("时间：2024-03-10 10:00:00", a.task_detail_time.getText().toString());
        assertEquals("地点：城南区人民路", a.task_detail_location.getText().toString());
        assertEquals("奖励：200积分", a.task_detail_award.getText().toString());
        assertEquals("重要程度：high", a.task_detail_importance.getText().toString());
        // Only the start of the content is compared.
        assertEquals(true, a.task_detail_content.getText().toString().startsWith("3月9日下午"));

        click(a.task_detail_submit_btn);
        // The first test does not sign in, so the first submit tap only asks for a login.
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Signing in on the open screen is enough: the next tap sees the new state without
        // rebuilding the activity.
        signIn("13800000001");
        click(a.task_detail_submit_btn);
        Intent form = shadowOf(a).getNextStartedActivity();
        assertEquals(CollectionInfoActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("2", form.getStringExtra("taskId"));
    }

    @Test
    public void unknownTaskShowsMessage() {
        TaskDetailActivity a = open("99");
        // Task 99 is unknown to the stub, and the failure shows the same toast as a network error.
        waitUntil(() -> "网络异常，请稍后重试！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("任务", a.task_detail_index_title.getText().toString());
        assertEquals(View.GONE, a.task_detail_img.getVisibility());
    }
}
