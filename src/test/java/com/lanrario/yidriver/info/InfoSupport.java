package com.lanrario.yidriver.info;

import static com.lanrario.yidriver.TestSupport.click;
import static com.lanrario.yidriver.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.TestSupport;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import backend.Backend;

/**
 * What the profile tests share: clicks, the screen a tap started, the profile screen of a driver,
 * and the photo picker (a gallery opened for result, a small image picked there and uploaded).
 */
final class InfoSupport {

    /** The picked image's bytes. */
    static final byte[] IMAGE = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
    /** PictureSelector ignores a forResult within 800 ms (wall clock) of the one before. */
    private static long lastPick;

    private InfoSupport() {
    }

    /** A view of the dialog shown last (XPopup popups are plain dialogs). */
    static View inDialog(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The next activity started, checked to be of that class. */
    static Intent started(Class<? extends Activity> cls) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(cls.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    /** The driver as the server holds him. */
    static JsonObject driver(int id) {
        return Backend.post("api/driver/info", "id", "" + id).getAsJsonObject("data");
    }

    /** Signs in and opens the profile as the drawer does, once it has loaded. */
    static UserInfoActivity profile(String phone) {
        TestSupport.login(phone);
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        TestSupport.waitFor(() -> text(profile, R.id.tv_card_status).length() > 0);
        return profile;
    }

    /** Taps a photo slot, late enough for the picker to open. */
    static void tap(Activity activity, int slot) throws InterruptedException {
        Thread.sleep(Math.max(0, lastPick + 850 - System.currentTimeMillis()));
        click(activity.findViewById(slot));
    }

    /** Picks the image in the gallery the activity opened and waits for its upload to end. */
    static void pick(Activity activity) throws Exception {
        pick(activity, 0);
    }

    /** Picks as above, but taps the next slot (unless 0) before the upload's answer is handled. */
    static void pick(Activity activity, int nextSlot) throws Exception {
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        while (gallery.getComponent() == null) {
            gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        }
        lastPick = System.currentTimeMillis();
        assertEquals(PictureSelectorActivity.class.getName(), gallery.getComponent().getClassName());
        File file = File.createTempFile("pick", ".jpg");
        file.deleteOnExit();
        Files.write(file.toPath(), IMAGE);
        LocalMedia media = new LocalMedia();
        media.setCompressPath(file.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        if (nextSlot != 0) {
            tap(activity, nextSlot);
        }
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
