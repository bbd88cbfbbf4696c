/*
 * Timer task that, only while GameState.playState is 1 on screen 1, moves a balloon layer's two x
 * positions left by 3 pixels (6 on screens wider than 320) and resets them to 0 and Screen.width
 * once x1 leaves the range from -Screen.width to 0.
 */
package unnamed;

import java.util.TimerTask;

import MainPackage.GameState;
import MainPackage.Screen;

final class RiseTask extends TimerTask {

    private Balloon target;

	public RiseTask(Balloon target) {
		this.target=target;
	}

	@Override
	public void run() {
		if(GameState.playState == 1 && GameState.screenId==1 ){
		    if(target.x1 <=0 && target.x1>=-Screen.width){
				if (Screen.width <= 320) {
					target.x1 -= 3;
					target.x2 -= 3;
				} else {
					target.x1 -= 6;
					target.x2 -= 6;
				}
		    }else{
		        target.x1 =0;
				target.x2 =Screen.width;
		    }
		}
	}
	
}
