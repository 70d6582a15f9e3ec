/*
 * Checks the Native format. One load fills a view for each screen index given to setViewIds, and
 * each view is added to the content frame in that order. setCurViewIdx chooses which view show
 * makes visible, and setSizeAndPosition places that view. NativeView.setNativeAd hides what an ad
 * lacks. The last test runs destroy and then hide from a game thread.
 */
package com.obralix.ad.applovin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.obralix.GameSide;
import com.toh.game.R;

import org.junit.Test;

public class NativeTest extends GameSide {
    /**
     * Long enough that every text built from it passes its limit: the title is cut at 30
     * characters, the body at 90 and the button at 15, each followed by "...".
     */
    private static final String UNIT = "a-native-unit-with-an-id-long-enough-to-cut-each-text-"
            + "of-the-ad-that-it-serves-at-its-limit-and-more";

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void nativeAdRendersCutTextsIntoEveryViewAndShowsTheCurrentOneAtItsPlace() {
        Native nativeAd = new Native(1);
        nativeAd.setViewIds(new int[]{0, 2});
        nativeAd.load(UNIT);
        idle();
        // Views follow the order of setViewIds: index 0 is child 0, index 2 is child 1.
        View splash = content().getChildAt(0);
        View win = content().getChildAt(1);
        for (View view : new View[]{splash, win}) {
            assertEquals(("Ad of " + UNIT).substring(0, 30) + "...", text(view, R.id.native_title));
            assertEquals(("An ad served for the unit " + UNIT).substring(0, 90) + "...", text(view, R.id.native_body));
            assertEquals(("Open " + UNIT).substring(0, 15) + "...", text(view, R.id.native_cta));
        }
        // Button tints follow each screen's colour, blue for index 0 and green for 2, as in
        // BaseNativeViewTest.
        assertEquals(0xFF029DE0, splash.findViewById(R.id.native_cta).getBackgroundTintList().getDefaultColor());
        assertEquals(0xFF0A9224, win.findViewById(R.id.native_cta).getBackgroundTintList().getDefaultColor());
        // setCurViewIdx takes a screen index, not a position in the array, so 2 selects the second
        // view.
        nativeAd.setCurViewIdx(2);
        nativeAd.setSizeAndPosition(300, 200, 10, 40);
        nativeAd.show();
        assertEquals(View.GONE, splash.getVisibility());
        assertEquals(View.VISIBLE, win.getVisibility());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) win.getLayoutParams();
        assertEquals("300 200 10 40", params.width + " " + params.height + " " + params.leftMargin + " " + params.topMargin);
        win.performClick();
        nativeAd.hide();
        assertEquals(View.GONE, win.getVisibility());
        nativeAd.destroy();
        assertEquals(0, content().getChildCount());
        // Only one click is reported, from the view shown for index 2; hide and destroy add no
        // events.
        assertEquals("1 loaded 0\n1 clicked 0\n", events());
    }

    @Test
    public void setNativeAdHidesWhatTheAdLacksKeepsAWhiteButtonsTintAndShowsWholeStarsFromThree() {
        NativeView lose = new NativeView(5);
        MaxNativeAdView view = (MaxNativeAdView) lose.getAdView();
        ViewGroup stars = view.findViewById(R.id.native_rating);
        // A null body, button text or rating hides its view, and a rating of 2.9 hides the stars
        // too.
        lose.setNativeAd(new MaxNativeAd("Title", null, null, 2.9), view);
        assertEquals(View.GONE, view.getBodyTextView().getVisibility());
        assertEquals(View.GONE, view.getCallToActionButton().getVisibility());
        assertEquals(View.GONE, stars.getVisibility());
        lose.setNativeAd(new MaxNativeAd("Title", "Body", "Play", null), view);
        assertEquals(View.VISIBLE, view.getBodyTextView().getVisibility());
        assertEquals(View.VISIBLE, view.getCallToActionButton().getVisibility());
        // Index 5's button colour is white, so the button keeps its existing tint, 0xFF37474F,
        // instead of being tinted white.
        assertEquals(0xFF37474F, view.getCallToActionButton().getBackgroundTintList().getDefaultColor());
        assertEquals(View.GONE, stars.getVisibility());
        lose.setNativeAd(new MaxNativeAd("Title", "Body", "Play", 4.6), view);
        assertEquals(View.VISIBLE, stars.getVisibility());
        // A 4.6 rating shows the first four stars and hides the fifth: only whole stars are shown.
        for (int i = 0; i < 5; i++) {
            assertEquals("star " + i, i < 4 ? View.VISIBLE : View.GONE, stars.getChildAt(i).getVisibility());
        }
    }

    @Test
    public void hideRightAfterDestroyFromTheGameThreadDoesNothing() throws InterruptedException {
        Native nativeAd = new Native(1);
        nativeAd.setViewIds(new int[]{0});
        nativeAd.setCurViewIdx(0);
        // destroy and hide both queue from a game thread; hide, landing after destroy, must add or
        // show nothing, leaving content empty.
        onGameThread(() -> {
            nativeAd.destroy();
            nativeAd.hide();
        });
        idle();
        assertEquals(0, content().getChildCount());
    }
}
