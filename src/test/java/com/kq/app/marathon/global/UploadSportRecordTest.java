package com.kq.app.marathon.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.kq.app.marathon.db.YdjlDao;
import com.kq.app.marathon.db.YdzbDao;
import com.kq.app.marathon.entity.HyYdjl;
import com.kq.app.marathon.entity.HyYdzb;
import com.kq.app.marathon.entity.UserToken;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A finished run that is not uploaded yet goes to the server with its points and is marked uploaded. */
@RunWith(RobolectricTestRunner.class)
public class UploadSportRecordTest {
    private String seenBody;

    @Test
    public void finishedRunIsUploadedAndMarked() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/page/grzx/addydjl", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(body);
            seenBody = body.toString(StandardCharsets.UTF_8);
            byte[] reply = "{\"code\":200,\"msg\":\"ok\",\"data\":{}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        KQApplication app = (KQApplication) RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("ip", "127.0.0.1").putString("port", String.valueOf(server.getAddress().getPort())).commit();
        app.getAppData().setUserToken(new Gson().fromJson("{\"user_id\":\"u1\"}", UserToken.class));

        YdjlDao ydjlDao = new YdjlDao(app);
        HyYdjl run = new HyYdjl();
        run.userId = "u1";
        run.sfwc = 1;
        ydjlDao.save(run);
        HyYdzb point = new HyYdzb();
        point.ydjlId = run.id;
        point.x = 116.4;
        point.y = 39.9;
        new YdzbDao(app).save(point);

        app.uploadSportRecord(app);
        for (int i = 0; i < 250 && ydjlDao.query("sfsc = 1").isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.stop(0);
        assertTrue(seenBody, seenBody.contains("116.4,39.9"));
        assertEquals(1, ydjlDao.query("id = ? and sfsc = 1", String.valueOf(run.id)).size());
    }
}
