/*
 * Drives the app's launch under Robolectric. The activity is found through the launcher intent
 * that the package manager resolves, permission requests are answered through the activity's own
 * callback, and the tests check the agreement dialog, the stored "first" flag and the next started
 * activity. Each test starts from TestSupport.start, so Backend is at its seed and SPUtils is
 * empty. Every launch is therefore a first launch unless a test stores "first" itself. Work that
 * arrives on the main looper is reached through waitFor or by idling the clock.
 */
package com.lanrario.yidriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.lanrario.yidriver.login.PhoneLoginActivity;
import com.lanrario.yidriver.xieyi.XieYiActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The app's start, from the launcher activity the manifest names, as the launcher starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.start();
    }

    private Activity launch() {
        // The launcher class comes from the manifest, not from a fixed name, so the tests follow
        // whichever activity is marked as launcher. setup() takes it through create, start and
        // resume and makes it visible.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(launcherClass(launcher), launcher).setup();
        return controller.get();
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> launcherClass(Intent launcher) {
        try {
            // buildActivity needs a Class, so the component name is loaded back into one. A
            // missing class fails the test as an assertion.
            return (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Answers the latest permission request as the user would. */
    private void answer(Activity activity, String permission, boolean grant) {
        // Only the first requested permission is compared. The splash must therefore ask for one
        // permission per request, and the tests answer location first and storage second.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(permission, request.requestedPermissions[0]);
        if (grant) {
            // The shadow grants the permission before the callback runs, so a check the activity
            // makes inside onRequestPermissionsResult already sees it as granted.
            shadowOf(app).grantPermissions(request.requestedPermissions);
        }
        int result = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        int[] results = new int[request.requestedPermissions.length];
        // Every permission in the request gets the same result, as if the user answered the whole
        // system dialog at once.
        java.util.Arrays.fill(results, result);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    @Test
    public void firstLaunchAsksPermissionsThenAgreementThenLogin() {
        Activity splash = launch();
        answer(splash, Manifest.permission.ACCESS_FINE_LOCATION, true);
        answer(splash, Manifest.permission.READ_EXTERNAL_STORAGE, true);
        // The agreement dialog comes only after both grants and by way of the main looper, so the
        // test loops until Robolectric records a dialog.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        agreement.findViewById(R.id.tv_confirm).performClick();
        // Confirming stores "first" as true.
        // laterLaunchOfALoggedInDriverGoesStraightToTheMainScreen sets the same flag to skip the
        // dialog.
        assertTrue(SPUtils.getInstance().getBoolean("first"));
        // The move to the login screen runs within two seconds of clock time. Without this idle,
        // getNextStartedActivity would still be null.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deniedLocationForGoodStopsOnTheSplash() {
        Activity splash = launch();
        // After a denial the test answers no further request and expects a toast and no agreement
        // dialog.
        answer(splash, Manifest.permission.ACCESS_FINE_LOCATION, false);
        TestSupport.waitForToast("请到应用设置打开相应权限");
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void decliningTheAgreementClosesTheApp() {
        Activity splash = launch();
        answer(splash, Manifest.permission.ACCESS_FINE_LOCATION, true);
        answer(splash, Manifest.permission.READ_EXTERNAL_STORAGE, true);
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
        // Cancelling never stores "first", and getBoolean returns false for a missing key, so the
        // next launch would show the agreement again.
        assertEquals(false, SPUtils.getInstance().getBoolean("first"));
    }

    @Test
    public void laterLaunchOfALoggedInDriverGoesStraightToTheMainScreen() {
        // With "first" stored, a signed-in driver and both permissions already granted, the splash
        // has nothing to ask and no dialog to show.
        SPUtils.getInstance().put("first", true);
        TestSupport.login(TestSupport.DRIVER_PHONE);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity splash = launch();
        assertEquals(null, ShadowDialog.getLatestDialog());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** The agreement's links open the agreement, read from the backend. */
    @Test
    public void agreementLinkShowsTheTermsFromTheBackend() {
        Activity splash = launch();
        answer(splash, Manifest.permission.ACCESS_FINE_LOCATION, true);
        answer(splash, Manifest.permission.READ_EXTERNAL_STORAGE, true);
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.title_agree_tv);
        // The agreement text carries two ClickableSpans in text order. links[1] is the second one,
        // and it opens the agreement titled "隐私协议".
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(text);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals("隐私协议", open.getStringExtra("title"));
        // Robolectric only records a started intent, so the test builds XieYiActivity from it by
        // hand.
        XieYiActivity terms = Robolectric.buildActivity(XieYiActivity.class, open).setup().get();
        WebView web = terms.findViewById(R.id.web);
        // The page text comes from Backend on a background thread. The test waits until the
        // WebView has been given data through loadDataWithBaseURL, then checks that content and
        // the title taken from the extra.
        TestSupport.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("隐私"));
        assertEquals("隐私协议", ((TextView) terms.findViewById(R.id.title_tv)).getText().toString());
    }
}
