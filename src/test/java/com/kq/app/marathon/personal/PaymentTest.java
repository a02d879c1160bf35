/*
 * Drives the payment step of a sign-up against the test server. Each test signs up once, posts
 * status 0 for that order, reopens the event from 我的报名, signs up again and reaches a payment
 * screen. Two tests pay through the stubbed PayTask, mark the trade paid on the server, follow the
 * wait screen to 支付成功 and go back. The third taps the Alipay button without setting a PayTask
 * status and lands on the order's detail. toOnlinePayment holds the shared route to the online
 * payment screen, and newOrder waits for the order the new sign-up made.
 */
package com.kq.app.marathon.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.kq.app.marathon.R;
import com.kq.app.marathon.event.PlaceEventDetailFragment;
import com.kq.app.marathon.home.OnlineEventDetailFragment;
import com.kq.app.marathon.home.SignDetailFragment;
import com.kq.app.marathon.home.SignPersonSelectFragment;
import com.kq.app.marathon.home.SignPersonalFragment;

import java.util.List;

import org.junit.Test;

/** Paying a new sign-up and waiting for the payment's result. */
public class PaymentTest extends MineTest {

    @Test
    public void paidVenueSignUpWaitsForTheServerThenBackReturnsToMySignUps() throws Exception {
        user();
        // signUp returns the order's ddid, which the next post sets to status 0 before the event
        // is opened again.
        String cancelled = signUp("0", "cd01", "cd01-1", "");
        post("/page/cdss/updateSignup", "{\"ddid\":\"" + cancelled + "\",\"status\":\"0\"}", token);
        View root = openMine("我的报名");
        // waitForText returns the row once the list has loaded, and its own text is then tapped.
        tapText(root, waitForText(root, "北京国际马拉松").getText().toString());
        waitForTop(main, PlaceEventDetailFragment.class);
        // Waiting for the deadline line makes sure the event detail has loaded before 立即报名 is
        // tapped.
        waitForText(root, "距离报名结束仅剩 20 天");
        tapText(root, "立即报名");
        // The first 立即报名 opens a 选择项目 dialog, and that dialog's own 立即报名 confirms the item.
        tapText(dialog("选择项目"), "立即报名");
        waitForTop(main, SignPersonalFragment.class);
        tapText(root, "选择 ›");
        waitForTop(main, SignPersonSelectFragment.class);
        tapText(root, waitForText(root, "王晓明").getText().toString());
        tapText(root, "确定");
        // The runner's ID number and the ￥ 200.0 fee must both be on the form before 去支付 is
        // tapped.
        waitForText(root, "110101199003071234");
        waitForText(root, "￥ 200.0");
        tapText(root, "去支付");
        waitForTop(main, PlaceOrderPaymentFragment.class);
        assertTrue(texts(root).containsAll(List.of("北京国际马拉松", "￥ 200.0", "支付宝支付 ¥200.0")));

        tap(root.findViewById(R.id.wechatrb));
        tapText(root, "微信支付 ¥200.0");
        assertEquals("暂不支持微信支付", toast());
        // WeChat only brings the not-supported toast. The server still holds just the one earlier
        // order, so tapping it made no order.
        assertEquals("no order for WeChat", 1, server.orders().size());

        tap(root.findViewById(R.id.aliRb));
        // Set before the click so that the stubbed PayTask answers with this status when the app
        // calls it.
        PayTask.setResultStatusForTest("9000");
        root.findViewById(R.id.redPayRv).performClick();
        JsonObject order = newOrder();
        // The wait screen shows 订单处理中... first and is expected to reach 支付成功 once the server holds
        // this trade, found by ddbh, as paid.
        server.tradePaid(order.get("ddbh").getAsString());
        waitForTop(main, PaymentWaitFragment.class);
        assertTrue(texts(root).stream().anyMatch(t -> t.startsWith("订单处理中...")));
        screenshot(main, "payment-wait");
        waitForText(root, "支付成功");
        // order() reads the order from the server again: zfzt is now "2", where newOrder found
        // "0".
        assertEquals("2", order(order.get("ddid").getAsString()).get("zfzt").getAsString());
        screenshot(main, "payment-paid");

        tapText(root, "查看订单");
        waitForTop(main, SignDetailFragment.class);
        waitForText(root, "订单编号：" + order.get("ddbh").getAsString());
        assertTrue(texts(root).contains("报名成功"));
        // Back from the order detail goes to SignUpFragment, whose list now shows the sign-up as
        // 报名成功, not to the payment screens.
        main.onBackPressed();
        waitForTop(main, SignUpFragment.class);
        waitForText(root, "报名成功");
    }

    @Test
    public void paidOnlineSignUpWaitsThenBackReturnsToTheEvent() throws Exception {
        View root = toOnlinePayment();
        PayTask.setResultStatusForTest("9000");
        root.findViewById(R.id.redPayRv).performClick();
        JsonObject order = newOrder();
        server.tradePaid(order.get("ddbh").getAsString());
        waitForTop(main, PaymentWaitFragment.class);
        waitForText(root, "支付成功");
        assertEquals("2", order(order.get("ddid").getAsString()).get("zfzt").getAsString());
        // On the online route, back from the wait screen goes to the event's detail instead.
        main.onBackPressed();
        waitForTop(main, OnlineEventDetailFragment.class);
        waitForText(root, "半程挑战线上赛");
    }

    @Test
    public void onlineSignUpLeftUnpaidOpensItsUnpaidOrder() throws Exception {
        View root = toOnlinePayment();
        tap(root.findViewById(R.id.wechatrb));
        tapText(root, "微信支付 ¥69.0");
        assertEquals("暂不支持微信支付", toast());

        tap(root.findViewById(R.id.aliRb));
        // Tapping the Alipay button by its text, with no status set in this test, leads to the
        // order detail and not to the wait screen.
        tapText(root, "支付宝支付 ¥69.0");
        waitForTop(main, SignDetailFragment.class);
        JsonObject order = newOrder();
        waitForText(root, "订单编号：" + order.get("ddbh").getAsString());
        assertEquals("0", order.get("zfzt").getAsString());
        // yjdz holds the default address from toOnlinePayment: name, a space, phone, a newline,
        // then region, a space and street.
        assertEquals("王晓明 " + PHONE + "\n北京市-北京市-东城区 东长安街1号", order.get("yjdz").getAsString());
    }

    /** From my cancelled online order, its event signed up for again, with the default address, to the payment screen. */
    private View toOnlinePayment() {
        user();
        post("/page/grzx/adddzxx", "{\"shrxm\":\"王晓明\",\"sjh\":\"" + PHONE + "\",\"szqy\":\"北京市-北京市-东城区\",\"xxdz\":\"东长安街1号\"}", token);
        // The new address is made the default (sfmrdz 1) through the dzid the server gave it, so
        // the mail-address screen shows it filled in.
        post("/page/grzx/updatedzxxbyid", "{\"dzid\":\"" + server.held("addresses", PHONE).get(0).get("dzid").getAsString() + "\",\"sfmrdz\":1}", token);
        String cancelled = signUp("1", "xs02", "xs02-1", ",\"tcid\":\"xs02-tc1\"");
        post("/page/xsss/updateSignup", "{\"ddid\":\"" + cancelled + "\",\"status\":\"0\"}", token);
        View root = openMine("我的报名");
        // Online events are listed under their own 线上赛事 tab of 我的报名.
        tapText(root, "线上赛事");
        tapText(root, drawnText("半程挑战线上赛"));
        waitForTop(main, OnlineEventDetailFragment.class);
        waitForText(root, "距离报名结束仅剩 40 天");
        tapText(root, "立即报名");
        tapText(dialog("选择项目"), "立即报名");
        waitForTop(main, PersonMailAddressFragment.class);
        waitForText(root, "北京市-北京市-东城区东长安街1号");
        tap(root.findViewById(R.id.mzxyCb));
        tapText(root, "去支付");
        waitForTop(main, OnlineOrderPaymentFragment.class);
        return root;
    }

    /** The unpaid order the sign-up made, as soon as the server holds it (the app's looper is not run meanwhile). */
    private JsonObject newOrder() throws InterruptedException {
        // Checks the server's orders about every millisecond for up to 20 000 ms. For example, an
        // order that appears after 300 ms is returned on the next pass, and the first held order
        // whose zfzt is "0" is the one returned.
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; Thread.sleep(1)) {
            for (JsonObject o : server.orders()) {
                if ("0".equals(o.get("zfzt").getAsString())) {
                    return o;
                }
            }
        }
        // Failing with an AssertionError reports the missing order instead of letting the test run
        // on without one.
        throw new AssertionError("no new order");
    }
}
