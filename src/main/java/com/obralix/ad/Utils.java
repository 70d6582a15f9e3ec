package com.obralix.ad;

import android.view.Gravity;

import com.obralix.AdHelper;

public class Utils {

    public static int dip2px(float dp) {
        return Math.round(dp * AdHelper.getActivity().getResources().getDisplayMetrics().density);
    }

    /**
     * -1 is placed by margins from the top left. The preset codes: 0 top centre, 1 bottom centre,
     * 2 top left, 3 top right, 4 bottom left, 5 bottom right, 6 centre. Any other code is 1.
     */
    public static int getLayoutGravityForPositionCode(int code) {
        switch (code) {
            case -1:
            case 2:
                return Gravity.TOP | Gravity.LEFT;
            case 0:
                return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            case 3:
                return Gravity.TOP | Gravity.RIGHT;
            case 4:
                return Gravity.BOTTOM | Gravity.LEFT;
            case 5:
                return Gravity.BOTTOM | Gravity.RIGHT;
            case 6:
                return Gravity.CENTER;
            case 1:
            default:
                return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
    }
}
