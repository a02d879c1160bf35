/*
 * Stand-in for the app's REST server, which can't be had here: a small HTTPS server on the JDK's
 * com.sun.net.httpserver and Gson. Its key and self-signed certificate for 127.0.0.1 and localhost
 * are in localhost.p12 beside this file (password "changeit"), which the tests trust. It answers
 * every path that the loaders in com.kq.app.marathon.loader post to, and the account paths of
 * AccountLoader (listed at the top of AccountHandler). Its state lives in memory for its run,
 * seeded from seed.json beside this file (both files on the class path as server/<name>, else
 * read from stubs/server), and every answer is computed from the request and that state.
 *
 * Wire: POST with a JSON body (form fields are read too); header "Authorization: <token_type>
 * <access_token>" where a user is needed. Reply: HTTP 200 with {"code":200,"msg":..,"data":..};
 * any other code is a failure (400 bad input, 401 no or invalid token, 404 no such path, 500).
 * Pages: data = {"records":[..],"current":n,"size":n,"total":n,"pages":n}.
 * GET /games/file/<pid> serves an uploaded file, GET /h5/ss/<ssid> an event's detail page.
 *
 * Tests: MarathonServer s = MarathonServer.start(0); s.port(); ...; s.stop().
 * By hand: java -cp ... server.MarathonServer <port>
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class MarathonServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One path's work: the reply's data from the call, or an ApiError. */
    interface Route {
        JsonElement handle(Call c);
    }

    /** A refusal: the envelope's code and msg. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static ApiError fail(String msg) {
        return new ApiError(400, msg);
    }

    /** One request: its fields, its raw body (uploads), the caller (null when none) and the base URL. */
    static final class Call {
        final JsonObject body;
        final byte[] raw;
        final String contentType;
        final Store.User user;
        final String base;

        Call(JsonObject body, byte[] raw, String contentType, Store.User user, String base) {
            this.body = body;
            this.raw = raw;
            this.contentType = contentType;
            this.user = user;
            this.base = base;
        }

        /** The field as a string; null when absent or JSON null. */
        String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** The field as a string; "" when absent. */
        String s(String key) {
            String v = str(key);
            return v == null ? "" : v.trim();
        }

        int num(String key, int def) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String need(String key, String msg) {
            String v = s(key);
            if (v.isEmpty()) throw fail(msg);
            return v;
        }
    }

    final Store store;
    private final HttpsServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();

    private MarathonServer(Store store, int port) throws IOException {
        this.store = store;
        new AccountHandler(this);
        new EventHandler(this);
        new NewsHandler(this);
        new PersonalHandler(this);
        new SportHandler(this);
        http = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setHttpsConfigurator(new HttpsConfigurator(tls()));
        http.createContext("/", this::exchange);
        http.start();
    }

    /** Starts the server on 127.0.0.1 and the given port (0: a free one), seeded afresh. */
    public static MarathonServer start(int port) throws IOException {
        return new MarathonServer(Store.seeded(), port);
    }

    /** TLS with the key of localhost.p12, for this server and the tests' own ones. */
    public static SSLContext tls() throws IOException {
        char[] password = "changeit".toCharArray();
        try (InputStream key = Store.file("localhost.p12")) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(key, password);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keys.getKeyManagers(), null, null);
            return tls;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        MarathonServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Marathon server stand-in on https://127.0.0.1:" + server.port());
    }

    /** Registers a path; a path that needs no user is open (its handler still sees one when sent). */
    void route(String path, boolean needsUser, Route route) {
        routes.put(path, route);
        if (!needsUser) open.add(path);
    }

    // ----- what a test reads: copies of the state, taken under the server's lock -----

    public List<Store.User> users() {
        synchronized (store) {
            return new ArrayList<>(store.users.values());
        }
    }

    public Store.User user(String account) {
        synchronized (store) {
            return store.byAccount(account);
        }
    }

    /** Every order (with its members), deleted ones included (flag "deleted"). */
    public List<JsonObject> orders() {
        synchronized (store) {
            return copies(store.orders);
        }
    }

    /** One of "cards", "addresses", "certificates", "runs", "teams" of the user with that account. */
    public List<JsonObject> held(String kind, String account) {
        synchronized (store) {
            Store.User u = store.byAccount(account);
            return u == null ? new ArrayList<>() : copies(store.list(kind, u));
        }
    }

    /** The code of the last SMS sent to the phone (the SMS gateway's log), or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.lastSms.get(phone);
        }
    }

    /** The web login of QR code uuid (userId, state "scanned" / "confirmed", token), or null. */
    public JsonObject qrLogin(String uuid) {
        synchronized (store) {
            JsonObject qr = store.qrCodes.get(uuid);
            return qr == null ? null : qr.deepCopy();
        }
    }

    /** Alipay's notice that the trade of order number ddbh is paid; only a test calls it. */
    public void tradePaid(String ddbh) {
        synchronized (store) {
            store.paidTrades.add(ddbh);
        }
    }

    public Map<String, byte[]> files() {
        synchronized (store) {
            Map<String, byte[]> m = new HashMap<>();
            store.files.forEach((k, v) -> m.put(k, v.bytes));
            return m;
        }
    }

    private static List<JsonObject> copies(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) out.add(o.deepCopy());
        return out;
    }

    // ----- the exchange -----

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "https://" + (host != null ? host : "127.0.0.1:" + port());
            if ("GET".equals(ex.getRequestMethod()) && (path.startsWith("/games/file/") || path.startsWith("/h5/ss/"))) {
                serveGet(ex, path);
                return;
            }
            byte[] raw = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            JsonObject reply;
            synchronized (store) {
                try {
                    Route route = routes.get(path);
                    if (route == null) throw new ApiError(404, "接口不存在: " + path);
                    Store.User user = store.userOf(ex.getRequestHeaders().getFirst("Authorization"));
                    String auth = ex.getRequestHeaders().getFirst("Authorization");
                    if (user == null && !open.contains(path)) throw new ApiError(401, auth == null ? "请先登录" : "登录已失效，请重新登录");
                    JsonObject fields = fields(raw, type, ex.getRequestURI().getRawQuery());
                    reply = envelope(200, "操作成功", absolute(copy(route.handle(new Call(fields, raw, type, user, base))), base));
                } catch (ApiError e) {
                    reply = envelope(e.code, e.getMessage(), JsonNull.INSTANCE);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    reply = envelope(500, "服务器异常: " + e, JsonNull.INSTANCE);
                }
            }
            System.out.println(ex.getRequestMethod() + " " + path + " -> " + reply.get("code") + " " + reply.get("msg").getAsString());
            send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveGet(HttpExchange ex, String path) throws IOException {
        byte[] out;
        String type;
        synchronized (store) {
            if (path.startsWith("/h5/ss/")) {
                out = store.detailPage(path.substring("/h5/ss/".length()));
                type = "text/html;charset=UTF-8";
            } else {
                Store.StoredFile f = store.files.get(path.substring("/games/file/".length()));
                out = f == null ? null : f.bytes;
                type = f == null ? null : URLConnection.guessContentTypeFromName(f.name);
            }
        }
        if (out == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, type != null ? type : "application/octet-stream", out);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    /** The request's fields: a JSON body, or form fields, plus the query string's parameters. */
    private static JsonObject fields(byte[] raw, String type, String query) {
        JsonObject o = new JsonObject();
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        boolean multipart = type != null && type.startsWith("multipart/");
        if (!multipart && text.startsWith("{")) o = JsonParser.parseString(text).getAsJsonObject();
        else if (!multipart) form(text, o);
        if (query != null) form(query, o);
        return o;
    }

    private static void form(String text, JsonObject into) {
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            String key = URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8);
            if (!into.has(key)) into.addProperty(key, URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static JsonElement copy(JsonElement e) {
        return e == null ? JsonNull.INSTANCE : e.deepCopy();
    }

    /** Makes the server's own paths ("/games/file/..", "/h5/..") in a reply absolute URLs. */
    private static JsonElement absolute(JsonElement e, String base) {
        if (e == null) return JsonNull.INSTANCE;
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) m.setValue(absolute(m.getValue(), base));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, absolute(a.get(i), base));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("/games/file/") || s.startsWith("/h5/")) return new JsonPrimitive(base + s);
        }
        return e;
    }

    /** A page of the list as the loaders parse it, by the call's "current" (from 1) and "size". */
    static JsonObject page(List<JsonObject> all, Call c) {
        int size = Math.max(1, c.num("size", 10));
        int current = Math.max(1, c.num("current", 1));
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) records.add(all.get(i));
        JsonObject p = new JsonObject();
        p.add("records", records);
        p.addProperty("total", all.size());
        p.addProperty("size", size);
        p.addProperty("current", current);
        p.addProperty("pages", (all.size() + size - 1) / size);
        p.addProperty("hitCount", false);
        p.addProperty("searchCount", true);
        p.add("orders", new JsonArray());
        return p;
    }
}
