/*
 * Covers an online event from its list entry through sign-up to the order screen. Each test seeds
 * the test server by posting to its API with a signed-in token: runner cards, addresses, or even a
 * finished sign-up. It then launches the main activity and uses openOnline() to reach the detail
 * through the online-events tab. From there the sign-up sheet either leads straight to an order
 * for a free project, or goes through the mailing-address screen and the payment screen for a paid
 * package. The last test adds and edits addresses on the select screen; assertions check both the
 * visible text and what the server holds.
 */
package com.kq.app.marathon.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.kq.app.marathon.AppTest;
import com.kq.app.marathon.R;
import com.kq.app.marathon.login.LoginFrag;
import com.kq.app.marathon.main.MainActivity;
import com.kq.app.marathon.personal.AddAddressFragment;
import com.kq.app.marathon.personal.OnlineOrderPaymentFragment;
import com.kq.app.marathon.personal.PersonMailAddressFragment;
import com.kq.app.marathon.personal.UpdateAddressFragment;
import com.kq.app.marathon.personal.UpdateRunnerCardFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** An online event's detail and signing up for it: project, package, mailing address, disclaimer, Alipay. */
public class OnlineEventDetailFragmentTest extends AppTest {

    @Test
    public void detailShowsPagePriceAndDeadline_afterSigningUpTheButtonOpensTheOrder() throws Exception {
        JsonObject token = signedIn("13800000021", "abc123");
        // A runner card must exist before the sign-up post; its generated pzid is read back from
        // the server's store for this phone.
        post("/page/grzx/addpzkp", "{\"xm\":\"王晓明\",\"zjhm\":\"110101199003070011\",\"gx\":\"0\"}", token);
        String pzid = server.held("cards", "13800000021").get(0).get("pzid").getAsString();
        // Signing up through the API yields the order number that the order screen must later
        // show.
        String ddbh = post("/page/xsss/signup", "{\"ssid\":\"xs01\",\"xmid\":\"xs01-1\",\"bmlx\":\"0\",\"pzid\":\"" + pzid + "\"}", token)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("ddbh").getAsString();
        MainActivity main = launchMain();
        View screen = openOnline(main, "春季线上跑");
        find(screen, "距离报名结束仅剩 20 天");
        find(screen, "￥ 0");
        assertEquals("https://127.0.0.1:" + server.port() + "/h5/ss/xs01",
                shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());
        screenshot(main, "online_detail");

        // Since this user has already signed up, the detail's button leads to the order; its label
        // is read from the view and then tapped.
        tapText(screen, waitForText(screen, "查看详情").getText().toString());
        View order = waitForTop(main, SignDetailFragment.class).getView();
        waitForText(order, "订单编号：" + ddbh);
        find(order, "报名成功");
    }

    @Test
    public void paidSignUpGoesThroughTheAddressAndDisclaimerToAlipay_theUnpaidOrderShows() throws Exception {
        JsonObject token = signedIn("13800000022", "abc123");
        post("/page/grzx/addpzkp", "{\"xm\":\"李娜\",\"zjhm\":\"330106199208150028\",\"gx\":\"0\",\"sjh\":\"13800000022\"}", token);
        // The card and one address are stored up front, but the address is not yet chosen for any
        // order.
        post("/page/grzx/adddzxx", "{\"shrxm\":\"李娜\",\"sjh\":\"13800000022\",\"szqy\":\"浙江省-杭州市-西湖区\",\"xxdz\":\"文三路1号\"}", token);
        MainActivity main = launchMain();
        View screen = openOnline(main, "春季线上跑");
        tapText(screen, "立即报名");
        View sheet = sheet();
        // Choosing the 10 km project reveals its packages; the package row's text carries its
        // price, which becomes the sheet's 39.0 total.
        tapText(sheet, "10公里\n10.0km");
        tapText(sheet, waitForText(sheet, "完赛奖牌+电子证书\n39.0").getText().toString());
        find(sheet, "￥ 39.0");
        tapText(sheet, "立即报名");

        View mail = waitForTop(main, PersonMailAddressFragment.class).getView();
        // The pay button checks the disclaimer before the address: the first tap is stopped for
        // the unticked box, the second for the missing address.
        tapText(mail, "去支付");
        assertEquals("请同意免责协议", toast());
        tap(mail.findViewById(R.id.mzxyCb));
        tapText(mail, "去支付");
        assertEquals("请先添加邮寄地址", toast());
        // The stored address still has to be picked on the select screen; the mail screen then
        // shows region and detail joined with no space.
        tapText(mail, "请选择邮寄地址 ›");
        View select = waitForTop(main, SignAddressSelectFragment.class).getView();
        tapText(select, waitForText(select, "李娜").getText().toString());
        tapText(select, "确定");
        waitForText(mail, "浙江省-杭州市-西湖区文三路1号");
        screenshot(main, "online_mail_address");
        tapText(mail, "去支付");

        waitForTop(main, OnlineOrderPaymentFragment.class);
        // Rotated: the payment screen that the system restores keeps its order and price.
        main = recreate(main);
        View pay = main.getSupportFragmentManager().findFragmentByTag(OnlineOrderPaymentFragment.class.getName()).requireView();
        find(pay, "￥ 39.0");
        // The other payment option only gets a toast saying it is not supported.
        tap(pay.findViewById(R.id.wechatrb));
        tapText(pay, "微信支付 ¥39.0");
        assertEquals("暂不支持微信支付", toast());
        tap(pay.findViewById(R.id.aliRb));
        tapText(pay, "支付宝支付 ¥39.0");
        View order = waitForTop(main, SignDetailFragment.class).getView();
        waitForText(order, "待支付");
        // The single stored order: zfzt 0 as shown by the unpaid label, the fee with two decimals,
        // the chosen package id, and the mailing text with name and phone on one line and region
        // and detail, space-separated, on the next.
        JsonObject held = server.orders().get(0);
        assertEquals("0", held.get("zfzt").getAsString());
        assertEquals("39.00", held.get("zfy").getAsString());
        assertEquals("xs01-tc1", held.get("tcid").getAsString());
        assertEquals("李娜 13800000022\n浙江省-杭州市-西湖区 文三路1号", held.get("yjdz").getAsString());
        find(order, "订单编号：" + held.get("ddbh").getAsString());
        screenshot(main, "online_order_unpaid");
    }

    @Test
    public void freeProjectBecomesAnOrderAtOnce() throws Exception {
        post("/page/grzx/addpzkp", "{\"xm\":\"王晓明\",\"zjhm\":\"110101199003070011\",\"gx\":\"0\"}", signedIn("13800000023", "abc123"));
        MainActivity main = launchMain();
        tapText(openOnline(main, "春季线上跑"), "立即报名");
        tapText(sheet(), "立即报名");
        waitForText(waitForTop(main, SignDetailFragment.class).getView(), "报名成功");
        // With no project picked the sheet uses the first one, which is free: its order is stored
        // with zfzt 2 and shows success without any payment step.
        assertEquals("2", server.orders().get(0).get("zfzt").getAsString());
        assertEquals("xs01-1", server.orders().get(0).get("xmid").getAsString());
    }

    @Test
    public void signUpAsksTheLoggedOutToLogIn_andTheUserWithoutRunnerCardToCompleteIt() throws Exception {
        // No sign-in here, so confirming the sheet must open the login screen.
        MainActivity main = launchMain();
        tapText(openOnline(main, "春季线上跑"), "立即报名");
        tapText(sheet(), "立即报名");
        waitForTop(main, LoginFrag.class);

        signedIn("13800000024", "abc123");
        main = launchMain();
        tapText(openOnline(main, "春季线上跑"), "立即报名");
        tapText(sheet(), "立即报名");
        // Signed in but without a runner card, the sheet raises a dialog asking to complete the
        // card; accepting opens the card editor and no order is created.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(dialog, "您还没有完善跑者卡信息，完善后才能报名，是否现在去完善？");
        tapText(dialog, "去完善");
        waitForTop(main, UpdateRunnerCardFragment.class);
        assertTrue(server.orders().isEmpty());
    }

    @Test
    public void addressAddedAndEditedOnTheSelectScreenShowsThereToBeChosen() throws Exception {
        post("/page/grzx/addpzkp", "{\"xm\":\"王晓明\",\"zjhm\":\"110101199003070011\",\"gx\":\"0\"}", signedIn("13800000025", "abc123"));
        MainActivity main = launchMain();
        tapText(openOnline(main, "半程挑战线上赛"), "立即报名");
        tapText(sheet(), "立即报名");
        tapText(waitForTop(main, PersonMailAddressFragment.class).getView(), "请选择邮寄地址 ›");
        SignAddressSelectFragment select = waitForTop(main, SignAddressSelectFragment.class);
        // The new user has no addresses yet, so the count reads zero.
        waitForText(select.getView(), "总共0个");
        tapText(select.getView(), "新增");
        View form = waitForTop(main, AddAddressFragment.class).getView();
        ((EditText) form.findViewById(R.id.nameEdt)).setText("王晓明");
        ((EditText) form.findViewById(R.id.phoneTv)).setText("13800000025");
        ((EditText) form.findViewById(R.id.addressDescTv)).setText("长安街1号");
        tap(form.findViewById(R.id.cityLl));
        // The region picker is accepted with its default choice, so the stored region is read back
        // from the server at the end instead of being hard-coded.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        tapText(form, "完成");
        waitForTop(main, SignAddressSelectFragment.class);
        // select is the same fragment before and after each form closes, so its view is rechecked
        // for the updated count.
        waitForText(select.getView(), "总共1个");
        tapText(select.getView(), "编辑");
        form = waitForTop(main, UpdateAddressFragment.class).getView();
        ((EditText) form.findViewById(R.id.addressDescTv)).setText("长安街2号");
        tapText(form, "完成");
        waitForTop(main, SignAddressSelectFragment.class);
        String region = server.held("addresses", "13800000025").get(0).get("szqy").getAsString();
        waitForText(select.getView(), region + "长安街2号");
        screenshot(main, "address_select");
    }

    private View openOnline(MainActivity main, String name) {
        tapText(main.getWindow().getDecorView(), "线上赛");
        View list = waitForTop(main, OnlineEventFragment.class).getView();
        // Reading the item's full text first also waits for the list to load before tapping it.
        tapText(list, waitForText(list, name).getText().toString());
        View screen = waitForTop(main, OnlineEventDetailFragment.class).getView();
        waitForText(screen, name);
        return screen;
    }

    private View sheet() {
        // Guards that the sign-up sheet is actually showing before its views are searched.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet.getWindow().getDecorView();
    }
}
