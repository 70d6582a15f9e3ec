/*
 * Wraps a MAX interstitial and reports its events through BaseAd. load creates the ad object on
 * its first call, with this class as listener and revenue listener, then queues loadAd on the UI
 * thread. show displays the ad only when it is ready; the game gets a closed call with 0 when
 * nothing was ready or display fails, and 1 after a shown ad is hidden.
 */
package com.obralix.ad.applovin;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.obralix.AdHelper;
import com.obralix.ad.BaseAd;

public class Interstitial
        extends
        BaseAd
        implements
        MaxAdListener,
        MaxAdRevenueListener {

    public Interstitial(long nativeRef) {
        super(nativeRef);
    }

    private MaxInterstitialAd mInterAd;

    @Override
    public void load(final String unitId) {
        // Only the first call creates the ad, so a different unitId passed to a later load is
        // ignored.
        if (mInterAd == null) {
            mInterAd = new MaxInterstitialAd(unitId);
            mInterAd.setListener(this);
            mInterAd.setRevenueListener(this);
        }

        if (mInterAd != null) {
            AdHelper.runOnUiThread(()-> mInterAd.loadAd());
        }
    }

    @Override
    public void show() {
        AdHelper.runOnUiThread(() -> {
            // When no ad is ready the closed callback fires at once with 0, so the caller is not
            // left waiting.
            if (mInterAd != null && mInterAd.isReady()) {
                mInterAd.showAd(AdHelper.getActivity());
            } else callOnClosed(0);
        });
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        callOnLoaded();
    }

    /**
     * Clicks are not forwarded here, unlike Banner and Native.
     */
    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // 1 marks an ad that was shown and then dismissed.
        callOnClosed(1);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        AdHelper.logError("applovin inter %s load failed: %s", adUnitId, error.getMessage());
        callOnFailedToLoad(error.getCode());
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        callOnClosed(0);
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        AdHelper.onPaidEvent(ad);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }
}
