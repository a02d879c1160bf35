/*
 * Checks CommonLoader's JSON POST against an HTTPS server that each test starts on 127.0.0.1. The
 * server records the Authorization header and the request body. It always answers with HTTP status
 * 200, and the envelope inside carries code 200 only for the path /ok and code 401 for any other
 * path, so only the envelope's code can pick onSucceed or onFailed. The stored ip and port
 * settings make ServiceConst.getUrl point at this server, and post waits for the callback while it
 * runs the main looper.
 */
package com.kq.app.common.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.kq.app.common.entity.ResponseEntity;
import com.kq.app.common.nohttp.OnCallbackListener;
import com.kq.app.common.util.TokenUtils;
import com.kq.app.marathon.global.ServiceConst;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.MarathonServer;

/** CommonLoader against a local server: the envelope's code decides success, no server is a failure. */
@RunWith(RobolectricTestRunner.class)
public class CommonLoaderTest {
    private HttpsServer server;
    private String seenAuthorization;
    private String seenBody;
    private Object result;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below into the port
        // setting.
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(MarathonServer.tls()));
        server.createContext("/", exchange -> {
            seenAuthorization = exchange.getRequestHeaders().getFirst("Authorization");
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(body);
            seenBody = body.toString(StandardCharsets.UTF_8);
            // The HTTP status is 200 either way. A path other than /ok gets code 401 with a msg,
            // and the test expects that msg as the failure's message.
            String reply = exchange.getRequestURI().getPath().equals("/ok")
                    ? "{\"code\":200,\"msg\":\"ok\",\"data\":{\"id\":\"7\"}}"
                    : "{\"code\":401,\"msg\":\"请先登录\",\"data\":null}";
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("ip", "127.0.0.1").putString("port", String.valueOf(server.getAddress().getPort())).commit();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private Object post(String path) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // Reset so that the loop below stops on this call's callback and not on the previous
        // call's result.
        result = null;
        new CommonLoader(context).postAjaxResponse(ServiceConst.getUrl(context, path),
                Collections.singletonMap("phone", "13800000000"), new OnCallbackListener<ResponseEntity>() {
                    @Override
                    public void onSucceed(ResponseEntity entity) {
                        result = entity;
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        result = throwable;
                    }
                });
        // Up to 250 rounds of 20 ms, about 5 s. The request runs off the main thread, and idling
        // the main looper lets any callback queued on it run.
        for (int i = 0; i < 250 && result == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no callback", result);
        return result;
    }

    @Test
    public void codeDecidesSucceedOrFailedAndNoServerFails() throws Exception {
        // The header is expected to be the token type, a space, then the access token, which here
        // gives "bearer 3f2a".
        TokenUtils.setToken("bearer", "3f2a", "r1");
        ResponseEntity ok = (ResponseEntity) post("/ok");
        assertEquals("7", ok.getData().getAsJsonObject().get("id").getAsString());
        assertEquals("bearer 3f2a", seenAuthorization);
        assertEquals("{\"phone\":\"13800000000\"}", seenBody);

        // Any path other than /ok gets code 401, so the throwable's message is the envelope's msg.
        Throwable refused = (Throwable) post("/page/grzx/getpzkpbyid");
        assertEquals("请先登录", refused.getMessage());

        // With the server stopped the connection cannot be made, and onFailed receives an
        // IOException.
        server.stop(0);
        assertTrue(post("/ok") instanceof java.io.IOException);
    }
}
