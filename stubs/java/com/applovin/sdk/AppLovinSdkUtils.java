// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt), written from this project's calls.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkUtils {
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
