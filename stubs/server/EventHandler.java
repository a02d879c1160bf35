/*
 * Server stand-in (stubs/server): venue events (/page/cdss), online events (/page/xsss), sign-ups
 * and their orders, payment (/page/ddxx, /page/grzx order paths).
 *
 * Order states (zfzt, dictionary ZFZT): "0" unpaid, "1" cancelled, "2" signed up (paid). A
 * sign-up whose price is 0 is paid at once; otherwise its reply carries the Alipay order string
 * (ewmmcC26) and the order waits. The payment-status call (/page/ddxx/xgzt) marks it paid once
 * Alipay reported the trade paid, which only a test can make happen (MarathonServer.tradePaid):
 * the billing stand-in answers unpaid.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static server.Store.s;

final class EventHandler {

    private final Store store;

    EventHandler(MarathonServer server) {
        store = server.store;
        server.route("/page/cdss/getcdsslb", false, c -> MarathonServer.page(places(c, false), c));
        server.route("/page/cdss/getrmcdsslb", false, c -> MarathonServer.page(places(c, true), c));
        server.route("/page/cdss/getcdssxx", false, c -> detail(c, "0"));
        server.route("/page/cdss/getfybz", false, this::priceBands);
        server.route("/page/cdss/getCdssBmryAvatar", false, this::signedPersons);
        server.route("/page/cdss/getNewCdss", true, this::newestSignUp);
        server.route("/page/cdss/signup", true, c -> signUp(c, "0"));
        server.route("/page/cdss/updateSignup", true, c -> update(c, "0"));
        server.route("/page/xsss/getxssslb", false, this::onlines);
        server.route("/page/xsss/getxsssxx", false, c -> detail(c, "1"));
        server.route("/page/xsss/getMyXsssYbmList", true, this::myOnlines);
        server.route("/page/xsss/signup", true, c -> signUp(c, "1"));
        server.route("/page/xsss/updateSignup", true, c -> update(c, "1"));
        server.route("/page/xsss/getXsssOrCdssbm", true, this::signState);
        server.route("/page/ddxx/xgzt", true, this::paymentState);
        server.route("/page/grzx/getDdZfByDdid", true, this::payParams);
        server.route("/page/grzx/getddlb", true, this::orders);
        server.route("/page/grzx/getMyCdssOrXsssList", true, this::signedUpEvents);
        server.route("/page/grzx/getddxxbyid", true, c -> store.orderDetail(order(c, c.s("ddid"))));
    }

    // ----- events -----

    /** Venue events by the query's title/ssmc, city bsdd, type xmmclb, state bmzt, time ssnf/bsnf, level ssjb. */
    private List<JsonObject> places(MarathonServer.Call c, boolean hot) {
        String title = !c.s("title").isEmpty() ? c.s("title") : c.s("ssmc");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ev : store.places) {
            if (hot && !ev.get("rm").getAsBoolean()) continue;
            JsonObject r = store.eventRow(ev);
            if (!s(r, "ssmc").contains(title)
                    || !matches(c.s("bsdd"), s(r, "bsdd"))
                    || !c.s("xmmclb").isEmpty() && !Arrays.asList(s(r, "xmmclb").split(",")).contains(c.s("xmmclb"))
                    || !matches(c.s("bmzt"), s(r, "bmzt"))
                    || !matches(c.s("ssjb"), s(r, "ssjb"))
                    || !matches(c.s("ssxt"), s(r, "ssxt"))
                    || !inTime(c.s("ssnf"), s(r, "bskssj")) || !inTime(c.s("bsnf"), s(r, "bskssj"))) {
                continue;
            }
            out.add(r);
        }
        out.sort(Comparator.comparing((JsonObject r) -> s(r, "sfbswc")).thenComparing(r -> s(r, "bskssj")));
        return out;
    }

    private static boolean matches(String wanted, String value) {
        return wanted.isEmpty() || wanted.equals(value);
    }

    /** A year ("2025") names the race's year, a month (dictionary JGYF: "1" to "12") its month. */
    private static boolean inTime(String wanted, String day) {
        if (wanted.isEmpty()) return true;
        if (wanted.length() == 4) return day.startsWith(wanted);
        return LocalDate.parse(day).getMonthValue() == Integer.parseInt(wanted);
    }

    /** {ssdata, ssDetail, ssDetailWx, xmdata} of a venue ("0") or online ("1") event. */
    private JsonElement detail(MarathonServer.Call c, String sslb) {
        JsonObject ev = event(sslb, c.s("ssid"));
        JsonObject r = new JsonObject();
        JsonObject row = store.eventRow(ev);
        if ("1".equals(sslb)) row.addProperty("ywcbsrs", String.valueOf(finishers(ev, null)));
        r.add("ssdata", row);
        r.addProperty("ssDetail", "/h5/ss/" + s(ev, "ssid"));
        r.addProperty("ssDetailWx", "/h5/ss/" + s(ev, "ssid"));
        r.add("xmdata", ev.getAsJsonArray("xmdata"));
        return r;
    }

    private JsonObject event(String sslb, String ssid) {
        JsonObject ev = store.event(sslb, ssid);
        if (ev == null) throw MarathonServer.fail("赛事不存在");
        return ev;
    }

    private JsonElement priceBands(MarathonServer.Call c) {
        JsonObject ev = event("0", c.s("ssid"));
        List<JsonObject> out = new ArrayList<>();
        int i = 0;
        for (JsonElement e : ev.getAsJsonArray("fybz")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.addProperty("fyid", s(ev, "ssid") + "-fy" + ++i);
            b.addProperty("ssid", s(ev, "ssid"));
            b.addProperty("bmlxzdz", store.label("BMLX", s(b, "bmlx")));
            b.addProperty("sfysc", "0");
            if (matches(c.s("xmid"), s(b, "xmid")) && matches(c.s("bmlx"), s(b, "bmlx"))) out.add(b);
        }
        return MarathonServer.page(out, c);
    }

    /** The runners signed up (paid) for a venue event, with their account's avatar. */
    private JsonElement signedPersons(MarathonServer.Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.orders) {
            if (!s(o, "ssid").equals(c.s("ssid")) || !"2".equals(s(o, "zfzt"))) continue;
            Store.User u = store.users.get(s(o, "accountid"));
            for (JsonElement m : o.getAsJsonArray("members")) {
                JsonObject p = new JsonObject();
                p.addProperty("xm", s(m.getAsJsonObject(), "xm"));
                p.addProperty("avatar", u.avatar());
                p.addProperty("nickname", u.nickname);
                out.add(p);
            }
        }
        return MarathonServer.page(out, c);
    }

    /** The user's newest venue sign-up that is paid and whose race is not over (HyRegistMatch), or {}. */
    private JsonElement newestSignUp(MarathonServer.Call c) {
        JsonObject next = null;
        for (JsonObject o : myOrders(c, "0")) {
            JsonObject r = store.orderRow(o);
            if ("2".equals(s(o, "zfzt")) && !LocalDate.parse(s(r, "bsjssj")).isBefore(LocalDate.now()) && next == null) next = r;
        }
        JsonObject m = new JsonObject();
        if (next != null) {
            JsonObject ev = store.eventRow(store.event("0", s(next, "ssid")));
            for (String k : new String[]{"ssid", "ssmc", "bskssj", "bsjssj", "bsksts", "bmrs", "xctp"}) m.addProperty(k, s(ev, k));
            m.addProperty("xmid", s(next, "xmid"));
            m.addProperty("xmmc", s(next, "xmmc"));
        }
        return m;
    }

    /** Online events: status "0" not over yet, "1" over. */
    private JsonElement onlines(MarathonServer.Call c) {
        boolean over = "1".equals(c.s("status"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ev : store.onlines) {
            JsonObject r = store.eventRow(ev);
            if ("1".equals(s(r, "sfbswc")) != over) continue;
            r.addProperty("ywcbsrs", String.valueOf(finishers(ev, null)));
            out.add(r);
        }
        out.sort(Comparator.comparing(r -> s(r, "bskssj")));
        return MarathonServer.page(out, c);
    }

    /** The online events the user signed up for and can still run, with the project signed up. */
    private JsonElement myOnlines(MarathonServer.Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : myOrders(c, "1")) {
            JsonObject ev = store.event("1", s(o, "ssid"));
            JsonObject r = store.eventRow(ev);
            if (!"2".equals(s(o, "zfzt")) || "1".equals(s(r, "sfbswc"))) continue;
            JsonObject pr = store.project(ev, s(o, "xmid"));
            r.addProperty("xmid", s(pr, "xmid"));
            r.addProperty("xmmc", s(pr, "xmmc"));
            r.addProperty("xmlc", Store.km(pr.get("xmlc").getAsDouble()));
            r.addProperty("ywcbsrs", String.valueOf(finishers(ev, pr)));
            out.add(r);
        }
        return MarathonServer.page(out, c);
    }

    /** How many users uploaded a run for the online event (project) at least as long as its distance. */
    private long finishers(JsonObject ev, JsonObject project) {
        return store.users.values().stream().filter(u -> store.list("runs", u).stream().anyMatch(run -> {
            JsonObject pr = store.project(ev, s(run, "xmid"));
            return s(run, "ssid").equals(s(ev, "ssid")) && pr != null && (project == null || pr == project)
                    && run.get("lcs").getAsDouble() >= pr.get("xmlc").getAsDouble();
        })).count();
    }

    // ----- sign-up -----

    /**
     * SignQuery: ssid, xmid, bmlx ("0" one runner, "1" a team: tdmc, lxrxm, lxrsjh, lxryx), pzid
     * (the user's runner cards, comma separated), online tcid (package), yjdz (mailing address),
     * zfqdA12 (payment channel). Answers [SignDone].
     */
    private JsonElement signUp(MarathonServer.Call c, String sslb) {
        JsonObject ev = event(sslb, c.s("ssid"));
        if (!"0".equals(s(store.eventRow(ev), "bmzt"))) throw MarathonServer.fail("当前不在报名时间内");
        JsonObject pr = store.project(ev, c.s("xmid"));
        if (pr == null) throw MarathonServer.fail("请选择赛事项目");
        String bmlx = "1".equals(c.s("bmlx")) ? "1" : "0";
        List<JsonObject> cards = new ArrayList<>();
        for (String pzid : c.s("pzid").split(",")) {
            JsonObject card = store.find(store.list("cards", c.user), "pzid", pzid.trim());
            if (card == null) throw MarathonServer.fail("请先完善跑者卡信息");
            cards.add(card);
        }
        String unit;
        String tcnr = "";
        if ("0".equals(sslb)) {
            if (!s(pr, "bmlx").equals("2") && !s(pr, "bmlx").equals(bmlx)) {
                throw MarathonServer.fail("该项目不支持" + store.label("BMLX", bmlx));
            }
            if ("1".equals(bmlx) && (cards.size() < 2 || c.s("tdmc").isEmpty())) throw MarathonServer.fail("团队报名需填写团队名称并至少选择两名参赛人员");
            if ("0".equals(bmlx) && cards.size() != 1) throw MarathonServer.fail("个人报名只能选择一名参赛人员");
            unit = band(ev, pr, bmlx, cards.size());
        } else {
            if (cards.size() != 1) throw MarathonServer.fail("请先完善跑者卡信息");
            unit = s(pr, "bmfy");
            if (!c.s("tcid").isEmpty()) {
                JsonObject plan = null;
                for (JsonElement t : pr.getAsJsonArray("tcdata")) if (s(t.getAsJsonObject(), "tcid").equals(c.s("tcid"))) plan = t.getAsJsonObject();
                if (plan == null) throw MarathonServer.fail("套餐不存在");
                unit = s(plan, "tcfy");
                tcnr = s(plan, "tcmc");
            }
        }
        for (JsonObject card : cards) {
            for (JsonObject o : store.orders) {
                if (!s(o, "ssid").equals(s(ev, "ssid")) || !"0".equals(s(o, "zfzt")) && !"2".equals(s(o, "zfzt"))) continue;
                for (JsonElement m : o.getAsJsonArray("members")) {
                    if (s(m.getAsJsonObject(), "zjhm").equals(s(card, "zjhm"))) throw MarathonServer.fail(s(card, "xm") + "已报名该赛事");
                }
            }
        }
        double price = Double.parseDouble(unit);
        JsonObject o = new JsonObject();
        String ddid = store.id("dd");
        o.addProperty("ddid", ddid);
        o.addProperty("ddbh", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%04d", Long.parseLong(ddid.substring(2)) % 10000));
        o.addProperty("accountid", c.user.id);
        o.addProperty("sslb", sslb);
        o.addProperty("ssid", s(ev, "ssid"));
        o.addProperty("xmid", s(pr, "xmid"));
        o.addProperty("bmlx", bmlx);
        o.addProperty("tcid", c.s("tcid"));
        o.addProperty("jfje", Store.money(price));
        o.addProperty("ddje", price * cards.size());
        o.addProperty("zfy", Store.money(price * cards.size()));
        o.addProperty("zfzt", "0");
        o.addProperty("isbmcg", "0");
        o.addProperty("ddsj", Store.now());
        o.addProperty("zffs", c.s("zffsA11"));
        o.addProperty("zfly", c.s("zfqdA12"));
        o.addProperty("yjdz", c.s("yjdz"));
        o.addProperty("deleted", false);
        JsonArray members = new JsonArray();
        for (JsonObject card : cards) {
            JsonObject m = new JsonObject();
            for (String k : new String[]{"pzid", "xm", "xb", "zjlx", "zjhm", "sjh"}) m.addProperty(k, s(card, k));
            m.addProperty("accountid", c.user.id);
            m.addProperty("xbzdz", store.label("XB", s(card, "xb")));
            m.addProperty("zjlxzdz", store.label("ZJLX", s(card, "zjlx")));
            m.addProperty("yjdz", c.s("yjdz"));
            m.addProperty("tcnr", tcnr);
            m.addProperty("hmp", "");
            members.add(m);
        }
        o.add("members", members);
        if ("1".equals(bmlx)) o.addProperty("tdid", team(c, ev, pr, cards));
        if (price == 0) store.settle(o);
        store.orders.add(o);
        JsonObject done = new JsonObject();
        done.addProperty("ddid", ddid);
        done.addProperty("ddbh", s(o, "ddbh"));
        done.addProperty("cjsj", s(o, "ddsj"));
        done.addProperty("ewmmcC26", price == 0 ? "" : alipayOrder(o, ev));
        JsonArray reply = new JsonArray();
        reply.add(done);
        return reply;
    }

    /** The unit price of the project's band for bmlx whose runner count rsq..rsz holds n. */
    private static String band(JsonObject ev, JsonObject pr, String bmlx, int n) {
        for (JsonElement e : ev.getAsJsonArray("fybz")) {
            JsonObject b = e.getAsJsonObject();
            if (s(b, "xmid").equals(s(pr, "xmid")) && s(b, "bmlx").equals(bmlx)
                    && Integer.parseInt(s(b, "rsq")) <= n && n <= Integer.parseInt(s(b, "rsz"))) return s(b, "jgbz");
        }
        throw MarathonServer.fail("没有适用于" + n + "人的收费标准");
    }

    private String team(MarathonServer.Call c, JsonObject ev, JsonObject pr, List<JsonObject> cards) {
        JsonObject t = new JsonObject();
        String tdid = store.id("td");
        t.addProperty("tdid", tdid);
        for (String k : new String[]{"tdmc", "lxrxm", "lxrsjh", "lxryx"}) t.addProperty(k, c.s(k));
        t.addProperty("ssid", s(ev, "ssid"));
        t.addProperty("xmid", s(pr, "xmid"));
        t.addProperty("tdcjsj", Store.now());
        JsonArray ids = new JsonArray();
        for (JsonObject card : cards) ids.add(s(card, "pzid"));
        t.add("pzids", ids);
        store.list("teams", c.user).add(t);
        return tdid;
    }

    /** The order string for Alipay's app payment (no signature: there is no merchant key here). */
    private static String alipayOrder(JsonObject o, JsonObject ev) {
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", s(o, "ddbh"));
        biz.addProperty("total_amount", s(o, "zfy"));
        biz.addProperty("subject", s(ev, "ssmc"));
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        // Alipay's app payment expects an order string that the merchant has signed, with a sign
        // field and a registered app_id. This one names RSA2 as sign_type but carries no sign
        // field, and its app_id is a fixed placeholder, so Alipay's SDK can't complete a real
        // payment with it.
        return "app_id=marathon-standin&biz_content=" + URLEncoder.encode(biz.toString(), StandardCharsets.UTF_8)
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                + URLEncoder.encode(Store.now(), StandardCharsets.UTF_8) + "&version=1.0";
    }

    // ----- orders -----

    private List<JsonObject> myOrders(MarathonServer.Call c, String sslb) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = store.orders.size() - 1; i >= 0; i--) {
            JsonObject o = store.orders.get(i);
            if (s(o, "accountid").equals(c.user.id) && !o.get("deleted").getAsBoolean() && matches(sslb, s(o, "sslb"))) out.add(o);
        }
        return out;
    }

    private JsonObject order(MarathonServer.Call c, String ddid) {
        for (JsonObject o : myOrders(c, "")) if (s(o, "ddid").equals(ddid) || s(o, "ddbh").equals(ddid)) return o;
        throw MarathonServer.fail("订单不存在");
    }

    /** {ddid, status "0" cancel an unpaid order / "1" delete a cancelled one}. */
    private JsonElement update(MarathonServer.Call c, String sslb) {
        JsonObject o = order(c, c.s("ddid"));
        if (!s(o, "sslb").equals(sslb)) throw MarathonServer.fail("订单不存在");
        if ("0".equals(c.s("status"))) {
            if (!"0".equals(s(o, "zfzt"))) throw MarathonServer.fail("当前订单状态不能取消");
            o.addProperty("zfzt", "1");
        } else if ("1".equals(c.s("status"))) {
            if (!"1".equals(s(o, "zfzt")) && !"4".equals(s(o, "zfzt"))) throw MarathonServer.fail("当前订单状态不能删除");
            o.addProperty("deleted", true);
        } else {
            throw MarathonServer.fail("操作类型不正确");
        }
        return JsonNull.INSTANCE;
    }

    /** {status: whether the user holds a live (unpaid or paid) sign-up for the event, ddid, ddbh}. */
    private JsonElement signState(MarathonServer.Call c) {
        JsonObject r = new JsonObject();
        r.addProperty("status", false);
        for (JsonObject o : myOrders(c, c.s("sslb"))) {
            if (s(o, "ssid").equals(c.s("ssid")) && ("0".equals(s(o, "zfzt")) || "2".equals(s(o, "zfzt")))) {
                r.addProperty("status", true);
                r.addProperty("ddid", s(o, "ddid"));
                r.addProperty("ddbh", s(o, "ddbh"));
                break;
            }
        }
        return r;
    }

    /** {orderCode: ddbh}: settles the order when Alipay reported its trade paid; {status: paid}. */
    private JsonElement paymentState(MarathonServer.Call c) {
        JsonObject o = order(c, c.s("orderCode"));
        if ("0".equals(s(o, "zfzt")) && store.paidTrades.contains(s(o, "ddbh"))) store.settle(o);
        JsonObject r = new JsonObject();
        r.addProperty("status", "2".equals(s(o, "zfzt")));
        r.addProperty("zfzt", s(o, "zfzt"));
        r.addProperty("ddbh", s(o, "ddbh"));
        return r;
    }

    /** {zfsdk: Alipay order string, ddbh, zfly} of an unpaid order. */
    private JsonElement payParams(MarathonServer.Call c) {
        JsonObject o = order(c, c.s("ddid"));
        if (!"0".equals(s(o, "zfzt"))) throw MarathonServer.fail("订单状态已变更，无需支付");
        JsonObject r = new JsonObject();
        r.addProperty("zfsdk", alipayOrder(o, store.event(s(o, "sslb"), s(o, "ssid"))));
        r.addProperty("ddbh", s(o, "ddbh"));
        r.addProperty("zfly", s(o, "zfly").isEmpty() ? "3" : s(o, "zfly"));
        return r;
    }

    /** The user's orders, newest first, by sslb and (when sent) state status. */
    private JsonElement orders(MarathonServer.Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : myOrders(c, c.s("sslb"))) if (matches(c.s("status"), s(o, "zfzt"))) out.add(store.orderRow(o));
        return MarathonServer.page(out, c);
    }

    private JsonElement signedUpEvents(MarathonServer.Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : myOrders(c, c.s("sslb"))) if ("2".equals(s(o, "zfzt"))) out.add(store.orderRow(o));
        return MarathonServer.page(out, c);
    }
}
