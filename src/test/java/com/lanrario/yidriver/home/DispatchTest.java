/*
 * Exercises MainActivity's listening loop against Backend. setUp signs in the seed driver, places
 * the device at a known point and opens the home screen. Tests then place customer orders with
 * Backend.post and press the listening button. An offer shows up as a started RobOrderActivity
 * whose intent carries the order bean and the driver's position. Tests build that screen
 * themselves, then grab the order or let its countdown lapse, and check the next screen, the
 * button text and the order's state on the server. Clock time moves only when the main looper is
 * idled, and that is how the three-second polling and the countdown are stepped.
 */
package com.lanrario.yidriver.home;

import static com.lanrario.yidriver.TestSupport.click;
import static com.lanrario.yidriver.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.lanrario.yidriver.MainActivity;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.TestSupport;
import com.lanrario.yidriver.order.RobOrderActivity;
import com.lanrario.yidriver.order.SendOrderActivity;
import com.lanrario.yidriver.order.bean.DjOrderSystemBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;

import backend.Backend;

/**
 * Listening at the device's position gets a customer's order dispatched, and the
 * driver grabs it or lets the countdown run out.
 */
@RunWith(RobolectricTestRunner.class)
public class DispatchTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Opened in setUp. A test may destroy it itself, so tearDown checks it first.
     */
    private ActivityController<MainActivity> home;
    /**
     * Set only by offer(), so tearDown destroys it only in tests that opened an offer.
     */
    private ActivityController<RobOrderActivity> rob;
    /**
     * The id of the order placed by offer(). It is compared with the id the order screen receives
     * and used to cancel that order on the server.
     */
    private int orderId;

    @Before
    public void setUp() {
        TestSupport.start();
        // Gives every media source empty info, so MainActivity's sound cues can be prepared and
        // played. Without it ShadowMediaPlayer has no info for their sources.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        TestSupport.login(TestSupport.DRIVER_PHONE);
        // The driver stands at Wulin Square.
        HomeTest.locate(30.274510, 120.162560);
        home = HomeTest.open();
        // Listening checks the driver's info first, so the dashboard must have loaded before any
        // test presses the button.
        HomeTest.waitForInfo(home.get());
    }

    @After
    public void tearDown() {
        if (rob != null) {
            rob.destroy();
        }
        if (!home.get().isDestroyed()) {
            home.destroy();
        }
    }

    /** A customer orders from that place near the driver to Hangzhou East Station; its order id. */
    private static int customerOrders(String startAddr, String startIp) {
        // startIp and endIp put longitude first, for example 120.163720,30.277010 for 杭州大厦. The
        // order screen receives them in that same form as start and end.
        JsonObject answer = Backend.post("api/djOrder/add", "phone", "13700000009", "startAddr", startAddr,
                "startIp", startIp, "endAddr", "杭州东站", "endIp", "120.212528,30.290851");
        return answer.getAsJsonObject("data").get("id").getAsInt();
    }

    private Intent waitForScreen(Class<?> screen) {
        // Peeking waits without consuming the intent. getNextStartedActivity then removes it, so
        // later peeks see only newer starts.
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Lets the answers to requests already made arrive. */
    private static void settle() {
        // Keeps running the main looper for half a second of wall-clock time, so answers still in
        // flight on background threads are delivered. The condition ignores the app's state.
        long settled = System.currentTimeMillis() + 500;
        TestSupport.waitFor(() -> System.currentTimeMillis() > settled);
    }

    private MediaPlayer player() throws ReflectiveOperationException {
        // The current player is read from the private mMediaPlayer by reflection, so tests can
        // tell one cue's instance from the next.
        Field field = MainActivity.class.getDeclaredField("mMediaPlayer");
        field.setAccessible(true);
        return (MediaPlayer) field.get(home.get());
    }

    private static String startAddr(Intent offer) {
        return ((DjOrderSystemBean) offer.getSerializableExtra("bean")).getDjOrder().getStartAddr();
    }

    /** Starts listening with an order waiting and opens the offer it brings. */
    private RobOrderActivity offer() {
        orderId = customerOrders("杭州大厦", "120.163720,30.277010");
        click(home.get(), R.id.rob_tv);
        // The offer is built from the intent the home screen started, and the idle that follows
        // runs work that setup posted.
        rob = Robolectric.buildActivity(RobOrderActivity.class, waitForScreen(RobOrderActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return rob.get();
    }

    @Test
    public void listeningGetsACustomersOrderDispatched() {
        customerOrders("杭州大厦", "120.163720,30.277010");
        click(home.get(), R.id.rob_tv);
        Intent offer = waitForScreen(RobOrderActivity.class);
        // The button reads "结束听单" once listening is on.
        assertEquals("结束听单", text(home.get(), R.id.rob_tv));
        assertEquals("杭州大厦", startAddr(offer));
        LatLng driver = offer.getParcelableExtra("location");
        // The device's fix from setUp reaches the offer unchanged, 30.274510, 120.162560, to
        // within 1e-6.
        assertEquals(30.274510, driver.latitude, 1e-6);
        assertEquals(120.162560, driver.longitude, 1e-6);
        // The new order is announced with a vibration of a second.
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        // The shadow vibrator reports the length of the last vibration, 1000 ms here.
        assertEquals(1000, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void listeningAsksAgainEveryThreeSecondsUntilStopped() {
        click(home.get(), R.id.rob_tv);
        TestSupport.waitFor(() -> "结束听单".equals(text(home.get(), R.id.rob_tv)));
        // This order is placed only after listening has begun, so only a later poll can bring it.
        // Idling three seconds lets that poll run.
        customerOrders("杭州大厦", "120.163720,30.277010");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("杭州大厦", startAddr(waitForScreen(RobOrderActivity.class)));

        // Stopped: an order placed afterwards is not dispatched.
        click(home.get(), R.id.rob_tv);
        assertEquals("开始听单", text(home.get(), R.id.rob_tv));
        customerOrders("杭州大厦", "120.163720,30.277010");
        // Six seconds covers two polling periods, and settle lets any answer arrive. After that no
        // offer may have been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        settle();
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void grabbingTheOfferTakesTheOrderAndOpensTheOrderScreen() {
        RobOrderActivity offer = offer();
        assertEquals("杭州大厦", text(offer, R.id.start_tv1));
        click(offer, R.id.btn_next);
        Intent send = waitForScreen(SendOrderActivity.class);
        // The order screen receives the grabbed order's id and the raw start and end coordinates
        // as the customer sent them.
        assertEquals(orderId, send.getIntExtra("id", 0));
        assertEquals("120.163720,30.277010", send.getStringExtra("start"));
        assertEquals("120.212528,30.290851", send.getStringExtra("end"));
        assertTrue(offer.isFinishing());
        assertEquals("服务中", text(home.get(), R.id.rob_tv));
        JsonObject order = Backend.post("api/djOrder/info", "id", "" + orderId).getAsJsonObject("data");
        // On the server the order is now status 1 and assigned to driverId 1, the id this driver
        // has in the seed.
        assertEquals(1, order.get("orderStatus").getAsInt());
        assertEquals(1, order.get("driverId").getAsInt());
    }

    @Test
    public void grabbingAnOrderCancelledMeanwhileShowsWhy() {
        RobOrderActivity offer = offer();
        // The order is cancelled on the server after the offer opened and before the grab, so the
        // grab answer carries the "订单已取消" message.
        Backend.post("api/djOrder/quxiao", "id", "" + orderId);
        click(offer, R.id.btn_next);
        TestSupport.waitForToast("订单已取消");
        assertTrue(offer.isFinishing());
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void theCountdownRunningOutGoesBackToListening() {
        RobOrderActivity offer = offer();
        // Fifteen seconds run out the offer's countdown. The offer closes and the ripple shows
        // again, meaning listening resumed, and a new order then arrives with the next
        // three-second poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertTrue(offer.isFinishing());
        assertEquals(View.VISIBLE, home.get().findViewById(R.id.ripview).getVisibility());
        customerOrders("杭州市民中心", "120.210360,30.245290");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("杭州市民中心", startAddr(waitForScreen(RobOrderActivity.class)));
    }

    @Test
    public void stoppingListeningRightAfterAFailedGrabStaysStopped() {
        RobOrderActivity offer = offer();
        Backend.post("api/djOrder/quxiao", "id", "" + orderId);
        // The ripple's frames must not run the clock on: the driver stops within the three seconds.
        ShadowChoreographer.setPaused(true);
        click(offer, R.id.btn_next);
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return offer.isFinishing();
        });
        // Stopping right after the failed grab must hold. Six seconds later the button still reads
        // "开始听单" and no offer was started, so nothing queued by the grab restarted listening.
        click(home.get(), R.id.rob_tv);
        ShadowChoreographer.setPaused(false);
        assertEquals("开始听单", text(home.get(), R.id.rob_tv));
        customerOrders("杭州大厦", "120.163720,30.277010");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        settle();
        assertEquals("开始听单", text(home.get(), R.id.rob_tv));
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void leavingTheHomeScreenWhileListeningStopsAsking() {
        click(home.get(), R.id.rob_tv);
        TestSupport.waitFor(() -> "结束听单".equals(text(home.get(), R.id.rob_tv)));
        // The screen is closed while listening is still on.
        home.pause().stop().destroy();
        // Requests sent before the screen closed land first; then the server forgets the listening
        // driver, and only a new request would make him listen again.
        settle();
        // settle first lets requests sent before closing land. reset then makes Backend forget the
        // listening driver, so only a new poll from the closed screen could register him again.
        Backend.reset();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        settle();
        // A dispatch query for driver 1 answering "未在听单" shows that no poll came after the reset.
        assertEquals("未在听单", Backend.post("api/djOrderDriver/paidan", "driverId", "1").get("msg").getAsString());
    }

    @Test
    public void eachSoundCueReleasesThePlayerBeforeIt() throws ReflectiveOperationException {
        click(home.get(), R.id.rob_tv);
        TestSupport.waitFor(() -> "结束听单".equals(text(home.get(), R.id.rob_tv)));
        // The cue for starting work is playing in this player when listening is stopped.
        MediaPlayer toWork = player();
        click(home.get(), R.id.rob_tv);
        // The stop cue releases the earlier player, which leaves it in END, and then stores a new
        // instance in mMediaPlayer.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(toWork).getState());
        assertNotSame(toWork, player());
    }
}
