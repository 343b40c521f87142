/*
 * Robolectric tests of the profile and the screens it leads to, each checked both on screen and in
 * the driver record the backend returns. Most tests open the profile through InfoSupport.profile,
 * which signs in and waits for the status text, so assertions start from loaded data. Permission
 * prompts are answered by hand with answer, photo picks go through InfoSupport.tap and pick, and
 * review outcomes are set on the backend between openings of the profile.
 */
package com.lanrario.yidriver.info;

import static com.lanrario.yidriver.TestSupport.click;
import static com.lanrario.yidriver.TestSupport.text;
import static com.lanrario.yidriver.info.InfoSupport.driver;
import static com.lanrario.yidriver.info.InfoSupport.inDialog;
import static com.lanrario.yidriver.info.InfoSupport.profile;
import static com.lanrario.yidriver.info.InfoSupport.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.lanrario.yidriver.R;
import com.lanrario.yidriver.TestSupport;
import com.lanrario.yidriver.driver.ApplyDriverActivity;
import com.lanrario.yidriver.driver.DriverVerifyActivity;
import com.lanrario.yidriver.driver.LiuYanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.net.URL;

import backend.Backend;

/**
 * The profile with its avatar and nickname, the review status, the
 * certification details and the note.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        TestSupport.start();
    }

    /** Answers the profile's last permission request. */
    private static void answer(Activity activity, String permission, int result) {
        // Only the last request and only its first permission are checked, so the helper suits a
        // prompt for a single permission.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(permission, request.requestedPermissions[0]);
        // Granting in the shadow as well as reporting the result lets a later permission check by
        // the screen see it granted; a denial leaves it ungranted.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        }
        // The callback is called directly with the recorded request code and permissions and a
        // one-element result array matching the single permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
    }

    @Test
    public void avatarChangeAsksForTheCameraThenUploadsThePick() throws Exception {
        UserInfoActivity profile = profile(TestSupport.DRIVER_PHONE);
        // The phone is shown with its middle four digits masked.
        assertEquals("138****0001", text(profile, R.id.tv_phone));
        assertEquals("王建国", text(profile, R.id.nickname_tv));
        assertEquals("已认证", text(profile, R.id.tv_card_status));
        // Storage is granted up front, so the only prompt the avatar tap raises is the camera one
        // checked below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        InfoSupport.tap(profile, R.id.fl_head);
        // A refused camera yields the toast pointing to the app settings; the next tap asks again.
        answer(profile, Manifest.permission.CAMERA, PackageManager.PERMISSION_DENIED);
        TestSupport.waitForToast("请到应用设置打开相应权限");
        // The second tap goes through tap as well, so it respects the picker's spacing after the
        // first.
        InfoSupport.tap(profile, R.id.fl_head);
        answer(profile, Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
        InfoSupport.pick(profile);
        TestSupport.waitForToast("保存成功");
        String avatar = driver(1).get("touxiang").getAsString();
        // Fetching the stored avatar url must return exactly the picked bytes, showing the file
        // itself reached the server.
        try (InputStream in = new URL(avatar).openStream()) {
            assertArrayEquals(InfoSupport.IMAGE, in.readAllBytes());
        }
    }

    @Test
    public void nicknameChangeRefusesAnEmptyOne() {
        UserInfoActivity profile = profile(TestSupport.DRIVER_PHONE);
        click(profile.findViewById(R.id.fl_nickname));
        // Confirming the dialog with an empty input is refused with a toast.
        click(inDialog(R.id.tv_confirm));
        assertEquals("请输入昵称", TestSupport.toast());
        ((EditText) inDialog(R.id.et_input)).setText("老王");
        click(inDialog(R.id.tv_confirm));
        TestSupport.waitForToast("保存成功");
        assertEquals("老王", text(profile, R.id.nickname_tv));
        // The saved nickname is stored in the driver's realName field.
        assertEquals("老王", driver(1).get("realName").getAsString());
    }

    /** Driver 3 waits for review, is rejected, then approved by the administrator. */
    @Test
    public void reviewStatusLeadsToItsScreen() {
        UserInfoActivity profile = profile("13800000003");
        assertEquals("认证中", text(profile, R.id.tv_card_status));
        click(profile.findViewById(R.id.fl_attestation));
        Activity verify = Robolectric.buildActivity(DriverVerifyActivity.class, started(DriverVerifyActivity.class)).setup().get();
        assertEquals("审核中", text(verify, R.id.tv_status));
        assertEquals("审核通过结果会第一时间以短信形式通知您", text(verify, R.id.tv_status2));

        // review(3, 2) rejects driver 3 on the server; a fresh profile is opened to load the new
        // status.
        Backend.review(3, 2);
        profile = profile("13800000003");
        assertEquals("认证失败", text(profile, R.id.tv_card_status));
        click(profile.findViewById(R.id.fl_attestation));
        Activity apply = Robolectric.buildActivity(ApplyDriverActivity.class, started(ApplyDriverActivity.class)).setup().get();
        // A rejected driver first gets a dialog, so the test waits until it is shown before
        // pressing its next button.
        TestSupport.waitFor(() -> inDialog(R.id.iv_close) != null);
        click(inDialog(R.id.next_bt));
        // The form comes back filled with the earlier application's values.
        assertEquals("张伟", text(apply, R.id.et_name));
        assertEquals("杭州市", text(apply, R.id.city_tv));
        assertEquals("兼职", text(apply, R.id.jianzhi_tv));
        assertEquals("13900000003", text(apply, R.id.et_person_phone));

        Backend.review(3, 1);
        profile = profile("13800000003");
        assertEquals("已认证", text(profile, R.id.tv_card_status));
    }

    @Test
    public void certificationDetailsShowTheApprovedApplication() {
        UserInfoActivity profile = profile(TestSupport.DRIVER_PHONE);
        click(profile.findViewById(R.id.fl_attestation));
        // For an approved driver the attestation row opens the details screen instead of the form.
        Activity details = Robolectric.buildActivity(AuthenticationActivity.class, started(AuthenticationActivity.class)).setup().get();
        assertEquals("王建国", text(details, R.id.user_name_tv));
        assertEquals("男", text(details, R.id.user_sex_tv));
        assertEquals("杭州市", text(details, R.id.user_city_tv));
        assertEquals("优享", text(details, R.id.user_level_tv));
        assertEquals("王秀兰", text(details, R.id.user_lianxiren_tv));
        assertEquals("13900000001", text(details, R.id.user_lianxiren_phone_tv));
    }

    /** LiuYanActivity has no caller in the sources; it is started with the note it edits. */
    @Test
    public void noteIsReturnedWithResultFour() {
        // The note goes in through the "remake" extra and comes back in the result under the same
        // key.
        Activity note = Robolectric.buildActivity(LiuYanActivity.class, new Intent().putExtra("remake", "带伞")).setup().get();
        assertEquals("带伞", text(note, R.id.et_input));
        ((EditText) note.findViewById(R.id.et_input)).setText("门口等");
        click(note.findViewById(R.id.save_tv));
        // The result code is 4, not RESULT_OK.
        assertEquals(4, shadowOf(note).getResultCode());
        assertEquals("门口等", shadowOf(note).getResultIntent().getStringExtra("remake"));
        assertTrue(note.isFinishing());
    }
}
