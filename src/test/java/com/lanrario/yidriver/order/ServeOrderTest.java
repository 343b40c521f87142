/*
 * Walks an order on the order screen through its statuses and checks each step against the server:
 * 1 while heading to and reaching the customer, 2 while waiting, 3 while driving, 4 at the
 * destination and 5 once paid. A cancelled order reads -1. The screen asks the server on a timer,
 * so steps that depend on a reply are awaited with waitRunning, which keeps the looper clock
 * moving. The other tests cover the phone call, the back key, the customer cancelling, a refused
 * step, the wait fee's cap and a failed distance reply.
 */
package com.lanrario.yidriver.order;

import static com.lanrario.yidriver.TestSupport.click;
import static com.lanrario.yidriver.TestSupport.text;
import static com.lanrario.yidriver.order.OrderScreens.newOrder;
import static com.lanrario.yidriver.order.OrderScreens.open;
import static com.lanrario.yidriver.order.OrderScreens.status;
import static com.lanrario.yidriver.order.OrderScreens.waitRunning;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.TestSupport;
import com.lanrario.yidriver.bean.BaseBean;
import com.lanrario.yidriver.nav.NavigationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.Backend;

/** Serving an order from going to the customer to payment, calling and losing the customer. */
@RunWith(RobolectricTestRunner.class)
public class ServeOrderTest {

    @Before
    public void setUp() {
        TestSupport.start();
    }

    @After
    public void tearDown() {
        OrderScreens.closeAll();
    }

    @Test
    public void servesAnOrderThroughEveryStatusToPayment() {
        int id = newOrder("12:00");
        SendOrderActivity screen = open(id);
        View next = screen.findViewById(R.id.btn_next);
        assertEquals("前往客人地点", text(screen, R.id.title_tv));
        // The wait rule arrives from the server after the screen opens; waiting for its text puts
        // the rule in place before any waiting is timed.
        TestSupport.waitFor(() -> "10分钟后按照每分钟1.0元计算等候费".equals(text(screen, R.id.every_time_price_tv)));
        assertTrue(next.isShown());

        click(next);
        // The first tap marks arrival on the screen only: the status stays 1 and the button
        // becomes the start of waiting.
        assertEquals("开始等待客人", text(screen, R.id.btn_next));
        assertEquals(1, status(id));
        click(next);
        waitRunning(() -> "等待客人".equals(text(screen, R.id.title_tv)));
        assertEquals(2, status(id));
        assertFalse(next.isShown());
        assertTrue(screen.findViewById(R.id.btn_wait).isShown());

        // Ten free minutes, then 1 元 a minute (a second more: each frame drawn moves the test clock on).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(12).plusSeconds(1));
        assertEquals("12", text(screen, R.id.wait_time_tv));
        // 12 minutes less the 10 free ones, at 1.0 a minute, gives 2.0.
        assertEquals("2.0", text(screen, R.id.wait_price_tv));

        click(screen, R.id.btn_wait);
        waitRunning(() -> "服务中".equals(text(screen, R.id.title_tv)));
        assertEquals(3, status(id));
        // Starting the drive also starts navigation to the order's end, whose endIp
        // "120.212528,30.290851" comes back here with latitude first.
        Intent nav = OrderScreens.started(NavigationActivity.class);
        assertEquals(new LatLng(30.290851, 120.212528), nav.getParcelableExtra("end"));
        // No distance has been reported yet, so the running price is the 25.0 start price alone.
        waitRunning(() -> "25.0".equals(text(screen, R.id.going_price_tv)));
        assertFalse(next.isShown());

        click(screen, R.id.btn_end);
        waitRunning(() -> "已到达目的地".equals(text(screen, R.id.title_tv)));
        // 27.0 is the 25.0 start price plus the 2.0 wait fee.
        assertEquals("27.0", text(screen, R.id.tv_all_money));

        click(screen, R.id.btn_pay);
        // Paying asks for confirmation in a dialog; the payment goes through once its confirm
        // button is tapped.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitRunning(screen::isFinishing);
        assertEquals(5, status(id));
        PaySuccessActivity paid = OrderScreens.next(PaySuccessActivity.class);
        assertEquals("27.0", text(paid, R.id.price_total_tv));
        TestSupport.waitFor(() -> "25.0元".equals(text(paid, R.id.price_qibu_tv)));
        // 10% service fee and 2 元 insurance leave the balance of 273.8.
        assertEquals(269.1, Backend.post("api/driver/info", "id", "1").getAsJsonObject("data")
                .get("userMoney").getAsDouble(), 0.001);
    }

    @Test
    public void callingTheCustomerAndTheCustomersCancellation() {
        int id = newOrder("12:00");
        SendOrderActivity screen = open(id);
        click(screen, R.id.call_phone_iv);
        Intent dial = shadowOf(screen).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the customer's number rather than placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:" + OrderScreens.PHONE), dial.getData());

        // Back is refused while the order runs: a toast appears and the screen stays open.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestSupport.waitForToast("订单进行中...");
        assertFalse(screen.isFinishing());

        Backend.post("api/djOrder/quxiao", "id", "" + id, "quxiao", "不需要了");
        // The screen learns of the cancellation from its timed request, so the clock must run
        // until the toast appears.
        waitRunning(() -> "用户已取消订单".equals(TestSupport.toast()));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aStepTheServerRefusesShowsItsMessage() {
        int id = newOrder("12:00");
        SendOrderActivity screen = open(id);
        // Arrived: the screen stops asking for the order, so it misses the cancellation.
        click(screen, R.id.btn_next);
        Backend.post("api/djOrder/quxiao", "id", "" + id, "quxiao", "不需要了");
        // The server refuses this step for the cancelled order; the screen shows its message after
        // "error ", and the status stays -1.
        click(screen, R.id.btn_next);
        TestSupport.waitForToast("error 订单已取消");
        assertEquals(-1, status(id));
    }

    @Test
    public void waitFeeStopsAtItsMaximum() {
        int id = newOrder("12:00");
        SendOrderActivity screen = open(id);
        TestSupport.waitFor(() -> text(screen, R.id.every_time_price_tv).length() > 0);
        // A wait rule whose maximum, 2.5 元, is no multiple of its 1 元 a minute.
        screen.waitMaxMoney = 2.5;
        click(screen, R.id.btn_next);
        click(screen, R.id.btn_next);
        waitRunning(() -> "等待客人".equals(text(screen, R.id.title_tv)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(13).plusSeconds(1));
        assertEquals("13", text(screen, R.id.wait_time_tv));
        // 13 minutes give 3 paid minutes, 3.0 at 1.0 a minute, held to the 2.5 maximum; the total
        // below is 25.0 + 2.5 = 27.5.
        assertEquals("2.5", text(screen, R.id.wait_price_tv));
        click(screen, R.id.btn_wait);
        waitRunning(() -> "服务中".equals(text(screen, R.id.title_tv)));
        click(screen, R.id.btn_end);
        waitRunning(() -> "已到达目的地".equals(text(screen, R.id.title_tv)));
        assertEquals("27.5", text(screen, R.id.tv_all_money));
    }

    @Test
    public void aFailedDistanceReplyIsNotTakenAsTheDistance() {
        int id = newOrder("12:00");
        SendOrderActivity screen = open(id);
        click(screen, R.id.btn_next);
        click(screen, R.id.btn_next);
        waitRunning(() -> "等待客人".equals(text(screen, R.id.title_tv)));
        click(screen, R.id.btn_wait);
        waitRunning(() -> "服务中".equals(text(screen, R.id.title_tv)));
        // The server's answer to a distance query it refuses (an order it does not know).
        screen.onChaDistanceSuccess(new Gson().fromJson(Backend.post("api/djOrder/gaode", "id", "0"), BaseBean.class));
        // The refusal leaves the shown distance at 0 instead of being read as a distance.
        assertEquals("0", text(screen, R.id.going_distance_tv));
        click(screen, R.id.btn_end);
        waitRunning(() -> "已到达目的地".equals(text(screen, R.id.title_tv)));
        // Ending the drive still reaches status 4 after the refused reply.
        assertEquals(4, status(id));
    }
}
