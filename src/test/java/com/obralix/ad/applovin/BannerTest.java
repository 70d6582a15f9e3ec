/*
 * Drives one Banner through its life on an hdpi activity, where the 75 px height is 50 dp.
 * Creating it adds its view to the content frame, and load, click and refresh reach the native
 * side as event lines of reference, kind and code. Position codes and dp offsets become the view's
 * FrameLayout params, but only while the banner is shown. Each test reads back params, visibility
 * and events after the calls.
 */
package com.obralix.ad.applovin;

import static android.view.Gravity.BOTTOM;
import static android.view.Gravity.CENTER_HORIZONTAL;
import static android.view.Gravity.LEFT;
import static android.view.Gravity.RIGHT;
import static android.view.Gravity.TOP;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obralix.GameSide;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;

@Config(qualifiers = "hdpi")
public class BannerTest extends GameSide {
    /**
     * Matches MaxAdView's 30 second refresh delay, so idling for it lets exactly one refresh load
     * run.
     */
    private static final Duration REFRESH = Duration.ofSeconds(30);

    private final Banner banner = new Banner(1);

    private View create() {
        banner.create("banner-unit");
        return content().getChildAt(0);
    }

    private static void assertPlace(View view, int gravity, int left, int top) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        assertEquals(gravity, params.gravity);
        assertEquals(left, params.leftMargin);
        assertEquals(top, params.topMargin);
    }

    /**
     * Lays the root view out one pixel wider; the banner is expected to answer this change of
     * bounds by placing its view again.
     */
    private void widenRootView() {
        View root = activity.getWindow().getDecorView().getRootView();
        root.layout(0, 0, root.getWidth() + 1, root.getHeight());
    }

    @Test
    public void bannerLoadsShowsWithRefreshAtItsPlacesHidesAndGoes() {
        View view = create();
        banner.load("banner-unit");
        idle();
        // Loaded but not yet shown, the view stays GONE.
        assertEquals(View.GONE, view.getVisibility());
        banner.show();
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(75, banner.getHeightInPixels());
        assertEquals(75, view.getLayoutParams().height);
        assertPlace(view, BOTTOM | CENTER_HORIZONTAL, 0, 0);
        banner.setPosition(3);
        assertPlace(view, TOP | RIGHT, 0, 0);
        banner.setPosition(20, 40);
        // Offsets are dp from the top left: at 1.5 density, 20 and 40 become margins of 30 and 60
        // px, with code -1's TOP | LEFT.
        assertPlace(view, TOP | LEFT, 30, 60);
        view.performClick();
        idleFor(REFRESH);
        banner.hide();
        assertEquals(View.GONE, view.getVisibility());
        idleFor(REFRESH);
        // The click and the load from the refresh after 30 seconds both arrive; once hidden, the
        // second wait brings no further load, so only one extra loaded line appears.
        assertEquals("1 loaded 0\n1 clicked 0\n1 loaded 0\n", events());
        banner.destroy();
        assertEquals(0, content().getChildCount());
    }

    @Test
    @Config(qualifiers = "+sw600dp")
    public void tabletBannerIs90Dp() {
        create();
        // With sw600dp the banner is 90 dp, which is 135 px at hdpi.
        assertEquals(135, banner.getHeightInPixels());
    }

    @Test
    public void negativeOffsetIsClampedToZero() {
        View view = create();
        banner.show();
        banner.setPosition(-5, 10);
        // The left offset of -5 is raised to 0, while 10 dp becomes a 15 px top margin.
        assertPlace(view, TOP | LEFT, 0, 15);
    }

    @Test
    public void hiddenBannerIsPlacedOnlyWhenShownAndAgainWhenTheRootViewMoves() {
        View view = create();
        banner.setPosition(2);
        // While hidden, setPosition does not touch the params, which keep bottom centre until show
        // applies code 2.
        assertPlace(view, BOTTOM | CENTER_HORIZONTAL, 0, 0);
        banner.show();
        assertPlace(view, TOP | LEFT, 0, 0);
        // The params are replaced with 1 by 1 ones; widening the root must bring back the gravity
        // and the 75 px height.
        view.setLayoutParams(new FrameLayout.LayoutParams(1, 1));
        widenRootView();
        assertPlace(view, TOP | LEFT, 0, 0);
        assertEquals(75, view.getLayoutParams().height);
    }

    @Test
    public void callsFromTheGameThreadRightAfterCreateWaitForTheBanner() throws InterruptedException {
        View[] added = new View[1];
        content().setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View parent, View child) {
                added[0] = child;
            }

            public void onChildViewRemoved(View parent, View child) {
            }
        });
        // All four calls run on a game thread with no idle between them, so each must queue behind
        // create's UI-thread work. The one loaded event still arrives, and after destroy a root
        // layout change leaves the 1 px height alone.
        onGameThread(() -> {
            banner.create("banner-unit");
            banner.load("banner-unit");
            banner.show();
            banner.destroy();
        });
        idle();
        assertEquals("1 loaded 0\n", events());
        added[0].setLayoutParams(new FrameLayout.LayoutParams(1, 1));
        widenRootView();
        assertEquals(1, added[0].getLayoutParams().height);
    }
}
