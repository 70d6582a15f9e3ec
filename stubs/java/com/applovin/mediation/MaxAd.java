// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt), written from this project's calls.
package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;

/**
 * An ad of one unit, served by the stand-in network, which pays nothing.
 */
public class MaxAd {
    private final String mAdUnitId;
    private final MaxNativeAd mNativeAd;

    public MaxAd(String adUnitId, MaxNativeAd nativeAd) {
        mAdUnitId = adUnitId;
        mNativeAd = nativeAd;
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }

    public String getNetworkName() {
        return "stand-in";
    }

    public double getRevenue() {
        return 0;
    }

    public MaxNativeAd getNativeAd() {
        return mNativeAd;
    }
}
