/*
 * Robolectric tests of every way in: SMS code login, password login, registration, password reset
 * and WeChat login with phone binding, plus WeChat refusals. Each flow is driven screen by screen:
 * a click records the next intent, next waits for it and checks its class, and open builds that
 * screen from it so its extras carry over. Refusals are read as toasts, and success is checked by
 * assertLoggedIn against the backend's driver record and the locally stored id and user info.
 */
package com.lanrario.yidriver.login;

import static com.lanrario.yidriver.TestSupport.click;
import static com.lanrario.yidriver.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanrario.yidriver.MainActivity;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.TestSupport;
import com.lanrario.yidriver.bean.BaseBean;
import com.lanrario.yidriver.forget.ForgetPwdActivity;
import com.lanrario.yidriver.info.BangUserActivity;
import com.lanrario.yidriver.register.ConfirmRegisterActivity;
import com.lanrario.yidriver.register.RegisterActivity;
import com.lanrario.yidriver.util.LoginManager;
import com.lanrario.yidriver.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * SMS login, password login, register, forgotten password and WeChat login, each from
 * the screen that starts it to MainActivity with the driver stored.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * The shadowed application whose queue of started activities next and the null checks drain.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.start();
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup takes the activity through creation to a resumed, visible state before the test
        // touches it.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The next screen started, which must be of that class (it may be started from a background thread). */
    private Intent next(Class<? extends Activity> cls) {
        // The one-element array lets the lambda keep the intent it polled, since a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // Polling until an intent appears covers starts made from a background thread; each poll
        // consumes one intent.
        TestSupport.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Clicks and waits for the toast the answer brings. */
    private static void clickForToast(Activity activity, int id, String toast) {
        // Clearing earlier toasts keeps a leftover one from satisfying the wait.
        ShadowToast.reset();
        click(activity, id);
        TestSupport.waitForToast(toast);
    }

    /** After a login: MainActivity started, the driver of that phone stored with its id. */
    private Intent assertLoggedIn(String phone) {
        Intent main = next(MainActivity.class);
        JsonObject driver = Backend.post("api/driver/selectByphone", "phone", phone).getAsJsonObject("data");
        // The locally stored driver_id must equal the backend's id for that phone.
        assertEquals(driver.get("id").getAsInt(), SPUtils.getInstance().getInt("driver_id"));
        assertEquals(phone, LoginManager.getInstance(app).getUserInfo().getDjUser().getPhone());
        return main;
    }

    /** Types the code into the four-digit view one character at a time, as the keyboard does. */
    private static void typeCode(PhoneCodeActivity screen, String code) {
        TextView input = screen.findViewById(R.id.code_view).findViewById(R.id.code_et);
        for (char c : code.toCharArray()) {
            // Each setText replaces the field with a single digit, as one key press would.
            input.setText(String.valueOf(c));
        }
        // Idling the main looper runs the work the typed digits posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String wrong(String code) {
        // Only the first digit changes, so the result keeps its length but never equals the code:
        // "1234" becomes "2234" and "5678" becomes "1678".
        return (code.charAt(0) == '1' ? "2" : "1") + code.substring(1);
    }

    @Test
    public void smsLoginAfterAWrongCodeOpensMainForThatDriver() {
        PhoneLoginActivity login = open(PhoneLoginActivity.class, new Intent(app, PhoneLoginActivity.class));
        clickForToast(login, R.id.next_bt, "请输入手机号");
        type(login, R.id.phone_et, "1380000000");
        clickForToast(login, R.id.next_bt, "请输入正确的手机号");
        type(login, R.id.phone_et, "13800000002");
        click(login, R.id.next_bt);
        Intent intent = next(PhoneCodeActivity.class);
        assertEquals("13800000002", intent.getStringExtra("phone"));

        PhoneCodeActivity screen = open(PhoneCodeActivity.class, intent);
        TestSupport.waitFor(() -> text(screen, R.id.phone_tv).equals("短信验证码已发至+13800000002"));
        // The resend countdown is disabled right after a code is sent.
        assertFalse(screen.findViewById(R.id.time_down_tv).isEnabled());
        String sms = Backend.smsCode("13800000002");
        typeCode(screen, wrong(sms));
        clickForToast(screen, R.id.login_bt, "填输入正确验证码");
        // A wrong code starts no screen.
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        View input = screen.findViewById(R.id.code_view).findViewById(R.id.code_et);
        // Four delete keys clear the four wrong digits so the right code is typed from the start.
        for (int i = 0; i < 4; i++) {
            input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
        // The toast is reset before typing because the correct code logs in without a button
        // press.
        ShadowToast.reset();
        typeCode(screen, sms);
        TestSupport.waitForToast("登录成功");
        Intent main = assertLoggedIn("13800000002");

        MainActivity home = open(MainActivity.class, main);
        // The home screen shows the driver's phone masked once it has loaded.
        TestSupport.waitFor(() -> text(home, R.id.phone_tv).equals("138****0002"));
    }

    @Test
    public void passwordLoginRefusedWithTheWrongPasswordThenOpensMain() {
        PhoneLoginActivity login = open(PhoneLoginActivity.class, new Intent(app, PhoneLoginActivity.class));
        click(login, R.id.admin_tv);
        AdminLoginActivity admin = open(AdminLoginActivity.class, next(AdminLoginActivity.class));
        type(admin, R.id.phone_et, "13800000003");
        clickForToast(admin, R.id.next_bt, "请输入登录密码");
        type(admin, R.id.pwd_et, "abc124");
        clickForToast(admin, R.id.next_bt, "密码错误");
        type(admin, R.id.phone_et, "13899999999");
        // Checks come in order: missing password, wrong password, then an unregistered phone.
        clickForToast(admin, R.id.next_bt, "该手机号未注册");
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        // The phone with spaces around it still logs in.
        type(admin, R.id.phone_et, " 13800000003 ");
        type(admin, R.id.pwd_et, TestSupport.PASSWORD);
        clickForToast(admin, R.id.next_bt, "登录成功");
        assertLoggedIn("13800000003");
    }

    @Test
    public void registerWithAWrongCodeAndDifferingPasswordsThenLogsInWithTheNewPassword() {
        PhoneLoginActivity login = open(PhoneLoginActivity.class, new Intent(app, PhoneLoginActivity.class));
        click(login, R.id.register_tv);
        RegisterActivity register = open(RegisterActivity.class, next(RegisterActivity.class));
        clickForToast(register, R.id.next_bt, "请获取短信验证码");
        type(register, R.id.phone_et, "13912345678");
        clickForToast(register, R.id.get_code_tv, "发送成功");
        assertFalse(register.findViewById(R.id.get_code_tv).isEnabled());
        // Feeding onCodeSuccess a response with code 1 re-enables the button, as a failed send may
        // be asked again.
        register.onCodeSuccess(new Gson().fromJson("{\"code\":1}", BaseBean.class));
        assertTrue("a failed send may be asked again", register.findViewById(R.id.get_code_tv).isEnabled());
        String sms = Backend.smsCode("13912345678");
        type(register, R.id.code_et, wrong(sms));
        clickForToast(register, R.id.next_bt, "验证码错误");
        type(register, R.id.code_et, sms);
        // The right code with a different phone is refused, so a code holds only for the phone it
        // was sent to.
        type(register, R.id.phone_et, "13912345679");
        clickForToast(register, R.id.next_bt, "验证码错误");
        type(register, R.id.phone_et, "13912345678");
        click(register, R.id.next_bt);
        Intent intent = next(ConfirmRegisterActivity.class);
        assertEquals("13912345678", intent.getStringExtra("phone"));

        ConfirmRegisterActivity confirm = open(ConfirmRegisterActivity.class, intent);
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.ll_xieyi).getVisibility());
        // On this screen phone_et takes the password and pwd_et its repeat.
        type(confirm, R.id.phone_et, "road66");
        type(confirm, R.id.pwd_et, "road67");
        clickForToast(confirm, R.id.next_bt, "前后密码不一致");
        type(confirm, R.id.pwd_et, "road66");
        clickForToast(confirm, R.id.next_bt, "注册成功");
        assertLoggedIn("13912345678");
        // The backend's own login with the new password answers code 0.
        assertEquals(0, Backend.post("api/driver/login", "phone", "13912345678", "password", "road66").get("code").getAsInt());
    }

    @Test
    public void passwordRulesAndATakenPhoneAreRefusedOnConfirm() {
        // Built directly for a phone already registered, so valid passwords reach the server and
        // are refused there.
        Intent intent = new Intent(app, ConfirmRegisterActivity.class).putExtra("phone", "13800000001");
        ConfirmRegisterActivity confirm = open(ConfirmRegisterActivity.class, intent);
        clickForToast(confirm, R.id.next_bt, "请输入密码");
        type(confirm, R.id.phone_et, "abc123");
        clickForToast(confirm, R.id.next_bt, "请确认密码");
        // Letters only, digits only, and the mixed ab12 (4 characters) and abcdef1234567 (13) all
        // get the same toast, while 6- and 7-character mixed passwords elsewhere pass.
        for (String bad : new String[]{"abcdefg", "1234567", "ab12", "abcdef1234567"}) {
            type(confirm, R.id.phone_et, bad);
            type(confirm, R.id.pwd_et, bad);
            clickForToast(confirm, R.id.next_bt, "必须包含数字,字母,符号中至少两种");
        }
        // Letters with a symbol pass the local rule, so the refusal comes only from the taken
        // phone.
        type(confirm, R.id.phone_et, "abc-def");
        type(confirm, R.id.pwd_et, "abc-def");
        clickForToast(confirm, R.id.next_bt, "手机号已注册");
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void forgottenPasswordIsReplacedAndTheOldOneRefused() {
        AdminLoginActivity admin = open(AdminLoginActivity.class, new Intent(app, AdminLoginActivity.class));
        click(admin, R.id.find_pwd_tv);
        ForgetPwdActivity forget = open(ForgetPwdActivity.class, next(ForgetPwdActivity.class));
        type(forget, R.id.phone_et, "13800000004");
        clickForToast(forget, R.id.get_code_tv, "发送成功");
        String sms = Backend.smsCode("13800000004");
        type(forget, R.id.code_et, wrong(sms));
        clickForToast(forget, R.id.next_bt, "验证码不正确");
        // A code with a trailing space is still accepted.
        type(forget, R.id.code_et, sms + " ");
        type(forget, R.id.phone_et, "13800000001");
        clickForToast(forget, R.id.next_bt, "验证码不正确");
        type(forget, R.id.phone_et, "13800000004");
        click(forget, R.id.next_bt);
        Intent intent = next(ConfirmRegisterActivity.class);
        // The reset path reuses the registration confirm screen, marked by the isReset extra.
        assertTrue(intent.getBooleanExtra("isReset", false));

        ConfirmRegisterActivity confirm = open(ConfirmRegisterActivity.class, intent);
        // The agreement row is hidden when resetting.
        assertEquals(View.GONE, confirm.findViewById(R.id.ll_xieyi).getVisibility());
        type(confirm, R.id.phone_et, "new456");
        type(confirm, R.id.pwd_et, "new456");
        click(confirm, R.id.next_bt);
        assertLoggedIn("13800000004");
        // After the reset the old password is refused by the backend.
        JsonObject old = Backend.post("api/driver/login", "phone", "13800000004", "password", TestSupport.PASSWORD);
        assertEquals("密码错误", old.get("msg").getAsString());
    }

    @Test
    public void weChatLoginBindsAPhoneAndOpensMain() {
        PhoneLoginActivity login = open(PhoneLoginActivity.class, new Intent(app, PhoneLoginActivity.class));
        click(login, R.id.wx_login_iv);
        // The WeChat button starts no activity, so the entry activity is opened directly and given
        // a response.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        WXEntryActivity entry = open(WXEntryActivity.class, new Intent(app, WXEntryActivity.class));
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-5";
        // A successful response with a code leads to the binding screen with the WeChat user's
        // openid, image and name as extras.
        entry.onResp(resp);
        Intent intent = next(BangUserActivity.class);
        assertTrue(entry.isFinishing());
        String openid = intent.getStringExtra("openid");
        assertTrue(openid.startsWith("o"));
        assertTrue(intent.getStringExtra("image").endsWith("profile/upload/avatar.png"));

        BangUserActivity bind = open(BangUserActivity.class, intent);
        assertEquals(intent.getStringExtra("name"), text(bind, R.id.tv_name));
        clickForToast(bind, R.id.get_code_tv, "请输入手机号");
        type(bind, R.id.et_phone, "13800000005");
        clickForToast(bind, R.id.get_code_tv, "发送成功");
        String sms = Backend.smsCode("13800000005");
        type(bind, R.id.et_code, wrong(sms));
        clickForToast(bind, R.id.tv_confirm, "验证码错误");
        type(bind, R.id.et_code, sms);
        type(bind, R.id.et_phone, "13800000001");
        // The right code with another phone is refused, as in registration.
        clickForToast(bind, R.id.tv_confirm, "验证码错误");
        type(bind, R.id.et_phone, "13800000005");
        click(bind, R.id.tv_confirm);
        assertLoggedIn("13800000005");
        JsonObject driver = Backend.post("api/driver/selectByphone", "phone", "13800000005").getAsJsonObject("data");
        // Binding stores the WeChat openid on the driver record of the bound phone.
        assertEquals(openid, driver.get("openId").getAsString());
    }

    @Test
    public void weChatRefusalsCloseTheEntryWithTheirToast() {
        // Parallel arrays: each error code is paired with the toast at the same index.
        int[] codes = {BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_SENT_FAILED};
        String[] toasts = {"取消登录", "拒绝授权", "登录失败"};
        for (int i = 0; i < codes.length; i++) {
            WXEntryActivity entry = open(WXEntryActivity.class, new Intent(app, WXEntryActivity.class));
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = codes[i];
            ShadowToast.reset();
            entry.onResp(resp);
            TestSupport.waitForToast(toasts[i]);
            assertTrue(entry.isFinishing());
        }
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        // After all three refusals no driver is logged in.
        assertFalse(LoginManager.getInstance(app).isLogin());
    }
}
