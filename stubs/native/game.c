/*
 * Stand-in for the game's native side (a game engine, not rebuilt). It implements BaseAd's JNI
 * callbacks and keeps each event as a line "reference event code", in order, until
 * GameNative.events() hands them back to the example and the tests.
 */
#include <jni.h>
#include <stdio.h>

static char kept[65536];
static size_t used;

static void keep(jlong ref, const char *event, jint code) {
    int n = snprintf(kept + used, sizeof kept - used, "%lld %s %d\n", (long long) ref, event, (int) code);
    if (n > 0 && used + n < sizeof kept) used += n;
}

JNIEXPORT void JNICALL Java_com_obralix_ad_BaseAd_onLoaded(JNIEnv *env, jclass cls, jlong ref) {
    keep(ref, "loaded", 0);
}

JNIEXPORT void JNICALL Java_com_obralix_ad_BaseAd_onFailedToLoad(JNIEnv *env, jclass cls, jlong ref, jint code) {
    keep(ref, "failed", code);
}

JNIEXPORT void JNICALL Java_com_obralix_ad_BaseAd_onClicked(JNIEnv *env, jclass cls, jlong ref) {
    keep(ref, "clicked", 0);
}

JNIEXPORT void JNICALL Java_com_obralix_ad_BaseAd_onClosed(JNIEnv *env, jclass cls, jlong ref, jint code) {
    keep(ref, "closed", code);
}

JNIEXPORT jstring JNICALL Java_com_toh_game_GameNative_events(JNIEnv *env, jclass cls) {
    kept[used] = '\0';
    used = 0;
    return (*env)->NewStringUTF(env, kept);
}
