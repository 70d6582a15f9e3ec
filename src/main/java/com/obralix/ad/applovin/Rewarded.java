/*
 * Wraps the shared MAX rewarded ad for a unit and reports load, failure and close events through
 * BaseAd. mRewardAmount is reset to 0 on each successful show and set to 1 when the SDK reports a
 * reward, and the game reads it through getRewardAmount once its closed call arrives. Closed gets
 * 0 when nothing is ready or display fails, and 1 after a shown ad is hidden.
 */
package com.obralix.ad.applovin;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.obralix.AdHelper;
import com.obralix.ad.BaseAd;

public class Rewarded extends BaseAd implements
        MaxRewardedAdListener,
        MaxAdRevenueListener {

    public Rewarded(long nativeRef) {
        super(nativeRef);
    }

    private MaxRewardedAd mRewardAd;

    @Override
    public void load(final String unitId) {
        // Only the first call fetches the instance and sets the listeners; later unitIds are
        // ignored.
        if (mRewardAd == null) {
            mRewardAd = MaxRewardedAd.getInstance(unitId);
            mRewardAd.setListener(this);
            mRewardAd.setRevenueListener(this);
        }

        if (mRewardAd != null) {
            AdHelper.runOnUiThread(()-> mRewardAd.loadAd());
        }
    }

    @Override
    public void show() {
        AdHelper.runOnUiThread(() -> {
            if (mRewardAd != null && mRewardAd.isReady()) {
                mRewardAd.showAd(AdHelper.getActivity());

                // Reset on each show so a reward from an earlier show does not carry over.
                mRewardAmount = 0;
            }
            else callOnClosed(0);
        });
    }

    /**
     * 0 before any show, so reading it early reports no reward.
     */
    private int mRewardAmount;

    /**
     * 1 when the user earned the reward on the last show, else 0. The game reads it when it gets
     * its closed call.
     */
    public int getRewardAmount() {
        return mRewardAmount;
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        // Rewarded ad was displayed and user should receive the reward
        mRewardAmount = 1;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Rewarded ad is ready to be shown. rewardedAd.isReady() will now return 'true'
        callOnLoaded();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // After this the game reads getRewardAmount to learn whether to grant the reward.
        callOnClosed(1);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        AdHelper.logError("applovin reward %s load failed: %s", adUnitId, error.getMessage());
        callOnFailedToLoad(error.getCode());
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A failed display closes with 0, and the reward stays at the 0 set when show ran.
        callOnClosed(0);
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        AdHelper.onPaidEvent(ad);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    /**
     * Clicks are not forwarded to the game.
     */
    @Override
    public void onAdClicked(MaxAd ad) {

    }
}
