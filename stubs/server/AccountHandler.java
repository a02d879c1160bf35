/*
 * Server stand-in (stubs/server): accounts, SMS codes, tokens, WeChat and QR-code login.
 *
 * The account paths that loader.AccountLoader posts to (JSON body, the usual envelope; "token"
 * = the call needs "Authorization: <token_type> <access_token>"):
 *
 *   /auth/register          {phone, verifyCodeKey, verifyCode, password[, oauth_id]}  -> data UserToken
 *                           (code sent with type "zc"; oauth_id binds the WeChat user of a guest token)
 *   /auth/login             {username, password}                          -> data UserToken
 *   /auth/sendVerifyCode    {phone, type}  type "dlqr" login, "zhmm" reset password, "zc" register
 *                                                                         -> data {"id": verifyCodeKey}
 *   /auth/loginByVerifyCode {phone, verifyCodeKey, verifyCode}            -> data UserToken
 *   /auth/loginByWeChat     {code, state}  -> data UserToken; a WeChat user bound to no account gets
 *                           role_name "guest", oauth_id set, and empty access/refresh tokens
 *   /auth/bindWeChat        {code, state}                        token    -> data {"oauth_id"}
 *   /auth/refreshToken      {refresh_token[, flag]}  -> data UserToken, a new session; the old access
 *                           and refresh tokens stop working (flag: refreshToken(String)'s argument,
 *                           whose meaning the app doesn't show; accepted and unused)
 *   /auth/resetPassword     {username, verifyCodeKey, verifyCode, password}  -> data null
 *   /auth/updatePassword    {password}                           token    -> data null
 *   /auth/scanQRCode        {uuid}  the web login's QR code was scanned   token    -> data null
 *   /auth/loginByQRCode     {uuid}  confirms that web login (after the scan) token -> data null
 *
 * The SMS gateway's stand-in prints "SMS to <phone>: <code>" to the server's log; a code is
 * good for 5 minutes, once, for its phone and type. WeChat's code-for-openid exchange can't be
 * had: the stand-in takes the code itself as the WeChat user's identity (openid "wx_" + code).
 * Access tokens live 2 hours (expires_in 7200).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

final class AccountHandler {

    private static final long SMS_LIFE = 5 * 60 * 1000L;
    private final Store store;

    AccountHandler(MarathonServer server) {
        store = server.store;
        server.route("/auth/register", false, this::register);
        server.route("/auth/login", false, this::login);
        server.route("/auth/sendVerifyCode", false, this::sendVerifyCode);
        server.route("/auth/loginByVerifyCode", false, this::loginByVerifyCode);
        server.route("/auth/loginByWeChat", false, this::loginByWeChat);
        server.route("/auth/bindWeChat", true, this::bindWeChat);
        server.route("/auth/refreshToken", false, this::refreshToken);
        server.route("/auth/resetPassword", false, this::resetPassword);
        server.route("/auth/updatePassword", true, this::updatePassword);
        server.route("/auth/scanQRCode", true, this::scanQRCode);
        server.route("/auth/loginByQRCode", true, this::loginByQRCode);
    }

    private JsonElement register(MarathonServer.Call c) {
        String phone = phone(c.s("phone"));
        if (store.byAccount(phone) != null) throw MarathonServer.fail("该手机号已注册");
        String password = password(c.s("password"));
        useCode(c, phone, "zc");
        String openid = c.s("oauth_id");
        if (!openid.isEmpty() && openidOwner(openid) != null) throw MarathonServer.fail("该微信已绑定其他账号");
        Store.User u = new Store.User(store.id("u"), phone, password);
        if (!openid.isEmpty()) u.openid = openid;
        store.users.put(u.id, u);
        return store.issue(u);
    }

    private JsonElement login(MarathonServer.Call c) {
        Store.User u = store.byAccount(c.s("username"));
        if (u == null || !u.password.equals(c.s("password"))) throw MarathonServer.fail("用户名或密码错误");
        return store.issue(u);
    }

    private JsonElement sendVerifyCode(MarathonServer.Call c) {
        String phone = phone(c.s("phone"));
        String type = c.s("type");
        boolean known = store.byAccount(phone) != null;
        switch (type) {
            case "dlqr":
            case "zhmm":
                if (!known) throw MarathonServer.fail("该手机号未注册");
                break;
            case "zc":
                if (known) throw MarathonServer.fail("该手机号已注册");
                break;
            default:
                throw MarathonServer.fail("验证码类型不正确");
        }
        String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
        String key = UUID.randomUUID().toString().replace("-", "");
        JsonObject sms = new JsonObject();
        sms.addProperty("phone", phone);
        sms.addProperty("type", type);
        sms.addProperty("code", code);
        sms.addProperty("expires", System.currentTimeMillis() + SMS_LIFE);
        store.sms.put(key, sms);
        store.lastSms.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        JsonObject data = new JsonObject();
        data.addProperty("id", key);
        return data;
    }

    private JsonElement loginByVerifyCode(MarathonServer.Call c) {
        String phone = phone(c.s("phone"));
        Store.User u = store.byAccount(phone);
        if (u == null) throw MarathonServer.fail("该手机号未注册");
        useCode(c, phone, "dlqr");
        return store.issue(u);
    }

    private JsonElement loginByWeChat(MarathonServer.Call c) {
        String openid = openid(c);
        Store.User u = openidOwner(openid);
        return u != null ? store.issue(u) : store.userToken(null, null, "guest", openid);
    }

    private JsonElement bindWeChat(MarathonServer.Call c) {
        String openid = openid(c);
        Store.User owner = openidOwner(openid);
        if (owner != null && owner != c.user) throw MarathonServer.fail("该微信已绑定其他账号");
        c.user.openid = openid;
        JsonObject data = new JsonObject();
        data.addProperty("oauth_id", openid);
        return data;
    }

    private JsonElement refreshToken(MarathonServer.Call c) {
        Store.Session old = store.refreshes.remove(c.s("refresh_token"));
        if (old == null) throw new MarathonServer.ApiError(401, "登录已失效，请重新登录");
        store.sessions.remove(old.access);
        return store.issue(old.user);
    }

    private JsonElement resetPassword(MarathonServer.Call c) {
        String phone = phone(c.s("username"));
        Store.User u = store.byAccount(phone);
        if (u == null) throw MarathonServer.fail("该手机号未注册");
        String password = password(c.s("password"));
        useCode(c, phone, "zhmm");
        u.password = password;
        return JsonNull.INSTANCE;
    }

    private JsonElement updatePassword(MarathonServer.Call c) {
        c.user.password = password(c.s("password"));
        return JsonNull.INSTANCE;
    }

    private JsonElement scanQRCode(MarathonServer.Call c) {
        String uuid = c.need("uuid", "二维码无效");
        JsonObject qr = store.qrCodes.get(uuid);
        if (qr != null && "confirmed".equals(Store.s(qr, "state"))) throw MarathonServer.fail("二维码已失效");
        if (qr != null && !Store.s(qr, "userId").equals(c.user.id)) throw MarathonServer.fail("二维码已被其他用户扫描");
        qr = new JsonObject();
        qr.addProperty("userId", c.user.id);
        qr.addProperty("state", "scanned");
        store.qrCodes.put(uuid, qr);
        return JsonNull.INSTANCE;
    }

    private JsonElement loginByQRCode(MarathonServer.Call c) {
        JsonObject qr = store.qrCodes.get(c.s("uuid"));
        if (qr == null || !Store.s(qr, "userId").equals(c.user.id)) throw MarathonServer.fail("请先扫描二维码");
        if ("confirmed".equals(Store.s(qr, "state"))) throw MarathonServer.fail("二维码已失效");
        qr.addProperty("state", "confirmed");
        qr.add("token", store.issue(c.user));
        return JsonNull.INSTANCE;
    }

    // ----- rules -----

    private static String phone(String phone) {
        if (!phone.matches("1\\d{10}")) throw MarathonServer.fail("手机号格式不正确");
        return phone;
    }

    private static String password(String password) {
        if (password.length() < 6) throw MarathonServer.fail("密码长度不能少于6位");
        return password;
    }

    /** Spends the SMS code that the call names (verifyCodeKey, verifyCode) for the phone and type. */
    private void useCode(MarathonServer.Call c, String phone, String type) {
        JsonObject sms = store.sms.get(c.s("verifyCodeKey"));
        if (sms == null || !Store.s(sms, "phone").equals(phone) || !Store.s(sms, "type").equals(type)
                || !Store.s(sms, "code").equals(c.s("verifyCode"))) {
            throw MarathonServer.fail("验证码错误");
        }
        store.sms.remove(c.s("verifyCodeKey"));
        if (sms.get("expires").getAsLong() < System.currentTimeMillis()) throw MarathonServer.fail("验证码已过期");
    }

    private static String openid(MarathonServer.Call c) {
        return "wx_" + c.need("code", "微信授权失败");
    }

    private Store.User openidOwner(String openid) {
        for (Store.User u : store.users.values()) if (openid.equals(u.openid)) return u;
        return null;
    }
}
