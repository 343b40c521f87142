package com.lanrario.yidriver.order;

import static com.lanrario.yidriver.TestSupport.click;
import static com.lanrario.yidriver.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrario.yidriver.TestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** What the order tests share: the device's position, a driver's order and the screens it opens. */
final class OrderScreens {

    static final String PHONE = "13700000009";

    /** The screens opened by a test; closed after it, so none hears the next test's events. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private OrderScreens() {
    }

    /** Opens a screen for real, as the system does with the intent its caller started. */
    static <T extends Activity> T build(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    static void closeAll() {
        for (ActivityController<?> controller : OPENED) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        OPENED.clear();
    }

    /** The device's newest fix. */
    static void at(double lat, double lng) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /**
     * The seed driver, signed in at the order's start, with an order he made (status 1) from 西湖文化广场 to
     * 杭州东站 (places the stand-ins know); its id.
     */
    static int newOrder(String startTime) {
        TestSupport.login(TestSupport.DRIVER_PHONE);
        at(30.27892, 120.16608);
        return Backend.post("api/djOrder/sijiadd", "driverId", "1", "phone", PHONE, "startTime", startTime,
                "startAddr", "西湖文化广场", "startAddr1", "中山北路", "startIp", "120.16608,30.27892",
                "endAddr", "杭州东站", "endAddr1", "天城路1号", "endIp", "120.212528,30.290851", "city", "拱墅区")
                .getAsJsonObject("data").get("id").getAsInt();
    }

    /** Waits for the condition with the clock running: the order screen asks the server on a timer. */
    static void waitRunning(BooleanSupplier condition) {
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    static int status(int id) {
        return Backend.post("api/djOrder/info", "id", "" + id).getAsJsonObject("data").get("orderStatus").getAsInt();
    }

    /** The order screen as the order list opens it, once the order is shown. */
    static SendOrderActivity open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendOrderActivity.class).putExtra("id", id);
        SendOrderActivity screen = build(SendOrderActivity.class, intent);
        TestSupport.waitFor(() -> text(screen, com.lanrario.yidriver.R.id.title_tv).length() > 0);
        return screen;
    }

    /** The next screen started of this class (others started before it are passed), opened for real. */
    static <T extends Activity> T next(Class<T> cls) {
        return build(cls, started(cls));
    }

    static Intent started(Class<? extends Activity> cls) {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && !cls.getName().equals(intent.getComponent().getClassName()));
        assertEquals(cls.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** Waits for a row of the list showing this text and taps it. */
    static void tapRow(Activity activity, int listId, String text) {
        View[] row = new View[1];
        TestSupport.waitFor(() -> (row[0] = row(activity, listId, text)) != null);
        click(row[0]);
    }

    /** The row of the list (laid out) that shows this text, or null. */
    static View row(Activity activity, int listId, String text) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
