/*
 * The server stand-in's state (stubs/server, see MarathonServer): the seed read from seed.json,
 * and what the requests made of it (users, sessions, SMS codes, orders, each user's cards,
 * addresses, certificates, teams and run records, uploaded files), held in memory for one run.
 * Also the rows that several handlers answer with: events, orders, user tokens.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class Store {

    /** An account. The phone number is the account name. */
    public static final class User {
        public final String id;
        public final String account;
        public String password;
        public String nickname;
        public String avatarid = "";
        public String email = "";
        /** The bound WeChat user, or null. */
        public String openid;

        User(String id, String account, String password) {
            this.id = id;
            this.account = account;
            this.password = password;
            this.nickname = "跑者" + account.substring(account.length() - 4);
        }

        String avatar() {
            return avatarid.isEmpty() ? "" : "/games/file/" + avatarid;
        }
    }

    static final class Session {
        final User user;
        final String access = UUID.randomUUID().toString().replace("-", "");
        final String refresh = UUID.randomUUID().toString().replace("-", "");
        final long expires = System.currentTimeMillis() + EXPIRES_IN * 1000L;

        Session(User user) {
            this.user = user;
        }
    }

    static final class StoredFile {
        final String name;
        final byte[] bytes;

        StoredFile(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    static final int EXPIRES_IN = 7200;
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final JsonArray dicts = new JsonArray();
    final Map<String, Map<String, String>> labels = new HashMap<>();
    final List<JsonObject> places = new ArrayList<>();
    final List<JsonObject> onlines = new ArrayList<>();
    final List<JsonObject> results = new ArrayList<>();
    final List<JsonObject> news = new ArrayList<>();
    final List<JsonObject> banners = new ArrayList<>();
    final List<JsonObject> kf = new ArrayList<>();
    final List<JsonObject> medals = new ArrayList<>();

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Session> refreshes = new HashMap<>();
    /** SMS codes by their key: phone, type, code, expires. */
    final Map<String, JsonObject> sms = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    /** Web QR-code logins by uuid: userId, state "scanned" / "confirmed", token. */
    final Map<String, JsonObject> qrCodes = new HashMap<>();
    final List<JsonObject> orders = new ArrayList<>();
    final Map<String, Map<String, List<JsonObject>>> owned = new HashMap<>();
    final Map<String, StoredFile> files = new HashMap<>();
    /** Order numbers whose trade Alipay reported paid (MarathonServer.tradePaid). */
    final Set<String> paidTrades = new HashSet<>();
    private long seq;

    /** A file beside the stand-in's sources: on the class path as server/<name>, else read from stubs/server. */
    static InputStream file(String name) throws IOException {
        InputStream in = Store.class.getResourceAsStream(name);
        return in != null ? in : Files.newInputStream(Path.of("stubs/server", name));
    }

    static Store seeded() throws IOException {
        try (InputStreamReader r = new InputStreamReader(file("seed.json"), StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(r).getAsJsonObject());
        }
    }

    private Store(JsonObject seed) {
        for (JsonElement e : seed.getAsJsonArray("dicts")) {
            JsonObject d = e.getAsJsonObject();
            String code = d.get("code").getAsString();
            JsonObject parent = sysDict(code, code, d.get("zdz").getAsString());
            Map<String, String> byCode = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> item : d.getAsJsonObject("items").entrySet()) {
                byCode.put(item.getKey(), item.getValue().getAsString());
                parent.getAsJsonArray("dicsChildDTOList").add(sysDict(code, item.getKey(), item.getValue().getAsString()));
            }
            labels.put(code, byCode);
            dicts.add(parent);
        }
        LocalDate today = LocalDate.now();
        for (String kind : new String[]{"places", "onlines"}) {
            for (JsonElement e : seed.getAsJsonArray(kind)) {
                JsonObject ev = e.getAsJsonObject();
                String[][] dates = {{"bmks", "bmkssj"}, {"bmjs", "bmjssj"}, {"bsks", "bskssj"}, {"bsjs", "bsjssj"}};
                for (String[] d : dates) ev.addProperty(d[1], today.plusDays(ev.remove(d[0]).getAsLong()).format(DAY));
                (kind.equals("places") ? places : onlines).add(ev);
                if (kind.equals("places")) placePrices(ev);
                else onlinePrices(ev);
            }
        }
        addAll(seed, "results", results);
        addAll(seed, "news", news);
        addAll(seed, "banners", banners);
        addAll(seed, "kf", kf);
        addAll(seed, "medals", medals);
        java.util.regex.Matcher art = java.util.regex.Pattern.compile("/games/file/([^\"]+)").matcher(seed.toString());
        while (art.find()) files.put(art.group(1), new StoredFile(art.group(1), placeholder(art.group(1))));
    }

    /** The seed's pictures can't be had: a 16x16 BMP of one colour each, told apart by the name. */
    private static byte[] placeholder(String name) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(54 + 16 * 16 * 3).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 'B').put((byte) 'M').putInt(b.capacity()).putInt(0).putInt(54).putInt(40).putInt(16).putInt(16)
                .putShort((short) 1).putShort((short) 24).putInt(0).putInt(16 * 16 * 3).putInt(2835).putInt(2835).putInt(0).putInt(0);
        int h = name.hashCode();
        for (int i = 0; i < 16 * 16; i++) b.put((byte) (64 + (h & 127))).put((byte) (64 + (h >> 8 & 127))).put((byte) (64 + (h >> 16 & 127)));
        return b.array();
    }

    private static void addAll(JsonObject seed, String key, List<JsonObject> into) {
        for (JsonElement e : seed.getAsJsonArray(key)) into.add(e.getAsJsonObject());
    }

    private static JsonObject sysDict(String code, String zdbm, String zdz) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("zdbm", zdbm);
        o.addProperty("zdz", zdz);
        o.add("dicsChildDTOList", new JsonArray());
        return o;
    }

    /** A venue event's type list, and each project's and the event's lowest price, from its price bands. */
    private void placePrices(JsonObject ev) {
        List<String> types = new ArrayList<>();
        List<String> names = new ArrayList<>();
        BigDecimal low = null;
        for (JsonElement p : ev.getAsJsonArray("xmdata")) {
            JsonObject pr = p.getAsJsonObject();
            pr.addProperty("ssid", s(ev, "ssid"));
            pr.addProperty("zbfmc", s(ev, "zbfmc"));
            pr.addProperty("xmlxzdz", label("XMLX", s(pr, "xmlx")));
            pr.addProperty("bmlxzdz", label("BMLX", s(pr, "bmlx")));
            if (!types.contains(s(pr, "xmlx"))) {
                types.add(s(pr, "xmlx"));
                names.add(label("XMLX", s(pr, "xmlx")));
            }
            BigDecimal projectLow = null;
            for (JsonElement b : ev.getAsJsonArray("fybz")) {
                JsonObject band = b.getAsJsonObject();
                if (!s(band, "xmid").equals(s(pr, "xmid"))) continue;
                BigDecimal v = new BigDecimal(s(band, "jgbz"));
                if (projectLow == null || v.compareTo(projectLow) < 0) projectLow = v;
            }
            String price = projectLow == null ? "0" : projectLow.toPlainString();
            pr.addProperty("xmjgq", price);
            pr.addProperty("bmfy", price);
            if (projectLow != null && (low == null || projectLow.compareTo(low) < 0)) low = projectLow;
        }
        ev.addProperty("xmmclb", String.join(",", types));
        ev.addProperty("xmmclbzdz", String.join(",", names));
        ev.addProperty("jgq", low == null ? "0" : low.toPlainString());
        ev.addProperty("bmfy", low == null ? "0" : low.toPlainString());
    }

    private static void onlinePrices(JsonObject ev) {
        BigDecimal low = null;
        for (JsonElement p : ev.getAsJsonArray("xmdata")) {
            JsonObject pr = p.getAsJsonObject();
            pr.addProperty("ssid", s(ev, "ssid"));
            BigDecimal v = new BigDecimal(s(pr, "bmfy"));
            if (low == null || v.compareTo(low) < 0) low = v;
        }
        ev.addProperty("jgq", low == null ? "0" : low.toPlainString());
    }

    // ----- small helpers -----

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String money(double v) {
        return BigDecimal.valueOf(v).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    static String km(double v) {
        return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }

    String id(String prefix) {
        return prefix + (++seq);
    }

    String label(String code, String zdbm) {
        String v = labels.getOrDefault(code, Map.of()).get(zdbm);
        return v == null ? "" : v;
    }

    User byAccount(String account) {
        for (User u : users.values()) if (u.account.equals(account)) return u;
        return null;
    }

    /** The user of an "Authorization: <token_type> <access_token>" header whose token is live, or null. */
    User userOf(String authorization) {
        if (authorization == null) return null;
        String[] parts = authorization.trim().split("\\s+");
        Session s = parts.length == 2 && parts[0].equalsIgnoreCase("bearer") ? sessions.get(parts[1]) : null;
        return s == null || s.expires < System.currentTimeMillis() ? null : s.user;
    }

    /** The user's list of one kind: cards, addresses, certificates, teams, runs. */
    List<JsonObject> list(String kind, User u) {
        return owned.computeIfAbsent(u.id, k -> new HashMap<>()).computeIfAbsent(kind, k -> new ArrayList<>());
    }

    JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) if (s(o, key).equals(value)) return o;
        return null;
    }

    /** A new session for the user and its UserToken. */
    JsonObject issue(User u) {
        Session s = new Session(u);
        sessions.put(s.access, s);
        refreshes.put(s.refresh, s);
        return userToken(u, s, "user", u.openid);
    }

    /** entity/UserToken; a guest (a WeChat user with no account) has no user and no session. */
    JsonObject userToken(User u, Session s, String role, String openid) {
        JsonObject t = new JsonObject();
        t.addProperty("access_token", s == null ? "" : s.access);
        t.addProperty("token_type", "bearer");
        t.addProperty("refresh_token", s == null ? "" : s.refresh);
        t.addProperty("expires_in", s == null ? 0 : EXPIRES_IN);
        t.addProperty("scope", "all");
        t.addProperty("tenant_id", "000000");
        t.addProperty("user_name", u == null ? "" : u.account);
        t.addProperty("account", u == null ? "" : u.account);
        t.addProperty("nick_name", u == null ? "" : u.nickname);
        t.addProperty("real_name", u == null ? "" : ownCardName(u));
        t.addProperty("avatar", u == null ? "" : u.avatar());
        t.addProperty("client_id", "marathon_app");
        t.addProperty("role_name", role);
        t.addProperty("user_id", u == null ? "" : u.id);
        t.addProperty("oauth_id", openid == null ? "" : openid);
        t.addProperty("jti", UUID.randomUUID().toString());
        return t;
    }

    private String ownCardName(User u) {
        JsonObject own = find(list("cards", u), "gx", "0");
        return own == null ? "" : s(own, "xm");
    }

    // ----- events -----

    JsonObject event(String sslb, String ssid) {
        return find("1".equals(sslb) ? onlines : places, "ssid", ssid == null ? "" : ssid);
    }

    JsonObject project(JsonObject ev, String xmid) {
        for (JsonElement p : ev.getAsJsonArray("xmdata")) {
            if (s(p.getAsJsonObject(), "xmid").equals(xmid)) return p.getAsJsonObject();
        }
        return null;
    }

    /** An event as the lists show it (HyMatchPlace, HyMatchHot, HyMatchOnline), its state as of today. */
    JsonObject eventRow(JsonObject ev) {
        JsonObject r = ev.deepCopy();
        for (String k : new String[]{"xmdata", "fybz", "rm", "sszc"}) r.remove(k);
        LocalDate today = LocalDate.now();
        LocalDate signFrom = LocalDate.parse(s(ev, "bmkssj")), signTo = LocalDate.parse(s(ev, "bmjssj"));
        LocalDate raceFrom = LocalDate.parse(s(ev, "bskssj")), raceTo = LocalDate.parse(s(ev, "bsjssj"));
        String bmzt = today.isBefore(signFrom) ? "2" : today.isAfter(signTo) ? "1" : "0";
        r.addProperty("bmzt", bmzt);
        r.addProperty("bmztzdz", label("BMZT", bmzt));
        r.addProperty("jzts", String.valueOf(ChronoUnit.DAYS.between(today, signTo)));
        r.addProperty("bsksts", String.valueOf(ChronoUnit.DAYS.between(today, raceFrom)));
        r.addProperty("bsjsts", String.valueOf(ChronoUnit.DAYS.between(today, raceTo)));
        boolean over = today.isAfter(raceTo);
        r.addProperty("sfbswc", over ? "1" : "0");
        r.addProperty("ssztzdz", over ? "已结束" : today.isBefore(raceFrom) ? "未开始" : "进行中");
        r.addProperty("ssjbzdz", label("SSJB", s(ev, "ssjb")));
        int signed = ev.get("bmrs").getAsInt();
        for (JsonObject o : orders) {
            if (s(o, "ssid").equals(s(ev, "ssid")) && "2".equals(s(o, "zfzt"))) signed += o.getAsJsonArray("members").size();
        }
        r.addProperty("bmrs", String.valueOf(signed));
        r.addProperty("ybmrs", String.valueOf(signed));
        return r;
    }

    /** Every user's run records. */
    List<JsonObject> allRuns() {
        List<JsonObject> all = new ArrayList<>();
        for (User u : users.values()) all.addAll(list("runs", u));
        return all;
    }

    // ----- orders -----

    /** An order as the order lists show it (HyOrderPayment). */
    JsonObject orderRow(JsonObject o) {
        JsonObject ev = event(s(o, "sslb"), s(o, "ssid"));
        JsonObject pr = project(ev, s(o, "xmid"));
        JsonObject r = new JsonObject();
        for (String k : new String[]{"ddid", "ddbh", "ssid", "sslb", "xmid", "bmlx", "zfzt", "isbmcg", "jfje", "zfy", "zffs", "zfly", "ddsj"}) {
            r.addProperty(k, s(o, k));
        }
        r.addProperty("ddje", o.get("ddje").getAsDouble());
        r.addProperty("zfztzdz", label("ZFZT", s(o, "zfzt")));
        r.addProperty("ssmc", s(ev, "ssmc"));
        r.addProperty("xctp", s(ev, "xctp"));
        r.addProperty("bskssj", s(ev, "bskssj"));
        r.addProperty("bsjssj", s(ev, "bsjssj"));
        r.addProperty("bmkssj", s(ev, "bmkssj"));
        r.addProperty("bmjssj", s(ev, "bmjssj"));
        r.addProperty("bssj", s(ev, "bskssj"));
        boolean place = "0".equals(s(o, "sslb"));
        r.addProperty("bsdd", place ? s(ev, "bsddzdz") : "线上");
        r.addProperty("shi", place ? s(ev, "bsddzdz") + " " + s(ev, "bsxxdz") : "线上赛事");
        r.addProperty("bsxxdz", s(ev, "bsxxdz"));
        r.addProperty("xmmc", s(pr, "xmmc"));
        r.addProperty("xmlc", km(pr.get("xmlc").getAsDouble()));
        r.addProperty("bmrs", String.valueOf(o.getAsJsonArray("members").size()));
        return r;
    }

    /** An order with its payment part and its runners (HyOrderPayment with dddata, bmrydata). */
    JsonObject orderDetail(JsonObject o) {
        JsonObject r = orderRow(o);
        JsonObject dd = new JsonObject();
        for (String k : new String[]{"ddid", "ddbh", "zfzt", "zfztzdz", "ddsj", "jfje", "zfy", "bmrs", "isbmcg", "zffs", "zfly"}) {
            dd.addProperty(k, s(r, k));
        }
        dd.addProperty("ddje", s(o, "ddje"));
        r.add("dddata", dd);
        r.add("bmrydata", o.getAsJsonArray("members").deepCopy());
        return r;
    }

    /** The trade is paid: the order counts as signed up, and each runner gets a bib number. */
    void settle(JsonObject o) {
        o.addProperty("zfzt", "2");
        o.addProperty("isbmcg", "1");
        for (JsonElement m : o.getAsJsonArray("members")) {
            m.getAsJsonObject().addProperty("hmp", ("0".equals(s(o, "sslb")) ? "A" : "X") + (10000 + ++seq));
        }
    }

    /** The H5 detail page of an event (ssDetail), or null; a venue event's links to its sign-up list through the app's JS bridge. */
    byte[] detailPage(String ssid) {
        JsonObject ev = event("0", ssid);
        String signList = ev == null ? "" : "<p><a href=\"javascript:JSAndroidFacade.call('signList','" + esc(ssid) + "')\">报名名单</a></p>";
        if (ev == null) ev = event("1", ssid);
        if (ev == null) return null;
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(esc(s(ev, "ssmc"))).append("</title></head><body><h1>").append(esc(s(ev, "ssmc")))
                .append("</h1><p>").append(esc(s(ev, "bskssj"))).append(" ").append(esc(s(ev, "bsxxdz")))
                .append("</p><p>").append(esc(s(ev, "sszc"))).append("</p><ul>");
        for (JsonElement p : ev.getAsJsonArray("xmdata")) {
            html.append("<li>").append(esc(s(p.getAsJsonObject(), "xmmc"))).append("</li>");
        }
        return html.append("</ul>").append(signList).append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String esc(String v) {
        return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
