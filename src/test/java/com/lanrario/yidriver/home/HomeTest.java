/*
 * Checks MainActivity's dashboard and the gate in front of listening. The gate tests use seed
 * drivers that differ in one respect each: 13800000002 has no certificate photo, 13800000003 is
 * under review, 13800000004 was rejected, 13800000005 holds a balance of 50, and DRIVER_PHONE
 * passes every check. The static helpers locate, open and waitForInfo are also used by
 * DispatchTest. A refusal is checked by pressing the listening button and seeing it stay at "开始听单"
 * while a popup or toast gives the reason.
 */
package com.lanrario.yidriver.home;

import static com.lanrario.yidriver.TestSupport.click;
import static com.lanrario.yidriver.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.lanrario.yidriver.MainActivity;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.TestSupport;
import com.lanrario.yidriver.driver.ApplyDriverActivity;
import com.lanrario.yidriver.event.DataEvent;
import com.lanrario.yidriver.wallet.ChongZhiActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The home dashboard, and the checks made before the driver may listen for orders.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Opened by each test. It is null after a test has destroyed it itself, so tearDown skips it.
     */
    private ActivityController<MainActivity> home;

    @Before
    public void setUp() {
        TestSupport.start();
    }

    @After
    public void tearDown() {
        if (home != null) {
            home.destroy();
        }
    }

    /** The device is at that point (GCJ-02, as the AMap stand-in reads it). */
    static void locate(double lat, double lng) {
        // The fix is stamped with the current time and set as the last known location of an
        // enabled GPS provider. The app's location updates read it from there.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Opens the home screen as the logins do (no extras). */
    static ActivityController<MainActivity> open() {
        // setup() runs create through resume, with no intent extras.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Waits for the signed-in driver's info to be shown. */
    static void waitForInfo(MainActivity main) {
        // phone_tv gets text only once the info answer has arrived, so an empty value means it is
        // still loading.
        TestSupport.waitFor(() -> !text(main, R.id.phone_tv).isEmpty());
    }

    private void reopen(String phone) {
        // The old screen is destroyed before signing in as another driver, so only one home screen
        // is left on the bus and the new one loads the new user.
        home.destroy();
        TestSupport.login(phone);
        home = open();
        waitForInfo(home.get());
    }

    /** Clicks the listening button: it stays idle and shows a new popup, whose confirm opens that screen. */
    private void refusedWithPopup(Class<?> confirmOpens) {
        // The dialog from before the click is kept so that a popup shown when the screen opened,
        // such as the photo popup, is not taken for the new one.
        Dialog before = ShadowDialog.getLatestDialog();
        click(home.get(), R.id.rob_tv);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertNotSame(before, popup);
        assertTrue(popup.isShowing());
        assertEquals("开始听单", text(home.get(), R.id.rob_tv));
        if (confirmOpens != null) {
            popup.findViewById(R.id.tv_confirm).performClick();
            assertEquals(confirmOpens.getName(),
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void dashboardShowsMaskedPhoneBalanceTodaysEarningsAndUnreadDot() {
        TestSupport.login(TestSupport.DRIVER_PHONE);
        home = open();
        MainActivity main = home.get();
        waitForInfo(main);
        // Today's figures load separately from the driver info, so the test waits for the order
        // count of 2 before reading the other fields.
        TestSupport.waitFor(() -> text(main, R.id.today_order_num_tv).equals("2"));
        // Only the first three and last four digits stay visible: 13800000001 becomes 138****0001.
        assertEquals("138****0001", text(main, R.id.phone_tv));
        assertEquals("273.80", text(main, R.id.tv_user_money));
        // Today's paid orders of the seed: 46 + 35.
        assertEquals("81.00", text(main, R.id.today_order_money_tv));
        assertEquals(View.GONE, main.findViewById(R.id.v_msg).getVisibility());
        // A DataEvent(2) on the default bus shows the unread dot. TestSupport.start replaced the
        // bus, so only this screen receives it.
        EventBus.getDefault().post(new DataEvent(2));
        TestSupport.waitFor(() -> main.findViewById(R.id.v_msg).getVisibility() == View.VISIBLE);
    }

    @Test
    public void listeningNeedsUserInfoPhotoApprovalBalanceAndLocation() {
        // No driver signed in: the info is refused, listening says the login has expired.
        home = open();
        // With no one signed in, the info request is refused with "用户不存在", and listening then
        // reports an expired login.
        TestSupport.waitForToast("用户不存在");
        click(home.get(), R.id.rob_tv);
        TestSupport.waitForToast("登录过期,请重新登录");

        // No certificate photo: the popup shows at once and again on listening, and leads to the application.
        reopen("13800000002");
        // For a driver without a certificate photo, the popup is already showing when the screen
        // opens, before any click.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        refusedWithPopup(ApplyDriverActivity.class);

        // Under review.
        reopen("13800000003");
        refusedWithPopup(null);
        assertEquals("资料审核中", statusTitle());

        // A balance of 50: the popup leads to the top-up.
        reopen("13800000005");
        refusedWithPopup(ChongZhiActivity.class);

        // Approved with a balance but no fix yet.
        reopen(TestSupport.DRIVER_PHONE);
        click(home.get(), R.id.rob_tv);
        // locate was never called here, so the driver passes every other check but has no fix, and
        // listening stays off.
        TestSupport.waitForToast("暂未获取到当前定位");
        assertEquals("开始听单", text(home.get(), R.id.rob_tv));
    }

    @Test
    public void rejectedDriverResubmitsFromTheReviewPopup() {
        TestSupport.login("13800000004");
        home = open();
        waitForInfo(home.get());
        refusedWithPopup(null);
        assertEquals("审核未通过", statusTitle());
        Dialog popup = ShadowDialog.getLatestDialog();
        // next_bt on the rejection popup opens the application screen. The popup closes through
        // the main looper, so its dismissal is awaited.
        click(popup.findViewById(R.id.next_bt));
        assertEquals(ApplyDriverActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        TestSupport.waitFor(() -> !popup.isShowing());
    }

    @Test
    public void leavingTheHomeScreenStopsLocating() {
        TestSupport.login(TestSupport.DRIVER_PHONE);
        locate(30.274510, 120.162560);
        home = open();
        // The stored driver_location becomes "杭州市" once the first fix has been resolved to a city.
        TestSupport.waitFor(() -> "杭州市".equals(SPUtils.getInstance().getString("driver_location")));
        home.pause().stop().destroy();
        // Cleared so tearDown does not destroy the closed screen a second time.
        home = null;
        // The fix moves to another point and ten seconds pass. The stored city stays as it was,
        // which shows locating stopped with the screen.
        locate(31.2317, 121.4757);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("杭州市", SPUtils.getInstance().getString("driver_location"));
    }

    private static String statusTitle() {
        // Reads the status line of the latest popup, which distinguishes the review popup shown
        // for review from the one shown for rejection.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_status)).getText().toString();
    }
}
