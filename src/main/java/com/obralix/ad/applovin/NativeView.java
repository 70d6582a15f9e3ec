/*
 * Builds a MAX native ad view from the layout that BaseNativeView picks for the screen index and
 * fills its fields from a loaded ad after Native renders it. The binder maps the title, body,
 * icon, options and call-to-action ids, so every layout in the table has to use these ids for
 * them. setNativeAd truncates the texts, hides the body and button when the ad lacks them, tints
 * the button with the screen's color unless that color is white, and shows the star row only for
 * ratings of 3 and up.
 */
package com.obralix.ad.applovin;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.toh.game.R;
import com.obralix.AdHelper;
import com.obralix.ad.BaseNativeView;

public class NativeView extends BaseNativeView {

    public NativeView(int idx) {
        super(idx);
    }

    @Override
    public View createAdView() {
        // The layout comes from the screen index, for example ad_unified_quit for index 7.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(getAdViewId())
                .setTitleTextViewId(R.id.native_title)
                .setBodyTextViewId(R.id.native_body)
                .setIconImageViewId(R.id.native_icon)
                .setOptionsContentViewGroupId(R.id.native_options)
                .setCallToActionButtonId(R.id.native_cta)
                .build();

        return new MaxNativeAdView(binder, AdHelper.getActivity());
    }

    public void setNativeAd(final MaxNativeAd item, final MaxNativeAdView view) {
        if (item != null && view != null) {
            // The title is cut to 30 characters plus "...".
            TextView titleView = view.getTitleTextView();
            if (titleView != null) {
                // Title
                titleView.setText(TruncateAfter(item.getTitle(), 30));
            }

            TextView bodyView = view.getBodyTextView();
            if (bodyView != null) {
                // Description
                if (item.getBody() == null) {
                    // A missing body hides its view instead of leaving an empty line.
                    bodyView.setVisibility(View.GONE);
                } else {
                    bodyView.setVisibility(View.VISIBLE);
                    bodyView.setText(TruncateAfter(item.getBody(), 90));
                }
            }

            Button callToActionButton = view.getCallToActionButton();
            if (callToActionButton != null) {
                if (item.getCallToAction() == null) {

                    callToActionButton.setVisibility(View.GONE);
                } else {
                    callToActionButton.setVisibility(View.VISIBLE);
                    // For example "Install now for free" is 20 characters and becomes "Install now
                    // for...".
                    callToActionButton.setText(TruncateAfter(item.getCallToAction(), 15));

                    int bgColor = getButtonColor();
                    // White means keep the layout's own button background.
                    if(bgColor !=Color.WHITE)callToActionButton.setBackgroundTintList(
                            ColorStateList.valueOf(bgColor)
                    );
                }
            }

            ViewGroup ratingBar = view.findViewById(R.id.native_rating);
            if (ratingBar != null) {
                // Ratings below 3, or none, hide the whole row.
                if (item.getStarRating() == null || item.getStarRating() < 3) ratingBar.setVisibility(View.GONE);
                else {
                    ratingBar.setVisibility(View.VISIBLE);
                    // intValue drops the fraction, so 4.5 gives 4; the loop then hides every child
                    // from index 4 up, leaving four stars in a five-child row.
                    int num_star = item.getStarRating().intValue();
                    for (int i = ratingBar.getChildCount() - 1; i >= 0; i -= 1) {
                        if (i >= num_star) ratingBar.getChildAt(i).setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
