/*
 * Timer task that drives one frame per run: it advances the canvas with tick, uses three run
 * counters to hold shared canvas flags for 20 runs before each state change (ready to playing,
 * level cleared to the ad screen or next level, game over to the result), then steps the key,
 * coin, enemy and fan sprite animations and requests a repaint.
 */
package classes;

import java.util.TimerTask;

class GameAnimation extends TimerTask
{
	SimulationCanvas gc;
	int count=0;
	int count1=0;
	int count2=0;
	
	public GameAnimation(SimulationCanvas GC) 
	{
		gc=GC;
	}

	public void run()
	{
		gc.tick();
		if(gc.boolForReady ){
			
			if(gc.level==1){
				gc.score=0;
			}else if(gc.level==2||gc.level==3||gc.level==4||gc.level==5){
				gc.score=gc.MAXscore;
				
			}
			
			count++;
		}
		if(count==20){
			gc.boolForReady=false;
			gc.beginGame=true;
			count++;
			
		}
		if(count==30){
			count=0;
			gc.startEnemy=true;
			
			
		}
		if(gc.boolforLevelCleared){
			count1++;
			
		}
		if(count1==20){
			
			
			// After a cleared level, a loaded full-screen ad image takes precedence over starting
			// the next level.
			if(FullScreenAd.addImg!=null){
				gc.beginGame=false;
				gc.CurrentScreen=gc.FSAScreen;
			}else{
				gc.beginGame=true;
				gc.AppMidlet.StartLevelScreen();
			}		
			gc.boolforLevelCleared=false;
			count1=0;
			
		}
		if(gc.gameOver){
			gc.beginGame=false;
			count2++;
		}
		
		if(count2==20){
			gc.drawResult=true;
		gc.gameOver=false;
		count2=0;
		}
		if(gc.beginGame){
			gc.drawResult=false;
			
		}
		
		
		gc.spriteKey.nextFrame();
		for(int i=0;i<24;i++){
			gc.spriteCoins[i].nextFrame();
		}
		for(int i=0;i<4;i++){
			gc.spriteEnemy[i].nextFrame();
			gc.spriteEnemy1[i].nextFrame();
		}
		gc.spriteFan.nextFrame();
		gc.repaint();
	}
}
