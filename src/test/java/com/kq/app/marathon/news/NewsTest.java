/*
 * Drives the News tab in Robolectric against the test server that TestData seeds. It covers the
 * list's paging, its empty and failure states, the search screen, the results screen and the
 * detail with its related items. Search history lives in the default SharedPreferences under
 * "newshistory" as words each ended by '&'. Each test launches MainActivity, switches to the tab,
 * then polls with waitFor and waitForTop until the fragment shows the expected state. The helpers
 * rows and title read the adapter's count and a row's titleTv, and title scrolls that row into
 * layout first.
 */
package com.kq.app.marathon.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kq.app.marathon.AppTest;
import com.kq.app.marathon.R;
import com.kq.app.marathon.main.MainActivity;
import com.kq.app.marathon.main.MainFrag;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.TestData;

/** The News tab: the news list, searching it with the kept history, and reading an item. */
public class NewsTest extends AppTest {

    @Test
    public void newsListLoadsPageOneThenAppendsPageTwoAndARowOpensItsDetail() throws Exception {
        // The other tests see five seeded items; six more make eleven, so page one fills its ten
        // rows and loading more appends the eleventh alone.
        TestData.moreNews(server, 6);
        MainActivity main = launchMain();
        NewsFragment news = tapTab(main, "资讯", NewsFragment.class);
        waitFor("page 1", () -> rows(news.recyclerView) == 10);
        assertEquals("春季线上跑正式开跑", title(news.recyclerView, 0));
        news.smartRefreshLayout.autoLoadMore();
        // Waiting for RefreshState.None as well makes sure the load-more has finished before row
        // 10 is read.
        waitFor("page 2 appended", () -> rows(news.recyclerView) == 11 && news.smartRefreshLayout.getState() == RefreshState.None);
        assertEquals("杭州西湖马拉松成绩查询开通", title(news.recyclerView, 10));
        screenshot(main, "news_list");

        // Scrolls back to row 0 and idles so its view is laid out again before its text is tapped.
        title(news.recyclerView, 0);
        tapText(news.recyclerView, "春季线上跑正式开跑");
        NewsDetailsFragment detail = waitForTop(main, NewsDetailsFragment.class);
        waitForText(detail.titleTv, "春季线上跑正式开跑");
        tapText(detail.requireView(), "返回");
        waitForTop(main, MainFrag.class);
        // The read count shown on the row only appears once page one has been fetched again after
        // the detail, so this wait proves the reload happened.
        waitForText(news.recyclerView, "861");
        // Ten rows, not twenty, shows the reload replaced page one instead of appending it a
        // second time.
        assertEquals("page 1 reloaded on return, with the read counted, no row twice", 10, rows(news.recyclerView));
    }

    @Test
    public void noNewsShowsTheEmptyText() throws Exception {
        TestData.noNews(server);
        MainActivity main = launchMain();
        NewsFragment news = tapTab(main, "资讯", NewsFragment.class);
        waitForText(news.emptyView, "暂无新闻资讯");
        assertEquals(0, rows(news.recyclerView));
        screenshot(main, "news_empty");
    }

    @Test
    public void serverOutOfReachOnRefreshToastsTheFailureAndKeepsTheRows() {
        MainActivity main = launchMain();
        NewsFragment news = tapTab(main, "资讯", NewsFragment.class);
        waitFor("the news", () -> rows(news.recyclerView) == 5);
        // Stopping the server makes the next refresh fail, while the rows already loaded stay in
        // the adapter.
        server.stop();
        news.smartRefreshLayout.autoRefresh();
        // Both conditions are needed: the toast alone could appear before the refresh layout has
        // left its refreshing state.
        waitFor("the failure shown", () -> toast() != null && news.smartRefreshLayout.getState() == RefreshState.None);
        // The failure text carries the local server's address, which shows it is the network error
        // that reached the toast.
        assertTrue(toast(), toast().contains("127.0.0.1"));
        assertEquals(5, rows(news.recyclerView));
    }

    @Test
    public void searchKeepsTheWordInTheHistoryAndShowsTheNewsWhoseTitleMatches() throws Exception {
        // commit, not apply, writes the history synchronously so the search screen reads it when
        // it opens.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("newshistory", "春季&").commit();
        MainActivity main = launchMain();
        NewsFragment news = tapTab(main, "资讯", NewsFragment.class);
        tap(news.imgSearch);
        NewsSearchFragment search = waitForTop(main, NewsSearchFragment.class);
        assertEquals(List.of("春季"), texts(search.mHotFlowlayout));
        screenshot(main, "news_search");
        enter(search.searchTextEdt, "马拉松");
        NewsSearchResultFragment results = waitForTop(main, NewsSearchResultFragment.class);
        waitFor("the results", () -> rows(results.resultRecyclerView) == 3);
        assertEquals("“马拉松”的搜索结果", results.titleTv.getText().toString());
        assertEquals(List.of("北京国际马拉松报名今日开启", "马拉松赛前一周如何调整训练", "杭州西湖马拉松成绩查询开通"),
                List.of(title(results.resultRecyclerView, 0), title(results.resultRecyclerView, 1), title(results.resultRecyclerView, 2)));
        // The new word is appended after the kept one, in the same '&'-terminated form.
        assertEquals("春季&马拉松&", PreferenceManager.getDefaultSharedPreferences(app).getString("newshistory", null));
        screenshot(main, "news_search_result");
    }

    @Test
    public void emptySearchIsRefused_clearingTheHistoryAsksFirst_noMatchShowsTheEmptyView() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("newshistory", "春季&马拉松&").commit();
        MainActivity main = launchMain();
        tap(tapTab(main, "资讯", NewsFragment.class).imgSearch);
        NewsSearchFragment search = waitForTop(main, NewsSearchFragment.class);
        // Input made only of spaces counts as empty: a toast appears and the search screen stays
        // on top.
        enter(search.searchTextEdt, "  ");
        assertEquals("搜索内容不能为空", toast());
        assertTrue(main.getTopFragment() == search);

        tap(search.deleteTv);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定清空历史记录？", ((TextView) ask.findViewById(R.id.titleTv)).getText().toString());
        // Declining the confirmation leaves both history words in place.
        tap(ask.findViewById(R.id.negtive));
        assertEquals(List.of("春季", "马拉松"), texts(search.mHotFlowlayout));
        tap(search.deleteTv);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.positive));
        // Confirming stores an empty string rather than removing the key, and the flow layout is
        // emptied.
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(app).getString("newshistory", null));
        assertEquals(List.of(), texts(search.mHotFlowlayout));

        // No seeded title matches this word, so the results screen shows its empty view and hides
        // the list.
        enter(search.searchTextEdt, "越野");
        NewsSearchResultFragment results = waitForTop(main, NewsSearchResultFragment.class);
        waitFor("the empty view", () -> onScreen(results.emptyView));
        assertFalse(onScreen(results.resultRecyclerView));
        screenshot(main, "news_search_empty");
    }

    @Test
    public void newsDetailShowsTheArticleAndARelatedItemOpensItsOwnDetail() throws Exception {
        MainActivity main = launchMain();
        NewsFragment news = tapTab(main, "资讯", NewsFragment.class);
        waitFor("the news", () -> rows(news.recyclerView) == 5);
        tapText(news.recyclerView, "北京国际马拉松报名今日开启");
        NewsDetailsFragment detail = waitForTop(main, NewsDetailsFragment.class);
        waitForText(detail.titleTv, "北京国际马拉松报名今日开启");
        assertEquals(List.of("2025-03-01 10:00:00", "1521"), List.of(detail.timeTv.getText().toString(), detail.numTv.getText().toString()));
        assertEquals("北京国际马拉松报名正式开启，全程项目支持个人与团队报名，半程项目仅限个人报名。\n\n报名截止后将统一公布中签结果。",
                detail.cententTv.getText().toString().trim());
        // waitFor keeps polling until the image view holds a drawable, that is until the picture
        // has loaded.
        waitFor("the picture", () -> detail.zwtImg.getDrawable());
        waitFor("three related items", () -> rows(detail.mRecyclerView) == 3);
        assertEquals(List.of("春季线上跑正式开跑", "马拉松赛前一周如何调整训练", "冬季跑步如何预防运动损伤"),
                List.of(title(detail.mRecyclerView, 0), title(detail.mRecyclerView, 1), title(detail.mRecyclerView, 2)));
        screenshot(main, "news_detail");

        ((View) detail.mRecyclerView.getParent().getParent()).scrollTo(0, detail.mRecyclerView.getTop());
        // The scroll just above moves the list's scrolling ancestor to the list's top, so the
        // related rows are on screen and can be tapped.
        tapText(detail.mRecyclerView, "马拉松赛前一周如何调整训练");
        NewsDetailsFragment related = waitForTop(main, NewsDetailsFragment.class);
        // A related item opens a new detail fragment on top of the first one; the first instance
        // is not reused.
        assertTrue(related != detail);
        waitForText(related.titleTv, "马拉松赛前一周如何调整训练");
        waitFor("its picture", () -> related.zwtImg.getDrawable());
        screenshot(main, "news_related_detail");
    }

    /**
     * Returns zero while no adapter is set, so waitFor predicates can be polled before the first
     * load finishes.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * findViewByPosition returns a view only for a laid-out row, so the scroll and idle must come
     * first; otherwise the call below fails with a null view.
     */
    private String title(RecyclerView list, int row) {
        list.scrollToPosition(row);
        idle();
        return ((TextView) list.getLayoutManager().findViewByPosition(row).findViewById(R.id.titleTv)).getText().toString();
    }
}
