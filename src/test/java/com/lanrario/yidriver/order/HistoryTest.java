/*
 * Checks the driver's order list, order details, cancelling, rating and complaints, making extra
 * orders in the backend with api/djOrder/sijiadd and reading them back with api/djOrder/info.
 * Screens are built with setup() and the main looper is then run, so work posted during start-up
 * has happened before assertions. Rows are counted from the adapter's data, while single rows are
 * scrolled into view before their views are read, which can also load the next page. Launches are
 * read one at a time from the shadow application's queue of started intents.
 */
package com.lanrario.yidriver.order;

import static com.lanrario.yidriver.TestSupport.pull;
import static com.lanrario.yidriver.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.lanrario.yidriver.MainActivity;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.TestSupport;
import com.lanrario.yidriver.contact.ComplaintActivity;
import com.lanrario.yidriver.price.AccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * The driver's order list, the details of an order, cancelling, rating and a complaint.
 * The seed driver's orders 1001–1004 are paid, 1005 is cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * The shadow of this application records every started activity, which next reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.start();
        // Logged in as the seed driver, whose id is 1 in newOrder.
        TestSupport.login(TestSupport.DRIVER_PHONE);
    }

    /** An order the driver makes for a walk-up customer (status 1); its id. */
    private static int newOrder(String startAddr) {
        // Every new order belongs to driver 1, has the same customer phone and fixed start and end
        // coordinates; only the start address differs, so rowOf can find it.
        JsonObject r = Backend.post("api/djOrder/sijiadd", "driverId", "1", "phone", "13700000009",
                "startAddr", startAddr, "startIp", "120.1,30.2", "endAddr", "终点", "endIp", "120.2,30.3");
        return r.getAsJsonObject("data").get("id").getAsInt();
    }

    private static JsonObject order(int id) {
        return Backend.post("api/djOrder/info", "id", "" + id).getAsJsonObject("data");
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Runs work the screen posted while starting, so callers see its first state.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static int rows(RecyclerView rv) {
        // Counts the adapter's data, including rows never laid out.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /** The row at that position, scrolled into view. */
    private static View row(RecyclerView rv, int position) {
        // Scrolling then idling lays the row out so its holder exists. Reaching the last loaded
        // row can start loading the next page.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row showing that start address. */
    private static View rowOf(RecyclerView rv, String startAddr) {
        // Scans every loaded position, scrolling to each; fails the test with AssertionError if no
        // row shows that address.
        for (int i = 0; i < rows(rv); i++) {
            if (text(row(rv, i), R.id.item_order_start_addr).equals(startAddr)) {
                return row(rv, i);
            }
        }
        throw new AssertionError("no row " + startAddr);
    }

    /**
     * Status labels of positions from (inclusive) to to (exclusive), each scrolled into view.
     */
    private static List<String> statuses(RecyclerView rv, int from, int to) {
        List<String> l = new ArrayList<>();
        for (int i = from; i < to; i++) {
            l.add(text(row(rv, i), R.id.item_order_status));
        }
        return l;
    }

    private Intent next(Class<?> cls) {
        // Takes the next launch off the queue; null here means nothing was started.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void listShowsTheOrdersWithTheirStatusPagesOnAndRefreshes() {
        // Thirty-one new orders plus one more make 32, with five seeded orders 37 in all.
        for (int i = 0; i < 31; i++) {
            newOrder("上车点" + i);
        }
        int driving = newOrder("代驾点");
        // Status 2 shows the driving label; the other new orders keep status 1, the pick-up label.
        Backend.post("api/djOrder/editOrder", "id", "" + driving, "orderStatus", "2");
        MineOrderActivity list = open(MineOrderActivity.class, new Intent());
        RecyclerView rv = list.findViewById(R.id.rv_order);
        // The first page holds 30 rows, including the driving order and the newest pick-up order.
        TestSupport.waitFor(() -> rows(rv) == 30);
        assertEquals("代驾中", text(rowOf(rv, "代驾点"), R.id.item_order_status));
        assertEquals("去接客户", text(rowOf(rv, "上车点30"), R.id.item_order_status));

        // Scrolling to the last loaded row fetches the next page, bringing all 37.
        row(rv, 29);
        TestSupport.waitFor(() -> rows(rv) == 37);
        assertEquals(List.of("已取消", "已完成"), statuses(rv, 35, 37));
        assertEquals("西湖文化广场", text(row(rv, 36), R.id.item_order_start_addr));
        assertEquals("杭州东站", text(row(rv, 36), R.id.item_order_end_addr));
        assertEquals("2020-09-18 14:05:11", text(row(rv, 36), R.id.item_order_time));

        // Cancelled in the backend only; the list shows the old status until refreshed.
        Backend.post("api/djOrder/quxiao", "id", "" + driving, "quxiao", "客人取消");
        // Back to the top before pulling, so the pull reaches the refresh layout.
        row(rv, 0);
        pull(list.findViewById(R.id.smart_refresh));
        // A refresh reloads just the first page, 30 rows, now with the cancelled status.
        TestSupport.waitFor(() -> rows(rv) == 30);
        assertEquals("已取消", text(rowOf(rv, "代驾点"), R.id.item_order_status));
    }

    @Test
    public void finishedOrCancelledOrdersOpenTheirDetailsOthersTheOrderScreen() {
        int open = newOrder("临时上车点");
        MineOrderActivity list = open(MineOrderActivity.class, new Intent());
        RecyclerView rv = list.findViewById(R.id.rv_order);
        // Five seeded orders plus the new one.
        TestSupport.waitFor(() -> rows(rv) == 6);

        rowOf(rv, "黄龙体育中心").performClick();
        DriverOrderDetailsActivity paid = open(DriverOrderDetailsActivity.class, next(DriverOrderDetailsActivity.class));
        TestSupport.waitFor(() -> text(paid, R.id.price_pay_tv).equals("46.0"));
        assertEquals("黄龙体育中心", text(paid, R.id.start_tv1));
        assertEquals("杭州市西湖区天目山路518号", text(paid, R.id.end_tv2));
        assertEquals("订单留言: 带一个儿童座椅", text(paid, R.id.order_liuyan));
        assertTrue(text(paid, R.id.order_time_tv).startsWith("下单时间: "));
        // A paid order shows the payment block and hides the cancelled mark; a cancelled one shows
        // the reverse.
        assertEquals(View.VISIBLE, paid.findViewById(R.id.ll_have_pay).getVisibility());
        assertEquals(View.GONE, paid.findViewById(R.id.v_cancel).getVisibility());

        rowOf(rv, "星光大道").performClick();
        DriverOrderDetailsActivity cancelled = open(DriverOrderDetailsActivity.class, next(DriverOrderDetailsActivity.class));
        TestSupport.waitFor(() -> text(cancelled, R.id.start_tv1).equals("星光大道"));
        assertEquals(View.VISIBLE, cancelled.findViewById(R.id.v_cancel).getVisibility());
        assertEquals(View.GONE, cancelled.findViewById(R.id.ll_have_pay).getVisibility());

        // An order still at status 1 goes to SendOrderActivity instead, carrying its id and its
        // start and end coordinates as strings.
        rowOf(rv, "临时上车点").performClick();
        Intent send = next(SendOrderActivity.class);
        assertEquals(open, send.getIntExtra("id", 0));
        assertEquals("120.1,30.2", send.getStringExtra("start"));
        assertEquals("120.2,30.3", send.getStringExtra("end"));
    }

    @Test
    public void cancellingSendsTheReasonsAndReturnsHome() {
        int id = newOrder("临时上车点");
        OrderCancelActivity cancel = open(OrderCancelActivity.class, new Intent().putExtra("id", id));
        RecyclerView reasons = cancel.findViewById(R.id.rv_rv);
        row(reasons, 0).performClick();
        // Reasons at rows 0 and 2 are picked, then text is typed.
        row(reasons, 2).performClick();
        ((TextView) cancel.findViewById(R.id.et_input)).setText("客人改约");
        cancel.findViewById(R.id.tv_confirm).performClick();
        TestSupport.waitFor(() -> order(id).get("orderStatus").getAsInt() == -1);
        // Trace: row 0's reason, row 2's reason and the typed text, joined by commas in that
        // order.
        assertEquals("暂时不需要代驾服务,联系不上司机,客人改约", order(id).get("quxiao").getAsString());
        // The return home is awaited, since it starts only after the backend has answered.
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        next(MainActivity.class);
    }

    @Test
    public void cancellingWithoutReasonOrAFinishedOrderIsRefused() {
        // Order 1001 is a paid seed order with status 5.
        OrderCancelActivity cancel = open(OrderCancelActivity.class, new Intent().putExtra("id", 1001));
        cancel.findViewById(R.id.tv_confirm).performClick();
        TestSupport.waitForToast("请选择取消代驾原因");

        row(cancel.findViewById(R.id.rv_rv), 1).performClick();
        cancel.findViewById(R.id.tv_confirm).performClick();
        // With a reason picked the backend still refuses a finished order: its status stays 5 and
        // no screen is started.
        TestSupport.waitForToast("订单已完成，不能取消");
        assertEquals(5, order(1001).get("orderStatus").getAsInt());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void ratingNeedsStarsAndKeepsStarsAndTags() {
        AccessActivity access = open(AccessActivity.class, new Intent().putExtra("id", 1003));
        access.findViewById(R.id.btn_commit).performClick();
        TestSupport.waitForToast("请为司机打分");

        View bar = access.findViewById(R.id.rating1);
        // A touch at 3.5 of the bar's five parts; the stored score comes out as 4.0.
        float x = bar.getWidth() / 5f * 3.5f;
        // Only ACTION_DOWN is sent; that is enough to set the stars.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        RecyclerView tags = access.findViewById(R.id.pj_rv1);
        row(tags, 1).performClick();
        // Tags at rows 1 and 3 are stored in that order, each followed by a comma.
        row(tags, 3).performClick();
        access.findViewById(R.id.btn_commit).performClick();
        TestSupport.waitForToast("评价成功");
        // A successful rating toasts and finishes the screen.
        assertTrue(access.isFinishing());
        assertEquals("4.0", order(1003).get("pinlunStar").getAsString());
        assertEquals("路线熟悉,服务专业,", order(1003).get("pinlunContent").getAsString());
    }

    @Test
    public void complaintFromTheEvaluationIsFiled() {
        MineOrderDetails details = open(MineOrderDetails.class, new Intent().putExtra("id", 1003));
        // The complaint entry on the order's evaluation opens ComplaintActivity.
        details.findViewById(R.id.fl_tousu).performClick();
        ComplaintActivity complaint = open(ComplaintActivity.class, next(ComplaintActivity.class));
        complaint.findViewById(R.id.btn_commit).performClick();
        // An empty complaint is refused with a toast; filled in, it is filed and the screen
        // finishes.
        TestSupport.waitForToast("请输入投诉内容");

        ((TextView) complaint.findViewById(R.id.et_input)).setText("客人态度恶劣");
        complaint.findViewById(R.id.btn_commit).performClick();
        TestSupport.waitForToast("投诉成功");
        assertTrue(complaint.isFinishing());
    }
}
