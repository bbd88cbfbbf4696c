/*
 * Lays out and plays one level as a grid of cell codes, copied from a 3-row by 300-column
 * LevelData table, that scrolls left by a shared offset. loadImages must run before createSprites,
 * and createSprites ends by calling reset. The timer task started by startTimer and the paint
 * method share offset, frameCount and the layout copy. Each paint walks every cell, draws the
 * sprite for its code and applies that code's rule against Hero or SweetItem: it pushes the hero
 * at cars, counts coins, gifts and deliveries, clears collected cells and sets GameState.playState
 * at the finish cell. nextLevel advances GameState.level, saves progress and reloads the layout.
 */
package unnamed;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import MainPackage.GameState;
import MainPackage.ImageUtil;
import MainPackage.Preferences;
import MainPackage.Session;

public final class LevelRenderer {

    private GameState game;
	
    private Image lifeGainImage;
    private Image car1Image, car2Image, car3Image,car4Image;
    private Image giftImage;
    private Image coinImage;
    private Image giftTagImage, customerTagImage;
    private Image customerImage, sparkleImage;
    private Image failedImage, successImage;


    public static Sprite lifeGainSprite,car1Sprite,car2Sprite,car3Sprite,car4Sprite;
    public static Sprite giftSprite,coinSprite;
    public static Sprite giftTagSprite; 
    public static Sprite customerTagSprite,customerSprite;
    private static Sprite sparkleSprite;
    private static Sprite failedSprite, successSprite;
    
    private Timer timer;
    /**
     * Working copy of the current level, indexed [row][column]; paint overwrites cells (to 0 or 7)
     * as items are used, so the copy changes during play.
     */
    private int [][]levelLayout;
    /**
     * Pixel x of column 0; starts at 0 and only decreases through scroll, so later columns slide
     * onto the screen from the right.
     */
    public static int offset=0;
    /**
     * Cursor for the cell being drawn; paint relies on y equalling screenHeight/5 when it starts,
     * which reset and the end of each column keep true.
     */
    private static int x,y;
    /**
     * Customers served this level; the finish cell (code 13) needs at least 3.
     */
    private  static int deliveries=0;
    
   
    public LevelRenderer(GameState game) {
        this.game = game;
       
        levelLayout= new int[3][300];
        loadLayout(LevelData.level1);
    }
    /**
     * Copies exactly 3x300 values, so layout must be at least that size. Because the values are
     * copied, clearing collected cells never changes the LevelData arrays.
     */
    public void loadLayout( int[][] layout){
        for(int i=0;i<3; i++){
            for(int j=0;j<300; j++){ 
                levelLayout[i][j]=layout[i][j];
            }
        }
    }
      /**
     * Loads the images required for the level.
     */
    public void loadImages() {
        // A failure loading any of the first three images jumps to the outer catch and skips every
        // later group, while each inner try loses only its own group.
        try {
        	sparkleImage = ImageUtil.scale(Image.createImage("/res/item/gameObjects/sparkle.png"),(int)(0.159375*game.screenWidth), (int)(0.19166666666666668*game.screenHeight) );
        	failedImage = ImageUtil.scale(Image.createImage("/res/item/decorator/delivery-failed.png"),(int)(0.55625*game.screenWidth), (int)(0.55625*game.screenHeight) );
        	successImage = ImageUtil.scale(Image.createImage("/res/item/decorator/delivery-success.png"),(int)(0.55625*game.screenWidth), (int)(0.55625*game.screenHeight) );

        	
             try{
                 // Coin sheet holds 4 frames: with screenHeight 240, width is 19, rounded down to
                 // 16, so the sheet is requested at 64x19 and createSprites cuts it into four
                 // 16-pixel frames.
                 int width = (int)(game.screenHeight*0.08175);
                 int height = (int)(game.screenHeight*0.08175);
                 if(width%4 !=0 ){
                     width = width -(width%4);
                 }
                 coinImage = ImageUtil.scale(Image.createImage("/res/item/gameObjects/coin.png"), 4*width, height);
             }catch (IOException e) {
                 e.printStackTrace();
             }
            
             try{
                 int width = (int)(game.screenWidth*0.1);
                 int height = (int)(game.screenHeight*0.20888888);
                 // Per-frame width is cut to a multiple of the frame count (3 here), and the sheet
                 // is requested at 3 frames wide.
                 if(width%3 !=0 ){
                     width = width -(width%3);
                 }
                 customerImage = ImageUtil.scale(Image.createImage("/res/item/gameObjects/customer2.png"), 3*width, height);
             }catch (IOException e) {
                 e.printStackTrace();
             }
             
              try{
                 int width = (int)(game.screenWidth*0.2825);
                 int height = (int)(game.screenHeight*0.15);
                 if(width%2 !=0 ){
                     width = width -(width%2);
                 }
                 giftTagImage = ImageUtil.scale(Image.createImage("/res/item/gameObjects/giftTag.png"), 2*width, height);
                 customerTagImage = ImageUtil.scale(Image.createImage("/res/item/gameObjects/customer_tag.png"), 2*width, height);

             }catch (IOException e) {
                 e.printStackTrace();
             }
             
              try{
                 int width = (int)(game.screenWidth*0.3125);
                 int height = (int)(game.screenHeight*(2.25/9));
                 if(width%2 !=0 ){
                     width = width -(width%2);
                 }
                 car1Image = ImageUtil.scale(Image.createImage("/res/item/gameObjects/car1.png"), 2*width, height);
                 car2Image = ImageUtil.scale(Image.createImage("/res/item/gameObjects/car2.png"), 2*width, height);
                 car3Image = ImageUtil.scale(Image.createImage("/res/item/gameObjects/car3.png"), 2*width, height);
                 car4Image = ImageUtil.scale(Image.createImage("/res/item/gameObjects/car4.png"), 2*width, height);
        
             }catch (IOException e) {
                 e.printStackTrace();
             }    
             
              try{
                 int width = (int)(game.screenWidth*0.08);
                 int height = (int)(game.screenHeight*0.08666666666666664);
                 if(width%3 !=0 ){
                     width = width -(width%3);
                 }
                 giftImage = ImageUtil.scale(Image.createImage("/res/item/gameObjects/gift.png"), 3*width, height);
             }catch (IOException e) {
                 e.printStackTrace();
             }
               
             
             // Single-frame image, so its width needs no rounding.
             try{
                 int width = (int)(game.screenWidth*0.15);
                 int height = (int)(game.screenHeight*0.17666666666666664);
                 lifeGainImage = ImageUtil.scale(Image.createImage("/res/life-gain.png"), width, height);
             }catch (IOException e) {
                 e.printStackTrace();
             }       
            
            
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the sprites for the level.
     */
    public void createSprites() {
       
    	// Frame widths must match the sheet layouts built in loadImages: 2 frames for cars and
    	// tags, 3 for gift and customer, 4 for coin, 1 for the rest.
    	sparkleSprite = new Sprite(sparkleImage,sparkleImage.getWidth(),sparkleImage.getHeight());
    	
    	car1Sprite = new Sprite(car1Image, car1Image.getWidth()/2, car1Image.getHeight());
        car2Sprite = new Sprite(car2Image, car2Image.getWidth()/2, car2Image.getHeight());
        car3Sprite = new Sprite(car3Image, car3Image.getWidth()/2, car3Image.getHeight());
        car4Sprite = new Sprite(car4Image, car4Image.getWidth()/2, car4Image.getHeight());
    	
    	coinSprite = new Sprite(coinImage,coinImage.getWidth()/4,coinImage.getHeight());
    	
    	giftSprite = new Sprite(giftImage,giftImage.getWidth()/3,giftImage.getHeight());
    	customerSprite = new Sprite(customerImage, customerImage.getWidth()/3,customerImage.getHeight());
    	
    	
    	giftTagSprite = new Sprite(giftTagImage,giftTagImage.getWidth()/2,giftTagImage.getHeight());
    	customerTagSprite = new Sprite(customerTagImage,customerTagImage.getWidth()/2,customerTagImage.getHeight());
    	
    	failedSprite = new Sprite(failedImage,failedImage.getWidth(),failedImage.getHeight());
    	successSprite = new Sprite(successImage,successImage.getWidth(),successImage.getHeight());
    
    	
 
    	lifeGainSprite = new Sprite(lifeGainImage, lifeGainImage.getWidth(), lifeGainImage.getHeight());
       
        // Runs last because reset uses sparkleSprite, which has to exist first.
        reset();
    }

    /**
     * Starts the timer task for this renderer.
     */
    public void startTimer() {
        // Guard makes repeated calls start only one timer; the task first runs after 50 ms and
        // then every 50 ms.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new ScrollTask(this), 50, 50);
        }
    }

    /**
     * Resets the renderer to the initial state.
     */
    public void reset() {
        offset = 0;
        x = 0;
        // First row is drawn at one fifth of the screen height.
        y = game.screenHeight/5;
       sparkleSprite.setVisible(false);
        sparkleSprite.setPosition(Hero.x, Hero.y);
        deliveries=0;
       
    }

    public void  nextLevel(){
    	// With a session present the game goes to screen 3 with playState 0; otherwise play
    	// resumes on screen 1 in playState 1.
    	if(Session.current!=null){
            GameState.screenId=3;   	
            GameState.playState=0;
    	}
    	else{
            GameState.screenId=1;
            GameState.playState=1;
    	}
    	
        reset();
        game.scrollBg.reset();
        
        // Reset the scroll offset.
       offset=0;
        
        // Level 1 becomes 2 and loads level2, and 2 becomes 3 and loads level3; anything past 3
        // sets playState 5 and keeps the old layout.
        switch(++GameState.level){
        case 2:{
            // Raises maxLevel only by one step, so replaying an earlier level never lowers saved
            // progress.
            if(GameState.maxLevel==1){
            	GameState.maxLevel=2;
            }
            // Music starts only in the resumed-play branch; in the session branch screenId is 3,
            // so this never fires.
            if(game.soundOff==0 && GameState.screenId==1 && GameState.playState==1){
               game.playMusic();
            }
            // Progress is stored as the decimal string of maxLevel under the key "level".
            Preferences.save("level", GameState.maxLevel+"");
            loadLayout(LevelData.level2);
            break;
        }
        case 3:{
            if(GameState.maxLevel==2){
            	GameState.maxLevel=3;
            }
            if(game.soundOff==0 && GameState.screenId==1 && GameState.playState==1){
               game.playMusic();
            }
            Preferences.save("level", GameState.maxLevel+"");
            loadLayout(LevelData.level3);
            break;
        }   
        default:{
        	GameState.playState=5;
            break;
        }
        } 
    }
         
    /**
     * Paints the level with the required graphics.
     *
     * @param g The graphics object to use for drawing.
     */
    public void paint(Graphics g) {
    	// Checked on every frame, so music is requested again each paint while play is active with
    	// sound on.
    	if(game.soundOff==0 && GameState.screenId==1  && GameState.playState==1){
            game.playMusic();
        }
    	// Drawing starts from the scrolled position of column 0.
    	x = offset;
    	
    	if(GameState.level < 4){
        // Every column is visited even when off screen, so rules such as collisions run for all
        // cells each frame.
        for (int j = 0; j <300; j++) { // one column of the level per step

            for (int i = 0; i < 3; i++) {
    
                if (levelLayout[i][j] == 1) {
                	
                	car1Sprite.setPosition(x, y);
                	car1Sprite.paint(g);
                	// Hits if the hero's span meets the left half of the car frame and the hero's
                	// vertical midpoint lies strictly inside the car's height.
                	if(Hero.x+Hero.sprite.getWidth()>=car1Sprite.getX() && Hero.x<=car1Sprite.getX()+car1Sprite.getWidth()/2
							&& Hero.y+Hero.sprite.getHeight()/2>car1Sprite.getY() && Hero.y+Hero.sprite.getHeight()/2<car1Sprite.getY()+car1Sprite.getHeight()){
							
                		sparkleSprite.setVisible(true);
							// Moves the hero up 5 pixels on each frame the overlap lasts.
							Hero.y -= 5;
						}
                		sparkleSprite.setVisible(false);
                	
                }
                if (levelLayout[i][j] == 2) {
                	
                	car2Sprite.setPosition(x, y);
                	car2Sprite.paint(g);
                	if(Hero.x+Hero.sprite.getWidth()>=car2Sprite.getX() && Hero.x<=car2Sprite.getX()+car2Sprite.getWidth()/2
							&& Hero.y+Hero.sprite.getHeight()/2>car2Sprite.getY() && Hero.y+Hero.sprite.getHeight()/2<car2Sprite.getY()+car2Sprite.getHeight()){
							
							sparkleSprite.setVisible(true);
							Hero.y -= 5;
						}
						sparkleSprite.setVisible(false);
                }
    
                if (levelLayout[i][j] == 3) {
                	
                	car3Sprite.setPosition(x, y);
                	car3Sprite.paint(g);
                	if(Hero.x+Hero.sprite.getWidth()>=car3Sprite.getX() && Hero.x<=car3Sprite.getX()+car3Sprite.getWidth()/2
							&& Hero.y+Hero.sprite.getHeight()/2>car3Sprite.getY() && Hero.y+Hero.sprite.getHeight()/2<car3Sprite.getY()+car3Sprite.getHeight()){
							
                		sparkleSprite.setVisible(true);
							Hero.y -= 5;
						}
						sparkleSprite.setVisible(false);
                }
    
                if (levelLayout[i][j] == 4) {
       
                	car4Sprite.setPosition(x, y);
                	car4Sprite.paint(g);
                	if(Hero.x+Hero.sprite.getWidth()>=car4Sprite.getX() && Hero.x<=car4Sprite.getX()+car4Sprite.getWidth()/2
                			&& Hero.y+Hero.sprite.getHeight()/2>car4Sprite.getY() && Hero.y+Hero.sprite.getHeight()/2<car4Sprite.getY()+car4Sprite.getHeight()){
							
							sparkleSprite.setVisible(true);
							Hero.y -= 5;
							
							
						}
						sparkleSprite.setVisible(false);

                }
       
                if (levelLayout[i][j] == 5) {
               
                		customerTagSprite.setPosition(x, y);
                		customerTagSprite.paint(g);
                		// The tag is removed once it has scrolled to screenWidth minus twice its
                		// frame width; with screenWidth 320 the frame is 90 wide, so it clears
                		// when x reaches 140.
                		if(customerTagSprite.getX() <= game.screenWidth-customerTagSprite.getWidth()*2 ){
                			levelLayout[i][j] = 0;
                			
                		}
                	}
                if (levelLayout[i][j] == 6) {
                                
                		giftTagSprite.setPosition(x, y);
                		giftTagSprite.paint(g);
                		if(giftTagSprite.getX() <= game.screenWidth-giftTagSprite.getWidth()*2 ){
                			levelLayout[i][j] = 0;	
                		}
                           
                }
                if (levelLayout[i][j] == 7) {
           
                		// Customers are drawn one sixth of their height below the row line.
                		customerSprite.setPosition(x, y+customerSprite.getHeight()/6);
                		customerSprite.paint(g);
                		
                }
 
                if (levelLayout[i][j] == 8) {
                
                		customerSprite.setPosition(x, y+customerSprite.getHeight()/6);
                		customerSprite.paint(g);
                		
                		// Sprite.collidesWith reports no hit when either sprite is invisible, so a
                		// customer takes the sweet only while SweetItem.visible is true;
                		// frameCount is reset so scroll clears GameState.delivered 15 ticks later.
                		if(customerSprite.collidesWith(SweetItem.sweetSprite, true)){
                			SweetItem.visible=false;
                			deliveries=deliveries+1;
                			frameCount=0;
                			GameState.delivered=true;
                			System.out.println("WEll Done....."+deliveries);
                			// Code 7 draws the same customer but takes no more sweets.
                			levelLayout[i][j] = 7;
                		}
                        
                }
                // Applies any hide from a delivery at once, so later cells in the same frame
                // cannot collide with the same sweet.
                SweetItem.sweetSprite.setVisible(SweetItem.visible);
                
                if(levelLayout[i][j] ==9) {
                	coinSprite.setPosition(x,y);
               		coinSprite.paint(g);
                	// Pixel-level test; a collected coin is set to 0 so it is neither drawn nor
                	// counted again.
                	if(Hero.sprite.collidesWith(coinSprite, true)){
                		if (game.soundOff == 0) {
   	                        game.playCoinSound();
   	                   }
                		levelLayout[i][j] = 0;
                		GameState.coins+=1;	
                	}
                 }
                
                if(levelLayout[i][j] ==10) {
                	giftSprite.setPosition(x,y);
               		giftSprite.paint(g);
                	if(Hero.sprite.collidesWith(giftSprite, true)){
                		if (game.soundOff == 0) {
   	                        game.playGiftSound();
   	                   }
                		levelLayout[i][j] = 0;
                		GameState.gifts+=1;	
                	}
                 }
                // Code 12 behaves exactly like code 10.
                if(levelLayout[i][j] ==12) {
                	giftSprite.setPosition(x,y);
               		giftSprite.paint(g);
                	if(Hero.sprite.collidesWith(giftSprite, true)){
                		if (game.soundOff == 0) {
   	                        game.playGiftSound();
   	                   }
                		levelLayout[i][j] = 0;
                		GameState.gifts+=1;	
                	}
                 }
                if(levelLayout[i][j] == 13){
                	failedSprite.setPosition(x, y);
                	successSprite.setPosition(x, y);
                	// Both sprites are placed, but only the one matching the delivery count is
                	// drawn and tested.
                	if (deliveries >= 3) {
        							successSprite.paint(g);
        							if (Hero.sprite.collidesWith(successSprite, true)) {
        								levelLayout[i][j] = 0;
        								// Levels 1 and 2 end with playState 4; level 3 ends with
        								// playState 5.
        								if(GameState.level<3)
        								GameState.playState = 4;
        								else
        									GameState.playState = 5;	
        								}
        						} 
        					else {
        							failedSprite.paint(g);
        							if (Hero.sprite.collidesWith(failedSprite, true)) {
        								levelLayout[i][j] = 0;
        								// Fewer than 3 deliveries makes reaching the finish set
        								// playState 3.
        								GameState.playState = 3;
        							}
        						}
        					}
                
               
                
                // Next row is one fifth of the screen height lower; after 3 rows y goes back to
                // the first row for the next column.
                y = y + game.screenHeight/5;
        } 
            y = game.screenHeight/5;
            // Columns are spaced by screenHeight/8, so at height 240 column j sits at offset +
            // 30*j.
            x = x + game.screenHeight/8;
        }
    }
    	else{
    		// Past level 3 nothing is drawn and playState is set to 5.
    		GameState.playState = 5;
    	}
    }
    /**
     * Advances the scroll offset and clears the delivery flag after 15 ticks.
     */
    public void scroll() {
       if (GameState.playState == 1 && GameState.screenId==1 ) {
    	   // Screens up to 240 pixels high scroll 10 pixels per tick, and taller screens scroll
    	   // 35.
    	   if(game.screenHeight<=240){
    		   offset -= 10;
    	   }else{
    		   offset -= 35;
    	   }
         
            frameCount++;
            // Uses equality, so GameState.delivered is cleared once, exactly 15 ticks after the
            // last delivery reset the count.
            if(frameCount==15)
            	GameState.delivered=false;
            }
        }
    
    /**
     * Scroll ticks counted since the last delivery; it keeps growing after 15 until the next
     * delivery sets it to 0.
     */
    private int frameCount;

}
