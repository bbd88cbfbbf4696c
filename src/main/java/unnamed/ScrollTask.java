/*
 * A timer task that calls its renderer's scroll each time it fires, holding nothing but that
 * target.
 */
package unnamed;

import java.util.TimerTask;

/**
 * Scrolls a level on every tick of its renderer's timer.
 */
final class ScrollTask extends TimerTask {
    private LevelRenderer target;

    public ScrollTask(LevelRenderer target) {
        this.target = target;
    }

    public void run() {
        target.scroll();
    }
}
