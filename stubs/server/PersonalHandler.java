/*
 * Server stand-in (stubs/server): the personal centre (/page/grzx): runner cards, mailing
 * addresses, certificates, teams, medals, the user's info and head image, results (/page/cjcx),
 * and uploads (/games/fileUpload, multipart part "filenames"; served back at /games/file/<pid>).
 *
 * Medal rules (seed "medals", dlgz with threshold dlgzz1): "1" total km run, "2" km in one run,
 * "3" number of runs, "4" online events finished (a run uploaded for it at least its distance).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static server.Store.s;

final class PersonalHandler {

    private static final String[] CARD_FIELDS = {"xm", "gj", "zjlx", "zjhm", "xb", "csrq", "sjh", "yx", "xjdzmc", "xjdz",
            "xxdz", "jjlxr", "jjlxrdh", "fzcc", "xx", "gx"};
    private static final String[] ADDRESS_FIELDS = {"shrxm", "sjh", "szqy", "xxdz", "yzbm"};

    private final Store store;

    PersonalHandler(MarathonServer server) {
        store = server.store;
        server.route("/page/grzx/getdzlb", true, c -> MarathonServer.page(addresses(c), c));
        server.route("/page/grzx/adddzxx", true, this::addAddress);
        server.route("/page/grzx/updatedzxxbyid", true, this::editAddress);
        server.route("/page/grzx/deletedzxxbyid", true, c -> remove(c, "addresses", "dzid", "地址不存在"));
        server.route("/page/grzx/getmrdz", true, this::defaultAddress);
        server.route("/page/grzx/getpzlb", true, this::cards);
        server.route("/page/grzx/getpzkpbyid", true, this::card);
        server.route("/page/grzx/addpzkp", true, this::addCard);
        server.route("/page/grzx/updatepzkpbyid", true, this::editCard);
        server.route("/page/grzx/deletepzkpbyid", true, c -> remove(c, "cards", "pzid", "跑者卡不存在"));
        server.route("/page/grzx/updateAvatar", true, this::updateAvatar);
        server.route("/page/grzx/getUserInfo", true, this::userInfo);
        server.route("/page/grzx/getzsxxlist", true, this::certificates);
        server.route("/page/grzx/addzsxx", true, this::addCertificate);
        server.route("/page/grzx/getmycdsslist", true, this::myRaces);
        server.route("/page/cjcx/getcjbyxm", false, this::results);
        server.route("/page/grzx/gettdlb", true, this::teams);
        server.route("/page/grzx/getcylbbytdid", true, this::teamMembers);
        server.route("/page/grzx/getxzlb", true, this::medals);
        server.route("/games/fileUpload", true, this::upload);
    }

    private JsonElement remove(MarathonServer.Call c, String kind, String key, String missing) {
        List<JsonObject> list = store.list(kind, c.user);
        if (!list.remove(store.find(list, key, c.s(key)))) throw MarathonServer.fail(missing);
        return JsonNull.INSTANCE;
    }

    // ----- addresses -----

    private List<JsonObject> addresses(MarathonServer.Call c) {
        List<JsonObject> out = new ArrayList<>(store.list("addresses", c.user));
        out.sort((a, b) -> b.get("sfmrdz").getAsInt() - a.get("sfmrdz").getAsInt());
        return out;
    }

    private JsonElement addAddress(MarathonServer.Call c) {
        JsonObject a = new JsonObject();
        a.addProperty("dzid", store.id("dz"));
        a.addProperty("accountid", c.user.id);
        a.addProperty("sfmrdz", 0);
        a.addProperty("cjsj", Store.now());
        fillAddress(c, a);
        store.list("addresses", c.user).add(a);
        return JsonNull.INSTANCE;
    }

    private JsonElement editAddress(MarathonServer.Call c) {
        JsonObject a = store.find(store.list("addresses", c.user), "dzid", c.s("dzid"));
        if (a == null) throw MarathonServer.fail("地址不存在");
        fillAddress(c, a);
        return JsonNull.INSTANCE;
    }

    /** Takes the sent fields and sfmrdz; a default address (sfmrdz 1) makes the others not default. */
    private void fillAddress(MarathonServer.Call c, JsonObject a) {
        JsonObject edited = a.deepCopy();
        for (String k : ADDRESS_FIELDS) if (c.str(k) != null) edited.addProperty(k, c.s(k));
        if (s(edited, "shrxm").isEmpty() || s(edited, "sjh").isEmpty() || s(edited, "xxdz").isEmpty()) {
            throw MarathonServer.fail("请填写收货人、手机号和详细地址");
        }
        for (String k : edited.keySet()) a.add(k, edited.get(k));
        int isDefault = c.num("sfmrdz", 0) == 1 ? 1 : 0;
        if (isDefault == 1) for (JsonObject o : store.list("addresses", c.user)) o.addProperty("sfmrdz", 0);
        a.addProperty("sfmrdz", isDefault);
    }

    private JsonElement defaultAddress(MarathonServer.Call c) {
        for (JsonObject a : store.list("addresses", c.user)) if (a.get("sfmrdz").getAsInt() == 1) return a;
        return new JsonObject();
    }

    // ----- runner cards -----

    private JsonObject cardRow(MarathonServer.Call c, JsonObject card) {
        JsonObject r = card.deepCopy();
        r.addProperty("avatar", c.user.avatar());
        r.addProperty("avatarid", c.user.avatarid);
        r.addProperty("nickname", c.user.nickname);
        return r;
    }

    /** The user's runner cards, the own one (gx "0") first. */
    private JsonElement cards(MarathonServer.Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject card : store.list("cards", c.user)) {
            if ("0".equals(s(card, "gx"))) out.add(0, cardRow(c, card));
            else out.add(cardRow(c, card));
        }
        return MarathonServer.page(out, c);
    }

    /** The card pzid, or with no pzid the user's own card ({} when there is none). */
    private JsonElement card(MarathonServer.Call c) {
        String pzid = c.s("pzid");
        JsonObject card = store.find(store.list("cards", c.user), pzid.isEmpty() ? "gx" : "pzid", pzid.isEmpty() ? "0" : pzid);
        if (card == null && !pzid.isEmpty()) throw MarathonServer.fail("跑者卡不存在");
        return card == null ? new JsonObject() : cardRow(c, card);
    }

    private JsonElement addCard(MarathonServer.Call c) {
        JsonObject card = new JsonObject();
        card.addProperty("pzid", store.id("pz"));
        card.addProperty("accountid", c.user.id);
        fillCard(c, card);
        store.list("cards", c.user).add(card);
        return JsonNull.INSTANCE;
    }

    private JsonElement editCard(MarathonServer.Call c) {
        JsonObject card = store.find(store.list("cards", c.user), "pzid", c.s("pzid"));
        if (card == null) throw MarathonServer.fail("跑者卡不存在");
        JsonObject edited = card.deepCopy();
        fillCard(c, edited);
        for (String k : edited.keySet()) card.add(k, edited.get(k));
        return JsonNull.INSTANCE;
    }

    /** Takes the sent fields; names and ID numbers are required, one own card, no ID number twice. */
    private void fillCard(MarathonServer.Call c, JsonObject card) {
        for (String k : CARD_FIELDS) if (c.str(k) != null) card.addProperty(k, c.s(k));
        for (String k : new String[]{"tjzm", "cszm"}) {
            if (c.s(k).isEmpty()) continue;
            boolean upload = store.files.containsKey(c.s(k));
            card.addProperty(k + "id", upload ? c.s(k) : s(card, k + "id"));
            card.addProperty(k, upload ? "/games/file/" + c.s(k) : c.s(k));
        }
        if (s(card, "xm").isEmpty() || s(card, "zjhm").isEmpty()) throw MarathonServer.fail("请填写姓名和证件号码");
        for (JsonObject other : store.list("cards", c.user)) {
            if (s(other, "pzid").equals(s(card, "pzid"))) continue;
            if ("0".equals(s(card, "gx")) && "0".equals(s(other, "gx"))) throw MarathonServer.fail("本人跑者卡已存在");
            if (s(other, "zjhm").equals(s(card, "zjhm"))) throw MarathonServer.fail("该证件号码已添加");
        }
    }

    // ----- the user -----

    private JsonElement updateAvatar(MarathonServer.Call c) {
        if (!c.s("avatarid").isEmpty()) {
            if (!store.files.containsKey(c.s("avatarid"))) throw MarathonServer.fail("头像文件不存在");
            c.user.avatarid = c.s("avatarid");
        }
        if (!c.s("nickname").isEmpty()) c.user.nickname = c.s("nickname");
        return JsonNull.INSTANCE;
    }

    private JsonElement userInfo(MarathonServer.Call c) {
        JsonObject r = new JsonObject();
        r.addProperty("userid", c.user.id);
        r.addProperty("sjh", c.user.account);
        r.addProperty("yx", c.user.email);
        r.addProperty("avatar", c.user.avatar());
        r.addProperty("avatarid", c.user.avatarid);
        r.addProperty("wxh", c.user.openid == null ? "" : c.user.openid);
        r.addProperty("nickname", c.user.nickname);
        return r;
    }

    // ----- results and certificates -----

    /** The seed's results of the user's runners (matched by ID number), as HyMatchPlace rows. */
    private List<JsonObject> myResults(MarathonServer.Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject res : store.results) {
            if (store.find(store.list("cards", c.user), "zjhm", s(res, "zjhm")) == null) continue;
            JsonObject ev = store.event("0", s(res, "ssid"));
            JsonObject r = store.eventRow(ev);
            for (String k : new String[]{"xmid", "xm", "hmp", "bscj", "mc"}) r.addProperty(k, s(res, k));
            r.addProperty("xmmc", s(store.project(ev, s(res, "xmid")), "xmmc"));
            JsonObject cert = certificate(c, s(res, "ssid"), s(res, "xmid"));
            r.addProperty("zs", cert == null ? "" : s(cert, "zs"));
            r.addProperty("zsid", cert == null ? "" : s(cert, "zsid"));
            out.add(r);
        }
        return out;
    }

    private JsonObject certificate(MarathonServer.Call c, String ssid, String xmid) {
        for (JsonObject z : store.list("certificates", c.user)) if (s(z, "ssid").equals(ssid) && s(z, "xmid").equals(xmid)) return z;
        return null;
    }

    /** The user's venue races: finished ones with results, and signed-up ones still to come (sfbswc "0"). */
    private JsonElement myRaces(MarathonServer.Call c) {
        List<JsonObject> all = myResults(c);
        for (int i = store.orders.size() - 1; i >= 0; i--) {
            JsonObject o = store.orders.get(i);
            if (!s(o, "accountid").equals(c.user.id) || !"0".equals(s(o, "sslb")) || !"2".equals(s(o, "zfzt"))) continue;
            JsonObject r = store.eventRow(store.event("0", s(o, "ssid")));
            if ("1".equals(s(r, "sfbswc"))) continue;
            for (JsonElement m : o.getAsJsonArray("members")) {
                JsonObject row = r.deepCopy();
                row.addProperty("xmid", s(o, "xmid"));
                row.addProperty("xmmc", s(store.orderRow(o), "xmmc"));
                row.addProperty("xm", s(m.getAsJsonObject(), "xm"));
                row.addProperty("hmp", s(m.getAsJsonObject(), "hmp"));
                all.add(row);
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : all) {
            if (!c.s("sfbswc").isEmpty() && !c.s("sfbswc").equals(s(r, "sfbswc"))) continue;
            if (!s(r, "bskssj").startsWith(c.s("nf")) || !s(r, "ssmc").contains(c.s("title"))) continue;
            out.add(r);
        }
        return MarathonServer.page(out, c);
    }

    private JsonElement certificates(MarathonServer.Call c) {
        List<JsonObject> out = new ArrayList<>(store.list("certificates", c.user));
        out.sort((a, b) -> s(b, "bskssj").compareTo(s(a, "bskssj")));
        return MarathonServer.page(out, c);
    }

    /** {nf, ssid, xmid, zs}: a certificate of one of the user's results; zs an uploaded file id (or a kept zsid). */
    private JsonElement addCertificate(MarathonServer.Call c) {
        JsonObject res = null;
        for (JsonObject r : myResults(c)) if (s(r, "ssid").equals(c.s("ssid")) && s(r, "xmid").equals(c.s("xmid"))) res = r;
        if (res == null) throw MarathonServer.fail("未找到该赛事项目的成绩");
        String zs = c.need("zs", "请上传证书图片");
        JsonObject old = certificate(c, c.s("ssid"), c.s("xmid"));
        if (!store.files.containsKey(zs) && (old == null || !zs.equals(s(old, "zsid")))) throw MarathonServer.fail("证书图片不存在");
        store.list("certificates", c.user).remove(old);
        JsonObject z = new JsonObject();
        for (String k : new String[]{"ssid", "xmid", "ssmc", "xmmc", "bskssj", "xm", "hmp", "bscj", "mc"}) z.addProperty(k, s(res, k));
        z.addProperty("nf", c.s("nf").isEmpty() ? s(res, "bskssj").substring(0, 4) : c.s("nf"));
        z.addProperty("zsid", zs);
        z.addProperty("zs", "/games/file/" + zs);
        z.addProperty("type", "");
        store.list("certificates", c.user).add(z);
        return JsonNull.INSTANCE;
    }

    /** Results by name xm and ID number zjhm (both needed), as HyAchievement rows. */
    private JsonElement results(MarathonServer.Call c) {
        String xm = c.need("xm", "请输入姓名和证件号码"), zjhm = c.need("zjhm", "请输入姓名和证件号码");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject res : store.results) {
            if (!s(res, "xm").equals(xm) || !s(res, "zjhm").equals(zjhm)) continue;
            JsonObject ev = store.event("0", s(res, "ssid"));
            JsonObject r = res.deepCopy();
            r.addProperty("ssmc", s(ev, "ssmc"));
            r.addProperty("xmmc", s(store.project(ev, s(res, "xmid")), "xmmc"));
            r.addProperty("type", "");
            out.add(r);
        }
        return MarathonServer.page(out, c);
    }

    // ----- teams -----

    /** The user's teams whose sign-up is live, by name tdmc. */
    private JsonElement teams(MarathonServer.Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.list("teams", c.user)) {
            JsonObject o = teamOrder(t);
            if (o == null || !s(t, "tdmc").contains(c.s("tdmc"))) continue;
            JsonObject row = store.orderRow(o);
            JsonObject r = t.deepCopy();
            r.remove("pzids");
            r.addProperty("tdrs", String.valueOf(t.getAsJsonArray("pzids").size()));
            for (String k : new String[]{"ssmc", "xmmc", "zfzt", "bmlx"}) r.addProperty(k, s(row, k));
            r.addProperty("bsddzdz", s(row, "bsdd"));
            r.addProperty("bsdd", s(store.event("0", s(t, "ssid")), "bsdd"));
            out.add(r);
        }
        return MarathonServer.page(out, c);
    }

    private JsonObject teamOrder(JsonObject t) {
        for (JsonObject o : store.orders) {
            if (s(o, "tdid").equals(s(t, "tdid")) && !o.get("deleted").getAsBoolean()
                    && Arrays.asList("0", "2").contains(s(o, "zfzt"))) return o;
        }
        return null;
    }

    private JsonElement teamMembers(MarathonServer.Call c) {
        JsonObject t = store.find(store.list("teams", c.user), "tdid", c.s("tdid"));
        if (t == null || teamOrder(t) == null) throw MarathonServer.fail("团队不存在");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement m : teamOrder(t).getAsJsonArray("members")) out.add(m.getAsJsonObject());
        return MarathonServer.page(out, c);
    }

    // ----- medals -----

    private JsonElement medals(MarathonServer.Call c) {
        List<JsonObject> runs = store.list("runs", c.user);
        double total = 0, longest = 0;
        for (JsonObject r : runs) {
            total += r.get("lcs").getAsDouble();
            longest = Math.max(longest, r.get("lcs").getAsDouble());
        }
        long online = 0;
        for (JsonObject o : store.orders) {
            if (!s(o, "accountid").equals(c.user.id) || !"1".equals(s(o, "sslb")) || !"2".equals(s(o, "zfzt"))) continue;
            JsonObject pr = store.project(store.event("1", s(o, "ssid")), s(o, "xmid"));
            if (runs.stream().anyMatch(r -> s(r, "ssid").equals(s(o, "ssid")) && r.get("lcs").getAsDouble() >= pr.get("xmlc").getAsDouble())) online++;
        }
        double[] have = {0, total, longest, runs.size(), online};
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : store.medals) {
            if (!c.s("xzlx").isEmpty() && !c.s("xzlx").equals(s(m, "xzlx"))) continue;
            JsonObject r = m.deepCopy();
            boolean lit = have[Integer.parseInt(s(m, "dlgz"))] >= Double.parseDouble(s(m, "dlgzz1"));
            r.addProperty("sfdl", lit ? "1" : "0");
            out.add(r);
        }
        return MarathonServer.page(out, c);
    }

    // ----- uploads -----

    /** Stores the multipart part "filenames" and answers its id (HyLoadFile). */
    private JsonElement upload(MarathonServer.Call c) {
        String type = c.contentType == null ? "" : c.contentType;
        int at = type.indexOf("boundary=");
        if (at < 0) throw MarathonServer.fail("请上传文件");
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] raw = c.raw;
        for (int start = indexOf(raw, boundary, 0); start >= 0; ) {
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(raw, boundary, start + boundary.length);
            if (headEnd < 0 || next < 0) break;
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            if (head.contains("name=\"filenames\"")) {
                int f = head.indexOf("filename=\"");
                String name = f < 0 ? "file" : head.substring(f + 10, head.indexOf('"', f + 10));
                byte[] bytes = Arrays.copyOfRange(raw, headEnd + 4, next - 2);
                String pid = store.id("f") + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
                store.files.put(pid, new Store.StoredFile(name, bytes));
                JsonObject r = new JsonObject();
                r.addProperty("pid", pid);
                r.addProperty("affixid", pid);
                r.addProperty("filename", name);
                r.addProperty("filepath", "/games/file/" + pid);
                r.addProperty("fileexpd", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "");
                r.addProperty("cjr", c.user.id);
                r.addProperty("cjsj", Store.now());
                return r;
            }
            start = next;
        }
        throw MarathonServer.fail("请上传文件");
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }
}
