/*
 * Keeps one static Session reference with no other state or methods.
 */
package MainPackage;

/**
 * The current session. No code opens one, so current stays null.
 */
public final class Session {
    public static Session current;
}
