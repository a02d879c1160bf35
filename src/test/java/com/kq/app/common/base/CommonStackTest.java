/*
 * Runs one Robolectric test through the fragment stack that CommonActivity and CommonFragment
 * provide. Host builds a container at bind time and loads Root into it. Each Screen appends the
 * callbacks it receives to its events string, so the test can assert their order. The test pushes
 * screens with startParentFragment, startForResult and start, then pops them with finish,
 * onBackPressed and popTo. Each section starts from the stack the previous one left, so the steps
 * must run in this order.
 */
package com.kq.app.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screen stack the app's navigation rests on, through CommonActivity and CommonFragment. */
@RunWith(RobolectricTestRunner.class)
public class CommonStackTest {
    /**
     * The id set on the container in onBindView and passed to loadRootFragment, so both refer to
     * the same view.
     */
    private static final int CONTAINER = 0x1234;

    public static class Host extends CommonActivity {
        @Override
        protected int getLayoutID() {
            return 0;
        }

        @Override
        protected void onBindView() {
            FrameLayout container = new FrameLayout(this);
            container.setId(CONTAINER);
            ((ViewGroup) titleBar.getParent()).addView(container);
            // This must follow addView, because the root fragment is placed into the view with
            // this id.
            loadRootFragment(CONTAINER, new Root());
        }

        @Override
        protected void onInitData() {
            setFragmentAnimator(new DefaultHorizontalAnimator());
        }
    }

    /**
     * keepOnBack decides what onBack returns, and received holds the bundle from whichever
     * callback ran last.
     */
    public static class Screen extends CommonFragment {
        boolean keepOnBack;
        String events = "";
        Bundle received;

        @Override
        protected int getLayoutID() {
            return 0;
        }

        @Override
        protected void onInitData() {
            events += "init;";
        }

        @Override
        protected boolean onBack() {
            // With keepOnBack set this returns false, and the test expects the back press to stay
            // on this screen in that case.
            return !keepOnBack;
        }

        @Override
        public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
            events += "result " + requestCode + " " + resultCode + ";";
            received = data;
        }

        @Override
        public void onRefresh(Bundle bundle) {
            events += "refresh;";
            received = bundle;
        }

        @Override
        public void onShow() {
            events += "show;";
        }
    }

    /**
     * A class of its own, so popTo(Root.class, false) can target the root and not any Screen.
     */
    public static class Root extends Screen {
    }

    @Test
    public void startResultRefreshPopToAndBack() {
        // setup() creates, starts and resumes the activity, so onBindView has already loaded Root
        // here.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Root root = (Root) host.getTopFragment();
        // The first load records only onInitData, with no onShow.
        assertEquals("init;", root.events);

        Screen detail = new Screen();
        root.startParentFragment(detail);
        assertSame(detail, host.getTopFragment());
        assertSame(root, detail.getPreFragment());
        assertTrue(root.isHidden());

        // startForResult + setFragmentResult: the opener gets the result when the top one is popped
        Screen picker = new Screen();
        // Request code 3 comes back to detail as the first number in its "result 3 3" entry.
        detail.startForResult(picker, 3);
        Bundle picked = new Bundle();
        picked.putString("user", "p1");
        picker.setFragmentResult(3, picked);
        picker.finish();
        assertSame(detail, host.getTopFragment());
        // onShow runs before onFragmentResult when picker is popped; the second 3 is the result
        // code given to setFragmentResult.
        assertEquals("init;show;result 3 3;", detail.events);
        assertEquals("p1", detail.received.getString("user"));

        // invalidateBackRefresh: the screen below gets onRefresh(bundle) on back
        Screen agreement = new Screen();
        detail.start(agreement);
        Bundle agree = new Bundle();
        agree.putBoolean("agree", true);
        agreement.invalidateBackRefresh(agree);
        agreement.keepOnBack = true;
        // onBack returns false here, so the stack does not change.
        host.onBackPressed();
        assertSame("onBack false consumes back", agreement, host.getTopFragment());
        agreement.keepOnBack = false;
        host.onBackPressed();
        assertSame(detail, host.getTopFragment());
        // The refresh from invalidateBackRefresh comes before show, and received now holds the
        // agree bundle.
        assertEquals("init;show;result 3 3;refresh;show;", detail.events);
        assertTrue(detail.received.getBoolean("agree"));

        // popTo pops every screen above the target
        detail.start(new Screen());
        ((Screen) host.getTopFragment()).start(new Screen());
        ((Screen) host.getTopFragment()).popTo(Root.class, false);
        // Both screens above Root are gone; with false, Root itself stays on the stack.
        assertSame(root, host.getTopFragment());
        assertNull(root.getPreFragment());
        assertFalse(root.isHidden());

        // back on the root finishes the activity
        assertFalse(host.isFinishing());
        host.onBackPressed();
        // With Root the only screen, back finishes the activity instead of popping.
        assertTrue(host.isFinishing());
    }
}
