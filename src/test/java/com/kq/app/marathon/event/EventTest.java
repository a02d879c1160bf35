package com.kq.app.marathon.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kq.app.common.util.DateUtil;
import com.kq.app.common.util.JSFacade;
import com.kq.app.common.util.TimeUtils;
import com.kq.app.common.util.TokenUtils;
import com.kq.app.marathon.AppTest;
import com.kq.app.marathon.R;
import com.kq.app.marathon.home.PlaceScreenFragment;
import com.kq.app.marathon.home.SignDetailFragment;
import com.kq.app.marathon.main.MainActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;

import server.TestData;

/** The Event tab: the venue events, my registered event, the type strip, the weather header, who signed up. */
public class EventTest extends AppTest {

    @Test
    public void eventListLoadsPageOneThenAppendsPageTwoAndARowOpensItsDetail() throws Exception {
        // Together with the six standard events this gives eleven, so page 1 fills ten rows and
        // page 2 adds one.
        TestData.morePlaces(server, 5);
        MainActivity main = launchMain();
        EventFragment events = tapTab(main, "赛事", EventFragment.class);
        waitFor("page 1", () -> rows(events) == 10);
        assertEquals("武汉东湖绿道10公里跑", title(events, 0));
        assertTrue("the project type's name and the level as tags", texts(events.mRecyclerView.getChildAt(0)).containsAll(List.of("10公里", "B类赛事")));
        // Loading more appends page 2, and the wait also needs RefreshState.None so that the load
        // has finished, not just added its row.
        events.smartRefreshLayout.autoLoadMore();
        waitFor("page 2 appended", () -> rows(events) == 11 && events.smartRefreshLayout.getState() == RefreshState.None);
        assertEquals("杭州西湖马拉松", title(events, 10));
        // A refresh brings the count back to 10, which shows that page 1 replaces the list instead
        // of being appended to it.
        events.smartRefreshLayout.autoRefresh();
        waitFor("page 1 reloaded", () -> rows(events) == 10);
        screenshot(main, "event_list");

        tap(events.mRecyclerView.getChildAt(0));
        PlaceEventDetailFragment detail = waitForTop(main, PlaceEventDetailFragment.class);
        waitForText(detail.requireView(), "距离报名结束仅剩 5 天");
        // texts lists the on-screen texts in layout order, so this checks both the content and its
        // order.
        assertEquals(List.of("返回", "武汉东湖绿道10公里跑", "￥ 68 /人 起", "距离报名结束仅剩 5 天", "立即报名"), texts(detail.requireView()));
        screenshot(main, "event_detail");
    }

    @Test
    public void myRegisteredEventCardOpensItsDetailWhoseButtonOpensTheOrder() throws Exception {
        JsonObject token = signedIn("13800000031", "abc123");
        // n = 1 makes one single-runner sign-up with the user's first runner card.
        String ddbh = signUp(token, "13800000031", "cd04", "cd04-1", 1);
        MainActivity main = launchMain();
        EventFragment events = tapTab(main, "赛事", EventFragment.class);
        waitForText(events.headView, "深圳湾公益欢乐跑");
        assertEquals(List.of("我的赛事", "深圳湾公益欢乐跑", "比赛时间：" + day(20) + " - " + day(20), "欢乐跑", "313人已报名", "20天后开赛"),
                texts(events.headView));
        screenshot(main, "event_my_card");

        tap(events.headView);
        PlaceEventDetailFragment detail = waitForTop(main, PlaceEventDetailFragment.class);
        // The button's text changes only after the detail has learned of the user's order, so
        // tapping earlier could take another path.
        waitFor("the order is known", () -> "查看详情".equals(detail.signBtn.getText().toString()));
        assertEquals("查看详情", detail.signBtn.getText().toString());
        tap(detail.signBtn);
        SignDetailFragment order = waitForTop(main, SignDetailFragment.class);
        waitForText(order.requireView(), "报名成功");
        assertTrue(texts(order.requireView()).contains("深圳湾公益欢乐跑"));
        assertEquals("2", server.orders().stream().filter(o -> o.get("ddbh").getAsString().equals(ddbh)).findFirst().get().get("zfzt").getAsString());
        screenshot(main, "event_my_order");
    }

    @Test
    public void registeredCardIsEmptyWithoutASignUpAndShowsTheNewestSignUpAfterARefresh() {
        JsonObject token = signedIn("13800000032", "abc123");
        MainActivity main = launchMain();
        EventFragment events = tapTab(main, "赛事", EventFragment.class);
        waitFor("events", () -> rows(events) == 6);
        assertTrue(onScreen(events.emptyHead));
        assertFalse(onScreen(events.headView));

        // The token object is given the access token the app holds now in place of the one from
        // registration, so the requests below use the app's current session.
        token.addProperty("access_token", TokenUtils.getAccessToken());
        signUp(token, "13800000032", "cd04", "cd04-1", 1);
        // n = 0 behaves like 1 in signUp because of Math.max. This cd01 sign-up is then paid and
        // its status updated, making it the newest sign-up, and the card shows it instead of the
        // unpaid cd04 one.
        String ddbh = signUp(token, "13800000032", "cd01", "cd01-2", 0);
        server.tradePaid(ddbh);
        post("/page/ddxx/xgzt", "{\"orderCode\":\"" + ddbh + "\"}", token);
        // The card changes only after a refresh; nothing pushes the new sign-up to the screen.
        events.smartRefreshLayout.autoRefresh();
        waitForText(events.headView, "北京国际马拉松");
        assertFalse(onScreen(events.emptyHead));
        assertEquals("半程马拉松", events.tvLength.getText().toString());
    }

    @Test
    public void typeStripOpensTheEventsOfThatType() throws Exception {
        MainActivity main = launchMain();
        EventFragment events = tapTab(main, "赛事", EventFragment.class);
        waitFor("the types", () -> events.recyclerHead.getAdapter().getItemCount() == 4);
        tapText(events.recyclerHead, "全程马拉松");
        PlaceScreenFragment screen = waitForTop(main, PlaceScreenFragment.class);
        waitForText(screen.requireView(), "3 条赛事");
        List<String> shown = texts(screen.requireView());
        assertTrue(shown.toString(), shown.containsAll(List.of("北京国际马拉松", "广州马拉松")));
        assertFalse(shown.contains("深圳湾公益欢乐跑"));
        screenshot(main, "event_type");
    }

    @Test
    public void weatherServiceOutOfReachLeavesTheHeaderWithTheDateAndGreeting() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("addressCode", "110101").commit();
        MainActivity main = launchMain();
        EventFragment events = tapTab(main, "赛事", EventFragment.class);
        waitFor("events", () -> rows(events) == 6);
        assertEquals(List.of(TimeUtils.getDateSx(), DateUtil.getWeek()),
                List.of(events.helloTv.getText().toString(), events.weekTv.getText().toString()));
        assertEquals("", events.weatherTv.getText().toString() + events.temperatureTv.getText());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("weather"));
        screenshot(main, "event_weather");
    }

    @Test
    public void detailPagesSignUpLinkOpensWhoSignedUpPageByPage() throws Exception {
        JsonObject token = signedIn("13800000033", "abc123");
        post("/page/grzx/updateAvatar", "{\"avatarid\":\"" + upload(token) + "\"}", token);
        // n = 11 builds a team of eleven runners, enough for the sign-up list to need a second
        // page (10 + 1).
        String ddbh = signUp(token, "13800000033", "cd01", "cd01-1", 11);
        server.tradePaid(ddbh);
        post("/page/ddxx/xgzt", "{\"orderCode\":\"" + ddbh + "\"}", token);
        MainActivity main = launchMain();
        EventFragment events = tapTab(main, "赛事", EventFragment.class);
        waitFor("events", () -> rows(events) == 6);
        ((View) events.mRecyclerView.getParent().getParent()).scrollTo(0, events.mRecyclerView.getTop());
        tapText(events.mRecyclerView, "北京国际马拉松");
        PlaceEventDetailFragment detail = waitForTop(main, PlaceEventDetailFragment.class);
        String page = waitFor("the page loads", () -> shadowOf(detail.webView).getLastLoadedUrl());
        // The page is fetched again from its URL to check that it holds the link that calls the
        // bridge with signList and the event id.
        String html = new String(new URL(page).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("javascript:JSAndroidFacade.call('signList','cd01')"));
        JSFacade bridge = (JSFacade) shadowOf(detail.webView).getJavascriptInterface("JSAndroidFacade");
        // Calls the JavaScript bridge as the page's link would, on a thread other than the main
        // one. join waits for the call to return before the test waits for the new screen.
        Thread script = new Thread(() -> bridge.call("signList", "cd01"));
        script.start();
        script.join();

        PlaceEventSignListFragment signed = waitForTop(main, PlaceEventSignListFragment.class);
        // The adapter can still be null before the list's first page arrives, hence the null
        // check.
        waitFor("page 1", () -> signed.recyclerView.getAdapter() != null && signed.recyclerView.getAdapter().getItemCount() == 10);
        View first = signed.recyclerView.getChildAt(0);
        assertEquals("跑者0", ((TextView) first.findViewById(R.id.tvPersonName)).getText().toString());
        waitFor("the avatar", () -> ((ImageView) first.findViewById(R.id.ivAvatar)).getDrawable());
        signed.smartRefreshLayout.autoLoadMore();
        waitFor("page 2 appended", () -> signed.recyclerView.getAdapter().getItemCount() == 11
                && signed.smartRefreshLayout.getState() == RefreshState.None);
        // Row 10 is on page 2 and may be off screen, so it is scrolled into view before its text
        // can be found.
        signed.recyclerView.scrollToPosition(10);
        waitForText(signed.recyclerView, "跑者10");
        screenshot(main, "event_sign_list");
    }

    /** A sign-up of the user's first n runner cards (n > 1: a team), made as the sign-up screens make it; its order number. */
    private String signUp(JsonObject token, String phone, String ssid, String xmid, int n) {
        // Adds the runner cards still missing, from the number held up to max(n, 1). For n = 11
        // with none held, it adds cards 0 to 10, whose ID numbers end 10 to 20 so each one
        // differs. Only card 0 gets gx 0.
        for (int i = server.held("cards", phone).size(); i < Math.max(n, 1); i++) {
            post("/page/grzx/addpzkp", "{\"xm\":\"跑者" + i + "\",\"zjhm\":\"1101011990030700" + (10 + i) + "\",\"gx\":\"" + (i == 0 ? 0 : 1) + "\"}", token);
        }
        StringBuilder ids = new StringBuilder();
        // Takes the pzid of each of the first max(n, 1) cards and joins them with commas, which is
        // the form the signup request takes.
        for (JsonObject card : server.held("cards", phone).subList(0, Math.max(n, 1))) {
            ids.append(ids.length() > 0 ? "," : "").append(card.get("pzid").getAsString());
        }
        // bmlx is 1 for more than one runner and 0 otherwise. The order number comes from the
        // first entry of the reply's data array.
        return post("/page/cdss/signup", "{\"ssid\":\"" + ssid + "\",\"xmid\":\"" + xmid + "\",\"bmlx\":\"" + (n > 1 ? 1 : 0)
                + "\",\"tdmc\":\"飞驰\",\"lxrxm\":\"跑者0\",\"lxrsjh\":\"" + phone + "\",\"pzid\":\"" + ids + "\"}", token)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("ddbh").getAsString();
    }

    /** Uploads a picture as the app's avatar screen does (multipart, part "filenames"); its file id. */
    private String upload(JsonObject token) throws Exception {
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF2E7D32);
        // setDoOutput together with writing the body makes HttpURLConnection send a POST, so no
        // method is set.
        HttpURLConnection http = (HttpURLConnection) new URL("https://127.0.0.1:" + server.port() + "/games/fileUpload").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "multipart/form-data; boundary=b0");
        http.setRequestProperty("Authorization", "bearer " + token.get("access_token").getAsString());
        try (OutputStream out = http.getOutputStream()) {
            // One part, named "filenames", whose body is the PNG bytes written directly after this
            // header. The closing boundary follows it.
            out.write("--b0\r\nContent-Disposition: form-data; name=\"filenames\"; filename=\"me.png\"\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.write("\r\n--b0--\r\n".getBytes(StandardCharsets.UTF_8));
        }
        // The file id the server gives back, which the test uses as the avatar id.
        return JsonParser.parseString(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data").get("pid").getAsString();
    }

    /**
     * Counts all of the adapter's rows, including rows that are not laid out on screen.
     */
    private static int rows(EventFragment events) {
        return events.mRecyclerView.getAdapter().getItemCount();
    }

    private static String title(EventFragment events, int row) {
        // Reads the title from the row view that the layout manager holds for that position.
        View view = events.mRecyclerView.getLayoutManager().findViewByPosition(row);
        return ((TextView) view.findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * LocalDate.toString gives yyyy-MM-dd for today plus the offset, in the default time zone,
     * matching the dates shown on the card.
     */
    private static String day(int fromToday) {
        return java.time.LocalDate.now().plusDays(fromToday).toString();
    }
}
