/*
 * Robolectric tests of the password change reached from SettingActivity, ending in a login with
 * the new password, and of the phone change reached from the profile, ending after an SMS code.
 * Refusals are read from toasts, and the outcome from the backend's driver record, a fresh login
 * or the profile's text.
 */
package com.lanrario.yidriver.info;

import static com.lanrario.yidriver.TestSupport.click;
import static com.lanrario.yidriver.TestSupport.text;
import static com.lanrario.yidriver.info.InfoSupport.driver;
import static com.lanrario.yidriver.info.InfoSupport.started;
import static com.lanrario.yidriver.info.InfoSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.lanrario.yidriver.MainActivity;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.TestSupport;
import com.lanrario.yidriver.login.AdminLoginActivity;
import com.lanrario.yidriver.login.PhoneChangeActivity;
import com.lanrario.yidriver.setting.SettingActivity;
import com.lanrario.yidriver.setting.SettingPhoneActivity;
import com.lanrario.yidriver.setting.SettingPwdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/**
 * The settings, the password change and the phone change.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        TestSupport.start();
    }

    /**
     * Fills the old, new and repeated password fields and presses next; each call below differs
     * only in the rule its values break.
     */
    private static void passwords(Activity screen, String old, String first, String second) {
        type(screen, R.id.pwd_et1, old);
        type(screen, R.id.pwd_et2, first);
        type(screen, R.id.pwd_et3, second);
        click(screen.findViewById(R.id.next_bt));
    }

    @Test
    public void passwordChangeFromSettingsThenLoginWithTheNewOne() {
        TestSupport.login("13800000002");
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.fl_pwd));
        Activity change = Robolectric.buildActivity(SettingPwdActivity.class, started(SettingPwdActivity.class)).setup().get();
        // Differing new passwords are refused at once, before the old one is checked.
        passwords(change, "abc123", "new123", "new124");
        assertEquals("前后密码不一致", TestSupport.toast());
        // A letters-only password breaks the rule of mixing at least two kinds of characters.
        passwords(change, "abc123", "abcdef", "abcdef");
        assertEquals("必须包含数字,字母,符号中至少两种", TestSupport.toast());
        // A valid new password with the wrong old one is refused by the server, so its toast must
        // be waited for, unlike the local checks read at once with toast().
        passwords(change, "wrong1", "new123", "new123");
        TestSupport.waitForToast("旧密码错误");
        passwords(change, "abc123", "new123", "new123");
        // The screen finishes only after the server accepts the change.
        TestSupport.waitFor(change::isFinishing);
        assertEquals("修改成功", TestSupport.toast());

        // Logging in on a new login screen proves the new password was stored.
        Activity login = Robolectric.buildActivity(AdminLoginActivity.class).setup().get();
        type(login, R.id.phone_et, "13800000002");
        type(login, R.id.pwd_et, "new123");
        click(login.findViewById(R.id.next_bt));
        TestSupport.waitForToast("登录成功");
        started(MainActivity.class);
    }

    @Test
    public void phoneChangeFromTheProfileChecksPhoneAndCode() {
        UserInfoActivity profile = InfoSupport.profile("13800000002");
        click(profile.findViewById(R.id.fl_admin));
        Activity newPhone = Robolectric.buildActivity(SettingPhoneActivity.class, started(SettingPhoneActivity.class)).setup().get();
        click(newPhone.findViewById(R.id.next_bt));
        assertEquals("请输入手机号", TestSupport.toast());
        // Ten digits are refused as a wrong number; the eleven-digit one below goes through.
        type(newPhone, R.id.phone_et, "1391111222");
        click(newPhone.findViewById(R.id.next_bt));
        assertEquals("请输入正确的手机号", TestSupport.toast());
        type(newPhone, R.id.phone_et, "13911112222");
        click(newPhone.findViewById(R.id.next_bt));

        Activity code = Robolectric.buildActivity(PhoneChangeActivity.class, started(PhoneChangeActivity.class)).setup().get();
        // The code screen shows the number with a leading + once the code is sent, so waiting for
        // it means the send completed.
        TestSupport.waitFor(() -> text(code, R.id.phone_tv).equals("短信验证码已发至+13911112222"));
        click(code.findViewById(R.id.login_bt));
        assertEquals("填输入正确验证码", TestSupport.toast());
        // Each digit replaces the field's text in turn, as the code view takes one character at a
        // time; the last one completes the code with no further click.
        for (char digit : Backend.smsCode("13911112222").toCharArray()) {
            ((EditText) code.findViewById(R.id.code_et)).setText(String.valueOf(digit));
        }
        TestSupport.waitFor(code::isFinishing);
        // The phone entry screen finishes along with the code screen.
        assertTrue(newPhone.isFinishing());
        assertEquals("13911112222", driver(2).get("phone").getAsString());
        // The open profile picks up the new number, shown masked.
        TestSupport.waitFor(() -> text(profile, R.id.tv_phone).equals("139****2222"));
    }
}
