/*
 * Checks the interstitial and rewarded formats over the SDK's full-screen ads, which show as
 * dialogs. A close after a shown ad reaches the native side with code 1. Any show that could not
 * happen closes with code 0. The rewarded amount reflects only the latest show.
 */
package com.obralix.ad.applovin;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.applovin.mediation.MaxError;
import com.obralix.GameSide;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class FullscreenAdTest extends GameSide {
    @Test
    public void interstitialLoadsShowsAndClosesWithOne() {
        Interstitial interstitial = new Interstitial(1);
        interstitial.load("inter-unit");
        idle();
        interstitial.show();
        // Dismissing the dialog fires onAdHidden, which reaches the native side as closed with
        // code 1 after idle.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertEquals("1 loaded 0\n1 closed 1\n", events());
    }

    @Test
    public void rewardedTellsWhetherTheRewardWasEarnedOnThatShow() {
        Rewarded rewarded = new Rewarded(2);
        rewarded.load("reward-unit");
        idle();
        rewarded.show();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, rewarded.getRewardAmount());
        rewarded.load("reward-unit");
        idle();
        rewarded.show();
        // The second show is dismissed without the button, and the amount drops back to 0, so it
        // is kept per show and does not add up.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertEquals(0, rewarded.getRewardAmount());
        assertEquals("2 loaded 0\n2 closed 1\n2 loaded 0\n2 closed 1\n", events());
    }

    @Test
    public void adNotReadyOrFailingToDisplayClosesWithZero() {
        Interstitial interstitial = new Interstitial(1);
        Rewarded rewarded = new Rewarded(2);
        // Shows come before any load, then right after load while the ads are not yet ready
        // because idle has not run; each of these closes with code 0, and so does each display
        // failure called on the ads directly.
        interstitial.show();
        rewarded.show();
        interstitial.load("inter-unit");
        rewarded.load("unready-reward-unit");
        interstitial.show();
        rewarded.show();
        interstitial.onAdDisplayFailed(null, new MaxError(1, "display failed"));
        rewarded.onAdDisplayFailed(null, new MaxError(1, "display failed"));
        assertEquals("1 closed 0\n2 closed 0\n1 closed 0\n2 closed 0\n1 closed 0\n2 closed 0\n", events());
    }
}
