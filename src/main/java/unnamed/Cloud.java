/*
 * Draws the cloud strip across the top fifth of the screen. The image is scaled to the screen
 * width by a fifth of its height, paint draws it at x1 and x2, and DriftTask, run every 50 ms by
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
 * The cloud layer at the top of the screen. Two copies one screen width apart tile the screen
 * while DriftTask moves them.
 */
public final class Cloud {

    private Image image;
    private Timer timer;
    /**
     * Package-visible so DriftTask and the tests move them; x2 starts one screen width right of
     * x1.
     */
    int x1, x2;

    public Cloud(GameState game) {
        // reset needs only Screen.width, so it can run before the image loads.
        reset();
        try {
            image = ImageUtil.scale(Image.createImage("/res/cloud.png"), game.screenWidth, game.screenHeight / 5);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts both copies back at their start.
     */
    public void reset() {
        x1 = 0;
        x2 = Screen.width;
    }

    public void paint(Graphics g) {
        // Drawn from y 0, so the strip covers the top screenHeight / 5 pixels, 48 on a 240-pixel
        // screen.
        g.drawImage(image, x1, 0, Graphics.TOP | Graphics.LEFT);
        g.drawImage(image, x2, 0, Graphics.TOP | Graphics.LEFT);
    }

    public void startTimer() {
        // The timer is made only once, so repeat calls add no second task.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new DriftTask(this), 50, 50);
        }
    }
}
