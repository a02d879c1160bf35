/*
 * Server stand-in (stubs/server): news and banners (/page/ggorxw), the dictionary (/dics) and the
 * customer-service numbers (/kf), from the seed.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static server.Store.s;

final class NewsHandler {

    private final Store store;

    NewsHandler(MarathonServer server) {
        store = server.store;
        server.route("/dics/getsysdic", false, c -> store.dicts);
        server.route("/kf/getKfList", false, c -> list(store.kf));
        server.route("/page/ggorxw/getsylbtlb", false, this::banners);
        server.route("/page/ggorxw/getxwlb", false, this::news);
        server.route("/page/ggorxw/getxwxxbyid", false, this::article);
    }

    private static JsonArray list(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private JsonElement banners(MarathonServer.Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : store.banners) if (c.s("ssxt").isEmpty() || c.s("ssxt").equals(s(b, "ssxt"))) out.add(b);
        return MarathonServer.page(out, c);
    }

    /** Newest first, by title keyword bt and system ssxt; the list leaves out the article text. */
    private JsonElement news(MarathonServer.Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : sorted()) {
            if (!s(n, "bt").contains(c.s("bt")) || !c.s("ssxt").isEmpty() && !c.s("ssxt").equals(s(n, "ssxt"))) continue;
            JsonObject r = row(n);
            r.remove("xwnr");
            out.add(r);
        }
        return MarathonServer.page(out, c);
    }

    /** One article; each read counts (llcs), and up to three other articles come along (xwxxList). */
    private JsonElement article(MarathonServer.Call c) {
        JsonObject n = null;
        for (JsonObject o : store.news) if (s(o, "xwid").equals(c.s("xwid"))) n = o;
        if (n == null) throw MarathonServer.fail("新闻不存在");
        n.addProperty("llcs", n.get("llcs").getAsInt() + 1);
        JsonObject r = row(n);
        JsonArray related = new JsonArray();
        for (JsonObject o : sorted()) {
            if (o != n && related.size() < 3) {
                JsonObject g = row(o);
                g.remove("xwnr");
                related.add(g);
            }
        }
        r.add("xwxxList", related);
        return r;
    }

    private List<JsonObject> sorted() {
        List<JsonObject> all = new ArrayList<>(store.news);
        all.sort(Comparator.comparing((JsonObject n) -> s(n, "fbsj")).reversed());
        return all;
    }

    private static JsonObject row(JsonObject n) {
        JsonObject r = n.deepCopy();
        r.addProperty("cjsj", s(n, "fbsj"));
        r.addProperty("fbzt", "1");
        return r;
    }
}
