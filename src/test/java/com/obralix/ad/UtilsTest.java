/*
 * Checks Utils' position-code gravity table and its dp-to-pixel rounding against the activity's
 * density.
 */
package com.obralix.ad;

import static android.view.Gravity.BOTTOM;
import static android.view.Gravity.CENTER;
import static android.view.Gravity.CENTER_HORIZONTAL;
import static android.view.Gravity.LEFT;
import static android.view.Gravity.RIGHT;
import static android.view.Gravity.TOP;
import static org.junit.Assert.assertEquals;

import com.obralix.GameSide;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class UtilsTest extends GameSide {
    @Test
    public void positionCodesFromMinusOneOnAndAnUnknownOneMapToTheirGravity() {
        int[] gravities = {TOP | LEFT, TOP | CENTER_HORIZONTAL, BOTTOM | CENTER_HORIZONTAL, TOP | LEFT,
                TOP | RIGHT, BOTTOM | LEFT, BOTTOM | RIGHT, CENTER, BOTTOM | CENTER_HORIZONTAL};
        // gravities is offset by one, so code -1 reads gravities[0]; the last code tried, 7, is no
        // preset and falls to bottom centre.
        for (int code = -1; code < gravities.length - 1; code++) {
            assertEquals("code " + code, gravities[code + 1], Utils.getLayoutGravityForPositionCode(code));
        }
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void dpScaleByTheActivitysDensityAndRound() {
        // hdpi has density 1.5: 10 dp gives 15 px, and 1 dp gives 1.5, which Math.round takes up
        // to 2.
        assertEquals(15, Utils.dip2px(10));
        assertEquals(2, Utils.dip2px(1));
    }
}
