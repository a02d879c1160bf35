/*
 * Drives the Home tab of a launched MainActivity against AppTest's test server. One test waits for
 * the hot list, the online list and the banner pager to fill. It then taps a banner, a hot row and
 * an online row, checks that each opens the matching detail fragment, and goes back after each.
 * The other test feeds a GPS fix through the shadow LocationManager and relies on the
 * BeijingGeocoder shadow registered in @Config. It expects the city label and the stored last
 * position to follow the fix, then changes the city through the picker dialog. Loading is
 * asynchronous, so every step waits on visible text or adapter counts.
 */
package com.kq.app.marathon.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.kq.app.marathon.AppTest;
import com.kq.app.marathon.R;
import com.kq.app.marathon.event.PlaceEventDetailFragment;
import com.kq.app.marathon.main.MainActivity;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

/** The Home tab: banners, hot and online events from the server, the city label. */
@Config(shadows = HomeFragmentTest.BeijingGeocoder.class)
public class HomeFragmentTest extends AppTest {

    @Test
    public void homeShowsBannersHotAndOnlineEvents_eachOpensItsDetail() throws Exception {
        MainActivity main = launchMain();
        View screen = main.getWindow().getDecorView();
        waitForText(screen, "北京国际马拉松");
        RecyclerView hot = main.findViewById(R.id.hotListRv);
        RecyclerView online = main.findViewById(R.id.newListRv);
        // Seeing one event name doesn't show that every list has answered, so the online adapter
        // is polled. The hot count is asserted straight after.
        waitFor("the online events", () -> online.getAdapter().getItemCount() == 2);
        assertEquals(3, hot.getAdapter().getItemCount());
        // The banner view holds its ViewPager as its first child; the cast depends on that layout.
        ViewPager banners = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        waitFor("the banners", () -> banners.getAdapter().getCount() == 3);
        screenshot(main, "home");

        // Page 1 is selected without animation. The loop then taps whichever pager child is
        // actually on screen, because the pager can keep neighbouring pages as children and child
        // order need not match page order.
        banners.setCurrentItem(1, false);
        idle();
        for (int i = 0; i < banners.getChildCount(); i++) {
            if (onScreen(banners.getChildAt(i))) {
                tap(banners.getChildAt(i));
                break;
            }
        }
        // The second banner is expected to open an online event's detail rather than a venue
        // event's.
        waitForText(waitForTop(main, OnlineEventDetailFragment.class).getView(), "春季线上跑");
        main.onBackPressed();

        View row = hot.getChildAt(2);
        // The third row is scrolled into view before its tags are read and its title tapped, so
        // the tap lands on a laid-out row.
        row.requestRectangleOnScreen(new android.graphics.Rect(0, 0, row.getWidth(), row.getHeight()), true);
        idle();
        assertTrue("the project types' names as tags", texts(row).containsAll(List.of("全程马拉松", "半程马拉松")));
        screenshot(main, "home_hot");
        tapText(row, "广州马拉松");
        waitForText(waitForTop(main, PlaceEventDetailFragment.class).getView(), "广州马拉松");
        main.onBackPressed();

        row = online.getChildAt(1);
        row.requestRectangleOnScreen(new android.graphics.Rect(0, 0, row.getWidth(), row.getHeight()), true);
        idle();
        tapText(row, "半程挑战线上赛");
        waitForText(waitForTop(main, OnlineEventDetailFragment.class).getView(), "半程挑战线上赛");
    }

    @Test
    public void locationFixSetsTheCity_thePickerChangesTheLabel() throws Exception {
        MainActivity main = launchMain();
        View screen = main.getWindow().getDecorView();
        // The coordinates only feed the stored last position, checked to 1e-6 below. The city name
        // comes from BeijingGeocoder whatever the coordinates are.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9042);
        fix.setLongitude(116.4074);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        waitForText(screen, "北京市");
        assertEquals(39.9042, app.getAppData().lastLatlng.latitude, 1e-6);

        tapText(screen, "北京市");
        ShadowAlertDialog picker = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The picker lists the located city first. Item 2 is expected to be Shanghai, which must
        // then show on screen.
        assertEquals("北京市", picker.getItems()[0].toString());
        picker.clickOnItem(2);
        idle();
        find(screen, "上海");
        screenshot(main, "home_city");
    }

    /** The device's geocoder: every fix is in Beijing. */
    @Implements(Geocoder.class)
    public static class BeijingGeocoder {
        /**
         * Returning true makes Geocoder report itself available under Robolectric, so the app's
         * reverse-geocoding path runs.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * Ignores the coordinates and maxResults and returns one address whose admin area and
         * locality are both the Beijing label that the location test waits for.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setAdminArea("北京市");
            address.setLocality("北京市");
            return List.of(address);
        }
    }
}
