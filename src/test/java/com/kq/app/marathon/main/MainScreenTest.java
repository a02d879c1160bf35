/*
 * Taps each of the five tabs in turn through showsPage, checks each page fragment by a text it
 * shows, and ends on Home. It then opens LoginFrag from the Personal tab and checks back handling.
 * Back from a pushed screen returns to MainFrag. The first back on MainFrag only shows a toast,
 * and a second back finishes the activity.
 */
package com.kq.app.marathon.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.kq.app.marathon.AppTest;
import com.kq.app.marathon.event.EventFragment;
import com.kq.app.marathon.home.HomeFragment;
import com.kq.app.marathon.login.LoginFrag;
import com.kq.app.marathon.news.NewsFragment;
import com.kq.app.marathon.personal.PersonalFragment;
import com.kq.app.marathon.sport.SportFragment;

import org.junit.Test;

/** The main screen: five tabs, each with its page; back leaves the app only from the main page. */
public class MainScreenTest extends AppTest {

    @Test
    public void eachTabShowsItsPage_backStepsBackThenLeavesTheApp() throws Exception {
        MainActivity main = launchMain();
        View screen = main.getWindow().getDecorView();
        showsPage(main, "赛事", EventFragment.class, "赛事分类");
        showsPage(main, "运动", SportFragment.class, "自由跑");
        showsPage(main, "资讯", NewsFragment.class, "春季线上跑正式开跑");
        showsPage(main, "我的", PersonalFragment.class, "请登录");
        showsPage(main, "首页", HomeFragment.class, "扫一扫");

        // Personal is opened again because the tab loop ended on Home.
        tapTab(main, "我的", PersonalFragment.class);
        tapText(screen, "请登录");
        waitForTop(main, LoginFrag.class);
        main.onBackPressed();
        idle();
        assertTrue("back on another screen goes back one screen", main.getTopFragment() instanceof MainFrag);
        assertFalse(main.isFinishing());

        // On MainFrag the first back only shows a toast, and the second, straight after it,
        // finishes the activity.
        main.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue("a second back leaves the app", main.isFinishing());
    }

    /**
     * tapTab returns the page fragment shown. Its view is searched for the text, and the
     * screenshot is named after the tab.
     */
    private void showsPage(MainActivity main, String tab, Class<? extends Fragment> type, String text) throws Exception {
        waitForText(tapTab(main, tab, type).getView(), text);
        screenshot(main, "tab-" + tab);
    }
}
