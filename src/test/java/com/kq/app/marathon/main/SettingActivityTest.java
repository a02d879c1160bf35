/*
 * Checks that the server address screen shows the stored address, saves an edited one, and that
 * requests made afterwards reach it, and that ServiceConst.getUrl builds an https URL with no port
 * segment when the stored port is empty.
 */
package com.kq.app.marathon.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.widget.EditText;

import com.kq.app.marathon.AppTest;
import com.kq.app.marathon.R;
import com.kq.app.marathon.global.ServiceConst;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.MarathonServer;

/** The server address screen: what is saved there is where the next requests go. */
public class SettingActivityTest extends AppTest {

    @Test
    public void savedAddressIsWhereTheFollowingRequestsGo() throws Exception {
        // A server that is started and then stopped leaves a port where nothing listens, so the
        // token check at the end can only pass if the address saved below is the one used.
        MarathonServer gone = MarathonServer.start(0);
        gone.stop();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("port", String.valueOf(gone.port())).commit();

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        EditText ip = setting.findViewById(R.id.et_login_setting_ip);
        EditText port = setting.findViewById(R.id.et_login_setting_port);
        // This test stores no "ip", so this is the value the screen shows for it.
        assertEquals("127.0.0.1", ip.getText().toString());
        assertEquals(String.valueOf(gone.port()), port.getText().toString());
        // The spaces around the address must not keep the later requests from reaching the server.
        ip.setText(" 127.0.0.1 ");
        port.setText(String.valueOf(server.port()));
        screenshot(setting, "setting");
        tapText(setting.getWindow().getDecorView(), "保存");
        assertEquals("保存成功", toast());
        assertTrue(setting.isFinishing());

        // Signing in and launching the main screen makes a request for the token, and the account
        // in the app data proves it went to the saved port.
        signedIn("13800000051", "abc123");
        launchMain();
        assertEquals("the token was refreshed at the saved address", "13800000051", app.getAppData().getUserToken().getAccount());
    }

    @Test
    public void anEmptyPortIsLeftOutOfTheAddressAndTheIpMayCarryAPath() {
        // With an empty port, no ":port" appears in the URL, and the path carried by the ip comes
        // before the requested path.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("ip", "localhost/api").putString("port", "").commit();
        assertEquals("https://localhost/api/auth/login", ServiceConst.getUrl(app, "/auth/login"));
    }
}
