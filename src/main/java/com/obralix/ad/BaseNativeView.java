/*
 * Abstract base for a native ad view laid over the activity's content, where one screen index
 * picks the layout resource, the background color and the call-to-action button color from static
 * tables. The constructor queues initAdView on the UI thread, which gets the view from the
 * subclass's createAdView, adds it hidden to the activity and paints its background. show, hide,
 * setSize, setPosition, setSizeAndPosition and destroy each run on the UI thread and share the
 * size and offset fields that getLayoutParams turns into width, height and top-left margins.
 * Layout is only reapplied while the view is visible, and show reapplies it after making the view
 * visible.
 */
package com.obralix.ad;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.toh.game.R;
import com.obralix.AdHelper;

import java.util.HashMap;
import java.util.Objects;

/**
 * Suppresses the serialVersionUID warning for the two anonymous HashMap subclasses that the
 * double-brace initializers below create.
 */
@SuppressWarnings("serial")
public abstract class BaseNativeView {
// NATIVE
    private static final int NATIVE_IDX_SPLASH = 0;
    /**
     * Indices 0 to 7 key both tables below and the switch in getButtonColor; any other index gets
     * the default layout, button color and background.
     */
    private static final int NATIVE_IDX_MAIN = 1;
    private static final int NATIVE_IDX_WIN = 2;
    private static final int NATIVE_IDX_LV_COMPLETE = 3;
    private static final int NATIVE_IDX_LAST_CHANCE = 4;
    private static final int NATIVE_IDX_LOSE = 5;
    private static final int NATIVE_IDX_BANNER = 6;
    private static final int NATIVE_IDX_QUIT = 7;
    // List của giao diện
    private static final HashMap<Integer, Integer> sScreenLayouts = new HashMap<Integer, Integer>() {{
        // Layout resource per screen index; getAdViewId falls back to native_ad_0 for an index
        // missing here.
        put(NATIVE_IDX_SPLASH, R.layout.native_ad_0);
        put(NATIVE_IDX_MAIN, R.layout.ad_unified_3);
        put(NATIVE_IDX_WIN, R.layout.ad_unified_1);
        put(NATIVE_IDX_LV_COMPLETE, R.layout.native_ad_1);
        put(NATIVE_IDX_LAST_CHANCE, R.layout.ad_unified_2_1);
        put(NATIVE_IDX_LOSE, R.layout.native_ad_2);
        put(NATIVE_IDX_BANNER, R.layout.ad_unified_banner);
        put(NATIVE_IDX_QUIT, R.layout.ad_unified_quit);
    }};

    /**
     * Only four screens have their own background; initAdView gives every other index black at
     * alpha 153 of 255, about 60% opaque.
     */
    private static final HashMap<Integer, Integer> sScreenBgColors = new HashMap<Integer, Integer>() {{
        // Gray at alpha 128 of 255, about half opaque.
        put(NATIVE_IDX_WIN, Color.argb(128, 50, 50, 50));
        put(NATIVE_IDX_LAST_CHANCE, Color.TRANSPARENT);
        put(NATIVE_IDX_LOSE, Color.TRANSPARENT);
        put(NATIVE_IDX_LV_COMPLETE, Color.TRANSPARENT);
    }};

// BUTTON
// Màu button
    private static final int BUTTON_COLOR_GREEN = 0xFF0A9224;
    /**
     * Both button colors are opaque ARGB values, with 0xFF as the alpha byte.
     */
    private static final int BUTTON_COLOR_BLUE = 0xFF029DE0;

    /**
     * Blue for splash, banner and quit, white for last chance and lose, green for the rest and for
     * any unknown index; NativeView leaves the button untinted when this returns white.
     */
    protected int getButtonColor() {
        switch (mIdx) {
            case NATIVE_IDX_SPLASH:
            case NATIVE_IDX_BANNER:
            case NATIVE_IDX_QUIT:
                return BUTTON_COLOR_BLUE;
            case NATIVE_IDX_LAST_CHANCE:
            case NATIVE_IDX_LOSE:
                return Color.WHITE;
            case NATIVE_IDX_MAIN:
            case NATIVE_IDX_LV_COMPLETE:
            case NATIVE_IDX_WIN:
            default:
                return BUTTON_COLOR_GREEN;
        }
    }

    /**
     * For example index 4 gives ad_unified_2_1, while index 9 is not in the table and gets
     * native_ad_0.
     */
    protected int getAdViewId() {
        int layoutId = R.layout.native_ad_0;
        if (BaseNativeView.sScreenLayouts.containsKey(mIdx))
            layoutId = Objects.requireNonNull(BaseNativeView.sScreenLayouts.get(mIdx));

        return layoutId;
    }

    /**
     * Keeps the first length characters and appends "...", so ("Hello world", 5) gives "Hello...";
     * a length of 0 or less, or a string no longer than length, comes back unchanged. original
     * must not be null, since its length is read.
     */
    protected static String TruncateAfter(String original, int length) {
        String result = original;
        if (length > 0 && result.length() > length) {
            result = result.substring(0, length) + "...";
        }
        return result;
    }

    /**
     * Fixed at construction; picks the layout, background and button color for this view.
     */
    private final int mIdx;
    public BaseNativeView(int idx) {
        mIdx = idx;
        // Building the view is queued, so getAdView can return null until initAdView has run.
        AdHelper.runOnUiThread(this::initAdView);
    }

    /**
     * Null before initAdView runs and after destroy; show, hide and destroy check it before use.
     */
    @Nullable
    private View mAdView;

    @Nullable
    public View getAdView() {
        return mAdView;
    }

    /**
     * Called once from initAdView on the UI thread; it must not return null, because its
     * visibility is set right after.
     */
    public abstract View createAdView();

    /**
     * Used as-is for the layout width and height in pixels, so both are 0 until a size is set;
     * negative LayoutParams constants such as WRAP_CONTENT pass through unchanged.
     */
    private int mWidthPx;
    private int mHeightPx;

    /**
     * Become the left and top margins; negative values are clamped to 0.
     */
    private int mHorizontalOffset;
    private int mVerticalOffset;

    /**
     * Visibility is set first because updatePosition skips hidden views, so size and position
     * changed while hidden take effect here.
     */
    public void show() {
        AdHelper.runOnUiThread(() -> {
            if (mAdView != null) {
                mAdView.setVisibility(View.VISIBLE);

                updatePosition();
            }
        });
    }

    public void hide() {
        AdHelper.runOnUiThread(() -> {
            if (mAdView != null) mAdView.setVisibility(View.GONE);
        });
    }

    /**
     * The values are stored even while the view is hidden and applied when show runs.
     */
    public void setSize(int width, int height) {
        AdHelper.runOnUiThread(() -> {
            mWidthPx = width;
            mHeightPx = height;
            updatePosition();
        });
    }

    public void setPosition(int horizontalOffset, int verticalOffset) {
        AdHelper.runOnUiThread(() -> {
            mHorizontalOffset = horizontalOffset;
            mVerticalOffset = verticalOffset;
            updatePosition();
        });
    }

    public void setSizeAndPosition(int width, int height, int horizontalOffset, int verticalOffset) {
        AdHelper.runOnUiThread(() -> {
            mWidthPx = width;
            mHeightPx = height;
            mHorizontalOffset = horizontalOffset;
            mVerticalOffset = verticalOffset;
            updatePosition();
        });
    }

    /**
     * Detaches the view from its parent and drops the reference, so later show and hide calls do
     * nothing.
     */
    public void destroy() {
        AdHelper.runOnUiThread(() -> {
            if (mAdView != null) {
                ViewParent parent = mAdView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(mAdView);
                }

                mAdView = null;
            }
        });
    }

    private void initAdView() {
        mAdView = createAdView();
        // Starts hidden so nothing appears until show is called.
        mAdView.setVisibility(View.GONE);

        // addContentView layers the view above the activity's existing content, using whatever
        // size and offsets are stored at this point.
        AdHelper.getActivity().addContentView(mAdView, getLayoutParams());

        //sets the background color.
        if (BaseNativeView.sScreenBgColors.containsKey(mIdx)) {
            // Screens in the color table use their own color; all others fall to the 60% black
            // below.
            mAdView.setBackgroundColor(
                Objects.requireNonNull(BaseNativeView.sScreenBgColors.get(mIdx))
            );
        }
        else mAdView.setBackgroundColor(Color.argb(153, 0, 0, 0));
    }

    /**
     * Does nothing while the view is hidden; the change is posted to the UI thread.
     */
    private void updatePosition() {
        if (mAdView != null && mAdView.getVisibility() == View.VISIBLE) {
            AdHelper.runOnUiThread(() -> mAdView.setLayoutParams(getLayoutParams()));
        }
    }

    /**
     * For example setSizeAndPosition(300, 250, -10, 40) yields width 300, height 250, left margin
     * 0 and top margin 40.
     */
    private FrameLayout.LayoutParams getLayoutParams() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );

        // Position code -1 is the same code Banner uses when it places its view by explicit
        // offsets.
        layoutParams.gravity = Utils.getLayoutGravityForPositionCode(-1);

        // Clear any margins set on the previous position before setting margins for the new position.
        layoutParams.bottomMargin = 0;
        layoutParams.rightMargin = 0;

        // Define direct layout params
        layoutParams.leftMargin = mHorizontalOffset < 0 ? 0 : mHorizontalOffset;
        layoutParams.topMargin = mVerticalOffset < 0 ? 0 : mVerticalOffset;

        layoutParams.width = mWidthPx;
        layoutParams.height = mHeightPx;

        return layoutParams;
    }
}
