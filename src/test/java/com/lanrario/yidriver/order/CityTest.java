/*
 * Picks a city on CitySelectActivity, both reached from the address search through a result
 * request and opened alone with its located city. The first test follows the whole round trip: the
 * search asks with request code 1000, the picked city comes back in the "city" extra, is fed back
 * by hand with receiveResult, and the search's keyword results then come from that city. The
 * located city label is read from the stored "driver_location" value or from the position set with
 * at. Screens are built through OrderScreens and closed after each test.
 */
package com.lanrario.yidriver.order;

import static com.lanrario.yidriver.TestSupport.click;
import static com.lanrario.yidriver.TestSupport.text;
import static com.lanrario.yidriver.order.OrderScreens.at;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.TestSupport;
import com.lanrario.yidriver.addr.AddressSearchActivity;
import com.lanrario.yidriver.city.CitySelectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** Picking a city, here for the address search's keyword search. */
@RunWith(RobolectricTestRunner.class)
public class CityTest {

    @Before
    public void setUp() {
        TestSupport.start();
    }

    @After
    public void tearDown() {
        // Screens built through OrderScreens during a test are closed here so none carries over.
        OrderScreens.closeAll();
    }

    @Test
    public void aCityPickedFromTheListIsWhereTheAddressSearchLooks() {
        at(30.27892, 120.16608);
        // This stored name is what the city screen shows as the located city.
        SPUtils.getInstance().put("driver_location", "杭州市");
        AddressSearchActivity search = OrderScreens.build(AddressSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressSearchActivity.class).putExtra("isStart", false));
        click(search, R.id.ll_change_city);
        // The search asks for a city with request code 1000 and waits for the result.
        ShadowActivity.IntentForResult asked = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(1000, asked.requestCode);
        CitySelectActivity cities = OrderScreens.build(CitySelectActivity.class, asked.intent);
        assertEquals("定位城市:杭州市", text(cities, R.id.tv_choose_city));

        ((EditText) cities.findViewById(R.id.et_city)).setText("上海");
        // Typing into the filter leaves a single matching city in the list.
        assertEquals(1, ((RecyclerView) cities.findViewById(R.id.city_rv)).getAdapter().getItemCount());
        OrderScreens.tapRow(cities, R.id.city_rv, "上海市");
        // Tapping a city finishes the screen with RESULT_OK and the city name in the "city" extra.
        assertTrue(cities.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        Intent picked = shadowOf(cities).getResultIntent();
        assertEquals("上海市", picked.getStringExtra("city"));

        // The result is handed back by hand, as the system would on return; the search then shows
        // the picked city.
        shadowOf(search).receiveResult(asked.intent, Activity.RESULT_OK, picked);
        assertEquals("上海市", text(search, R.id.location_tv));
        ((EditText) search.findViewById(R.id.et_place)).setText("站");
        // Advances the main looper 300 ms so the keyword search, run after a delay, is due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        TestSupport.waitFor(() -> OrderScreens.row(search, R.id.rv_history, "上海虹桥站") != null);
        // A match in the stored city is absent, so the search looks only in the picked one.
        assertNull(OrderScreens.row(search, R.id.rv_history, "杭州东站"));
    }

    @Test
    public void theLocatedCityCanBePickedAtOnce() {
        at(31.2317, 121.4757);
        CitySelectActivity cities = OrderScreens.build(CitySelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CitySelectActivity.class));
        // Tapping the located city label picks it at once, finishing with its name as the result.
        click(cities, R.id.tv_choose_city);
        assertTrue(cities.isFinishing());
        assertEquals("上海市", shadowOf(cities).getResultIntent().getStringExtra("city"));
    }
}
