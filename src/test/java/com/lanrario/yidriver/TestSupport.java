package com.lanrario.yidriver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanrario.yidriver.login.LoginEntity;
import com.lanrario.yidriver.util.LoginManager;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * What the tests share: the backend stand-in (started once, reset to its seed for each test),
 * waiting for answers that arrive on the main looper, and signing in as a seed driver.
 */
public final class TestSupport {

    /** The seed's approved driver with a balance, and his password. */
    public static final String DRIVER_PHONE = "13800000001";
    public static final String PASSWORD = "abc123";

    private TestSupport() {
    }

    /**
     * A fresh start: the backend back to its seed, the app's settings empty (utilcode keeps its
     * SPUtils across tests) and no one listening on the event bus.
     */
    public static void start() {
        Backend.start();
        Backend.reset();
        SPUtils.getInstance().clear();
        // Screens an earlier test left open must not hear this test's events: a new default bus.
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (answers come from background threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Clicks a view, then runs the main looper (ButterKnife re-enables clicks through a post). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** A pull down from the top of the list, as the finger does it. */
    public static void pull(View layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 40; y <= 600; y += 30) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 600, 0));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The text of the latest toast: utilcode's ToastUtils shows it in a view of its own. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            TextView text = firstText((ViewGroup) view);
            return text == null ? null : text.getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static TextView firstText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                return (TextView) child;
            }
            if (child instanceof ViewGroup) {
                TextView text = firstText((ViewGroup) child);
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** Waits for a toast with this text. */
    public static void waitForToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    /** Signs in as the app does after a password login: the stored user and driver_id. */
    public static LoginEntity login(String phone) {
        JsonObject answer = Backend.post("api/driver/login", "phone", phone, "password", PASSWORD);
        LoginEntity entity = new Gson().fromJson(answer, LoginEntity.class);
        LoginManager.getInstance(RuntimeEnvironment.getApplication()).saveUser(entity);
        SPUtils.getInstance().put("driver_id", entity.getDjUser().getId());
        return entity;
    }
}
