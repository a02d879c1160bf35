/*
 * Tests the order detail screen for an online sign-up left unpaid. openUnpaidOrder builds the
 * account, a runner card and the sign-up directly on the test server. It then launches the app and
 * walks from the online list through the event detail to the order. One test checks the shown
 * fields, pays again with the payment SDK's test status left unset, and advances the main looper
 * ten minutes so the countdown cancels the order. The other marks the trade paid on the server and
 * sets a test status before paying. unpaidAgain resets the static status after each test, so it
 * does not carry into the next one.
 */
package com.kq.app.marathon.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.kq.app.marathon.AppTest;
import com.kq.app.marathon.main.MainActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The order screen: its details, the countdown of an unpaid order, paying again, going back. */
public class SignDetailFragmentTest extends AppTest {

    /**
     * Set by openUnpaidOrder and used by the test after that call returns.
     */
    private MainActivity main;

    @After
    public void unpaidAgain() {
        PayTask.setResultStatusForTest(null);
    }

    @Test
    public void unpaidOrderShowsItsDetails_paysAgainUnpaid_isCancelledWhenTheCountdownEnds() throws Exception {
        View screen = openUnpaidOrder("13800000061");
        JsonObject order = server.orders().get(0);
        // The order time is read back from the server's record, so the check doesn't depend on the
        // clock.
        for (String text : new String[]{"半程挑战线上赛", "半程马拉松    21.0975km", "支付状态：待支付", "下单时间：" + order.get("ddsj").getAsString(),
                "￥69.00", "合计￥69.0", "×1", "姓名：李娜", "套餐：完赛奖牌+速干T恤"}) {
            find(screen, text);
        }
        // The countdown is matched by pattern because its digits change. The leading 0 allows only
        // under ten minutes left.
        waitFor("the countdown", () -> texts(screen).stream().anyMatch(t -> t.matches("剩余支付时间0\\d:\\d\\d，超时将取消")));
        screenshot(main, "order_unpaid");

        // Only the order's reload writes the pay state: blanked here, it shows when Alipay's answer reloaded the order.
        ((SignDetailFragment) main.getTopFragment()).orderPayTv.setText("");
        tapText(screen, "去支付");
        waitFor("the order reloads after Alipay", () -> server.orders().get(0).get("zfzt").getAsString().equals("0")
                && texts(screen).contains("支付状态：待支付"));
        // Ten minutes of main-looper time runs the countdown out. The cancel must then show on
        // screen and as zfzt "1" on the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        waitForText(screen, "已取消");
        assertEquals("1", server.orders().get(0).get("zfzt").getAsString());
        assertTrue("no second cancel", toast() == null);
        screenshot(main, "order_cancelled");

        main.onBackPressed();
        waitForTop(main, OnlineEventDetailFragment.class);
    }

    @Test
    public void payingAgainPaidMarksItPaid_theConfirmationShowsTheSignedUpOrder() throws Exception {
        View screen = openUnpaidOrder("13800000062");
        // The server is told the trade is paid before the tap, so the reload after the payment
        // answer finds the order paid.
        server.tradePaid(server.orders().get(0).get("ddbh").getAsString());
        // This is the value the PayTask test hook hands back; unpaidAgain clears it after the
        // test.
        PayTask.setResultStatusForTest("9000");
        tapText(screen, "去支付");
        waitForText(screen, "已支付");
        // waitFor returns the supplier's first non-null value, here the decor view of the latest
        // dialog once it is an AlertDialog.
        View dialog = waitFor("the confirmation", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : null);
        find(dialog, "支付成功");
        tapText(dialog, "查看订单");
        // Viewing the order from the confirmation reloads it into the signed-up state, with zfzt
        // "2" on the server.
        waitForText(screen, "报名成功");
        assertEquals("2", server.orders().get(0).get("zfzt").getAsString());
    }

    /** Signs the user up for an online event with a paid package and opens the order from the event's detail. */
    private View openUnpaidOrder(String phone) {
        // The runner card and sign-up go through the server API with this user's token before the
        // app starts, so the app finds an unpaid order already there.
        JsonObject token = signedIn(phone, "abc123");
        post("/page/grzx/addpzkp", "{\"xm\":\"李娜\",\"zjhm\":\"330106199208150028\",\"gx\":\"0\",\"sjh\":\"" + phone + "\",\"xb\":\"1\"}", token);
        // The sign-up needs the runner card's id, which is read back from what the server holds
        // for this phone.
        String pzid = server.held("cards", phone).get(0).get("pzid").getAsString();
        post("/page/xsss/signup", "{\"ssid\":\"xs02\",\"xmid\":\"xs02-1\",\"bmlx\":\"0\",\"tcid\":\"xs02-tc1\",\"pzid\":\"" + pzid + "\"}", token);
        main = launchMain();
        tapText(main.getWindow().getDecorView(), "线上赛");
        View list = waitForTop(main, OnlineEventFragment.class).getView();
        // Tapping the text returned by waitForText means the tap happens only after the row has
        // loaded.
        tapText(list, waitForText(list, "半程挑战线上赛").getText().toString());
        View detail = waitForTop(main, OnlineEventDetailFragment.class).getView();
        tapText(detail, waitForText(detail, "查看详情").getText().toString());
        View screen = waitForTop(main, SignDetailFragment.class).getView();
        waitForText(screen, "订单编号：" + server.orders().get(0).get("ddbh").getAsString());
        return screen;
    }
}
