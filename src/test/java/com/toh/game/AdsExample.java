/*
 * Runs every format once as the game would and prints what a reader of the README sees. It hands
 * the activity to AdHelper and loads the native side. It then runs the banner, the interstitial,
 * the rewarded ad twice and the native ad, idling the main looper after each step so posted work
 * and events land. It asserts nothing: its output is the printed lines and the events the native
 * side kept.
 */
package com.toh.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obralix.AdHelper;
import com.obralix.ad.applovin.Banner;
import com.obralix.ad.applovin.Interstitial;
import com.obralix.ad.applovin.Native;
import com.obralix.ad.applovin.Rewarded;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The game's part, run by the README: the activity hands itself to AdHelper, the stand-in of the
 * native side is loaded, and each ad format runs with a native reference of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsExample {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdHelper.init(activity);
        GameNative.load();

        // Each format gets its own native reference, 1 to 4, which opens each of its event lines.
        Banner banner = new Banner(1);
        banner.create("banner-unit");
        banner.load("banner-unit");
        idle();
        banner.show();
        // The dp offsets are scaled by the screen density before they become the printed margins.
        banner.setPosition(20, 40);
        idle();
        View bannerView = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        FrameLayout.LayoutParams place = (FrameLayout.LayoutParams) bannerView.getLayoutParams();
        System.out.printf("banner: %d px high, margins %d, %d px%n", banner.getHeightInPixels(),
                place.leftMargin, place.topMargin);

        Interstitial interstitial = new Interstitial(2);
        interstitial.load("inter-unit");
        idle();
        interstitial.show();
        ShadowDialog.getLatestDialog().dismiss();
        idle();

        Rewarded rewarded = new Rewarded(3);
        rewarded.load("reward-unit");
        idle();
        rewarded.show();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        System.out.println("reward when earned: " + rewarded.getRewardAmount());
        rewarded.load("reward-unit");
        idle();
        rewarded.show();
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        System.out.println("reward when closed without it: " + rewarded.getRewardAmount());

        Native nativeAd = new Native(4);
        // Views for screens 0 and 2 are added to content after the banner's view, so the one for
        // index 2 is child 2.
        nativeAd.setViewIds(new int[]{0, 2});
        nativeAd.load("a-native-unit-with-a-rather-long-id");
        idle();
        nativeAd.setCurViewIdx(2);
        nativeAd.setSizeAndPosition(600, 300, 10, 500);
        nativeAd.show();
        idle();
        View nativeView = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(2);
        System.out.printf("native: title '%s', button '%s', %d x %d px at %d, %d px%n",
                ((TextView) nativeView.findViewById(R.id.native_title)).getText(),
                ((TextView) nativeView.findViewById(R.id.native_cta)).getText(),
                nativeView.getLayoutParams().width, nativeView.getLayoutParams().height,
                ((FrameLayout.LayoutParams) nativeView.getLayoutParams()).leftMargin,
                ((FrameLayout.LayoutParams) nativeView.getLayoutParams()).topMargin);

        // The kept events are read only once, here, so the print holds every event of the run.
        System.out.print("the game's side received:\n" + GameNative.events());
    }

    /**
     * Same as GameSide.idle: runs every task already due on the main looper without moving its
     * clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
