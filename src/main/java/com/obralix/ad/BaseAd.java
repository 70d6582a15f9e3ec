package com.obralix.ad;

/**
 * Base of every ad format. The game's native side creates each ad with a reference to its own
 * object and gets every event back through JNI with that reference.
 */
public abstract class BaseAd {
    private final long mNativeRef;

    public BaseAd(long nativeRef) {
        mNativeRef = nativeRef;
    }

    public abstract void load(String unitId);

    public abstract void show();

    // Only the ads that stay on screen hide and destroy.
    public void hide() {
    }

    public void destroy() {
    }

    protected void callOnLoaded() {
        onLoaded(mNativeRef);
    }

    protected void callOnFailedToLoad(int errorCode) {
        onFailedToLoad(mNativeRef, errorCode);
    }

    protected void callOnClicked() {
        onClicked(mNativeRef);
    }

    protected void callOnClosed(int code) {
        onClosed(mNativeRef, code);
    }

    // Implemented by the game as Java_com_obralix_ad_BaseAd_onLoaded and so on.
    private static native void onLoaded(long nativeRef);

    private static native void onFailedToLoad(long nativeRef, int errorCode);

    private static native void onClicked(long nativeRef);

    private static native void onClosed(long nativeRef, int code);
}
