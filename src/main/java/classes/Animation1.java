/*
 * TimerTask that on each run repaints the level canvas, fills an empty ad slot with tempImg and a
 * fixed URL, and calls getAd on every 25th run.
 */
package classes;

import java.util.TimerTask;

/** Animation Class*/

class Animation1 extends TimerTask
	{
		LevelCanvas lc;
		public Animation1(LevelCanvas lc)
		{
			this.lc=lc;
		}
		public void run()
		{
			lc.mypaint();
			if(lc.addImg==null) {lc.addImg=lc.tempImg;lc.addURL="http://www.acmegames.example/";}
			if(lc.addImg1==null) {lc.addImg1=lc.tempImg;lc.addURL1="http://www.acmegames.example/";}
			
			if(adscount%25==0)
			 {
				lc.getAd();
				adscount=0;
			 }
		
			adscount++;
		}
		int adscount=1;
	}
