/*
 * Opens customer service from the Personal tab without signing in. It checks that each tab label
 * fits on one line, that dialing fires an ACTION_DIAL intent with the server's number, and that
 * each tab's page lists five topics, the first one as expected.
 */
package com.kq.app.marathon.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.kq.app.marathon.R;

import org.junit.Test;

/** Customer service, without a login: the hotline from the server and the help tabs. */
public class CustomerTest extends MineTest {

    @Test
    public void dialsTheServersFirstNumber_tabsShowTheirTopics() throws Exception {
        openMine();
        openRow(R.id.llKfdh, CustomerFragment.class);
        View screen = screen();
        waitForText(screen, "如何修改个人信息?");
        for (String tab : new String[]{"注册使用", "数据问题", "线上赛事", "场地赛事"}) {
            // A line count of 1 means the label is not wrapped inside its tab.
            assertEquals(tab + " fits its tab", 1, find(screen.findViewById(R.id.tabSegment), tab).getLineCount());
        }
        screenshot(main, "customer");
        // Clearing the recorded starts makes the next started activity the dial intent and nothing
        // earlier.
        shadowOf(app).clearNextStartedActivities();
        // The tap is repeated inside the poll: until the hotline has loaded a tap starts nothing,
        // getNextStartedActivity returns null and waitFor tries again.
        Intent dial = waitFor("the hotline arrives and dials", () -> {
            tapText(screen, "拨打电话");
            return shadowOf(app).getNextStartedActivity();
        });
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-820-8820", dial.getDataString());

        ViewPager pager = screen.findViewById(R.id.viewPager);
        String[] tabs = {"数据问题", "线上赛事", "场地赛事"};
        String[] first = {"成绩查询", "如何修改个人信息?", "如何修改个人信息?"};
        for (int i = 0; i < tabs.length; i++) {
            tapText(screen.findViewById(R.id.tabSegment), tabs[i]);
            int page = i + 1;
            // The pager reaches the page at index i + 1 only as it is drawn, so drawnUntil keeps
            // drawing until scrollX equals that many page widths.
            drawnUntil(root(), tabs[i] + " shows", () -> pager.getScrollX() == page * pager.getWidth());
            assertEquals(first[i], texts(pager).get(0));
            assertEquals(5, texts(pager).size());
        }
    }
}
