// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt), written from this project's calls.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

import java.util.function.Consumer;

/**
 * The ad network's answer to a load, posted to the main looper as a network answer would be: a
 * non-blank ad unit id is served its ad, a blank one fails.
 */
public class StandInAdService {
    public static final int ERROR_BLANK_AD_UNIT_ID = -1;

    public static void load(MaxAd ad, Consumer<MaxAd> loaded, Consumer<MaxError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad.getAdUnitId() == null || ad.getAdUnitId().trim().isEmpty()) {
                failed.accept(new MaxError(ERROR_BLANK_AD_UNIT_ID, "blank ad unit id"));
            } else {
                loaded.accept(ad);
            }
        });
    }
}
