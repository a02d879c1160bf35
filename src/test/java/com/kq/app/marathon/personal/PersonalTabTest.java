/*
 * Checks the Personal tab both signed in and logged out. Signed in, the test posts a runner card
 * with xb 1, a nickname and two sport records. It then checks that the tab shows the nickname, the
 * female icon and the summed distance, and that the sign-up row opens SignUpFragment. Logged out,
 * each listed row opens LoginFrag and back returns to MainFrag, and only customer service opens
 * its own screen.
 */
package com.kq.app.marathon.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.kq.app.marathon.R;
import com.kq.app.marathon.login.LoginFrag;
import com.kq.app.marathon.main.MainFrag;

import org.junit.Test;

/** The Personal tab: the runner card's header and the totals, or the login guard when logged out. */
public class PersonalTabTest extends MineTest {

    @Test
    public void signedInShowsTheCardsNameSexAndTotals_signUpsRowOpensPastTheFailedOrderRefresh() throws Exception {
        JsonObject token = signedIn("13800000021", "abc123");
        post("/page/grzx/addpzkp", "{\"xm\":\"李娜\",\"zjhm\":\"110101199003070027\",\"gx\":\"0\",\"xb\":\"1\"}", token);
        post("/page/grzx/updateAvatar", "{\"nickname\":\"娜娜\"}", token);
        post("/page/grzx/addydjl", "{\"lcs\":5.2,\"ydscm\":1800,\"kssj\":\"2024-05-01 07:00:00\"}", token);
        post("/page/grzx/addydjl", "{\"lcs\":10,\"ydscm\":3600,\"kssj\":\"2024-05-02 07:00:00\"}", token);
        View root = openMine();
        // 5.2 + 10 km gives the 15.20 total; waiting for it also shows that the records have
        // loaded.
        waitForText(root, "15.20");
        assertEquals("娜娜", ((android.widget.TextView) root.findViewById(R.id.nameTv)).getText().toString());
        ImageView sex = root.findViewById(R.id.sexImg);
        assertTrue(sex.isShown());
        // The card's xb 1 must give the female drawable, checked by the resource it was made from.
        assertEquals(R.drawable.female, shadowOf(sex.getDrawable()).getCreatedFromResId());
        System.out.println("TEXTS " + texts(root));
        screenshot(main, "personal-tab");

        openRow(R.id.bmRl, SignUpFragment.class);
    }

    @Test
    public void loggedOutEveryRowButCustomerServiceOpensLogin() {
        View root = openMine();
        assertEquals("请登录", ((android.widget.TextView) root.findViewById(R.id.nameTv)).getText().toString());
        // Each row is tried in turn. Going back to MainFrag after each one puts the next tap on
        // the tab again.
        for (int id : new int[]{R.id.maleImg, R.id.nameTv, R.id.bmRl, R.id.sportRl, R.id.kpRl, R.id.zsRl, R.id.xzRl, R.id.placeEventLl,
                R.id.onlineEventLl, R.id.cjll, R.id.addressLl, R.id.teamLl, R.id.settingLl}) {
            openRow(id, LoginFrag.class);
            main.onBackPressed();
            waitForTop(main, MainFrag.class);
        }
        openRow(R.id.llKfdh, CustomerFragment.class);
    }
}
