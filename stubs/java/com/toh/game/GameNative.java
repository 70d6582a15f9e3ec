// Stand-in for the game's native side (a game engine, not rebuilt): the Java half of stubs/native/game.c.
package com.toh.game;

public class GameNative {
    /**
     * Loads the stand-in library from the path that the build gives in game.lib.
     */
    public static void load() {
        System.load(System.getProperty("game.lib"));
    }

    /**
     * The events that the game's side received since the last call, a line each:
     * "reference event code", with event one of loaded, failed, clicked, closed.
     */
    public static native String events();
}
