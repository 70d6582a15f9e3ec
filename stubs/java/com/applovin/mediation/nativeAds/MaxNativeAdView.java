// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt), written from this project's calls.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The binder's layout, inflated into this view, with the views that the binder names.
 */
public class MaxNativeAdView extends FrameLayout {
    private final TextView mTitleTextView;
    private final TextView mBodyTextView;
    private final Button mCallToActionButton;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        LayoutInflater.from(context).inflate(binder.layoutId, this, true);
        mTitleTextView = findViewById(binder.titleTextViewId);
        mBodyTextView = findViewById(binder.bodyTextViewId);
        mCallToActionButton = findViewById(binder.callToActionButtonId);
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public TextView getBodyTextView() {
        return mBodyTextView;
    }

    public Button getCallToActionButton() {
        return mCallToActionButton;
    }
}
