/*
 * Holds the hero's position and sprite in static fields shared with the level, the sweet and the
 * frame loop, which moves y on key presses. The constructor sets the start position, and
 * loadSprite must run before paint, which copies x and y onto the sprite and draws it.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import MainPackage.GameState;
import MainPackage.ImageUtil;

/**
 * The player's character. Its position and sprite are static, so the level and the sweet read
 * them directly.
 */
public final class Hero {

    private GameState game;

    public static int x, y;
    public static Sprite sprite;

    public Hero(GameState game) {
        this.game = game;
        // The hero starts at the left edge on the middle row.
        x = 0;
        // On a 240-pixel screen y starts at 240 * 2 / 5 = 96.
        y = game.screenHeight * 2 / 5;
    }

    /**
     * Loads the image and sprite of the hero.
     */
    public void loadSprite() {
        try {
            // Scaled to a tenth of the screen width by a fifth of its height, 32 by 48 on a
            // 320x240 screen; the sprite has one frame the size of the image.
            Image image = ImageUtil.scale(Image.createImage("/res/item/gameObjects/hero.png"),
                    (int) (game.screenWidth * 0.1), (int) (game.screenHeight * 0.2));
            sprite = new Sprite(image, image.getWidth(), image.getHeight());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void paint(Graphics g) {
        // The position is copied at every paint, so other code only changes x and y.
        sprite.setPosition(x, y);
        sprite.paint(g);
    }
}
