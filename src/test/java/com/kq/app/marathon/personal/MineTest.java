package com.kq.app.marathon.personal;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.kq.app.common.util.TokenUtils;
import com.kq.app.marathon.AppTest;
import com.kq.app.marathon.R;
import com.kq.app.marathon.main.MainActivity;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import me.yokeyword.fragmentation.ISupportFragment;

import org.junit.After;
import org.robolectric.shadows.ShadowDialog;

/** The user's own screens, reached from the app's start through the Personal tab. */
public abstract class MineTest extends AppTest {
    protected static final String PHONE = "13800000021";

    protected JsonObject token;
    protected String pzid;
    protected MainActivity main;

    /**
     * The Alipay result is set through a static call and would outlive the test, so it is reset
     * after each one.
     */
    @After
    public void unpaid() {
        PayTask.setResultStatusForTest(null);
    }

    /** A signed-in user with a full own runner card: 王晓明, whose result the seed holds. */
    protected void user() {
        token = signedIn(PHONE, "abc123");
        post("/page/grzx/addpzkp", "{\"xm\":\"王晓明\",\"zjhm\":\"110101199003071234\",\"zjlx\":\"0\",\"gx\":\"0\",\"xb\":\"0\",\"gj\":\"中国\","
                + "\"csrq\":\"1990-03-07\",\"sjh\":\"" + PHONE + "\",\"yx\":\"wxm@example.com\",\"xjdz\":\"110101\",\"xjdzmc\":\"北京市-北京市-东城区\","
                + "\"xxdz\":\"东长安街1号\",\"jjlxr\":\"王强\",\"jjlxrdh\":\"13900000021\",\"fzcc\":\"2\",\"xx\":\"0\"}", token);
        // The pzid of the user's first held card, which signUp sends.
        pzid = server.held("cards", PHONE).get(0).get("pzid").getAsString();
    }

    /** Signs the user's card up through the server (sslb "0" venue, "1" online) and returns the order's ddid. */
    protected String signUp(String sslb, String ssid, String xmid, String extra) {
        // sslb "1" posts to the online route, and any other value posts to the venue route. extra
        // is pasted into the JSON as it stands, so it must be empty or start with a comma, for
        // example ",\"x\":\"1\"".
        return post("1".equals(sslb) ? "/page/xsss/signup" : "/page/cdss/signup", "{\"ssid\":\"" + ssid + "\",\"xmid\":\"" + xmid
                + "\",\"bmlx\":\"0\",\"pzid\":\"" + pzid + "\"" + extra + "}", token)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("ddid").getAsString();
    }

    /** The token the app holds now (start-up refreshes it). */
    protected JsonObject appToken() {
        JsonObject t = new JsonObject();
        t.addProperty("token_type", TokenUtils.getTokenType());
        t.addProperty("access_token", TokenUtils.getAccessToken());
        return t;
    }

    protected JsonObject order(String ddid) {
        // Throws if the server holds no order with that ddid.
        return server.orders().stream().filter(o -> o.get("ddid").getAsString().equals(ddid)).findFirst().orElseThrow();
    }

    /** The order is paid: Alipay's notice, then the payment-status call settles it. */
    protected void paid(String ddid) {
        // The notice comes first, then the status call that settles the order.
        server.tradePaid(order(ddid).get("ddbh").getAsString());
        post("/page/ddxx/xgzt", "{\"orderCode\":\"" + order(ddid).get("ddbh").getAsString() + "\"}", token);
    }

    /** Starts the app and opens the Personal tab. */
    protected View openMine() {
        main = launchMain();
        tapTab(main, "我的", PersonalFragment.class);
        return root();
    }

    /** Starts the app, opens the Personal tab and taps the entry with that text. */
    protected View openMine(String entry) {
        tapText(openMine(), entry);
        return root();
    }

    /** Taps the Personal tab's row (scrolled into view) and waits for the screen it opens. */
    protected <T extends ISupportFragment> T openRow(int id, Class<T> screen) {
        scrollTap(root().findViewById(id));
        return waitForTop(main, screen);
    }

    /** Scrolls the view into sight and taps it. */
    protected void scrollTap(View view) {
        tap(reveal(view));
    }

    protected View root() {
        return main.getWindow().getDecorView();
    }

    /** The view of the screen on top. */
    protected View screen() {
        // requireView throws if the top screen has no view.
        return ((Fragment) main.getTopFragment()).requireView();
    }

    /** Waits for the text while drawing the window: a pager moves to a tapped page only as it is drawn. */
    protected String drawnText(String text) {
        drawnUntil(root(), "\"" + text + "\" shows", () -> texts(root()).contains(text));
        return text;
    }

    /** The window of the dialog on top once it holds the text. */
    protected View dialog(String text) {
        return waitFor("a dialog with \"" + text + "\"", () -> {
            // Returns null until a dialog is showing and holds the text, so the wait retries.
            if (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()) {
                return null;
            }
            View window = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            return texts(window).contains(text) ? window : null;
        });
    }

    /** Picks the item with the text in the list of the dialog on top (a picker). */
    protected void pick(String text) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        shadowOf(list).performItemClick(texts(list).indexOf(text));
        idle();
    }

    /** Taps the picture action of the title bar of the screen on top. */
    protected void tapTitleImage() {
        // The title bar's third child holds its actions.
        ViewGroup actions = (ViewGroup) find(screen(), TitleBar.class).getChildAt(2);
        tap(find(actions, ImageView.class));
    }

    /** Waits for the toast with that text. */
    protected void waitForToast(String text) {
        // The message includes the last toast, so a failed wait shows what appeared instead.
        waitFor("toast \"" + text + "\" (last: " + toast() + ")", () -> text.equals(toast()));
    }

    /** The list of the screen on top. */
    protected RecyclerView list() {
        return screen().findViewById(R.id.recyclerView);
    }

    /** The row of the list at that position, once laid out. */
    protected View row(int position) {
        // Returns null until the holder at that position is laid out, so the wait retries.
        return waitFor("row " + position, () -> list().findViewHolderForAdapterPosition(position) == null ? null
                : list().findViewHolderForAdapterPosition(position).itemView);
    }
}
