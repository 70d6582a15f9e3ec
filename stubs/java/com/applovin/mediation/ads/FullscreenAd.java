// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt), written from this project's calls.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.app.AlertDialog;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.StandInAdService;

/**
 * What the interstitial and the rewarded ad share: ready from a load until shown, shown as a plain
 * dialog over the activity, which pays when displayed and reports hidden when closed.
 */
abstract class FullscreenAd {
    final MaxAd mAd;
    MaxAdListener mListener;
    private MaxAdRevenueListener mRevenueListener;
    private boolean mReady;

    FullscreenAd(String adUnitId) {
        mAd = new MaxAd(adUnitId, null);
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        mRevenueListener = listener;
    }

    public void loadAd() {
        StandInAdService.load(mAd, ad -> {
            mReady = true;
            mListener.onAdLoaded(ad);
        }, error -> mListener.onAdLoadFailed(mAd.getAdUnitId(), error));
    }

    public boolean isReady() {
        return mReady;
    }

    public void showAd(Activity activity) {
        mReady = false;
        dialog(activity).setMessage(mAd.getAdUnitId())
                .setOnDismissListener(dialog -> mListener.onAdHidden(mAd))
                .show();
        mListener.onAdDisplayed(mAd);
        mRevenueListener.onAdRevenuePaid(mAd);
    }

    AlertDialog.Builder dialog(Activity activity) {
        return new AlertDialog.Builder(activity);
    }
}
