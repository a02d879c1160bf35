/*
 * Drives "my sign-ups", the order lists, and an order's detail against the test server. Orders
 * come from MineTest's user and signUp, and their state is read back through order(ddid), where
 * these tests see zfzt "0" while unpaid, "1" once cancelled and "2" once paid. Payment is staged
 * by PayTask.setResultStatusForTest together with server.tradePaid, and MineTest resets the
 * PayTask status after each test.
 */
package com.kq.app.marathon.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.kq.app.marathon.R;
import com.kq.app.marathon.event.PlaceEventDetailFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.List;

import org.junit.Test;

/** My sign-ups (the order lists) and an order's detail. */
public class OrdersTest extends MineTest {

    @Test
    public void venueOrderIsCancelledThenDeletedFromMySignUps() throws Exception {
        user();
        // A venue sign-up with no extra fields, so the order starts unpaid.
        String ddid = signUp("0", "cd01", "cd01-1", "");
        View root = openMine("我的报名");
        waitForTop(main, SignUpFragment.class);
        waitForText(root, "北京国际马拉松");
        // An unpaid row shows its total together with both the cancel and pay actions.
        assertTrue(texts(root).containsAll(List.of("待支付", "合计￥200.0", "取消订单", "去支付")));

        tapText(root, "取消订单");
        // Each action asks first and then reports success in a second dialog, and both must be
        // confirmed.
        tapText(dialog("是否取消订单？"), "确定");
        tapText(dialog("您的订单取消成功"), "确定");
        assertEquals("1", order(ddid).get("zfzt").getAsString());
        assertTrue(texts(root).containsAll(List.of("已取消", "删除订单")));
        screenshot(main, "orders-cancelled");

        tapText(root, "删除订单");
        tapText(dialog("是否删除订单？"), "确定");
        tapText(dialog("您的订单删除成功"), "确定");
        // Deleting marks the order on the server instead of removing it, and the row leaves the
        // list.
        assertTrue(order(ddid).get("deleted").getAsBoolean());
        assertFalse(texts(root).contains("北京国际马拉松"));
        waitForText(root, "暂无订单");
    }

    @Test
    public void onlineOrderPaidFromTheListShowsTheSuccessDialog_unpaidStaysToPay() {
        user();
        // An online sign-up also carries a package id (tcid).
        String ddid = signUp("1", "xs01", "xs01-2", ",\"tcid\":\"xs01-tc1\"");
        View root = openMine("我的报名");
        tapText(root, "线上赛事");
        // The online tab's page appears only as the pager is drawn, hence drawnText before
        // tapping.
        tapText(root, drawnText("去支付"));
        // No Alipay status is set, so the payment comes back unpaid and the order stays at "0".
        settle(500);
        assertEquals("Alipay answered unpaid", "0", order(ddid).get("zfzt").getAsString());
        assertTrue(texts(root).contains("去支付"));

        // Both the Alipay result and the server's trade are set before tapping, so the reload
        // after paying finds the order paid.
        PayTask.setResultStatusForTest("9000");
        server.tradePaid(order(ddid).get("ddbh").getAsString());
        tapText(root, "去支付");
        tapText(dialog("支付成功"), "查看订单");
        assertEquals("2", order(ddid).get("zfzt").getAsString());
        waitForText(root, "报名成功");
        assertFalse(texts(root).contains("去支付"));
    }

    @Test
    public void ordersComeTenAPageAndLoadingMoreAppendsTheNextPage() {
        user();
        for (int i = 0; i < 11; i++) {
            // Eleven orders make one page of ten plus one row that loading more appends.
            post("/page/cdss/updateSignup", "{\"ddid\":\"" + signUp("0", "cd01", "cd01-1", "") + "\",\"status\":\"0\"}", token);
        }
        openMine("我的报名");
        View root = waitForTop(main, SignUpFragment.class).requireView();
        RecyclerView list = root.findViewById(R.id.recyclerView);
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) root.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void refusedCancelAndPayShowTheServersMessageAndKeepTheRow() {
        user();
        String ddid = signUp("0", "cd01", "cd01-1", "");
        View root = openMine("我的报名");
        waitForText(root, "北京国际马拉松");
        // The order is changed behind the open screen with the token the app now holds, so the
        // cancel and pay that follow are refused.
        post("/page/cdss/updateSignup", "{\"ddid\":\"" + ddid + "\",\"status\":\"0\"}", appToken());

        tapText(root, "取消订单");
        tapText(dialog("是否取消订单？"), "确定");
        waitFor("the refusal", () -> "当前订单状态不能取消".equals(toast()));
        tapText(root, "去支付");
        waitFor("the refusal", () -> "订单状态已变更，无需支付".equals(toast()));
        // After both refusals the row still shows unpaid with its cancel action.
        assertTrue(texts(root).containsAll(List.of("待支付", "取消订单")));
    }

    @Test
    public void unpaidOrderDetailStaysUnpaidAndIsCancelledWhenItsCountdownEnds() throws Exception {
        user();
        String ddid = signUp("1", "xs01", "xs01-2", ",\"tcid\":\"xs01-tc1\"");
        View root = openMine("我的报名");
        tapText(root, "线上赛事");
        tapText(root, drawnText("查看详情"));
        EventPlaceDetailFragment detail = waitForTop(main, EventPlaceDetailFragment.class);
        waitForText(root, "订单编号：" + order(ddid).get("ddbh").getAsString());
        assertTrue(texts(root).containsAll(List.of("春季线上跑", "姓名：王晓明", "套餐：完赛奖牌+电子证书", "支付状态：待支付", "合计￥39.0")));
        // The countdown reads minutes and seconds, with minutes below ten and a leading zero.
        waitFor("the countdown", () -> texts(root).stream().anyMatch(t -> t.matches("剩余支付时间0\\d:\\d\\d，超时将取消")));
        screenshot(main, "order-detail-unpaid");

        // Only the order's reload writes the pay state: blanked here, it shows when Alipay's answer reloaded the order.
        detail.orderPayTv.setText("");
        tapText(root, "去支付");
        waitFor("the order reloads after Alipay", () -> texts(root).contains("支付状态：待支付"));
        assertEquals("Alipay answered unpaid", "0", order(ddid).get("zfzt").getAsString());

        // Advancing the main looper ten minutes runs the payment countdown out, which cancels the
        // order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        waitForText(root, "已取消");
        assertEquals("1", order(ddid).get("zfzt").getAsString());
        // Once cancelled, the pay area is hidden.
        assertFalse(root.findViewById(R.id.redPayRv).isShown());
        settle(500);
        // No toast after settling shows the cancel ran only once.
        assertEquals("no second cancel", null, toast());
    }

    @Test
    public void paidVenueOrderDetailShowsTheSuccessDialogAndItsHeaderOpensTheEvent() {
        user();
        String ddid = signUp("0", "cd02", "cd02-2", "");
        View root = openMine("我的报名");
        tapText(root, drawnText("查看详情"));
        waitForText(root, "支付状态：待支付");
        PayTask.setResultStatusForTest("9000");
        server.tradePaid(order(ddid).get("ddbh").getAsString());
        tapText(root, "去支付");
        tapText(dialog("支付成功"), "查看订单");
        waitForText(root, "支付状态：报名成功");
        // The paid detail shows the event's venue and the chosen item.
        assertTrue(texts(root).containsAll(List.of("报名成功", "上海 外滩金牛广场", "10公里    10km")));
        assertEquals("2", order(ddid).get("zfzt").getAsString());

        // Tapping the event name in the header opens that event's own detail screen.
        tapText(root, "上海城市半程马拉松");
        waitForTop(main, PlaceEventDetailFragment.class);
        waitForText(root, "上海城市半程马拉松");
    }
}
