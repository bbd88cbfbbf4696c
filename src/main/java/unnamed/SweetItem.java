/*
 * Draws a single-frame sweet next to the hero at a saved height and shares its sprite and
 * visibility statically with LevelRenderer, which hides the sweet when a customer takes it.
 * loadSprite must run before paint, because paint uses the sprite it builds.
 */
package unnamed;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import MainPackage.GameState;
import MainPackage.ImageUtil;

public final class SweetItem{
    
    private GameState game;
     
    public static Sprite sweetSprite; 
    private Image sweetImage;
    private Timer timer;
    /**
     * Hero height captured by updateHeroY; the sweet stays at this y and does not follow later
     * hero moves.
     */
    int heroY;

    public static boolean visible;

    public SweetItem(GameState game) {
        this.game = game;
       
        visible = false;
    }
    public void updateHeroY(){
        heroY = Hero.y;
    }
    /**
     * Loads the image and sprite of the sweet.
     */
    public void loadSprite() {
             try{
                 int width = (int)(game.screenWidth*0.08);
                 int height = (int)(game.screenHeight*0.08666666666666664);
               sweetImage = ImageUtil.scale(Image.createImage("/res/item/gameObjects/sweet.png"), width, height);
               sweetSprite = new Sprite(sweetImage, sweetImage.getWidth(), sweetImage.getHeight());

             }catch (IOException e) {
                 e.printStackTrace();
             }       
      
    }

    public void paint(Graphics g){
        sweetSprite.setVisible(visible);
        // The x is the hero sprite's width, a fixed column, and not the hero's current x.
        sweetSprite.setPosition( Hero.sprite.getWidth(), heroY);
        sweetSprite.paint(g);
    }
    
    public void startTimer() {
        // Starts at most one timer; SweetTask first runs after 50 ms and then every 50 ms.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new SweetTask(this), 50, 50);
        }
    }
  
   
  
}
