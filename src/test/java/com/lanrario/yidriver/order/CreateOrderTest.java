/*
 * Creates an order on CreateOrderActivity for a walk-up customer, each place chosen on
 * AddressSearchActivity. Data flows from the search back into the form, and on commit into the
 * backend, where api/djOrder/info is read to check the stored order. The stored "driver_location"
 * and "drivercity" values are set first; the latter ends up as the order's city. The second test
 * closes a search whose delayed keyword search is still pending and checks the screen is destroyed
 * with nothing failing.
 */
package com.lanrario.yidriver.order;

import static com.lanrario.yidriver.TestSupport.click;
import static com.lanrario.yidriver.TestSupport.text;
import static com.lanrario.yidriver.order.OrderScreens.at;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.TestSupport;
import com.lanrario.yidriver.addr.AddressSearchActivity;
import com.lanrario.yidriver.map.entity.MapPointData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.Backend;

/** The driver makes an order for a walk-up customer, picking its places in the address search. */
@RunWith(RobolectricTestRunner.class)
public class CreateOrderTest {

    @Before
    public void setUp() {
        TestSupport.start();
    }

    @After
    public void tearDown() {
        // Screens built through OrderScreens are closed after each test so none outlives it.
        OrderScreens.closeAll();
    }

    @Test
    public void createsAnOrderWithPlacesPickedInTheAddressSearch() {
        // Logged in so the new order is made by driver 1, checked at the end.
        TestSupport.login(TestSupport.DRIVER_PHONE);
        at(30.27892, 120.16608);
        SPUtils.getInstance().put("driver_location", "杭州市");
        SPUtils.getInstance().put("drivercity", "拱墅区");
        // As the home screen opens it: with the last fix.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateOrderActivity.class)
                .putExtra("location", new MapPointData("西湖文化广场", new LatLng(30.27892, 120.16608), 0));
        // The form is given the customer's phone before any place is picked.
        CreateOrderActivity form = OrderScreens.build(CreateOrderActivity.class, intent);
        ((EditText) form.findViewById(R.id.et_person_phone)).setText(OrderScreens.PHONE);

        // The start from the places nearby, nearest first.
        click(form, R.id.fl_start);
        // Tapping the start opens the search titled for the start place.
        AddressSearchActivity search = OrderScreens.next(AddressSearchActivity.class);
        assertEquals("开始地", text(search, R.id.title_tv));
        OrderScreens.tapRow(search, R.id.rv_history, "西湖文化广场");
        // Picking a row finishes the search and fills the form's start place.
        assertTrue(search.isFinishing());
        assertEquals("西湖文化广场", text(form, R.id.tv_start_place));

        click(form, R.id.btn_commit);
        // Commit with no end place is refused with a toast.
        TestSupport.waitForToast("请输入结束地");

        // The end by name.
        click(form, R.id.fl_end);
        AddressSearchActivity endSearch = OrderScreens.next(AddressSearchActivity.class);
        ((EditText) endSearch.findViewById(R.id.et_place)).setText("东站");
        // 300 ms on the main looper lets the delayed search of the typed name run before a row is
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        OrderScreens.tapRow(endSearch, R.id.rv_history, "杭州东站");
        assertEquals("杭州东站", text(form, R.id.tv_end_place));

        click(form, R.id.btn_commit);
        // A committed form finishes and starts SendOrderActivity with the new order's id in "id".
        TestSupport.waitFor(form::isFinishing);
        Intent serve = OrderScreens.started(SendOrderActivity.class);
        JsonObject order = Backend.post("api/djOrder/info", "id", "" + serve.getIntExtra("id", 0)).getAsJsonObject("data");
        // Stored with status 1 for driver 1 and the phone typed into the form.
        assertEquals(1, order.get("orderStatus").getAsInt());
        assertEquals(1, order.get("driverId").getAsInt());
        assertEquals(OrderScreens.PHONE, order.get("phone").getAsString());
        assertEquals("中山北路", order.get("startAddr1").getAsString());
        // The end's coordinates are stored longitude first, then latitude.
        assertEquals("120.212528,30.290851", order.get("endIp").getAsString());
        // The city field holds the stored "drivercity" district, not the located city name.
        assertEquals("拱墅区", order.get("city").getAsString());
    }

    @Test
    public void theAddressSearchCancelledRightAfterTypingClosesCleanly() {
        at(30.27892, 120.16608);
        AddressSearchActivity search = OrderScreens.build(AddressSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressSearchActivity.class));
        ((EditText) search.findViewById(R.id.et_place)).setText("东站");
        // Cancel right after typing finishes the search before its delayed search is due.
        click(search, R.id.tv_cancel);
        assertTrue(search.isFinishing());
        // The closed screen is destroyed before the search of the typed text is due.
        OrderScreens.closeAll();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(search.isDestroyed());
    }
}
