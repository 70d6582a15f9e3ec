// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt), written from this project's calls.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
