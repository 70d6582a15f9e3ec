// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt), written from this project's calls.
package com.applovin.mediation.ads;

import android.app.ActivityThread;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.sdk.StandInAdService;

/**
 * A banner on the application's context. Each load pays once; while auto refresh is on, a loaded
 * banner loads again every REFRESH_MILLIS. A tap on a loaded banner is a click.
 */
public class MaxAdView extends FrameLayout {
    static final long REFRESH_MILLIS = 30_000;

    private final MaxAd mAd;
    private final Runnable mRefresh = this::loadAd;
    private MaxAdViewAdListener mListener;
    private MaxAdRevenueListener mRevenueListener;
    private boolean mAutoRefresh = true;

    public MaxAdView(String adUnitId) {
        super(ActivityThread.currentApplication());
        mAd = new MaxAd(adUnitId, null);
    }

    public void setListener(MaxAdViewAdListener listener) {
        mListener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        mRevenueListener = listener;
    }

    // The stand-in's stopAutoRefresh always pauses at once, so it reads no extra parameter.
    public void setExtraParameter(String key, String value) {
    }

    public void loadAd() {
        StandInAdService.load(mAd, ad -> {
            setOnClickListener(view -> mListener.onAdClicked(ad));
            mListener.onAdLoaded(ad);
            mRevenueListener.onAdRevenuePaid(ad);
            if (mAutoRefresh) startAutoRefresh();
        }, error -> mListener.onAdLoadFailed(mAd.getAdUnitId(), error));
    }

    public void startAutoRefresh() {
        mAutoRefresh = true;
        removeCallbacks(mRefresh);
        postDelayed(mRefresh, REFRESH_MILLIS);
    }

    public void stopAutoRefresh() {
        mAutoRefresh = false;
        removeCallbacks(mRefresh);
    }

    public void destroy() {
        stopAutoRefresh();
    }
}
