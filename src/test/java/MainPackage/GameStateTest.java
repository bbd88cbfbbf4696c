/*
 * Drives GameState frame by frame on the emulator, loading tiny layouts to check scrolling, coins,
 * car pushes, deliveries, level endings and the music toggle. Tests call frame and scroll
 * directly, since Emulator starts no timers or frame thread. As the test names and checks show,
 * cell codes 1, 8, 9 and 13 act as a car, a customer, a coin and the finish marker.
 */
package MainPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

import unnamed.Hero;
import unnamed.LevelRenderer;

public class GameStateTest {
    private GameState game;

    @Before
    public void setUp() {
        game = Emulator.newGame();
        // delivered is static and survives between tests, so it is cleared first.
        GameState.delivered = false;
        // One frame on an empty level puts the hero and sweet sprites where the checks read them.
        load();
        game.sweet.updateHeroY();
        game.frame();
    }

    /** Loads an empty level with the given cells, each a row, a column and a code. */
    private void load(int... cells) {
        // Three rows of 300 columns, all 0 unless set; load(1, 0, 9) puts code 9 at row 1, column
        // 0.
        int[][] layout = new int[3][300];
        for (int i = 0; i < cells.length; i += 3) {
            layout[cells[i]][cells[i + 1]] = cells[i + 2];
        }
        game.renderer.loadLayout(layout);
    }

    @Test
    public void scrollMovesTheLevelOnlyInPlay() {
        game.renderer.scroll();
        // One scroll in play moves the level 10 pixels left, and in state 3 it stays put.
        assertEquals(-10, LevelRenderer.offset);
        GameState.playState = 3;
        game.renderer.scroll();
        assertEquals(-10, LevelRenderer.offset);
    }

    @Test
    public void coinIsCountedOnce() {
        // Two frames over the same coin must still count 1.
        load(1, 0, 9);
        game.frame();
        game.frame();
        assertEquals(1, GameState.coins);
    }

    @Test
    public void carPushesTheHeroUp() {
        // A car beside the hero pushes it 5 pixels up in one frame.
        load(1, 0, 1);
        int y = Hero.y;
        game.frame();
        assertEquals(y - 5, Hero.y);
    }

    private void holdFire() {
        MIDletBridge.getGameCanvasKeyAccess(game).recordKeyPressed(game, Canvas.FIRE);
    }

    @Test
    public void deliveryNeedsFireAndIsShownFor15Ticks() {
        // A customer is served only while FIRE is held; once delivered, the flag lasts through 14
        // more scrolls and clears on the 15th.
        load(1, 1, 8);
        game.frame();
        assertFalse(GameState.delivered);
        holdFire();
        game.frame();
        assertTrue(GameState.delivered);
        for (int i = 0; i < 14; i++) {
            game.renderer.scroll();
        }
        assertTrue(GameState.delivered);
        game.renderer.scroll();
        assertFalse(GameState.delivered);
    }

    /**
     * Holds FIRE through the given number of deliveries, each to a new customer over two frames,
     * then touches the finish marker.
     */
    private void finish(int deliveries) {
        // FIRE stays held across the loop, so each fresh customer layout gives one delivery over
        // its two frames.
        holdFire();
        for (int i = 0; i < deliveries; i++) {
            load(1, 1, 8);
            game.frame();
            game.frame();
        }
        // The number of deliveries made before the finish marker decides which ending is set.
        load(0, 0, 13);
        game.frame();
    }

    @Test
    public void failedLevelStartsOverAtLevelOneKeepingTheSavedLevel() {
        // Saved before setUp so the new game's constructor reads maxLevel 2.
        Preferences.save("level", "2");
        setUp();
        GameState.coins = 4;
        // Two deliveries give state 3; any key then starts over at level 1 with no coins, while
        // maxLevel stays 2.
        finish(2);
        assertEquals(3, GameState.playState);
        game.keyPressed(Canvas.KEY_NUM5);
        assertEquals(1, GameState.playState);
        assertEquals(1, GameState.level);
        assertEquals(0, GameState.coins);
        assertEquals(2, GameState.maxLevel);
    }

    @Test
    public void completedLevelsLeadToTheNextUntilTheLast() {
        // Three deliveries complete the level and the key moves to level 2 and saves it; forcing
        // state 4 again reaches level 3, where three deliveries give state 5.
        finish(3);
        assertEquals(4, GameState.playState);
        game.keyPressed(Canvas.KEY_NUM5);
        assertEquals(1, GameState.playState);
        assertEquals(2, GameState.level);
        assertEquals("2", Preferences.load("level"));

        GameState.playState = 4;
        game.keyPressed(Canvas.KEY_NUM5);
        assertEquals(3, GameState.level);
        finish(3);
        assertEquals(5, GameState.playState);
    }

    @Test
    public void keyZeroTurnsTheMusicOff() {
        // With sound on, one frame is expected to start the music; key 0 then turns sound off and
        // stops the player.
        game.soundOff = 0;
        game.frame();
        assertEquals(Player.STARTED, game.music.getState());
        game.keyPressed(Canvas.KEY_NUM0);
        game.frame();
        assertEquals(1, game.soundOff);
        assertTrue(game.music.getState() != Player.STARTED);
    }
}
