package unnamed;

import java.util.TimerTask;

import MainPackage.GameState;
import MainPackage.Screen;

/**
 * The DriftTask class moves a cloud layer to the left while the game is running.
 * When the layer leaves the screen its two positions are reset.
 */
final class DriftTask extends TimerTask {
    private Cloud target; // The cloud layer to be moved

    /**
     * Constructs a new DriftTask object with the specified target.
     *
     * @param target The cloud layer to be moved.
     */
    public DriftTask(Cloud target) {
        this.target = target;
    }

    /**
     * The run method is called periodically by the timer.
     * It updates the positions of the cloud layer.
     */
    @Override
    public void run() {
    	// Outside play state 1 on screen 1 the positions are left unchanged.
    	if (GameState.playState == 1 && GameState.screenId==1 ) {
    		// Check if the first position is within the screen bounds
    		if (target.x1 <= 0 && target.x1 >= -Screen.width) {
    			// Step size depends on the screen width
    			if (Screen.width <= 320) {
    				target.x1 -= 2; // Move the first position to the left
    				target.x2 -= 2; // Move the second position to the left
    			} else {
    				target.x1 -= 4; // Move the first position to the left with a larger step
    				target.x2 -= 4; // Move the second position to the left with a larger step
    			}
    		} else {
    			// Reset both positions once the layer has left the screen
    			target.x1 = 0;
    			// x2 always stays one screen width right of x1, so the two copies tile the screen.
    			// The reset tick skips movement, so x1 briefly goes a step past -Screen.width.
    			target.x2 = Screen.width;
    		}
    	}
    }
}
