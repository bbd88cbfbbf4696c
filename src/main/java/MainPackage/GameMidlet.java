/*
 * Starts the game once. The first startApp builds the GameState canvas, shows it and starts its
 * timers and frame loop, while pause and destroy do nothing.
 */
package MainPackage;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Starts the game.
 */
public final class GameMidlet extends MIDlet {

    private GameState game;

    protected void startApp() {
        // A repeat startApp after a pause must not build a second game and frame thread.
        if (game == null) {
            game = new GameState();
            Display.getDisplay(this).setCurrent(game);
            game.start();
        }
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
