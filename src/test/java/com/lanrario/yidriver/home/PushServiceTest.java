/*
 * Robolectric tests of two paths: the home screen starting and later stopping NotKillService,
 * which must run in the foreground, and broadcasts shaped as JPush delivers them reaching the
 * app's receiver. The service test signs in before opening the home screen, while the push test
 * sends its broadcasts with no login. Started services, stopped services and started activities
 * are read back from the application's shadow queues, and each read consumes the next queued
 * intent.
 */
package com.lanrario.yidriver.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.lanrario.yidriver.MainActivity;
import com.lanrario.yidriver.TestSupport;
import com.lanrario.yidriver.service.NotKillService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The keep-alive service that lives with the home screen, and pushes reaching the
 * app's JPush receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    /**
     * The shadowed application whose queues of started services, stopped services and started
     * activities the assertions drain.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.start();
    }

    @Test
    public void serviceRunsInTheForegroundWhileTheHomeScreenLives() {
        TestSupport.login(TestSupport.DRIVER_PHONE);
        ActivityController<MainActivity> home = HomeTest.open();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NotKillService.class.getName(), started.getComponent().getClassName());
        // Robolectric only records the start request and does not run the service, so the test
        // builds it from the recorded intent and drives onCreate and onStartCommand (flags 0,
        // start id 1) itself.
        NotKillService service = Robolectric.buildService(NotKillService.class, started).create()
                .startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertFalse(shadowOf(service).isForegroundStopped());
        // Destroying the home screen must stop the service, which the stopped-service queue shows.
        home.destroy();
        assertEquals(NotKillService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    /** JPush hands a push to the app's receiver as this broadcast. */
    private void push(String kind) {
        // The category holding the package name addresses the broadcast to this app, and the
        // "kind" extra selects arrived or opened handling.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE")
                .addCategory(app.getPackageName())
                .putExtra("kind", kind)
                .putExtra("content", "您有新的订单"));
        // Delivery is posted to the main looper, so idling it runs the receiver before any
        // assertion reads its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void arrivedPushSetsTheBadgeAndOpenedOneStartsTheHomeScreen() {
        push("notification_arrived");
        // A single arrived push, counted up from the default 0, leaves a badge count of 1 in the
        // "jpush" preferences.
        assertEquals(1, app.getSharedPreferences("jpush", Context.MODE_PRIVATE).getInt("badge_number", 0));
        push("notification_opened");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The flags must be exactly these two, since getFlags is compared with their bitwise OR.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
    }
}
