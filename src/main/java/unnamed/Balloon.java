/*
 * Draws the balloon strip along the bottom fifth of the screen. The image is scaled to the screen
 * width by a fifth of its height, paint draws it at x1 and x2, and RiseTask, run every 50 ms by
 * the timer, shifts the copies left and wraps them.
 */
package unnamed;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import MainPackage.GameState;
import MainPackage.ImageUtil;
import MainPackage.Screen;

/**
 * The balloon layer at the bottom of the screen. Two copies one screen width apart tile the
 * screen while RiseTask moves them.
 */
public final class Balloon {

    private GameState game;
    private Image image;
    private Timer timer;
    /**
     * Package-visible so RiseTask and the tests move them; x2 starts one screen width right of x1.
     */
    int x1, x2;

    public Balloon(GameState game) {
        this.game = game;
        x1 = 0;
        // Reads Screen.width, so GameState must set it before making a Balloon.
        x2 = Screen.width;
        try {
            image = ImageUtil.scale(Image.createImage("/res/balloon.png"), game.screenWidth, game.screenHeight / 5);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void paint(Graphics g) {
        // Bottom-aligned: on a 240-pixel screen the image is 48 high and drawn from y = 192.
        int y = game.screenHeight - image.getHeight();
        g.drawImage(image, x1, y, Graphics.TOP | Graphics.LEFT);
        g.drawImage(image, x2, y, Graphics.TOP | Graphics.LEFT);
    }

    public void startTimer() {
        // The timer is made only once, so repeat calls add no second task.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new RiseTask(this), 50, 50);
        }
    }
}
