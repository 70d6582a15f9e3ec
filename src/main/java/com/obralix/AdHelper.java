package com.obralix;

import android.app.Activity;
import android.util.Log;

import com.applovin.mediation.MaxAd;

/**
 * The game's activity, handed over once at start-up by init, and the calls that every ad class
 * shares: its UI thread, the error log and the revenue report.
 */
public class AdHelper {
    private static final String TAG = "AdHelper";

    private static Activity sActivity;

    public static void init(Activity activity) {
        sActivity = activity;
    }

    public static Activity getActivity() {
        return sActivity;
    }

    /**
     * Runs at once when already on the activity's UI thread, else posts to it.
     */
    public static void runOnUiThread(Runnable runnable) {
        sActivity.runOnUiThread(runnable);
    }

    public static void logError(String format, Object... args) {
        Log.e(TAG, String.format(format, args));
    }

    /**
     * No analytics package is part of the game, so the log is where revenue is reported.
     */
    public static void onPaidEvent(MaxAd ad) {
        Log.i(TAG, String.format("paid %s %s %s", ad.getAdUnitId(), ad.getNetworkName(), ad.getRevenue()));
    }
}
