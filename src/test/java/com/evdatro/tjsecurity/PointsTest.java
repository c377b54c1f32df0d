/*
 * Exercises the points features against the stub server: ordering packages in the exchange mall,
 * the orders list and one order's detail, the points total and history, and failures. order()
 * clicks a mall row and fills the phone field of the dialog that row opens. It then confirms and
 * waits for the mall to start the order detail, returning that intent's orderNo extra. Network
 * failure is produced by stopping the shared server field. Each test then starts a new server on
 * the same port so later calls can reach it again.
 */
package com.evdatro.tjsecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.prisatro.smarty.httpservice.HttpService;
import com.prisatro.smarty.utils.StaticValue;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

import stubs.server.StubServer;

/** Points: the exchange mall orders packages, the orders list and detail show them, the total drops. */
public class PointsTest extends AppTestBase {

    @Test
    public void ordersTwoPackagesAndSeesThemAndTheTotalDrop() throws Exception {
        signIn("13800000002");
        ExchangeMallActivity mall = open(ExchangeMallActivity.class, null);
        ListView packages = mall.point_exchange_mall_listview;
        // The stub offers three packages; rows 0, 1 and 2 are clicked by position below.
        waitUntil(() -> packages.getCount() == 3);

        String first = order(mall, 0, "13912345678");
        String second = order(mall, 1, "13912345678");

        PointOrdersActivity orders = open(PointOrdersActivity.class, null);
        ListView list = orders.point_orders_listview;
        // Three orders are expected: the two placed above plus an already completed one that this
        // user has before the test.
        waitUntil(() -> list.getCount() == 3);
        // A set makes the check independent of the order in which the list returns its rows.
        HashSet<String> rows = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            // getView with a null convertView inflates a fresh row each time, so rows can be read
            // without the list being laid out.
            View row = list.getAdapter().getView(i, null, list);
            rows.add(text(row, R.id.point_order_item_flag) + text(row, R.id.point_order_item_title)
                    + text(row, R.id.point_order_item_num) + text(row, R.id.point_order_item_status));
        }
        assertEquals(new HashSet<>(Arrays.asList("话费10元￥100已提交", "流量100M￥200已提交", "话费10元￥100已完成")), rows);

        // The second order is opened by its number directly, not through the list.
        OrderDetailActivity detail = open(OrderDetailActivity.class, new Intent().putExtra("orderNo", second));
        // The shown number matching the requested one signals that this order's fetch has arrived.
        waitUntil(() -> second.equals(detail.order_detail_no.getText().toString()));
        assertEquals("流量", detail.order_detail_flag.getText().toString());
        assertEquals("100M", detail.order_detail_title.getText().toString());
        assertEquals("已提交", detail.order_status.getText().toString());
        assertEquals("13912345678", detail.order_detail_phone.getText().toString());
        // The two orders came back with different numbers, so the detail above really belongs to
        // the second one.
        assertNotEquals(first, second);

        PointActivity point = open(PointActivity.class, null);
        waitUntil(() -> point.point_total_num.getText().toString().equals("700"));
        // The history (seeded earn and spend rows plus the two orders) adds up to the total.
        ListView history = point.point_listview;
        int sum = 0;
        for (int i = 0; i < history.getCount(); i++) {
            // parseInt accepts a leading sign, so a spend row shown with a minus lowers the sum;
            // any other non-digit text would throw here.
            sum += Integer.parseInt(text(history.getAdapter().getView(i, null, history), R.id.point_num));
        }
        assertEquals(5, history.getCount());
        assertEquals(700, sum);
        // The head's right button on the points screen opens the points explanation page, checked
        // with the PagesTest helpers.
        PagesTest.assertPage(PagesTest.started(point, R.id.point_head_right), PointDetailActivity.class, "积分说明", "point_detail.html");

        // 刷新失败：两个列表都清空
        server.stop();
        // orders and point were created earlier in this test and are still alive, so both
        // refreshes run against the stopped server.
        refresh(orders.point_orders_swipeRefreshLayout);
        refresh(point.point_swipeRefreshLayout);
        waitUntil(() -> list.getCount() == 0 && history.getCount() == 0);
        // The restart reuses the same port, so code that already holds that address reaches the
        // new server.
        server = StubServer.start(port());
    }

    @Test
    public void badPhoneOrOutOfStockOrdersNothing() throws Exception {
        String userId = signIn("13800000005").getUserId();
        ExchangeMallActivity mall = open(ExchangeMallActivity.class, null);
        ListView packages = mall.point_exchange_mall_listview;
        waitUntil(() -> packages.getCount() == 3);

        // The view argument is null; only the position and id reach the list's item listener.
        packages.performItemClick(null, 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Five digits are refused with a toast before any request is sent.
        input(dialog).setText("12345");
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("请输入正确手机号码！", ShadowToast.getTextOfLatestToast());

        // Package "3" has none left: a toast and no phone dialog.
        ShadowDialog.reset();
        packages.performItemClick(null, 2, 2);
        assertEquals("商品数量不足,无法下单！", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // The order request fails: the failure text shows and the mall stays open.
        server.stop();
        packages.performItemClick(null, 0, 0);
        AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
        input(retry).setText("13912345678");
        click(retry.getButton(AlertDialog.BUTTON_POSITIVE));
        // The toast is awaited rather than asserted at once because the failing request finishes
        // asynchronously.
        waitUntil(() -> "网络异常，请稍后重试！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(mall.isFinishing());
        server = StubServer.start(port());

        // None of the three attempts started the order detail.
        assertNull(shadowOf(mall).getNextStartedActivity());
        // With the server back, the user's orders are fetched directly: zero, so no attempt
        // created an order on the server.
        assertEquals(0, HttpService.getOrdersList(userId, StaticValue.token).getOrderInfo().size());
    }

    /** Orders the package in the given row with the phone and returns the opened order's number. */
    private String order(ExchangeMallActivity mall, int row, String phone) {
        mall.point_exchange_mall_listview.performItemClick(null, row, row);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        input(dialog).setText(phone);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // peek leaves the intent queued while waiting; the get on the next line then consumes it
        // exactly once.
        waitUntil(() -> shadowOf(mall).peekNextStartedActivity() != null);
        Intent intent = shadowOf(mall).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("orderNo");
    }

    /**
     * Creates the screen only: its fetch thread calls setRefreshing(true), which a phone allows only
     * while the views are not yet in a window.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static EditText input(AlertDialog dialog) {
        // The phone field is the first child of the dialog's custom-view frame; a dialog without a
        // custom view would throw here.
        return (EditText) ((ViewGroup) dialog.findViewById(android.support.v7.appcompat.R.id.custom)).getChildAt(0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
