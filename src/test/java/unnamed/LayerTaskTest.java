/*
 * Checks the cloud and balloon tasks on a 320-pixel-wide emulator screen by calling run directly
 * instead of through their timers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import MainPackage.Emulator;
import MainPackage.GameState;

public class LayerTaskTest {

    @Test
    public void driftMovesTheCloudsInPlayAndWraps() {
        Cloud cloud = Emulator.newGame().scrollBg;
        DriftTask drift = new DriftTask(cloud);
        // One drift moves both clouds 2 pixels left, and in state 3 it moves nothing.
        drift.run();
        assertEquals(-2, cloud.x1);
        assertEquals(318, cloud.x2);
        GameState.playState = 3;
        drift.run();
        assertEquals(-2, cloud.x1);
        GameState.playState = 1;
        // Once x1 has moved past one screen width to the left, the next drift is expected to put
        // both copies back at 0 and 320.
        cloud.x1 = -322;
        drift.run();
        assertEquals(0, cloud.x1);
        assertEquals(320, cloud.x2);
    }

    @Test
    public void riseMovesTheBalloonsAndWraps() {
        Balloon balloon = new Balloon(Emulator.newGame());
        RiseTask rise = new RiseTask(balloon);
        // A rise moves both balloons 3 pixels left; from x1 = -321 it wraps them back to 0 and
        // 320.
        rise.run();
        assertEquals(-3, balloon.x1);
        assertEquals(317, balloon.x2);
        balloon.x1 = -321;
        rise.run();
        assertEquals(0, balloon.x1);
        assertEquals(320, balloon.x2);
    }
}
