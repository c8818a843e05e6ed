/*
 * Shows a full-screen ad with 50x50 click and close buttons and feeds it from an ad library. The
 * constructor starts a thread that asks for banners every 10 seconds while either static image
 * slot is empty. adsReceived puts each result in addImg1 and moves it into addImg when that slot
 * is free. LoadImages must run before drawing or touch handling. OpenAd and CancelAd both return
 * the simulation canvas to its game screen and empty addImg for the next ad.
 */
package classes;

import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class FullScreenAd implements AddsResponce{

	GetAddsData getAds;
	
	public static Image addImg=null;
	public static Image addImg1=null;
	public static Image click,close;
	public static Image click1,close1;
	String addURL1="";
	
	String addURL="";
	
	PhysEngineSample aMidlet;
	
	 
	
	int SelectedMenu=1;
	int MaxMenuItem=2;
	
	
	int ScreenW,ScreenH;
	public FullScreenAd(PhysEngineSample midlet)
	{
		aMidlet=midlet;
		// ScreenW and ScreenH are still 0 here, since only LoadImages sets them, so the ad library
		// receives 0 for both.
		getAds=new GetAddsData(aMidlet,Constants.MLID,ScreenW,ScreenH,this,Constants.AppStore,"true");
		getAdd();
	}
	/** Polls for ads every 10 seconds in a background thread */
	public void getAdd()
	{
		Thread t= new Thread(new Runnable()
	    {
	     public void run()
	     {
	    	 // Loops for the life of the thread. An exception from a request skips the sleep and
	    	 // retries at once.
	    	 while(true)
	    	 {
	    	 
	    	 try
	    	 {
	    		 getAd();
	    		 Thread.sleep(10000);
	    	 }catch (Exception e) {
	    		 
				}
	     }
	     }
	    });
	     t.start();
		
	}

	public void getAd() 
	{
		// Requests only while a slot is empty, so once both slots hold an image the polling does
		// nothing.
		if(addImg==null|| addImg1==null)
			{
				getAds.getAdsBannerInThread();
				System.out.println("IN GETAD");
		}
	}
	public void LoadImages(int w,int h)
	{
		ScreenH=h;
		ScreenW=w;
		
		 try{
			
			 // Each icon is scaled to 50x50. A load failure leaves that icon and the ones after it
			 // null and is only logged.
			 click=LoadingCanvas.scaleImage(Image.createImage("/res/FullAdIcon/click.png"),50,50);
			  close=LoadingCanvas.scaleImage(Image.createImage("/res/FullAdIcon/close.png"),50,50);
			  click1=LoadingCanvas.scaleImage(Image.createImage("/res/FullAdIcon/click1.png"),50,50);
			  close1=LoadingCanvas.scaleImage(Image.createImage("/res/FullAdIcon/close1.png"),50,50);
		 } catch (Exception ee){
			System.out.println("Full Screen Ad Image Load Error");
		}
	}
	 public void DrawFullScreenAd(Graphics g)
	 {
		 System.out.println("IN AD DRAW");
		 g.drawImage(addImg, ScreenW/2, ScreenH/2, Graphics.VCENTER | Graphics.HCENTER);
		
		 
		 
		 if(SelectedMenu==1){
			 // Click's top edge is at (ScreenH+adHeight-clickHeight)/2, and close is anchored by
			 // its bottom at (ScreenH-adHeight+clickHeight)/2. With ScreenH 320, an ad 200 high
			 // and 50 px icons, these give click 235..285 and close 35..85, straddling the ad's
			 // edges at 260 and 60.
			 g.drawImage(click, ScreenW, (ScreenH+addImg.getHeight()-click.getHeight())/2, Graphics.RIGHT | Graphics.TOP);
			 g.drawImage(close1, 0,(ScreenH-addImg.getHeight()+click.getHeight())/2, Graphics.BOTTOM | Graphics.LEFT);
			}
			else
			{
				 g.drawImage(click1, ScreenW,(ScreenH+addImg.getHeight()-click.getHeight())/2 , Graphics.RIGHT | Graphics.TOP);
				 g.drawImage(close, 0,(ScreenH-addImg.getHeight()+click.getHeight())/2, Graphics.BOTTOM | Graphics.LEFT);
			}
	 }
	 
	 
	 public void keyPressed(int keyCode) {
			
						
		 switch(keyCode){
		 
		 
                case Constants.UP_KEY:
                           HandleUp();
                              break;
                              
                case Constants.DOWN_KEY:
                           HandleDown();
                              break;
                 
                case Constants.LEFT_KEY:
                           HandleLeft();
                              break;
                              
                 case Constants.RIGHT_KEY:
                           HandleRight();
                              break;   
                              
                 case Constants.OK_KEY:
                           HandleOKKey();
                              break;
                              
                 case Constants.RIGHT_SOFT_KEY:
                           HandleRight();
                              break;                 
        }
       }
	 public void HandleUp()
		{
			if(SelectedMenu==1)
				SelectedMenu=2;
			else
				SelectedMenu=1;
			
			
		}
		
		
		/** Key Down Event Handeling*/
		public void  HandleDown()
		{
			if(SelectedMenu==1)
				SelectedMenu=2;
			else
			SelectedMenu=1;
			
			
		}

		/** Key Center  Event Handeling*/
		public void  HandleOKKey()
		{
			if(SelectedMenu==1)
			{
				OpenAd();
				
			}
			else
				CancelAd();
			
			
		}
		
		/** Key Left Event Handeling*/
		public void  HandleLeft()
		{
			
			
		}

		/** Key Right Event Handeling*/
		public void  HandleRight()
		{
			
		}
		
		public void pointerReleased(int x, int y) {
			// With the numbers above, click responds for y 236..284, the drawn icon.
			if(x<ScreenW && x>ScreenW-click.getWidth() && y>(ScreenH+addImg.getHeight()-click.getHeight())/2 && y<((ScreenH+addImg.getHeight()+click.getHeight())/2))
			{
				OpenAd();
			}
			// With the same numbers, close responds for y 36..84, its drawn icon. This check is
			// separate from the click check.
			if(x<close1.getWidth() && x>0 &&  y>(ScreenH-addImg.getHeight()-click.getHeight())/2 && y<(ScreenH-addImg.getHeight()+click.getHeight())/2)
			{
				CancelAd();
				
			}
			
			
		
		}

	public void OpenAd()
		{
		try {
			
			SimulationCanvas.CurrentScreen=SimulationCanvas.GScreen;
			SimulationCanvas.pauseGame=false;
			// addImg is cleared only after platformRequest returns. If it throws, the same ad
			// stays loaded although the screen has already switched.
			aMidlet.platformRequest(addURL);
			addImg=null;
		} catch (ConnectionNotFoundException ex) {
			ex.printStackTrace();
		}
		
		}
		public void CancelAd(){
			SimulationCanvas.CurrentScreen=SimulationCanvas.GScreen;
			
			SimulationCanvas.beginGame=true;
			 // Unlike OpenAd, cancelling also marks the game as beginning and asks the MIDlet for
			 // the level screen.
			 aMidlet.StartLevelScreen();
			 addImg=null;
			 
			
		}
		/** Stores a received ad and moves it to the display slot when that slot is empty */
		@Override
		public void adsReceived(Vector vector) 
		{
			// The vector holds the image at index 0 and its URL at index 1. When addImg1 is
			// already full, the new ad is dropped.
			if(addImg1==null)
			{
				addImg1=(Image)vector.elementAt(0);
				addURL1=(String)vector.elementAt(1);
			}
			// With both slots empty, the first ad lands in addImg and addImg1 is emptied again, so
			// a second ad is needed to fill addImg1.
			if(addImg1!=null && addImg==null)
			{
				addImg=addImg1;
				addURL=addURL1;
				addImg1=null;
				addURL1="";
			}
			System.out.println("addImg :"+addImg);
			System.out.println("addImg1 :"+addImg1);
			
		}

		@Override
		public void adsReceivedError(int error) {
			
			
		}

	

}
