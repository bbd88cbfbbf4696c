/*
 * Runs the whole MIDlet on the headless emulator and checks that its first screen is a 320x240
 * GameState on level 1 in play whose level has begun to scroll.
 */
package MainPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import unnamed.LevelRenderer;

public class GameMidletTest {

    @Test
    public void startsLevelOneScrollingOnA320x240Screen() throws InterruptedException {
        Headless.main(new String[] {"--resizableDevice", "320", "240", "--appclassloader", "system",
                "MainPackage.GameMidlet"});
        MIDlet midlet = (MIDlet) MIDletBridge.getCurrentMIDlet();
        Display display = Display.getDisplay(midlet);
        // Waits up to 50 x 20 ms = 1 s for startApp to set the current screen.
        for (int i = 0; i < 50 && display.getCurrent() == null; i++) {
            Thread.sleep(20);
        }
        GameState game = (GameState) display.getCurrent();
        assertEquals(320, game.screenWidth);
        assertEquals(240, game.screenHeight);
        assertEquals(1, GameState.level);
        assertEquals(1, GameState.playState);
        // 300 ms lets the renderer's timer tick several times, so the level is expected to have
        // moved left to a negative offset.
        Thread.sleep(300);
        assertTrue(LevelRenderer.offset < 0);
    }
}
