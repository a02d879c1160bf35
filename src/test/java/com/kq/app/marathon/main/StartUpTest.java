/*
 * Tests the start-up path. The dictionary, a saved token and the runner card are loaded before the
 * guide or the main screen opens. The first test walks a first launch through the guide's three
 * pages to a main screen with five tabs. Later tests check that a saved token is kept and a
 * refused one cleared, and that the local dictionary is used when the server is down. The last
 * makes both dictionary sources fail: NoLocalDictionary makes assets unreadable, the splash then
 * finishes with a toast and no activity is started.
 */
package com.kq.app.marathon.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.kq.app.common.util.TokenUtils;
import com.kq.app.marathon.AppTest;
import com.kq.app.marathon.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Start-up: the dictionary, the token and the runner card, then the guide or the main screen. */
public class StartUpTest extends AppTest {

    @Test
    public void firstLaunchShowsTheGuideWhoseButtonOpensTheMainScreenWithFiveTabs() throws Exception {
        Activity guide = launch();
        assertTrue(guide instanceof UserGuideActivity);
        assertEquals("the dictionary came from the server", "全程马拉松", app.getAppData().getSysDict("XMLX", "1").getZdz());
        ViewPager pages = findPager(guide.getWindow().getDecorView());
        assertEquals(3, pages.getAdapter().getCount());
        String[] titles = {"场地马拉松", "线上马拉松", "跑步"};
        for (int i = 0; i < titles.length; i++) {
            // Each page is made current without animation and idled, so its title is laid out
            // before find looks for it.
            pages.setCurrentItem(i, false);
            idle();
            find(pages, titles[i]);
        }
        screenshot(guide, "guide");
        tapText(pages, "立即体验");
        // Robolectric only records the activity the guide's button starts, so the intent is
        // captured and MainActivity is built from it by hand.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        assertTrue(main.getTopFragment() instanceof MainFrag);
        List<String> texts = texts(((MainFrag) main.getTopFragment()).mTabSegment);
        assertEquals(List.of("首页", "赛事", "运动", "资讯", "我的"), texts);
    }

    @Test
    public void savedTokenIsRefreshedAndTheRunnerCardLoaded_refusedOneIsCleared() {
        post("/page/grzx/addpzkp", "{\"xm\":\"王晓明\",\"zjhm\":\"110101199003070011\",\"gx\":\"0\"}",
                signedIn("13800000011", "abc123"));
        MainActivity main = launchMain();
        assertTrue(TokenUtils.hasToken());
        assertEquals("13800000011", app.getAppData().getUserToken().getAccount());
        assertEquals("王晓明", app.getAppData().getRunnerCard().getXm());

        // A token the server refuses is stored. The in-memory user is cleared, so only this stored
        // token is left for the second launch to check.
        TokenUtils.setToken("bearer", "stale", "stale");
        app.getAppData().setUserToken(null);
        launchMain();
        assertFalse("a refused token is cleared", TokenUtils.hasToken());
        assertTrue(main.getTopFragment() instanceof MainFrag);
    }

    @Test
    public void serverDownTakesTheLocalDictionaryAndStillReachesTheMainScreen() {
        server.stop();
        MainActivity main = launchMain();
        assertEquals("全程马拉松", app.getAppData().getSysDict("XMLX", "1").getZdz());
        assertTrue(main.getTopFragment() instanceof MainFrag);
    }

    /** The start-up of an install whose local dictionary can't be read. */
    public static class NoLocalDictionary extends SplashActivity {
        @Override
        public AssetManager getAssets() {
            // Throwing here makes every asset read fail, so the local dictionary cannot load.
            throw new IllegalStateException("no assets");
        }
    }

    @Test
    public void noDictionaryFromTheServerNorLocallyEndsTheStartUp() {
        server.stop();
        // The subclass is built directly, so its failing getAssets is in effect for the whole
        // start-up.
        SplashActivity splash = Robolectric.buildActivity(NoLocalDictionary.class).setup().get();
        waitFor("start-up gives up", splash::isFinishing);
        assertEquals("获取字典失败", toast());
        // Giving up must not start the guide or the main screen.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    /**
     * Searches depth-first and returns the first ViewPager in the tree, or null when there is
     * none.
     */
    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = findPager(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
