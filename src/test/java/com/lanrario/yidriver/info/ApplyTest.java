/*
 * Robolectric tests that walk a driver application from the profile through the form, the city
 * picker and the certificate uploads, and separately the ID-photo upload, then read the stored
 * driver back from the backend to check what was submitted. A screen started by a tap is rebuilt
 * from the intent InfoSupport.started consumes, and a result is handed back by hand with
 * receiveResult. Photo slots are filled in order through InfoSupport.tap and pick, which keep the
 * picker's spacing between requests.
 */
package com.lanrario.yidriver.info;

import static com.lanrario.yidriver.TestSupport.click;
import static com.lanrario.yidriver.TestSupport.text;
import static com.lanrario.yidriver.info.InfoSupport.driver;
import static com.lanrario.yidriver.info.InfoSupport.inDialog;
import static com.lanrario.yidriver.info.InfoSupport.started;
import static com.lanrario.yidriver.info.InfoSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.TestSupport;
import com.lanrario.yidriver.city.CitySelectActivity;
import com.lanrario.yidriver.driver.ApplyDriverActivity;
import com.lanrario.yidriver.driver.DriverVerifyActivity;
import com.lanrario.yidriver.driver.UpLoadIdCardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/**
 * The driver application (form, city, certificate photos) and the ID upload.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyTest {

    /**
     * The four photo slots both upload screens share; pickAll fills them in array order.
     */
    private static final int[] SLOTS = {R.id.id_card_iv1, R.id.id_card_iv2, R.id.id_card_iv3, R.id.id_card_iv4};

    @Before
    public void setUp() {
        TestSupport.start();
        // Storage permissions are granted before any screen opens, so the photo taps get no
        // permission prompt to answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Ticks the first or second box of the choice dialog the view opens, and confirms. */
    private static void choose(Activity activity, int row, int box) {
        // The row's click opens the choice dialog; inDialog reads views of the latest dialog, so
        // the box and the confirm button must be touched before any other dialog appears.
        click(activity.findViewById(row));
        ((CheckBox) inDialog(box)).setChecked(true);
        click(inDialog(R.id.tv_confirm));
    }

    /** Each next slot is tapped before the last upload's answer, whose url stays with its own slot. */
    private static void pickAll(Activity activity) throws Exception {
        InfoSupport.tap(activity, SLOTS[0]);
        // For i = 0, 1 and 2 the pick for slot i also taps slot i + 1 before the upload answers;
        // for i = 3 the argument is 0, so pick only waits for the last upload.
        for (int i = 0; i < SLOTS.length; i++) {
            InfoSupport.pick(activity, i + 1 < SLOTS.length ? SLOTS[i + 1] : 0);
        }
    }

    /** Two uploaded files' urls, as the server stores a pair of photos. */
    private static void assertPhotos(String pair) {
        // The stored value is comma-joined: exactly two parts, the first under the backend's
        // profile/upload/ path and different from the second, which shows each slot uploaded its
        // own file.
        String[] urls = pair.split(",");
        assertEquals(2, urls.length);
        assertTrue(pair, urls[0].startsWith(Backend.url() + "profile/upload/") && !urls[0].equals(urls[1]));
    }

    @Test
    public void applicationGoesThroughCityAndPhotosToSubmitted() throws Exception {
        UserInfoActivity profile = InfoSupport.profile("13800000002");
        assertEquals("去实名", text(profile, R.id.tv_card_status));
        click(profile.findViewById(R.id.fl_attestation));
        // started consumes the intent the attestation row recorded, and the form is built from it
        // so its extras carry over.
        ApplyDriverActivity form = Robolectric.buildActivity(ApplyDriverActivity.class, started(ApplyDriverActivity.class)).setup().get();
        type(form, R.id.et_name, "李明");
        // Next with only the name filled is refused with a toast about the sex, so the form checks
        // its fields before moving on.
        click(form.findViewById(R.id.next_bt));
        assertEquals("请选择性别", TestSupport.toast());
        choose(form, R.id.fl_sex, R.id.dialog_cb1);
        assertEquals("男", text(form, R.id.tv_sex));

        click(form.findViewById(R.id.fl_city));
        // The city picker is opened for result; this request intent is kept so receiveResult can
        // be matched to it.
        Intent cityRequest = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity cities = Robolectric.buildActivity(CitySelectActivity.class, cityRequest).setup().get();
        type(cities, R.id.et_city, "杭州");
        RecyclerView list = cities.findViewById(R.id.city_rv);
        // A RecyclerView makes no item views until measured and laid out, so
        // findViewHolderForAdapterPosition(0) would return null without these two calls.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        // The result code and intent the picker set are delivered to the form as if the picker had
        // finished.
        shadowOf(form).receiveResult(cityRequest, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals("杭州市", text(form, R.id.city_tv));

        choose(form, R.id.fl_jianzhi, R.id.dialog_cb2);
        type(form, R.id.et_person, "李四");
        type(form, R.id.et_person_phone, "13900000002");
        click(form.findViewById(R.id.next_bt));
        Activity cards = Robolectric.buildActivity(UpLoadCardsActivity.class, started(UpLoadCardsActivity.class)).setup().get();
        // Next before any photo is picked is refused with a toast.
        click(cards.findViewById(R.id.next_bt));
        assertEquals("请上传相应证件", TestSupport.toast());
        pickAll(cards);
        click(cards.findViewById(R.id.next_bt));
        // Submission is asynchronous, so the test waits for the upload screen to finish before
        // reading the toast.
        TestSupport.waitFor(cards::isFinishing);
        assertEquals("已提交", TestSupport.toast());
        // Submitting also finishes the form that started the upload screen.
        assertTrue(form.isFinishing());

        JsonObject driver = driver(2);
        assertEquals("李明", driver.get("realName").getAsString());
        assertEquals("男", driver.get("sex").getAsString());
        assertEquals("杭州市", driver.get("city").getAsString());
        // The second box of the work-type dialog is stored as type 0, and a new application has
        // status 0.
        assertEquals(0, driver.get("type").getAsInt());
        assertEquals("李四", driver.get("jinjiuser").getAsString());
        assertEquals("13900000002", driver.get("jinjiphone").getAsString());
        assertEquals(0, driver.get("status").getAsInt());
        assertPhotos(driver.get("photo").getAsString());
        assertPhotos(driver.get("photo1").getAsString());
    }

    /** UpLoadIdCardActivity has no caller in the sources; it is started with no extras. */
    @Test
    public void idUploadNeedsAllFourPhotosThenShowsTheReview() throws Exception {
        // Signed in as the seeded driver, whose record is id 1 when read back at the end.
        TestSupport.login(TestSupport.DRIVER_PHONE);
        Activity upload = Robolectric.buildActivity(UpLoadIdCardActivity.class).setup().get();
        click(upload.findViewById(R.id.next_bt));
        assertEquals("请完善信息", TestSupport.toast());
        pickAll(upload);
        click(upload.findViewById(R.id.next_bt));
        TestSupport.waitFor(upload::isFinishing);
        // Once the upload screen finishes, the next started activity must be the verification
        // screen.
        started(DriverVerifyActivity.class);
        assertPhotos(driver(1).get("cardphoto").getAsString());
        assertPhotos(driver(1).get("xinshi").getAsString());
    }
}
