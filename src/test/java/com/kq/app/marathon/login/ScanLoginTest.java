/*
 * Tests logging in another device by QR code. scan taps Home's scan button and captures the
 * scanner request, and each test hands a result back through the shadow activity using read's
 * extras. The scanned text MLS-web42 opens LoginScanFrag and marks server session web42 as
 * scanned. Confirming ties that session to the signed-in user and token. Any other text, and a
 * cancelled scan, give the same unreadable-code toast and leave MainFrag on top.
 */
package com.kq.app.marathon.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.kq.app.marathon.AppTest;
import com.kq.app.marathon.R;
import com.kq.app.marathon.main.MainActivity;
import com.kq.app.marathon.main.MainFrag;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** Logging in on another device: Home's scan button, the scanner's answer, LoginScanFrag's confirm. */
public class ScanLoginTest extends AppTest {
    private MainActivity main;

    @Test
    public void scannedWebCodeIsConfirmedForThisUserOnTheServer() throws Exception {
        // signedIn stores a token, so the confirm acts for this user. The second test never signs
        // in.
        signedIn("13800000031", "abc123");
        IntentForResult scan = scan();
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, read("MLS-web42"));
        waitForTop(main, LoginScanFrag.class);
        waitFor("the scan is reported", () -> "扫码成功".equals(toast()));
        assertEquals("scanned", server.qrLogin("web42").get("state").getAsString());
        screenshot(main, "scan-login");

        tapText(main.getWindow().getDecorView(), "确认登录");
        waitForTop(main, MainFrag.class);
        assertEquals("登录成功", toast());
        JsonObject web = server.qrLogin("web42");
        assertEquals("confirmed", web.get("state").getAsString());
        assertEquals(server.user("13800000031").id, web.get("userId").getAsString());
        assertEquals("13800000031", web.getAsJsonObject("token").get("account").getAsString());
    }

    @Test
    public void otherTextsAndCancelledScansAreNotUnderstood() {
        IntentForResult scan = scan();
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, read("https://example.org/x"));
        idle();
        assertEquals("抱歉，二维码过期或无法识别", toast());
        assertTrue(main.getTopFragment() instanceof MainFrag);

        // The toast is reset, so the next assertion sees the cancelled scan's toast and not the
        // earlier one.
        ShadowToast.reset();
        // A fresh scan is started, so the cancelled result answers its own request.
        shadowOf(main).receiveResult(scan().intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals("抱歉，二维码过期或无法识别", toast());
        assertTrue(main.getTopFragment() instanceof MainFrag);
    }

    /** Taps Home's scan button; the scanner is asked for request 2231. */
    private IntentForResult scan() {
        // main is created on first use, so the second test's two scans share one activity.
        if (main == null) {
            main = launchMain();
        }
        tap(main.findViewById(R.id.scanTv));
        IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(2231, scan.requestCode);
        return scan;
    }

    /** The scanner's answer for a code it read. */
    private static Intent read(String text) {
        // The extras carry the read text under the keys the app's result handling reads.
        return new Intent().putExtra("result_type", 1).putExtra("result_data", text);
    }
}
