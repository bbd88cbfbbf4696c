/*
 * A timer task that brings the sweet to the hero's height on each tick, only while in play on
 * screen 1, so it stops once an ending state is set.
 */
package unnamed;

import java.util.TimerTask;

import MainPackage.GameState;

/**
 * Keeps the sweet at the hero's height while the game is running.
 */
final class SweetTask extends TimerTask {
    private SweetItem target;

    public SweetTask(SweetItem target) {
        this.target = target;
    }

    public void run() {
        if (GameState.playState == 1 && GameState.screenId == 1) {
            target.updateHeroY();
        }
    }
}
