package server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The server stand-in's rules that the app's jobs rest on: accounts and tokens, sign-up orders, payment, uploads. */
public class MarathonServerTest {

    private MarathonServer server;

    @Before
    public void start() throws IOException {
        server = MarathonServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject post(String path, String json, String token) throws IOException {
        return send(path, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8), token);
    }

    private JsonObject send(String path, String type, byte[] body, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", type);
        if (token != null) c.setRequestProperty("Authorization", "bearer " + token);
        try (OutputStream os = c.getOutputStream()) {
            os.write(body);
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static int code(JsonObject reply) {
        return reply.get("code").getAsInt();
    }

    /** Registers the phone with an SMS code and answers the access token. */
    private String register(String phone) throws IOException {
        String key = post("/auth/sendVerifyCode", "{\"phone\":\"" + phone + "\",\"type\":\"zc\"}", null)
                .getAsJsonObject("data").get("id").getAsString();
        JsonObject token = post("/auth/register", "{\"phone\":\"" + phone + "\",\"verifyCodeKey\":\"" + key
                + "\",\"verifyCode\":\"" + server.lastSmsCode(phone) + "\",\"password\":\"secret1\"}", null);
        assertEquals(200, code(token));
        return token.getAsJsonObject("data").get("access_token").getAsString();
    }

    private String ownCard(String token) throws IOException {
        post("/page/grzx/addpzkp", "{\"gx\":\"0\",\"xm\":\"王晓明\",\"zjlx\":\"0\",\"zjhm\":\"110101199003071234\",\"xb\":\"0\"}", token);
        return post("/page/grzx/getpzkpbyid", "{}", token).getAsJsonObject("data").get("pzid").getAsString();
    }

    @Test
    public void accountsLogInAndTokensAreRequiredAndRefreshed() throws IOException {
        register("13900000001");
        assertEquals(400, code(post("/auth/login", "{\"username\":\"13900000001\",\"password\":\"wrong1\"}", null)));
        JsonObject token = post("/auth/login", "{\"username\":\"13900000001\",\"password\":\"secret1\"}", null).getAsJsonObject("data");
        String access = token.get("access_token").getAsString();
        assertEquals("bearer", token.get("token_type").getAsString());
        assertEquals(server.user("13900000001").id, token.get("user_id").getAsString());

        assertEquals(401, code(post("/page/grzx/getdzlb", "{}", null)));
        assertEquals(401, code(post("/page/grzx/getdzlb", "{}", "forged")));
        assertEquals(200, code(post("/page/grzx/getdzlb", "{}", access)));

        JsonObject refreshed = post("/auth/refreshToken", "{\"refresh_token\":\"" + token.get("refresh_token").getAsString() + "\"}", null);
        assertEquals(200, code(refreshed));
        assertEquals(401, code(post("/page/grzx/getdzlb", "{}", access)));
        assertEquals(200, code(post("/page/grzx/getdzlb", "{}", refreshed.getAsJsonObject("data").get("access_token").getAsString())));

        String key = post("/auth/sendVerifyCode", "{\"phone\":\"13900000001\",\"type\":\"zhmm\"}", null).getAsJsonObject("data").get("id").getAsString();
        assertEquals(400, code(post("/auth/resetPassword", "{\"username\":\"13900000001\",\"verifyCodeKey\":\"" + key
                + "\",\"verifyCode\":\"000000x\",\"password\":\"newpass\"}", null)));
        assertEquals(200, code(post("/auth/resetPassword", "{\"username\":\"13900000001\",\"verifyCodeKey\":\"" + key
                + "\",\"verifyCode\":\"" + server.lastSmsCode("13900000001") + "\",\"password\":\"newpass\"}", null)));
        assertEquals("newpass", server.user("13900000001").password);
    }

    @Test
    public void aSignUpMakesAnUnpaidOrderThatCancelAndDeleteChange() throws IOException {
        String token = register("13900000002");
        String pzid = ownCard(token);
        JsonObject done = post("/page/cdss/signup", "{\"ssid\":\"cd01\",\"xmid\":\"cd01-1\",\"bmlx\":\"0\",\"pzid\":\"" + pzid + "\"}", token);
        String ddid = done.getAsJsonArray("data").get(0).getAsJsonObject().get("ddid").getAsString();
        assertEquals("0", server.orders().get(0).get("zfzt").getAsString());
        assertEquals(200.0, server.orders().get(0).get("ddje").getAsDouble(), 0);
        assertEquals("the same runner twice", 400, code(post("/page/cdss/signup",
                "{\"ssid\":\"cd01\",\"xmid\":\"cd01-1\",\"bmlx\":\"0\",\"pzid\":\"" + pzid + "\"}", token)));

        assertEquals(400, code(post("/page/cdss/updateSignup", "{\"ddid\":\"" + ddid + "\",\"status\":\"1\"}", token)));
        assertEquals(200, code(post("/page/cdss/updateSignup", "{\"ddid\":\"" + ddid + "\",\"status\":\"0\"}", token)));
        assertEquals("1", server.orders().get(0).get("zfzt").getAsString());
        assertEquals(400, code(post("/page/cdss/updateSignup", "{\"ddid\":\"" + ddid + "\",\"status\":\"0\"}", token)));
        assertEquals(200, code(post("/page/cdss/updateSignup", "{\"ddid\":\"" + ddid + "\",\"status\":\"1\"}", token)));
        assertEquals(0, post("/page/grzx/getddlb", "{\"sslb\":\"0\"}", token).getAsJsonObject("data").get("total").getAsInt());
    }

    @Test
    public void freeSignUpsArePaidAtOnceAndPaidOnesOnlyWhenAlipayReportsTheTrade() throws IOException {
        String token = register("13900000003");
        String pzid = ownCard(token);
        JsonObject free = post("/page/xsss/signup", "{\"ssid\":\"xs01\",\"xmid\":\"xs01-1\",\"bmlx\":\"0\",\"pzid\":\"" + pzid + "\"}", token)
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("", free.get("ewmmcC26").getAsString());
        assertEquals("2", server.orders().get(0).get("zfzt").getAsString());

        JsonObject paid = post("/page/xsss/signup", "{\"ssid\":\"xs02\",\"xmid\":\"xs02-1\",\"bmlx\":\"0\",\"tcid\":\"xs02-tc1\",\"pzid\":\""
                + pzid + "\"}", token).getAsJsonArray("data").get(0).getAsJsonObject();
        String ddbh = paid.get("ddbh").getAsString();
        assertTrue(paid.get("ewmmcC26").getAsString().contains(ddbh));
        String state = "{\"orderCode\":\"" + ddbh + "\"}";
        assertFalse(post("/page/ddxx/xgzt", state, token).getAsJsonObject("data").get("status").getAsBoolean());
        server.tradePaid(ddbh);
        assertTrue(post("/page/ddxx/xgzt", state, token).getAsJsonObject("data").get("status").getAsBoolean());
        JsonObject order = server.orders().get(1);
        assertEquals("2", order.get("zfzt").getAsString());
        assertFalse(order.getAsJsonArray("members").get(0).getAsJsonObject().get("hmp").getAsString().isEmpty());
    }

    @Test
    public void anUploadIsStoredAndAnsweredByItsId() throws IOException {
        String token = register("13900000004");
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 0, 13, 10};
        String head = "--b0undary\r\nContent-Disposition: form-data; name=\"filenames\"; filename=\"card.png\"\r\n"
                + "Content-Type: image/png\r\n\r\n";
        byte[] body = concat(head.getBytes(StandardCharsets.UTF_8), image, "\r\n--b0undary--\r\n".getBytes(StandardCharsets.UTF_8));
        JsonObject reply = send("/games/fileUpload", "multipart/form-data; boundary=b0undary", body, token);
        String pid = reply.getAsJsonObject("data").get("pid").getAsString();
        assertArrayEquals(image, server.files().get(pid));
    }

    private static byte[] concat(byte[]... parts) {
        int n = 0;
        for (byte[] p : parts) n += p.length;
        byte[] out = new byte[n];
        int at = 0;
        for (byte[] p : parts) {
            System.arraycopy(p, 0, out, at, p.length);
            at += p.length;
        }
        return out;
    }
}
