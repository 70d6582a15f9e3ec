// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt), written from this project's calls.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
    private final String mTitle;
    private final String mBody;
    private final String mCallToAction;
    private final Double mStarRating;

    public MaxNativeAd(String title, String body, String callToAction, Double starRating) {
        mTitle = title;
        mBody = body;
        mCallToAction = callToAction;
        mStarRating = starRating;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getBody() {
        return mBody;
    }

    public String getCallToAction() {
        return mCallToAction;
    }

    public Double getStarRating() {
        return mStarRating;
    }
}
