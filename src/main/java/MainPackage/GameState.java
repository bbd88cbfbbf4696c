/*
 * Runs the game screen. The constructor reads the saved highest level, builds the hero, sweet,
 * level renderer, clouds and balloons in that order, then startOver sets up level 1. start
 * launches each layer's timer and a thread that calls frame about every 50 ms, and frame reads
 * keys, paints back to front and shows the status line and ending banner. Game state lives in
 * static fields, so timer tasks, sprites and tests read and write it directly, and keyPressed
 * moves between play and the ending states.
 */
package MainPackage;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

import unnamed.Balloon;
import unnamed.Cloud;
import unnamed.Hero;
import unnamed.LevelData;
import unnamed.LevelRenderer;
import unnamed.SweetItem;

/**
 * The game screen. Holds the shared game state and runs the frame loop.
 */
public final class GameState extends GameCanvas implements Runnable {

    // playState 1 is play; the finish marker sets 3 (delivery failed), 4 (level complete) or 5
    // (last level done).
    public static int playState, screenId, level, maxLevel, coins, gifts;
    /**
     * When set, frame draws the life-gain sprite just right of the hero.
     */
    public static boolean delivered;

    /**
     * Indexed by playState minus 3, so its order must match states 3, 4 and 5.
     */
    private static final String[] ENDINGS = {"Delivery failed", "Level complete", "All levels complete"};

    /**
     * soundOff is 0 or 1 and flips as 1 - soundOff; it starts at 0, so sound is on.
     */
    public int screenWidth, screenHeight, soundOff;
    public Cloud scrollBg;

    Hero hero;
    SweetItem sweet;
    LevelRenderer renderer;
    Balloon balloon;
    Player music;

    public GameState() {
        super(false);
        setFullScreenMode(true);
        screenWidth = getWidth();
        screenHeight = getHeight();
        // Screen.width must be set before the Cloud and Balloon constructors, which read it to
        // place their second copy.
        Screen.width = screenWidth;
        String savedLevel = Preferences.load("level");
        // With no saved record maxLevel is 1; a saved value that is not a number makes parseInt
        // throw here.
        maxLevel = savedLevel == null ? 1 : Integer.parseInt(savedLevel);

        // The hero comes first: createSprites calls reset, which reads Hero.x and Hero.y.
        hero = new Hero(this);
        hero.loadSprite();
        sweet = new SweetItem(this);
        sweet.loadSprite();
        renderer = new LevelRenderer(this);
        renderer.loadImages();
        renderer.createSprites();
        scrollBg = new Cloud(this);
        balloon = new Balloon(this);
        startOver();
    }

    /**
     * Starts the game again at level 1 with no coins or gifts. The highest level reached stays.
     */
    private void startOver() {
        level = 1;
        coins = 0;
        gifts = 0;
        // Reloads level 1's layout and resets the renderer and the clouds; the balloons keep their
        // position.
        renderer.loadLayout(LevelData.level1);
        renderer.reset();
        scrollBg.reset();
        // screenId 1 with playState 1 is the pair SweetTask checks before it moves the sweet.
        screenId = 1;
        playState = 1;
    }

    /**
     * Key 0 turns the sound off or on. After the finish marker any key goes on: to the next level
     * after a completed one, else back to level 1.
     */
    protected void keyPressed(int keyCode) {
        // The toggle works in any state. Turning sound back on does not restart the music here;
        // only a later playMusic call does.
        if (keyCode == KEY_NUM0) {
            soundOff = 1 - soundOff;
            if (soundOff == 1 && music != null) {
                try {
                    music.stop();
                } catch (MediaException e) {
                    e.printStackTrace();
                }
            }
        }
        // Key 0 also reaches these checks, so in an ending state it both toggles sound and moves
        // on. In state 4 the tests expect nextLevel to raise the level, save it and set playState
        // back to 1.
        if (playState == 4) {
            renderer.nextLevel();
        } else if (playState == 3 || playState == 5) {
            startOver();
        }
    }

    /**
     * Starts the timers and the frame loop.
     */
    public void start() {
        // Layers move on their own timers while the thread only reads keys and paints, so movement
        // and painting run on different threads.
        renderer.startTimer();
        sweet.startTimer();
        scrollBg.startTimer();
        balloon.startTimer();
        new Thread(this).start();
    }

    /**
     * Loops until the thread is interrupted, sleeping 50 ms after each frame, so at most about 20
     * frames a second.
     */
    public void run() {
        while (true) {
            frame();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * Reads the keys, then paints and shows one frame.
     */
    void frame() {
        // Keys move the hero only in play; in the ending states frames still paint but held keys
        // are ignored. Holding UP and DOWN together cancels out, and Hero.y is not bounded here.
        if (playState == 1) {
            int keys = getKeyStates();
            // One step is larger than a car's 5-pixel push, so the hero can move against it.
            if ((keys & UP_PRESSED) != 0) {
                Hero.y -= 8;
            }
            if ((keys & DOWN_PRESSED) != 0) {
                Hero.y += 8;
            }
            // The sweet shows only in frames where FIRE is held.
            SweetItem.visible = (keys & FIRE_PRESSED) != 0;
        }
        // Painted back to front: sky fill, balloons, clouds, level, hero, sweet, then text on top.
        Graphics g = getGraphics();
        g.setColor(0x87CEEB);
        g.fillRect(0, 0, screenWidth, screenHeight);
        balloon.paint(g);
        scrollBg.paint(g);
        renderer.paint(g);
        hero.paint(g);
        sweet.paint(g);
        if (delivered) {
            LevelRenderer.lifeGainSprite.setPosition(Hero.x + Hero.sprite.getWidth(), Hero.y);
            LevelRenderer.lifeGainSprite.paint(g);
        }
        g.setColor(0x000000);
        g.drawString("Coins " + coins + "  Gifts " + gifts + "  Level " + level, 2, 2,
                Graphics.TOP | Graphics.LEFT);
        // The banner is one text line high at mid-screen; with a 240-pixel screen and a 16-pixel
        // font, top is (240 - 16) / 2 = 112, and state 4 shows ENDINGS[1].
        if (playState >= 3 && playState <= 5) {
            int height = g.getFont().getHeight();
            int top = (screenHeight - height) / 2;
            g.setColor(0xFFFFFF);
            g.fillRect(0, top, screenWidth, height);
            g.setColor(0x000000);
            g.drawString(ENDINGS[playState - 3] + " - press a key", screenWidth / 2, top, Graphics.TOP | Graphics.HCENTER);
        }
        // Nothing drawn above shows until the off-screen buffer is flushed here.
        flushGraphics();
    }

    /**
     * Plays the looped music, starting it only when it is not already playing.
     */
    public void playMusic() {
        try {
            // The player is made once and reused; a loop count of -1 repeats it without end.
            if (music == null) {
                music = Manager.createPlayer(getClass().getResourceAsStream("/res/sound/music.mid"), "audio/midi");
                music.setLoopCount(-1);
            }
            // Checking the state first means repeated calls do not restart the tune.
            if (music.getState() != Player.STARTED) {
                music.start();
            }
        } catch (MediaException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void playCoinSound() {
        playTone(84);
    }

    public void playGiftSound() {
        playTone(76);
    }

    /**
     * Plays a MIDI note for 150 ms at volume 80, so the coin's 84 sounds higher than the gift's
     * 76; failures are only printed.
     */
    private void playTone(int note) {
        try {
            Manager.playTone(note, 150, 80);
        } catch (MediaException e) {
            e.printStackTrace();
        }
    }
}
