/*
 * Checks the money screens against the backend's seed driver: topping up through the two payment
 * paths, the daily earnings with their day picker, the wallet with its log and withdrawals, and
 * the coupon list. Each test signs the driver in, opens a screen, waits for the server's data to
 * show and compares the balance the backend reports. A shadow of the SDK's Alipay class lets one
 * test pay without a payment app. In that test the test object itself subscribes to the event bus,
 * to catch the event a paid top-up posts.
 */
package com.lanrario.yidriver.wallet;

import static com.lanrario.yidriver.TestSupport.click;
import static com.lanrario.yidriver.TestSupport.pull;
import static com.lanrario.yidriver.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrario.yidriver.MainActivity;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.TestSupport;
import com.lanrario.yidriver.coupon.MineCouponActivity;
import com.lanrario.yidriver.event.DataEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tsy.sdk.pay.alipay.Alipay;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * Topping up, the daily earnings, the wallet with its money log, the coupons. The seed
 * driver has 273.8 yuan, paid orders 1003 and 1004 today and 1002 yesterday, two unused coupons.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    /**
     * The application, whose shadow records which screen was started next.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Types of the DataEvents received while the test object is registered; only the paid top-up
     * test registers it.
     */
    private final List<Integer> events = new ArrayList<>();

    /** Alipay set to paid: the payment goes through. */
    @Implements(Alipay.class)
    public static class PaidAlipay {
        /**
         * Kept by the replaced constructor, so doPay can report to the caller that built this
         * Alipay.
         */
        private Alipay.AlipayResultCallBack callback;

        /**
         * Replaces the SDK constructor; the context and params are not used.
         */
        @Implementation
        protected void __constructor__(Context context, String params, Alipay.AlipayResultCallBack callback) {
            this.callback = callback;
        }

        @Implementation
        protected void doPay() {
            callback.onSuccess();
        }
    }

    /**
     * Called by the bus for each DataEvent while the test object is registered.
     */
    @Subscribe
    public void onEvent(DataEvent event) {
        events.add(event.getType());
    }

    @Before
    public void setUp() {
        TestSupport.start();
        TestSupport.login(TestSupport.DRIVER_PHONE);
    }

    /**
     * Builds the screen through its whole start, then runs what was posted to the main looper so
     * the first data is shown. Unlike OrderScreens.build, the screen is not closed after the test.
     */
    private static <T extends Activity> T open(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Counts the adapter's data, including items that are not laid out.
     */
    private static int rows(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /** The row at that position, scrolled into view. */
    private static View row(RecyclerView rv, int position) {
        // Scrolling and idling lay the row out; findViewHolderForAdapterPosition returns null for
        // a row that is not laid out, and the next line would then throw.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A text view of each row, in order. */
    private static List<String> texts(RecyclerView rv, int id) {
        List<String> l = new ArrayList<>();
        // Goes by the adapter's item count, so rows below the visible part are read as well, each
        // scrolled into view first.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            l.add(text(row(rv, i), id));
        }
        return l;
    }

    private static double balance() {
        // The seed driver's balance as the server holds it, id 1.
        return Backend.post("api/driver/info", "id", "1").getAsJsonObject("data").get("userMoney").getAsDouble();
    }

    @Test
    public void topUpWithPresetOrTypedAmountReachesThePayServices() {
        ChongZhiActivity pay = open(ChongZhiActivity.class);
        click(pay, R.id.tv_price_200);
        click(pay, R.id.fl_pay_wx);
        assertEquals("￥200", text(pay, R.id.pay_money_tv));
        click(pay, R.id.btn_pay);
        TestSupport.waitForToast("未安装微信或微信版本过低");

        ((TextView) pay.findViewById(R.id.et_input)).setText("58.5");
        assertEquals("￥58.5", text(pay, R.id.pay_money_tv));
        click(pay, R.id.fl_pay_zfb);
        click(pay, R.id.btn_pay);
        TestSupport.waitForToast("网络连接错误");
        // Neither payment went through, so the balance is still 273.8.
        assertEquals(273.8, balance(), 0.001);

        Backend.paid(1);
        // 532.3 = 273.8 + 200 + 58.5: both top-ups reached the server before their payment failed,
        // and settling them adds both.
        assertEquals(532.3, balance(), 0.001);
    }

    @Test
    public void topUpWithoutAmountOrMethodIsRefused() {
        ChongZhiActivity pay = open(ChongZhiActivity.class);
        click(pay, R.id.fl_pay_wx);
        click(pay, R.id.btn_pay);
        TestSupport.waitForToast("请输入充值金额");

        // A fresh screen for the second case, so the method chosen in the first does not carry
        // over.
        pay = open(ChongZhiActivity.class);
        click(pay, R.id.tv_price_100);
        click(pay, R.id.btn_pay);
        TestSupport.waitForToast("请选择支付方式");
        Backend.paid(1);
        // Neither refused top-up reached the server, so settling changes nothing.
        assertEquals(273.8, balance(), 0.001);
    }

    @Test
    @Config(instrumentedPackages = "com.tsy.sdk.pay", shadows = PaidAlipay.class)
    public void paidTopUpSaysSoTellsTheAppAndCloses() {
        EventBus.getDefault().register(this);
        ChongZhiActivity pay = open(ChongZhiActivity.class);
        click(pay, R.id.tv_price_300);
        click(pay, R.id.fl_pay_zfb);
        click(pay, R.id.btn_pay);
        TestSupport.waitForToast("充值成功");
        // Unregistered before the assertions, so a failing check does not leave the test object on
        // the bus.
        EventBus.getDefault().unregister(this);
        // Exactly one DataEvent, of type 1, came from the paid top-up.
        assertEquals(List.of(1), events);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void earningsOfTodayAndOfADayPickedInThePopup() {
        WaterActivity water = open(WaterActivity.class);
        LocalDate today = LocalDate.now();
        assertEquals(today.format(DateTimeFormatter.ofPattern("MM-dd")), text(water, R.id.today_tv));
        TestSupport.waitFor(() -> text(water, R.id.tv_num).equals("共2单"));
        assertEquals("81.0", text(water, R.id.all_shouru));
        // Today's 81.0 over orders 1003 and 1004: 8.1 is a 10% service fee, 4.0 is two 2.0
        // insurance charges, and 81.0 − 8.1 − 4.0 leaves 68.9.
        assertEquals("68.9元", text(water, R.id.chun_money));
        assertEquals("8.1元", text(water, R.id.fuwu_money));
        assertEquals("4.0元", text(water, R.id.baoxian_money));
        RecyclerView rv = water.findViewById(R.id.rv_rv);
        assertEquals(today + " 09:05:12", text(row(rv, 0), R.id.item_time_tv));
        RecyclerView fees = row(rv, 0).findViewById(R.id.item_water_rv);
        assertEquals(List.of("起步价", "里程费", "等候费"), texts(fees, R.id.item_fei_title_tv));
        // The first row is order 1003, whose fees add up to 25.0 + 18.0 + 3.0 = 46.0.
        assertEquals(List.of("25.0元", "18.0元", "3.0元"), texts(fees, R.id.item_fei_money_tv));

        click(water, R.id.ll_day);
        Dialog pop = ShadowDialog.getLatestDialog();
        LocalDate day = today.minusDays(1);
        // Position 1 of the month list is the month before this one; it is picked when yesterday
        // falls in it, as on the 1st of a month.
        if (day.getMonthValue() != today.getMonthValue()) {
            row(pop.findViewById(R.id.rv_month), 1).performClick();
        }
        // Day positions start at 0, so the 15th is position 14.
        row(pop.findViewById(R.id.rv_day), day.getDayOfMonth() - 1).performClick();
        assertEquals(day.getMonthValue() + "-" + day.getDayOfMonth(), text(water, R.id.today_tv));
        TestSupport.waitFor(() -> text(water, R.id.tv_num).equals("共1单"));
        assertEquals("70.0", text(water, R.id.all_shouru));
        // Yesterday's order 1002: 70.0 less a 7.0 service fee and 2.0 insurance leaves 61.0.
        assertEquals("61.0元", text(water, R.id.chun_money));
        fees = row(rv, 0).findViewById(R.id.item_water_rv);
        assertEquals(List.of("起步价", "里程费", "夜间服务费", "等候费"), texts(fees, R.id.item_fei_title_tv));
        // Picking a day also closes the popup.
        assertTrue(!pop.isShowing());

        click(water, R.id.ll_day);
        pop = ShadowDialog.getLatestDialog();
        row(pop.findViewById(R.id.rv_month), 1).performClick();
        row(pop.findViewById(R.id.rv_day), 0).performClick();
        assertEquals(today.minusMonths(1).getMonthValue() + "-1", text(water, R.id.today_tv));
        // The first day of last month has no orders, so the total falls to 0.0.
        TestSupport.waitFor(() -> text(water, R.id.tv_num).equals("共0单"));
        assertEquals("0.0", text(water, R.id.all_shouru));
    }

    @Test
    public void walletShowsBalanceAndLogAndReloadsAfterATopUp() {
        ActivityController<MineWalletActivity> controller =
                Robolectric.buildActivity(MineWalletActivity.class, new Intent()).setup();
        MineWalletActivity wallet = controller.get();
        RecyclerView log = wallet.findViewById(R.id.rv_rv);
        // Waits for both the balance and all five log rows, which may arrive in separate replies.
        TestSupport.waitFor(() -> text(wallet, R.id.wallet_money_tv).equals("273.80") && rows(log) == 5);
        List<String> remarks = texts(log, R.id.item_remark_tv);
        assertEquals("订单1003收入46.0元，扣服务费4.6元、保险费2.0元", remarks.get(0));
        assertEquals("微信充值300.0元", remarks.get(4));
        // -6.6 is order 1003's 4.6 fee plus 2.0 insurance; -5.5 is 1004's 3.5 on 35.0 plus 2.0;
        // -9.0 is 1002's 7.0 plus 2.0.
        assertEquals(List.of("-6.6元", "-5.5元", "-9.0元", "-5.1元", "300.0元"), texts(log, R.id.item_money_tv));

        click(wallet, R.id.wallet_chongzhi_tv);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ChongZhiActivity.class.getName(), next.getComponent().getClassName());
        // Creates a 100 top-up with payType 1 directly on the server and settles it, so the wallet
        // has something new to show on return.
        Backend.post("api/djChongzhi/appOrder", "userId", "1", "payType", "1", "payMoney", "100");
        Backend.paid(1);
        // Stops and restarts the wallet, as when coming back from the top-up screen; the new
        // balance and row show only once it reloads.
        controller.pause().stop().restart().start().resume();
        TestSupport.waitFor(() -> text(wallet, R.id.wallet_money_tv).equals("373.80") && rows(log) == 6);
        assertTrue(texts(log, R.id.item_remark_tv).contains("支付宝充值100.0元"));
    }

    @Test
    public void withdrawalFromTheDrawerLowersTheBalanceOrIsRefused() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_user_money);
        MineWalletActivity wallet = Robolectric.buildActivity(MineWalletActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView log = wallet.findViewById(R.id.rv_rv);
        TestSupport.waitFor(() -> text(wallet, R.id.wallet_money_tv).equals("273.80") && rows(log) == 5);
        click(wallet, R.id.wallet_tixian_tv);
        TestSupport.waitForToast("请输入提现金额");

        TextView amount = wallet.findViewById(R.id.et_input);
        amount.setText("300");
        click(wallet, R.id.wallet_tixian_tv);
        // 300 is more than the 273.8 balance: refused, with the typed amount kept and the balance
        // unchanged.
        TestSupport.waitForToast("余额不足");
        assertEquals("300", amount.getText().toString());
        assertEquals(273.8, balance(), 0.001);

        amount.setText("73.8");
        click(wallet, R.id.wallet_tixian_tv);
        TestSupport.waitForToast("申请已提交");
        // 273.8 − 73.8 = 200.00; the log gains a row and the input is cleared.
        TestSupport.waitFor(() -> text(wallet, R.id.wallet_money_tv).equals("200.00") && rows(log) == 6);
        assertEquals("", amount.getText().toString());
        assertEquals(200.0, balance(), 0.001);
        assertTrue(texts(log, R.id.item_remark_tv).contains("提现73.8元"));
    }

    @Test
    public void couponsShowTheUnusedOnes() {
        MineCouponActivity coupons = open(MineCouponActivity.class);
        RecyclerView rv = coupons.findViewById(R.id.rv_rv);
        TestSupport.waitFor(() -> rows(rv) == 2);
        // The two unused coupons, in the order the server lists them.
        assertEquals(List.of("9.0", "8.5"), texts(rv, R.id.item_num_tv));
        assertEquals(List.of("有效期至2030-06-30", "有效期至2030-12-31"), texts(rv, R.id.item_date_tv));
        assertEquals(List.of("未使用", "未使用"), texts(rv, R.id.item_shiyong));
    }

    @Test
    public void aCouponRefreshTheServerRefusesStopsItsSpinner() {
        MineCouponActivity coupons = open(MineCouponActivity.class);
        RecyclerView rv = coupons.findViewById(R.id.rv_rv);
        TestSupport.waitFor(() -> rows(rv) == 2);
        SmartRefreshLayout refresh = coupons.findViewById(R.id.smart_refresh);
        // The next coupon list request gets a busy reply, so the pull-to-refresh below is refused.
        Backend.busy("api/djUserCoupon/list");
        pull(refresh);
        assertTrue(refresh.isRefreshing());
        TestSupport.waitForToast("系统繁忙");
        // The refusal stops the spinner, and the two coupons already loaded stay.
        TestSupport.waitFor(() -> !refresh.isRefreshing());
        assertEquals(2, rows(rv));
    }
}
