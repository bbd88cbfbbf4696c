/*
 * Shares the screen width statically; GameState's constructor sets it.
 */
package MainPackage;

/**
 * Holds the screen width for the tasks that have no GameState at hand.
 */
public final class Screen {
    public static int width;
}
