package com.obralix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.toh.game.GameNative;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The game's part in the tests: its activity handed to AdHelper, and its native side, whose kept
 * events each test starts without.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameSide {
    protected Activity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdHelper.init(activity);
        GameNative.load();
        GameNative.events();
    }

    protected static String events() {
        return GameNative.events();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * Makes the calls from a thread of the game's own, as its native side does, and waits for them.
     */
    protected static void onGameThread(Runnable calls) throws InterruptedException {
        Thread thread = new Thread(calls);
        thread.start();
        thread.join();
    }

    protected ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }
}
