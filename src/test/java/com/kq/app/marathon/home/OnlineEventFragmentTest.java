/*
 * Opens the online-events list from Home's entry and checks that the two ongoing events load
 * first. It then triggers load-more on the SmartRefreshLayout and taps the footer text to page in
 * the finished event, which shows as a third row under a finished marker.
 */
package com.kq.app.marathon.home;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kq.app.marathon.AppTest;
import com.kq.app.marathon.R;
import com.kq.app.marathon.main.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

/** The online events list: the ongoing ones paged first, then the finished ones behind the footer. */
public class OnlineEventFragmentTest extends AppTest {

    @Test
    public void ongoingEventsFirst_theFooterPagesTheFinishedOnes() throws Exception {
        MainActivity main = launchMain();
        tapText(main.getWindow().getDecorView(), "线上赛");
        OnlineEventFragment list = waitForTop(main, OnlineEventFragment.class);
        View screen = list.getView();
        waitForText(screen, "春季线上跑");
        find(screen, "半程挑战线上赛");
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());

        ((SmartRefreshLayout) screen.findViewById(R.id.refreshLayout)).autoLoadMore();
        // autoLoadMore puts the footer into view, so its prompt can be awaited. The tap then uses
        // the text actually found.
        tapText(screen, waitForText(screen, "--- 查看已结束的赛事 ---").getText().toString());
        // Two ongoing rows plus one finished row make three.
        waitFor("the finished events", () -> rows.getAdapter().getItemCount() == 3);
        // Scrolling to position 2 makes the finished row lay out, so its texts can be found.
        rows.scrollToPosition(2);
        waitForText(screen, "冬季线上跑");
        find(screen, "--- 已结束 ---");
        screenshot(main, "online_events");
    }
}
