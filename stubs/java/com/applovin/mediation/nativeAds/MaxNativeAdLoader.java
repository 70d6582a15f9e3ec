// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt), written from this project's calls.
package com.applovin.mediation.nativeAds;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.StandInAdService;

/**
 * Serves a native ad whose texts are made from the ad unit id, rated 4.5 stars. Each load pays
 * once. The stand-in holds nothing that destroy would free.
 */
public class MaxNativeAdLoader {
    private final String mAdUnitId;
    private MaxAdRevenueListener mRevenueListener;
    private MaxNativeAdListener mListener;

    public MaxNativeAdLoader(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        mRevenueListener = listener;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        MaxNativeAd nativeAd = new MaxNativeAd("Ad of " + mAdUnitId, "An ad served for the unit " + mAdUnitId,
                "Open " + mAdUnitId, 4.5);
        StandInAdService.load(new MaxAd(mAdUnitId, nativeAd), ad -> {
            mListener.onNativeAdLoaded(null, ad);
            mRevenueListener.onAdRevenuePaid(ad);
        }, error -> mListener.onNativeAdLoadFailed(mAdUnitId, error));
    }

    public void render(MaxNativeAdView view, MaxAd ad) {
        MaxNativeAd nativeAd = ad.getNativeAd();
        view.getTitleTextView().setText(nativeAd.getTitle());
        view.getBodyTextView().setText(nativeAd.getBody());
        view.getCallToActionButton().setText(nativeAd.getCallToAction());
        view.setOnClickListener(clicked -> mListener.onNativeAdClicked(ad));
    }

    public void destroy(MaxAd ad) {
    }

    public void destroy() {
    }
}
