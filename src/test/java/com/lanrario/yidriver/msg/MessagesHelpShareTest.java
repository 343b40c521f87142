/*
 * Drives the message centre, a single message, the help centre and the share screen under
 * Robolectric, after TestSupport.start and a driver login, checking both the views and the backend
 * reached through Backend.post. Screens are built with Robolectric.buildActivity(...).setup() and
 * steered by clicks. next reads started screens from the shadow application's queue of started
 * intents, taking one per call, and clickForToast clears the toast record before each step it
 * checks. titles counts only rows the RecyclerView has laid out as children, so every expected row
 * must fit on the h800dp screen. Phone permission requests are answered by hand through answer.
 */
package com.lanrario.yidriver.msg;

import static com.lanrario.yidriver.TestSupport.click;
import static com.lanrario.yidriver.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonElement;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.TestSupport;
import com.lanrario.yidriver.kefu.CustomerCenterActivity;
import com.lanrario.yidriver.kefu.ProblemDetailsActivity;
import com.lanrario.yidriver.share.ShareActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * The message centre (list, mark all read, delete), reading one message, the help
 * centre with its hotline, and the invite shares.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class MessagesHelpShareTest {

    /**
     * One application for all helpers; shadowOf(app) records every activity started from any
     * screen in the test, which is what next and the share checks read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.start();
        // The logged-in driver's messages are those of user id 1, as the mark-all-read test shows
        // by comparing users 1 and 2 in the backend.
        TestSupport.login(TestSupport.DRIVER_PHONE);
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume before it is returned. The
        // controller is dropped, so the screen is never destroyed by the test.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(app, cls));
    }

    private static void clickForToast(View view, String toast) {
        // Clearing the recorded toasts first means waitForToast cannot be satisfied by a toast
        // shown in an earlier step.
        ShadowToast.reset();
        click(view);
        TestSupport.waitForToast(toast);
    }

    private Intent next(Class<? extends Activity> cls) {
        // getNextStartedActivity removes the intent it returns, so successive calls check launches
        // in order. If nothing was started it returns null and the next line fails the test with
        // an exception.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The message centre opened as MainActivity's msg_iv opens it, once its list has come. */
    private MsgCenterActivity openMessages(int rows) {
        MsgCenterActivity center = open(MsgCenterActivity.class);
        // Polls until exactly rows titled rows are laid out, which also waits out the list
        // request.
        TestSupport.waitFor(() -> titles(center).size() == rows);
        return center;
    }

    private static RecyclerView list(MsgCenterActivity center) {
        return center.findViewById(R.id.msg_rv);
    }

    private static View row(MsgCenterActivity center, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so position
        // must be on screen or this throws.
        return list(center).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The shown rows' titles, an unread one marked with "*". */
    private static List<String> titles(MsgCenterActivity center) {
        List<String> titles = new ArrayList<>();
        RecyclerView rv = list(center);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // Children without a title view are skipped and do not count as rows.
            if (row.findViewById(R.id.item_title_tv) != null) {
                // A row counts as unread when its unread marker is visible.
                boolean unread = row.findViewById(R.id.item_unread_tv).getVisibility() == View.VISIBLE;
                titles.add(text(row, R.id.item_title_tv) + (unread ? "*" : ""));
            }
        }
        return titles;
    }

    private static List<Integer> backendStatuses(int driverId) {
        List<Integer> statuses = new ArrayList<>();
        // Backend rows for that user, in the backend's order; status 0 is unread and 1 read, as
        // the mark-all-read test shows.
        for (JsonElement m : Backend.post("api/djMsg/list", "userId", "" + driverId).getAsJsonArray("rows")) {
            statuses.add(m.getAsJsonObject().get("status").getAsInt());
        }
        return statuses;
    }

    @Test
    public void listMarksTheUnreadAndMarkAllReadClearsThem() {
        // Four rows, the first two unread, the first carrying the content checked on the next
        // line.
        MsgCenterActivity center = openMessages(4);
        assertEquals(List.of("安全提醒*", "国庆活动*", "审核通过", "欢迎加入"), titles(center));
        assertEquals("夜间代驾请注意行车安全，按导航路线行驶。", text(row(center, 0), R.id.item_content_tv));

        // Entering edit mode renames the button, shows the bottom bar and a check box on each row.
        click(center.findViewById(R.id.edit_tv));
        assertEquals("完成", text(center.getWindow().getDecorView(), R.id.edit_tv));
        assertEquals(View.VISIBLE, center.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(View.VISIBLE, row(center, 0).findViewById(R.id.item_check_v).getVisibility());

        // No row is checked here, yet all four become read, so mark-all-read does not depend on
        // the check boxes. It also leaves edit mode.
        clickForToast(center.findViewById(R.id.read_tv), "操作成功");
        TestSupport.waitFor(() -> titles(center).equals(List.of("安全提醒", "国庆活动", "审核通过", "欢迎加入")));
        assertEquals("编辑", text(center.getWindow().getDecorView(), R.id.edit_tv));
        assertEquals(View.GONE, center.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(List.of(1, 1, 1, 1), backendStatuses(1));
        // The other user's single unread message stays 0, so only the logged-in driver's messages
        // change.
        assertEquals(List.of(0), backendStatuses(2));
    }

    @Test
    public void deleteRemovesOnlyTheCheckedAndRefusesNone() {
        MsgCenterActivity center = openMessages(4);
        click(center.findViewById(R.id.edit_tv));
        // Delete with nothing checked is refused with a toast and changes nothing.
        clickForToast(center.findViewById(R.id.delete_tv), "请勾选要相关的信息");

        // Trace: row 0 checked; row 1 checked then unchecked by its second click; row 2 checked by
        // tapping the whole row rather than its box. Rows 0 and 2 go, leaving rows 1 and 3.
        click(row(center, 0).findViewById(R.id.item_check_v));
        click(row(center, 1).findViewById(R.id.item_check_v));
        click(row(center, 1).findViewById(R.id.item_check_v));
        click(row(center, 2));
        clickForToast(center.findViewById(R.id.delete_tv), "操作成功");
        TestSupport.waitFor(() -> titles(center).equals(List.of("国庆活动*", "欢迎加入")));
        // The backend keeps two of the four messages.
        assertEquals(2, backendStatuses(1).size());
    }

    @Test
    public void loadMoreAsksForTheNextPageByItsNumber() {
        // One-element array so the proxy's lambda can hand its result back to the test.
        MsgEntity[] page = new MsgEntity[1];
        // A dynamic proxy stands in for the view: only onMessageListSuccess stores its argument,
        // and every other callback returns null. The request with 2 comes back with a total of
        // four but no rows.
        new MessagePresenter((IMessageController.IMessageView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IMessageController.IMessageView.class},
                (proxy, method, args) -> method.getName().equals("onMessageListSuccess") ? page[0] = (MsgEntity) args[0] : null))
                .getMessageList(1, 2);
        TestSupport.waitFor(() -> page[0] != null);
        assertEquals(4, page[0].getTotal());
        assertEquals(0, page[0].getRows().size());
    }

    @Test
    public void aClosedMessageCentreLeavesTheEventBus() {
        // The controller is kept here, unlike open, so the lifecycle can be driven to destroy.
        ActivityController<MsgCenterActivity> center =
                Robolectric.buildActivity(MsgCenterActivity.class, new Intent(app, MsgCenterActivity.class)).setup();
        assertTrue(EventBus.getDefault().isRegistered(center.get()));
        // Registration happens during setup and must be undone by the time destroy has run.
        center.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(center.get()));
    }

    @Test
    public void readingOneShowsItAndClearsItsMarkInTheList() {
        MsgCenterActivity center = openMessages(4);
        // Row 1 launches the details with the message's id, 3, in the "id" extra.
        click(row(center, 1));
        Intent intent = next(MsgDetailsActivity.class);
        assertEquals(3, intent.getIntExtra("id", 0));

        // The details screen is built from the very intent the list started.
        MsgDetailsActivity details = open(MsgDetailsActivity.class, intent);
        View page = details.getWindow().getDecorView();
        TestSupport.waitFor(() -> text(page, R.id.msg_title_tv).equals("国庆活动"));
        assertEquals("国庆期间完成20单奖励100元。", text(page, R.id.msg_content_tv));
        assertEquals("2020-09-25 09:00:00", text(page, R.id.msg_time_tv));
        // The still-open list drops the unread mark on that row once the message has been read,
        // without being reopened.
        TestSupport.waitFor(() -> titles(center).equals(List.of("安全提醒*", "国庆活动", "审核通过", "欢迎加入")));

        // An id the backend does not know ends in a toast rather than a filled page.
        open(MsgDetailsActivity.class, new Intent(app, MsgDetailsActivity.class).putExtra("id", 99));
        TestSupport.waitForToast("消息不存在");
    }

    @Test
    public void helpTabsOpenAProblemsDetails() {
        CustomerCenterActivity help = open(CustomerCenterActivity.class);
        SlidingTabLayout tabs = help.findViewById(R.id.slid_tab);
        // Four tabs; index 3 is the last one.
        assertEquals(4, tabs.getTabCount());
        assertEquals("费用问题", tabs.getTitleView(3).getText().toString());

        // The tap goes to the title's parent, the tab view the layout listens on.
        click((View) tabs.getTitleView(3).getParent());
        Fragment page = null;
        // The page shown is taken as the resumed fragment; if several are resumed the last one
        // found wins, and if none is, page stays null and the next line throws.
        for (Fragment f : help.getSupportFragmentManager().getFragments()) {
            if (f.isResumed()) {
                page = f;
            }
        }
        RecyclerView problems = page.getView().findViewById(R.id.pro_rv);
        View second = problems.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("2.优惠券不能使用？", text(second, R.id.item_wenti));

        click(second);
        // next checks the launched target and its intent then builds the details screen.
        ProblemDetailsActivity details = open(ProblemDetailsActivity.class, next(ProblemDetailsActivity.class));
        View detailsPage = details.getWindow().getDecorView();
        assertEquals("2.优惠券不能使用？", text(detailsPage, R.id.wenti_title));
        // Only the start of the answer is compared, so the rest of its text may change.
        assertTrue(text(detailsPage, R.id.wenti_content).startsWith("优惠券仅在线上支付中可以使用"));
    }

    @Test
    public void hotlineAsksForThePhonePermissionThenOpensTheDialer() {
        // The first screen has its request denied: only a toast follows and no dialog is created.
        CustomerCenterActivity denied = open(CustomerCenterActivity.class);
        click(denied.findViewById(R.id.tv_lianxi));
        answer(denied, false);
        TestSupport.waitForToast("请到应用设置打开相应权限");
        assertNull(ShadowDialog.getLatestDialog());

        // A fresh screen for the granted path, so its own permission request is the last one
        // recorded.
        CustomerCenterActivity help = open(CustomerCenterActivity.class);
        click(help.findViewById(R.id.tv_lianxi));
        answer(help, true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming starts ACTION_DIAL with a tel: URI and closes the dialog.
        click(dialog.findViewById(R.id.tv_confirm));
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0000-12345678", dial.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void anInterruptedPhonePermissionRequestCanBeAskedAgain() {
        CustomerCenterActivity help = open(CustomerCenterActivity.class);
        click(help.findViewById(R.id.tv_lianxi));
        // Empty arrays, as delivered when a request is interrupted: no dialog appears, and the
        // next tap must ask again instead of being blocked.
        help.onRequestPermissionsResult(CustomerCenterActivity.REQUEST_CALL_PERMISSION, new String[0], new int[0]);
        assertNull(ShadowDialog.getLatestDialog());
        click(help.findViewById(R.id.tv_lianxi));
        answer(help, true);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Answers the screen's last permission request by hand: checks it asks for CALL_PHONE,
     * delivers the result, then runs the main looper so the toast or dialog it posts appears.
     */
    private void answer(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        if (grant) {
            // The grant is also recorded on the application, so later permission checks by the
            // screen see it as held, not only the callback.
            shadowOf(app).grantPermissions(request.requestedPermissions);
        }
        int result = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void qqSharesGoToTheShareSheetAndWeChatSharesToTheAbsentApp() {
        ShareActivity share = open(ShareActivity.class);
        String[] buttons = {"分享到QQ", "分享到QQ空间"};
        int[] ids = {R.id.ll_share_qq, R.id.ll_share_zone};
        // The two buttons in ids each start a chooser titled with the matching label in buttons,
        // wrapping an ACTION_SEND text share.
        for (int i = 0; i < ids.length; i++) {
            click(share.findViewById(ids[i]));
            Intent chooser = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals(buttons[i], chooser.getStringExtra(Intent.EXTRA_TITLE));
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("星途代驾 安行天下", send.getStringExtra(Intent.EXTRA_SUBJECT));
            String text = send.getStringExtra(Intent.EXTRA_TEXT);
            // The shared text must hold the invite page link carrying the driver's phone and the
            // image link; the text is the assertion message so a failure shows it.
            assertTrue(text, text.contains("http://share.example/share_fare.html?phone=13800000001"));
            assertTrue(text, text.contains("https://s1.ax1x.com/2020/09/18/whC7MF.png"));
        }

        // The other two buttons start no activity in the test and leave the share screen open.
        click(share.findViewById(R.id.ll_share_wx));
        click(share.findViewById(R.id.ll_share_pyq));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(share.isFinishing());
    }
}
