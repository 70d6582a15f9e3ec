/*
 * Builds a NativeView for every screen index and checks the layout, background colour and button
 * colour it picks, then checks how TruncateAfter shortens text.
 */
package com.obralix.ad;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.obralix.GameSide;
import com.obralix.ad.applovin.NativeView;
import com.toh.game.R;

import org.junit.Test;

public class BaseNativeViewTest extends GameSide {
    private static final int GREEN = 0xFF0A9224;
    private static final int BLUE = 0xFF029DE0;
    /**
     * Black at alpha 153 of 255, a 60 percent dim.
     */
    private static final int DIM = Color.argb(153, 0, 0, 0);

    @Test
    public void eachScreenIndexHasItsLayoutBackgroundAndButtonColourWithDefaultsForOthers() {
        // Indexes 0 to 7 each have their own entry; index 8, past those, expects native_ad_0 with
        // DIM and GREEN.
        int[] layouts = {R.layout.native_ad_0, R.layout.ad_unified_3, R.layout.ad_unified_1, R.layout.native_ad_1,
                R.layout.ad_unified_2_1, R.layout.native_ad_2, R.layout.ad_unified_banner, R.layout.ad_unified_quit,
                R.layout.native_ad_0};
        int[] backgrounds = {DIM, DIM, Color.argb(128, 50, 50, 50), Color.TRANSPARENT, Color.TRANSPARENT,
                Color.TRANSPARENT, DIM, DIM, DIM};
        int[] buttons = {BLUE, GREEN, GREEN, GREEN, Color.WHITE, Color.WHITE, BLUE, BLUE, GREEN};
        for (int idx = 0; idx < layouts.length; idx++) {
            NativeView view = new NativeView(idx);
            assertEquals("layout " + idx, layouts[idx], view.getAdViewId());
            // The cast holds only while every layout's ad view has a plain ColorDrawable
            // background.
            assertEquals("background " + idx, backgrounds[idx], ((ColorDrawable) view.getAdView().getBackground()).getColor());
            assertEquals("button " + idx, buttons[idx], view.getButtonColor());
        }
    }

    @Test
    public void truncateCutsOnlyPastAPositiveLength() {
        // With length 5, "Hello world" keeps its first five characters plus "..."; a text of
        // exactly that length stays whole, and 0 turns cutting off.
        assertEquals("Hello...", BaseNativeView.TruncateAfter("Hello world", 5));
        assertEquals("Hello", BaseNativeView.TruncateAfter("Hello", 5));
        assertEquals("Hello world", BaseNativeView.TruncateAfter("Hello world", 0));
    }
}
