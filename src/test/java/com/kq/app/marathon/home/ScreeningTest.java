/*
 * Tests the filtered event lists. Each step opens a drop-down by tapping its header text, taps an
 * item in whichever GridView is then on screen, and waits for the count text. A later pick
 * therefore depends on the earlier one having landed, because the header shows the last picked
 * value. The first test narrows venue events opened from a Home quick entry by city, project type,
 * sign-up state and month. The second narrows the hot list, reached from Home's more button, by
 * city and year. The third picks a city through the dialog behind the more-cities grid item.
 */
package com.kq.app.marathon.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.kq.app.marathon.AppTest;
import com.kq.app.marathon.R;
import com.kq.app.marathon.main.MainActivity;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.stream.Stream;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The venue-event lists with their drop-down filters: PlaceScreenFragment and HotScreenFragment. */
public class ScreeningTest extends AppTest {

    @Test
    public void quickEntryAndFiltersNarrowTheVenueEvents() throws Exception {
        MainActivity main = launchMain();
        tapText(main.getWindow().getDecorView(), "半程马拉松");
        View screen = waitForTop(main, PlaceScreenFragment.class).getView();
        // Opened from the half-marathon entry, the list starts with that type selected and shows
        // four events.
        waitForText(screen, "4 条赛事");
        find(screen, "半程马拉松");

        pick(screen, "全国", "上海");
        waitForText(screen, "1 条赛事");
        find(screen, "上海城市半程马拉松");
        // Resetting the city to nationwide brings the count back to four, so each later count
        // reflects one filter change.
        pick(screen, "上海", "全国");
        waitForText(screen, "4 条赛事");
        pick(screen, "半程马拉松", "10公里");
        waitForText(screen, "2 条赛事");
        pick(screen, "状态", "报名未开始");
        waitForText(screen, "0 条赛事");
        pick(screen, "报名未开始", "报名中");
        waitForText(screen, "2 条赛事");
        YearMonth month = YearMonth.from(LocalDate.now().plusDays(15));
        // The month picked is that of the day 15 days ahead, and the expected count is how many of
        // the offsets 15 and 60 fall in it. For example, on day 10 of a 31-day month, +15 is day
        // 25 of the same month and +60 lands two months on, so the count is 1.
        long inMonth = Stream.of(15, 60).filter(d -> YearMonth.from(LocalDate.now().plusDays(d)).equals(month)).count();
        pick(screen, "时间", month.getMonthValue() + "月");
        waitForText(screen, inMonth + " 条赛事");
        find(screen, "武汉东湖绿道10公里跑");
        screenshot(main, "place_screen");
    }

    @Test
    public void hotEventsNarrowByCityAndYear() throws Exception {
        MainActivity main = launchMain();
        View more = main.findViewById(R.id.findMoreBtn);
        // The more button sits below the hot list, so three laid-out rows are awaited before the
        // button is scrolled into view and tapped.
        waitFor("hot events", () -> ((ViewGroup) main.findViewById(R.id.hotListRv)).getChildCount() == 3);
        more.requestRectangleOnScreen(new Rect(0, 0, more.getWidth(), more.getHeight()), true);
        idle();
        tap(more);
        HotScreenFragment hot = waitForTop(main, HotScreenFragment.class);
        View screen = hot.getView();
        waitForText(screen, "3 条赛事");
        pick(screen, "全国", "广州");
        waitForText(screen, "1 条赛事");
        // The year is that of the date 80 days ahead, and the single Guangzhou result is expected
        // to stay under it.
        String raceYear = String.valueOf(LocalDate.now().plusDays(80).getYear());
        // The year keeps the one event: the count is blanked so that the wait below sees the year's
        // answer, which could otherwise be handled after the next pick's.
        hot.sizeTv.setText("");
        pick(screen, "时间", raceYear);
        waitForText(screen, "1 条赛事");
        find(screen, "广州马拉松");
        screenshot(main, "hot_screen");
        // Two years past the current one is expected to match nothing, which shows the empty-state
        // text.
        pick(screen, raceYear, String.valueOf(LocalDate.now().getYear() + 2));
        waitForText(screen, "0 条赛事");
        find(screen, "暂无符合条件的赛事");
    }

    @Test
    public void moreCitiesOpensThePicker_aPickedCityFilters() throws Exception {
        MainActivity main = launchMain();
        tapText(main.getWindow().getDecorView(), "欢乐跑");
        View screen = waitForTop(main, PlaceScreenFragment.class).getView();
        waitForText(screen, "2 条赛事");
        tapText(screen, "全国");
        tapText(shownGrid(screen), "更多城市");
        ShadowAlertDialog picker = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // Item 3 of the dialog is expected to be Shenzhen. After the click the header shows it and
        // the count drops to one.
        assertEquals("深圳", picker.getItems()[3].toString());
        picker.clickOnItem(3);
        waitForText(screen, "1 条赛事");
        find(screen, "深圳");
        find(screen, "深圳湾公益欢乐跑");
    }

    /** Opens the drop-down under the header and taps the item. */
    private void pick(View screen, String header, String item) {
        tapText(screen, header);
        tapText(shownGrid(screen), item);
        // Confirms the header now shows the picked item, because a later pick taps that text as
        // its header.
        find(screen, item);
    }

    /**
     * Searches depth-first and returns the first GridView that is on screen, skipping hidden grids
     * of other headers. Returns null when none is shown.
     */
    private static GridView shownGrid(View view) {
        if (view instanceof GridView && onScreen(view)) {
            return (GridView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView found = shownGrid(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
