/*
 * Loads MAX native ads and renders each loaded ad into every NativeView registered by setViewIds,
 * while show, hide and setSizeAndPosition act only on the view whose index was last given to
 * setCurViewIdx. Each newly loaded ad replaces the previous one, which is destroyed first. destroy
 * releases the ad and the loader, then destroys every registered view. Views registered after a
 * load completes are not rendered until the next load.
 */
package com.obralix.ad.applovin;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.obralix.AdHelper;
import com.obralix.ad.BaseAd;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class Native extends BaseAd {

    public Native(long nativeRef) {
        super(nativeRef);
    }

    private MaxNativeAdLoader mAdLoader;
    private MaxAd mLoadedAd;
    /**
     * Keyed by screen index; registering the same index again replaces the earlier entry.
     */
    private final Map<Integer, NativeView> mViews = new HashMap<>();

    @Override
    public void load(String unitId) {
        // The loader is created once, so a later unitId is ignored until destroy clears it.
        if (mAdLoader == null) mAdLoader = newAdLoader(unitId);
        mAdLoader.loadAd();
    }

    @Override
    public void show() {
        // With no view for the current index, including the default -1, nothing happens.
        if (mViews.containsKey(mCurViewIdx))
            Objects.requireNonNull(mViews.get(mCurViewIdx)).show();
    }

    @Override
    public void hide() {
        if (mViews.containsKey(mCurViewIdx))
            Objects.requireNonNull(mViews.get(mCurViewIdx)).hide();
    }

    @Override
    public void destroy() {
        destroyAd();
        for (NativeView nv : mViews.values()) {
            nv.destroy();
        }
    }

    public void setViewIds(int[] viewIds) {
        for (int viewId : viewIds) {
            mViews.put(viewId, new NativeView(viewId));
        }
    }

    /**
     * -1 matches no view unless that index was registered.
     */
    private int mCurViewIdx = -1;
    public void setCurViewIdx(int idx) {
        mCurViewIdx = idx;
    }

    public void setSizeAndPosition(int width, int height, int horizontalOffset, int verticalOffset) {
        if (mViews.containsKey(mCurViewIdx))
            Objects.requireNonNull(mViews.get(mCurViewIdx)).setSizeAndPosition(width, height, horizontalOffset, verticalOffset);
    }

    private MaxNativeAdLoader newAdLoader(String unitId) {
        MaxNativeAdLoader adLoader = new MaxNativeAdLoader(unitId);
        // Revenue goes straight to AdHelper for every ad this loader returns.
        adLoader.setRevenueListener(AdHelper::onPaidEvent);

        adLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                onAdLoaded(ad);
            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                AdHelper.logError("applovin native %s load failed: %s", adUnitId, error.getMessage());
                callOnFailedToLoad(error.getCode());
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
                callOnClicked();
            }

            @Override
            public void onNativeAdExpired(MaxAd ad) {
                super.onNativeAdExpired(ad);
            }
        });

        return adLoader;
    }

    /**
     * The old ad is destroyed before the reference is replaced; every registered view gets the new
     * ad.
     */
    private void onAdLoaded(MaxAd ad) {
        if (mLoadedAd != null) {
            mAdLoader.destroy(mLoadedAd);
        }

        mLoadedAd = ad;
        callOnLoaded();

        for (NativeView view : mViews.values()) {
            // The cast holds because NativeView.createAdView builds a MaxNativeAdView.
            MaxNativeAdView adView = (MaxNativeAdView) view.getAdView();
            mAdLoader.render(adView, ad);
            view.setNativeAd(ad.getNativeAd(), adView);
        }
    }

    /**
     * The ad is destroyed before its loader, and both fields are cleared so a later load builds a
     * fresh loader.
     */
    private void destroyAd() {
        if (mAdLoader == null) return;
        if (mLoadedAd != null) {
            mAdLoader.destroy(mLoadedAd);
            mLoadedAd = null;
        }
        mAdLoader.destroy();
        mAdLoader = null;
    }
}
