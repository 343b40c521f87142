/*
 * Drives the order screen, opened through OrderScreens, into the screens it starts: the route
 * view, the destination search, the fare breakdown and navigation to the customer. Each test makes
 * its own order on the backend, opens the order screen for it and follows the intent that screen
 * starts into the next screen. It then checks both what is shown and what the server holds
 * afterwards. Screens are closed after every test, so their timers and event subscriptions end
 * with it.
 */
package com.lanrario.yidriver.order;

import static com.lanrario.yidriver.TestSupport.click;
import static com.lanrario.yidriver.TestSupport.text;
import static com.lanrario.yidriver.order.OrderScreens.at;
import static com.lanrario.yidriver.order.OrderScreens.newOrder;
import static com.lanrario.yidriver.order.OrderScreens.open;
import static com.lanrario.yidriver.order.OrderScreens.status;
import static com.lanrario.yidriver.order.OrderScreens.waitRunning;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.TestSupport;
import com.lanrario.yidriver.addr.AddressSearchActivity;
import com.lanrario.yidriver.addr.SeeUserMapActivity;
import com.lanrario.yidriver.bean.HisDestinationData;
import com.lanrario.yidriver.event.DestinationEvent;
import com.lanrario.yidriver.nav.NavigationUserActivity;
import com.lanrario.yidriver.price.PredictPriceActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import backend.Backend;

/** A new destination, the route, the fare breakdown, navigation to the customer. */
@RunWith(RobolectricTestRunner.class)
public class RouteFareNavTest {

    @Before
    public void setUp() {
        TestSupport.start();
    }

    @After
    public void tearDown() {
        // Destroys every screen that build opened, including ones a test left mid-flow, such as
        // the search or the navigation screen.
        OrderScreens.closeAll();
    }

    @Test
    public void routeViewShowsTheWayToTheDestination() {
        SendOrderActivity screen = open(newOrder("12:00"));
        click(screen, R.id.place_mudidi_iv);
        SeeUserMapActivity route = OrderScreens.next(SeeUserMapActivity.class);
        assertEquals("杭州东站", text(route, R.id.tv_end_place));
        // The route distance is filled in only after the screen opens, so the test waits for it
        // instead of reading it at once.
        TestSupport.waitFor(() -> text(route, R.id.distance_tv).length() > 0);
        // 4.65 km apart, 1.3 times that by road at 30 km/h.
        assertEquals("共 6.0公里", text(route, R.id.distance_tv));
        // Trace: 4.65 × 1.3 = 6.045 km, shown to one place as 6.0; 6.045 km at 30 km/h is 12.09
        // minutes, shown as 12.
        assertEquals("预计 12分钟", text(route, R.id.minute_tv));
    }

    @Test
    public void changesTheDestinationMidOrder() {
        int id = newOrder("12:00");
        SendOrderActivity screen = open(id);
        click(screen, R.id.tv_edit_place);
        AddressSearchActivity search = OrderScreens.next(AddressSearchActivity.class);
        assertEquals("结束地", text(search, R.id.title_tv));
        ((EditText) search.findViewById(R.id.et_place)).setText("杭州站");
        // Moves the test clock 300 ms, so work the typing scheduled on the main looper runs before
        // the result rows are searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        OrderScreens.tapRow(search, R.id.rv_history, "杭州站");
        // Picking a row ends the search and hands the place back to the order screen, whose end
        // label has already changed.
        assertTrue(search.isFinishing());
        assertEquals("杭州站", text(screen, R.id.tv_end_place));
        // The server stores the new end as "longitude,latitude", while the route intent below
        // carries a LatLng with latitude first; both name the same point.
        TestSupport.waitFor(() -> "120.18259,30.243347".equals(Backend.post("api/djOrder/info", "id", "" + id)
                .getAsJsonObject("data").get("endIp").getAsString()));
        click(screen, R.id.place_mudidi_iv);
        Intent route = OrderScreens.started(SeeUserMapActivity.class);
        assertEquals(new LatLng(30.243347, 120.18259), route.getParcelableExtra("end"));

        // With the order cancelled on the server, a destination event posted straight to the bus
        // is refused with a toast rather than applied.
        Backend.post("api/djOrder/quxiao", "id", "" + id, "quxiao", "不需要了");
        EventBus.getDefault().post(new DestinationEvent(false,
                new HisDestinationData("武林广场", "延安路", new LatLng(30.27451, 120.16256))));
        TestSupport.waitForToast("订单已结束，不能修改目的地");
    }

    @Test
    public void fareBreakdownOfADriveResumedOnTheScreen() {
        // This order, unlike the others, is made for 23:00, and its fare below carries a night
        // charge of 10.
        int id = newOrder("23:00");
        // The drive began an hour ago, before the screen was opened again.
        String hourAgo = LocalDateTime.now().minusHours(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        // The status is stepped to 2 and then 3 on the server, so the reopened screen starts
        // mid-drive with a start time an hour back.
        Backend.post("api/djOrder/editOrder", "id", "" + id, "orderStatus", "2");
        Backend.post("api/djOrder/editOrder", "id", "" + id, "orderStatus", "3", "kaishishijian", hourAgo);
        SendOrderActivity screen = open(id);
        assertEquals("服务中", text(screen, R.id.title_tv));
        // The whole way driven (4.65 km), asked every 4 s: 25 + 2 km over × 3 + 10 at night.
        waitRunning(() -> "41.0".equals(text(screen, R.id.going_price_tv)));
        assertEquals("4.65", text(screen, R.id.going_distance_tv));

        click(screen, R.id.btn_end);
        waitRunning(() -> "已到达目的地".equals(text(screen, R.id.title_tv)));
        assertEquals("41.0", text(screen, R.id.tv_all_money));
        click(screen, R.id.price_details_tv);
        PredictPriceActivity fare = OrderScreens.next(PredictPriceActivity.class);
        assertEquals("41.0", text(fare, R.id.price_total_tv));
        TestSupport.waitFor(() -> text(fare, R.id.price_qibu_tv).length() > 0);
        assertEquals("25.0元", text(fare, R.id.price_qibu_tv));
        assertEquals("里程费(4.65)公里", text(fare, R.id.licheng_tv));
        // 31.00 is the 25.0 start price plus 6: the 1.65 km beyond the 3 km start distance is
        // charged as 2 whole km at 3 each.
        assertEquals("31.00元", text(fare, R.id.price_distance_tv));
        assertEquals("超出起步里程(1.65公里)", text(fare, R.id.chao_qibu_tv));
        // The only extra-fee row is the night fee.
        assertEquals(1, ((RecyclerView) fare.findViewById(R.id.rv_item)).getAdapter().getItemCount());
        assertNotNull(OrderScreens.row(fare, R.id.rv_item, "夜间服务费"));
    }

    @Test
    public void navigationToTheCustomerPostsArrival() {
        int id = newOrder("12:00");
        // The device starts some way from the order's start point, so navigation has a route to
        // show.
        at(30.27451, 120.16256);
        SendOrderActivity screen = open(id);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(screen, R.id.fl_dao_to_user);
        NavigationUserActivity nav = OrderScreens.next(NavigationUserActivity.class);
        assertEquals("导航至客人", text(nav, R.id.title_tv));
        TestSupport.waitFor(() -> text(nav, R.id.route_tv).startsWith("共 "));
        assertFalse(nav.isFinishing());

        // The order's start point: once the device reports it, navigation announces arrival and
        // finishes itself.
        at(30.27892, 120.16608);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestSupport.waitForToast("已到达客人地点");
        assertTrue(nav.isFinishing());
        assertEquals("等待客人", text(screen, R.id.title_tv));
        assertEquals("开始等待客人", text(screen, R.id.btn_next));
        // Arrival changes the screen to waiting, but the order's status on the server stays 1.
        assertEquals(1, status(id));
    }
}
