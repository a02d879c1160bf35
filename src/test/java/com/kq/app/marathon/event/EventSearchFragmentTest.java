package com.kq.app.marathon.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.kq.app.marathon.AppTest;
import com.kq.app.marathon.R;
import com.kq.app.marathon.home.PlaceScreenFragment;
import com.kq.app.marathon.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Searching venue events from the home page's search box: hot words, the history, a word's results. */
public class EventSearchFragmentTest extends AppTest {

    @Test
    public void wordOpensTheMatchingEvents_emptyIsRefused_historyIsKeptAndCleared() throws Exception {
        // Seeds one history word, "深圳", so the history is shown before any search.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("eventhistory", "深圳&").commit();
        MainActivity main = launchMain();
        tapText(main.getWindow().getDecorView(), "搜索赛事");
        View screen = waitForTop(main, EventSearchFragment.class).getView();
        // Hot words arrive from the server, so the test waits for them before checking the history
        // tag.
        waitForText(screen, "广州马拉松");
        find(screen, "北京国际马拉松");
        find(screen, "深圳");
        screenshot(main, "event_search");

        EditText box = screen.findViewById(R.id.searchTextEdt);
        // Enter with an empty box only shows the refusal toast; no results screen opens.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("搜索内容不能为空", toast());
        box.setText("马拉松");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        View results = waitForTop(main, PlaceScreenFragment.class).getView();
        // The results screen shows a count line; here the word matches four events.
        waitForText(results, "4 条赛事");
        find(results, "上海城市半程马拉松");
        // The typed word is appended after the existing entry.
        assertEquals("深圳&马拉松&", history());
        screenshot(main, "event_search_results");

        main.onBackPressed();
        waitForTop(main, EventSearchFragment.class);
        tapText(screen, "清空");
        View dialog = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        find(dialog, "确定清空历史记录？");
        tapText(dialog, "确定");
        // Clearing leaves an empty string in the preference.
        assertEquals("", history());
        assertFalse(texts(screen).contains("深圳"));
    }

    @Test
    public void hotWordAndHistoryTagOpenTheirResultsToo() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("eventhistory", "深圳&").commit();
        MainActivity main = launchMain();
        tapText(main.getWindow().getDecorView(), "搜索赛事");
        View screen = waitForTop(main, EventSearchFragment.class).getView();
        // Taps the hot word by the text it shows.
        tapText(screen, waitForText(screen, "广州马拉松").getText().toString());
        waitForText(waitForTop(main, PlaceScreenFragment.class).getView(), "1 条赛事");
        assertEquals("深圳&广州马拉松&", history());
        main.onBackPressed();
        tapText(waitForTop(main, EventSearchFragment.class).getView(), "深圳");
        View results = waitForTop(main, PlaceScreenFragment.class).getView();
        waitForText(results, "1 条赛事");
        find(results, "深圳湾公益欢乐跑");
        // Searching "深圳" again leaves the history unchanged.
        assertEquals("a word already in the history is kept once", "深圳&广州马拉松&", history());
    }

    private String history() {
        return PreferenceManager.getDefaultSharedPreferences(app).getString("eventhistory", null);
    }
}
