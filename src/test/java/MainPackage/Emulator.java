/*
 * Gives tests a fresh GameState on a headless device with sound off, so tests drive frames and
 * scrolls by hand.
 */
package MainPackage;

import org.microemu.app.Headless;

/**
 * Starts MicroEmulator's headless 320x240 device once, with no MIDlet, so that tests make their
 * own games without the game's timers and thread.
 */
public final class Emulator {
    private static boolean started;

    public static GameState newGame() {
        // Each call still builds a new GameState, which resets the shared static game state for
        // the next test.
        if (!started) {
            Headless.main(new String[] {"--resizableDevice", "320", "240"});
            started = true;
        }
        GameState game = new GameState();
        // Sound off keeps tests from starting music during frames.
        game.soundOff = 1;
        return game;
    }
}
