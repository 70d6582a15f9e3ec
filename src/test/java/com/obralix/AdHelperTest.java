/*
 * Checks the calls AdHelper shares among the ad formats, starting from GameSide's fresh activity
 * and emptied native events. Work handed to runOnUiThread from another thread must wait for the
 * main looper. Each format's paid event must reach the info log. A blank unit id must fail every
 * format with the same code and an error line. Log lines are read back from Robolectric's
 * ShadowLog for the AdHelper tag.
 */
package com.obralix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.util.Log;

import com.obralix.ad.BaseAd;
import com.obralix.ad.applovin.Banner;
import com.obralix.ad.applovin.Interstitial;
import com.obralix.ad.applovin.Native;
import com.obralix.ad.applovin.Rewarded;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.stream.Collectors;

public class AdHelperTest extends GameSide {
    @Test
    public void startRunsAdWorkOnTheActivitysUiThread() throws InterruptedException {
        Thread[] ranOn = new Thread[1];
        // The call comes from a game thread, so runOnUiThread posts instead of running at once,
        // and ranOn stays null until the main looper is idled.
        onGameThread(() -> AdHelper.runOnUiThread(() -> ranOn[0] = Thread.currentThread()));
        assertNull(ranOn[0]);
        idle();
        assertSame(Looper.getMainLooper().getThread(), ranOn[0]);
    }

    @Test
    public void revenueOfEveryFormatIsReported() {
        Banner banner = new Banner(1);
        banner.create("banner-unit");
        banner.load("banner-unit");
        Interstitial interstitial = new Interstitial(2);
        interstitial.load("inter-unit");
        Rewarded rewarded = new Rewarded(3);
        rewarded.load("paid-reward-unit");
        new Native(4).load("native-unit");
        idle();
        interstitial.show();
        rewarded.show();
        // The banner and native ad pay during load, inside idle, while the interstitial and
        // rewarded pay only when shown, so their lines come last; revenue is 0.0 in every line.
        assertEquals("paid banner-unit stand-in 0.0\npaid native-unit stand-in 0.0\n"
                + "paid inter-unit stand-in 0.0\npaid paid-reward-unit stand-in 0.0", log(Log.INFO));
    }

    @Test
    public void blankUnitIdFailsWithItsCodeAndLogsTheError() {
        Banner banner = new Banner(1);
        banner.create(" ");
        BaseAd[] ads = {banner, new Interstitial(2), new Rewarded(3), new Native(4)};
        for (BaseAd ad : ads) ad.load(" ");
        idle();
        // Failures arrive only after idle, in load order, each with the ad's own native reference
        // and code -1.
        assertEquals("1 failed -1\n2 failed -1\n3 failed -1\n4 failed -1\n", events());
        assertEquals("applovin banner   load failed: blank ad unit id\n"
                + "applovin inter   load failed: blank ad unit id\n"
                + "applovin reward   load failed: blank ad unit id\n"
                + "applovin native   load failed: blank ad unit id", log(Log.ERROR));
    }

    /**
     * Joins the messages of one priority in logging order with newlines and no trailing newline,
     * so the expected log strings end without one while events() ends with one.
     */
    private static String log(int level) {
        return ShadowLog.getLogsForTag("AdHelper").stream().filter(item -> item.type == level)
                .map(item -> item.msg).collect(Collectors.joining("\n"));
    }
}
