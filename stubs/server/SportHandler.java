/*
 * Server stand-in (stubs/server): the user's uploaded run records (/page/grzx/addydjl), their
 * list, track and charts, and the best-results summary, computed from those records.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static server.Store.s;

final class SportHandler {

    private final Store store;

    SportHandler(MarathonServer server) {
        store = server.store;
        server.route("/page/grzx/addydjl", true, this::upload);
        server.route("/page/grzx/getlscj", true, this::records);
        server.route("/page/grzx/getlscjdju", true, this::track);
        server.route("/page/grzx/getPsChart", true, c -> chart(c, "ydpsDTOList"));
        server.route("/page/grzx/getBpBfChart", true, c -> chart(c, "ydbpbfDTOList"));
        server.route("/page/grzx/getzjjl", true, this::best);
    }

    /**
     * HyYdjl as the app sends it: lcs in km, ydscm in seconds, zb the track as [{zbc}], ydpsList the
     * km splits, ydbpbfList the cadence minutes. Answers {ydjlid}; the same run (kssj) sent again
     * answers the id it already has.
     */
    private JsonElement upload(MarathonServer.Call c) {
        List<JsonObject> runs = store.list("runs", c.user);
        JsonObject r = new JsonObject();
        JsonObject same = c.s("kssj").isEmpty() ? null : store.find(runs, "kssj", c.s("kssj"));
        if (same != null) {
            r.addProperty("ydjlid", s(same, "ydjlid"));
            return r;
        }
        if (c.body.get("lcs") == null || c.body.get("lcs").getAsDouble() <= 0) throw MarathonServer.fail("运动记录无效");
        if (!c.s("ssid").isEmpty() && store.orders.stream().noneMatch(o -> s(o, "accountid").equals(c.user.id)
                && s(o, "ssid").equals(c.s("ssid")) && "1".equals(s(o, "sslb")) && "2".equals(s(o, "zfzt")))) {
            throw MarathonServer.fail("未报名该线上赛事");
        }
        JsonObject run = c.body.deepCopy();
        for (String k : new String[]{"id", "userId", "zb", "ydpsList", "ydbpbfList"}) run.remove(k);
        run.addProperty("ydjlid", store.id("yd"));
        run.addProperty("accountid", c.user.id);
        run.addProperty("sfsc", 1);
        run.add("ydjlzbList", list(c.body, "zb"));
        run.add("ydpsDTOList", list(c.body, "ydpsList"));
        run.add("ydbpbfDTOList", list(c.body, "ydbpbfList"));
        runs.add(run);
        r.addProperty("ydjlid", s(run, "ydjlid"));
        return r;
    }

    private static JsonArray list(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private JsonObject run(MarathonServer.Call c) {
        JsonObject run = store.find(store.list("runs", c.user), "ydjlid", c.s("ydjlid"));
        if (run == null) throw MarathonServer.fail("运动记录不存在");
        return run;
    }

    /** The runs, newest first (HySportRecord), each with its month's totals ljgl, ljydcs, ljsc. */
    private JsonElement records(MarathonServer.Call c) {
        List<JsonObject> runs = new ArrayList<>(store.list("runs", c.user));
        runs.sort((a, b) -> s(b, "kssj").compareTo(s(a, "kssj")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject run : runs) {
            String month = s(run, "ydrq").length() >= 7 ? s(run, "ydrq").substring(0, 7) : "";
            double km = 0;
            long seconds = 0, count = 0;
            for (JsonObject o : runs) {
                if (!s(o, "ydrq").startsWith(month)) continue;
                km += o.get("lcs").getAsDouble();
                seconds += seconds(o);
                count++;
            }
            JsonObject r = new JsonObject();
            for (String k : new String[]{"ydjlid", "ydrq", "ydsc", "pjps", "rl", "kssj", "jssj", "ssmc", "ssid", "xmid", "sslb", "tq", "wd"}) {
                r.addProperty(k, s(run, k));
            }
            String[] ymd = (s(run, "ydrq") + "--").split("-");
            r.addProperty("y", ymd[0]);
            r.addProperty("m", ymd[1]);
            r.addProperty("d", ymd[2]);
            r.addProperty("lcs", run.get("lcs").getAsDouble());
            r.addProperty("ljgl", Store.money(km));
            r.addProperty("ljydcs", String.valueOf(count));
            r.addProperty("ljsc", duration(seconds));
            r.addProperty("type", "");
            out.add(r);
        }
        return MarathonServer.page(out, c);
    }

    /** The run (HyYdjl) with its track groups ydjlzbList [{zbc}]. */
    private JsonElement track(MarathonServer.Call c) {
        JsonObject r = run(c).deepCopy();
        r.remove("ydpsDTOList");
        r.remove("ydbpbfDTOList");
        return r;
    }

    private JsonElement chart(MarathonServer.Call c, String key) {
        JsonObject r = new JsonObject();
        r.add(key, run(c).get(key));
        return r;
    }

    /** HyPersonal: totals and bests of the user's runs, today's distance, and the count of venue and online sign-ups. */
    private JsonElement best(MarathonServer.Call c) {
        double km = 0, longest = 0, calories = 0, today = 0;
        long seconds = 0, longestTime = 0;
        JsonObject fastest = null;
        List<JsonObject> runs = store.list("runs", c.user);
        for (JsonObject run : runs) {
            double lcs = run.get("lcs").getAsDouble();
            long t = seconds(run);
            km += lcs;
            if (s(run, "ydrq").equals(LocalDate.now().toString())) today += lcs;
            seconds += t;
            longest = Math.max(longest, lcs);
            longestTime = Math.max(longestTime, t);
            try {
                calories += Double.parseDouble(s(run, "rl"));
            } catch (NumberFormatException ignored) {
                // a run without calories adds none
            }
            if (fastest == null || t / lcs < seconds(fastest) / fastest.get("lcs").getAsDouble()) fastest = run;
        }
        int place = 0, online = 0;
        for (JsonObject o : store.orders) {
            if (!s(o, "accountid").equals(c.user.id) || !"2".equals(s(o, "zfzt"))) continue;
            if ("0".equals(s(o, "sslb"))) place++;
            else online++;
        }
        JsonObject r = new JsonObject();
        r.addProperty("ljgl", Store.money(km));
        r.addProperty("ljydcs", String.valueOf(runs.size()));
        r.addProperty("pbsc", duration(seconds));
        r.addProperty("ljrl", Store.money(calories));
        r.addProperty("jrlc", Store.money(today));
        r.addProperty("zcjl", Store.money(longest));
        r.addProperty("zcsj", duration(longestTime));
        r.addProperty("zkps", fastest == null ? "0" : s(fastest, "pjps"));
        r.addProperty("cdsl", String.valueOf(place));
        r.addProperty("xssl", String.valueOf(online));
        return r;
    }

    private static long seconds(JsonObject run) {
        return run.has("ydscm") ? run.get("ydscm").getAsLong() : 0;
    }

    private static String duration(long seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
