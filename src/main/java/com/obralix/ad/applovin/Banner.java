/*
 * Wraps an AppLovin MAX banner that floats over the activity content and forwards its load, click,
 * failure and revenue events to BaseAd callbacks and AdHelper. create builds the view on the UI
 * thread, hidden and with auto-refresh stopped; load, show, hide, destroy and both setPosition
 * overloads are queued on the UI thread too, so create has to be queued before load for loadAd to
 * reach a view. Placement is either a preset position code turned into a gravity by Utils, or code
 * -1 with x and y offsets in dp turned into margins. A listener on the root view reapplies the
 * layout whenever the window bounds change, and show starts auto-refresh while hide stops it.
 */
package com.obralix.ad.applovin;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.obralix.AdHelper;
import com.obralix.ad.BaseAd;
import com.obralix.ad.Utils;

public class Banner extends BaseAd implements
        MaxAdViewAdListener,
        MaxAdRevenueListener{

    // Kích thước, Vị trí, Canh lề của Banner Ad
    private int mPositionCode = 1; // VD: VỊ TRÍ TRUNG TÂM NÓC, DƯỚI
    private int mWidthPx; // chiều rộng quảng cáo, MATCH_PARENT nếu <= 0
    /**
     * Set in createAdView from the tablet check, so getHeightInPixels returns 0 until create has
     * run on the UI thread.
     */
    private int mHeightPx; // chiều cao quảng cáo
    /**
     * Offsets are in dp and only used while the position code is -1.
     */
    private int mHorizontalOffset; // cách trái
    private int mVerticalOffset; // cách trên

    public Banner(long nativeRef) {
        super(nativeRef);
    }

    /**
     * Null until the queued createAdView has run.
     */
    private MaxAdView mAdView;

    /**
     * Must be called before load, since load only acts on an existing view.
     */
    public void create(final String unitId) {
        AdHelper.runOnUiThread(()-> createAdView(unitId));
    }

    @Override
    public void load(final String unitId) {
        // Checked on the UI thread, after a create() queued before this call has built the view.
        AdHelper.runOnUiThread(()-> {
            if (mAdView != null) mAdView.loadAd();
        });
    }

    @Override
    public void show() {
        // Visibility is set before updatePosition because updatePosition skips hidden views;
        // auto-refresh, stopped at creation, begins only here.
        AdHelper.runOnUiThread(()-> {
            if (mAdView != null) {
                mAdView.setVisibility(View.VISIBLE);
                updatePosition();
                mAdView.startAutoRefresh();
            }
        });
    }

    @Override
    public void hide() {
        AdHelper.runOnUiThread(()-> {
            if (mAdView != null) {
                // Stopping auto-refresh keeps a hidden banner from fetching new ads in the
                // background.
                mAdView.setVisibility(View.GONE);
                mAdView.stopAutoRefresh();
            }
        });
    }

    @Override
    public void destroy() {
        AdHelper.runOnUiThread(()-> {
            if (mAdView != null) {
                // The SDK view is released before it is detached from its parent.
                mAdView.destroy();
                ViewParent parent = mAdView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(mAdView);
                }
            }


            // Removing the root listener stops later layout passes from calling updatePosition on
            // this banner.
            AdHelper.getActivity().getWindow().getDecorView().getRootView().removeOnLayoutChangeListener(mLayoutChangeListener);
        });
    }

    /**
     * Any code other than -1 selects a preset gravity and ignores the stored offsets.
     */
    public void setPosition(int position) {
        AdHelper.runOnUiThread(() -> {
            mPositionCode = position;
            updatePosition();
        });
    }

    public void setPosition(int x, int y) {
        AdHelper.runOnUiThread(() -> {
            // -1 switches getLayoutParams to explicit margins built from x and y.
            mPositionCode = -1;
            mHorizontalOffset = x;
            mVerticalOffset = y;
            updatePosition();
        });
    }

    public int getHeightInPixels() {
        return mHeightPx;
    }

    public int getWidthInPixels() {
        return mWidthPx;
    }

    private void createAdView(String unitId) {
        // Standard banner height: 90dp on tablets, 50dp on phones
        mHeightPx = Utils.dip2px(AppLovinSdkUtils.isTablet(AdHelper.getActivity()) ? 90.0F : 50.0F);

        mAdView = new MaxAdView(unitId);

        mAdView.setListener(this);
        mAdView.setRevenueListener(this);

        // Set before the first stopAutoRefresh so the banner stays still until show starts
        // refreshing.
        mAdView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
        mAdView.stopAutoRefresh();
        mAdView.setBackgroundColor(Color.TRANSPARENT);
        // Hidden until show, which is also when auto-refresh starts.
        mAdView.setVisibility(View.GONE);

        // Added with the current params; a width of 0 or less makes the banner span its parent.
        AdHelper.getActivity().addContentView(mAdView, getLayoutParams());

        // Update the layout params whenever the root view's bounds change.
        mLayoutChangeListener = (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Equal old and new bounds mean nothing moved, so the relayout is skipped.
            if (left == oldLeft && right == oldRight && bottom == oldBottom && top == oldTop) return;
            updatePosition();
        };
        // The listener lives on the root view, not the banner, so destroy must remove it
        // separately.
        AdHelper.getActivity().getWindow().getDecorView().getRootView().addOnLayoutChangeListener(mLayoutChangeListener);
    }

    private void updatePosition() {
        if (mAdView != null && mAdView.getVisibility() == View.VISIBLE) {
            // The layout change is posted to the UI thread, and only while the banner is visible.
            AdHelper.runOnUiThread(() -> mAdView.setLayoutParams(getLayoutParams()));
        }
    }

    /**
     * With code -1 and offsets (10, 20) the margins are dip2px(10) and dip2px(20); with a preset
     * code such as 0 the left and top margins are 0 and only the gravity places the banner.
     */
    private FrameLayout.LayoutParams getLayoutParams() {
        int widthPx = mWidthPx <= 0 ? ViewGroup.LayoutParams.MATCH_PARENT : mWidthPx;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                widthPx,
                mHeightPx
        );

        layoutParams.gravity = Utils.getLayoutGravityForPositionCode(mPositionCode);

        if (mPositionCode == -1) {
            // Define direct layout params
            int horizontalOffsetPx = Utils.dip2px(mHorizontalOffset);
            int verticalOffsetPx = Utils.dip2px(mVerticalOffset);

            layoutParams.leftMargin = horizontalOffsetPx < 0 ? 0 : horizontalOffsetPx;
            layoutParams.topMargin = verticalOffsetPx < 0 ? 0 : verticalOffsetPx;

        } else { // Preset position code
            layoutParams.leftMargin = 0;

            switch (mPositionCode) {
                case 0:
                case 2:
                case 3:
                    layoutParams.topMargin = 0;
                    break;
            }
        }

        return layoutParams;
    }

    /**
     * Assigned in createAdView; destroy removes it from the root view.
     */
    private View.OnLayoutChangeListener mLayoutChangeListener;

    @Override
    public void onAdLoaded(MaxAd ad) {
        callOnLoaded();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        callOnClicked();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // The failure is logged with the unit id before its error code is passed to the game.
        AdHelper.logError("applovin banner %s load failed: %s", adUnitId, error.getMessage());
        callOnFailedToLoad(error.getCode());
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        // Revenue from each paid impression goes to AdHelper.
        AdHelper.onPaidEvent(ad);
    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }
}
