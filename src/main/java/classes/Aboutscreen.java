/*
 * Draws the about screen and handles keys and touches on it. The screen has a centred block of
 * title text, a privacy-policy link, and highlight bars for the top and bottom ad areas held by
 * the MenuCanvas. SelectedItem picks one of three targets: 0 for the top ad, 1 for the link and
 * MaxItem+1 for the bottom ad. Arrow keys cycle it, pointerPressed sets it from the band touched,
 * and OK opens the matching URL through the MIDlet's platformRequest. Vertical positions shift by
 * menuCanvas.AdsHeightDisplacement, and the right soft key or a release on the back image sets the
 * menu canvas's current screen back to its menu.
 */
package classes;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Aboutscreen {
	
	
public MenuCanvas menuCanvas;
	
	
	/**
	 * Screen size is copied from Constants when the object is built, so later changes to Constants
	 * are not seen here.
	 */
	int screenH = Constants.CANVAS_HEIGHT;

	
	int screenW = Constants.CANVAS_WIDTH;
	
	/** Font for the about text */
	Font Aboutfont=Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN,Font.SIZE_SMALL);
	/**
	 * Index of the selected target; it starts on the privacy link (1).
	 */
	int SelectedItem=1;
	int MaxItem=1;
	
	int selectedMenuMinValue;
	int selectedMenuMaxValue;
	/**
	 * Both flags are true, so selectedMenuMinMaxValue sets the range to 0..MaxItem+1, that is
	 * 0..2, covering both ad areas.
	 */
	boolean []isAdsOn={true,true};
	
	/** Constructor */
	 public Aboutscreen(MenuCanvas menuCanvas)
	{
		this.menuCanvas= menuCanvas;
		selectedMenuMinMaxValue();
		
	}

	 /**
	  * Derives the cycling range from the ad flags: a false first flag drops index 0 and a false
	  * second flag drops MaxItem+1. It must run before HandleUp or HandleDown, which the
	  * constructor ensures.
	  */
	 void selectedMenuMinMaxValue()
	 {
		 if(isAdsOn[0])
		 {
			 selectedMenuMinValue=0;
		 }
		 else
		 {
			 selectedMenuMinValue=1;
		 }
		 if(isAdsOn[1])
		 {
			 selectedMenuMaxValue=MaxItem+1;
		 }
		 else
		 {
			 selectedMenuMaxValue=MaxItem;
		 }
	 }
	 
	
		////////////////////////////
		//       Draw             //
		////////////////////////////
		
		void draw(Graphics g)
		{
		g.setColor(0, 0, 0);
		g.setFont(Aboutfont);
		// Lines are spaced by the font height plus 5 px, starting at y=55. With a 12 px font the
		// fifth line starts at 55+4*17=123, minus the ad displacement.
		g.drawString("Balloon's", screenW/2,55-menuCanvas.AdsHeightDisplacement,Graphics.TOP | Graphics.HCENTER);
		
		g.drawString("Love Story",screenW/2,55+Aboutfont.getHeight()+5-menuCanvas.AdsHeightDisplacement,Graphics.TOP | Graphics.HCENTER);
		
		g.drawString("Version: 1.0.0",screenW/2,55+2*(Aboutfont.getHeight()+5)-menuCanvas.AdsHeightDisplacement,Graphics.TOP | Graphics.HCENTER);
		
		g.drawString("Developed By:", screenW/2,55+3*(Aboutfont.getHeight()+5)-menuCanvas.AdsHeightDisplacement,Graphics.TOP | Graphics.HCENTER);
		
		g.drawString("Acme Games", screenW/2,55+4*(Aboutfont.getHeight()+5)-menuCanvas.AdsHeightDisplacement,Graphics.TOP | Graphics.HCENTER);
		

		// The white colour set in drawHyperLink stays current, so the link underline drawn by
		// drawAdd is white too.
		drawHyperLink(g);
		
		drawBack(g);
		
		drawAdd(g);
		drawBack(g);
		}
		
		/** Draw HyperLink */
		private void drawHyperLink(Graphics g)
		{
			g.setColor(255, 255, 255);

			// The link row sits one font-height-plus-5 band above the bottom 50 px ad area. The
			// displacement moves it down while the text block moves up.
			g.drawString( "Read Privacy policy",screenW/2,screenH-50-(Aboutfont.getHeight()+5)+menuCanvas.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
			
		}
		
		
		/** Draws the selection highlight for the top ad, bottom ad or hyperlink */
		private void drawAdd(Graphics g)
		{
			
			try
			{
				// Only one marker is drawn: a yellow bar under the top ad for index 0, a yellow
				// bar over the bottom ad for MaxItem+1, or else an underline as wide as the link
				// text, 5 px above the bottom ad area. Any drawing exception is swallowed so the
				// frame still finishes.
				if(menuCanvas.addImg!=null && SelectedItem==0)
				{ 
					g.setColor(0xf6, 0xea, 0x2e);
					g.fillRect(0, 50-menuCanvas.AdsHeightDisplacement,screenW, 2);
				}

				 else if(menuCanvas.addImg1!=null && SelectedItem==MaxItem+1)
					 {
					 g.setColor(0xf6, 0xea, 0x2e);
					 g.fillRect(0, screenH-50-2+menuCanvas.AdsHeightDisplacement,screenW, 2);
					 
					 }
				 else
				 {
					 	g.fillRect(screenW/2-Aboutfont.stringWidth("Read Privacy policy")/2,screenH-50-5+menuCanvas.AdsHeightDisplacement,Aboutfont.stringWidth("Read Privacy policy"),2);
				 }
				
				
			
			}catch (Exception e) {
				
			}
			
		}
		
		
		
		/** Draws Back Image*/
		void drawBack(Graphics g)
		{
			g.drawImage(LoadingCanvas.back,screenW-LoadingCanvas.back.getWidth(), screenH-LoadingCanvas.back.getHeight(), Graphics.TOP
					| Graphics.LEFT);
		}

		void loadImage()
		{
			
			
		}

		/////////////////////////////////////
		//       Key   Handeling           //
		////////////////////////////////////
			
			/** Key Events Handling  */
			 protected void keyPressed(int keyCode) {
				
				 switch(keyCode){
				 
				 
		                case Constants.UP_KEY:
		                           HandleUp();
		                              break;
		                              
		                case Constants.DOWN_KEY:
		                           HandleDown();
		                              break;
		                 
		                case Constants.LEFT_SOFT_KEY:
		                           HandleLeft();
		                              break;
		                              
		                 case Constants.OK_KEY:
		                           HandleOKKey();
		                              break;
		                              
		                 case Constants.RIGHT_SOFT_KEY:
		                           HandleRight();
		                              break;                 
	                }
	               }
			 
			 	/** Key Up Event Handeling */
				private void HandleUp()
				{
					
					SelectedItem--;
					// Wraps around: from 0 the value becomes -1, falls below the minimum and jumps
					// to selectedMenuMaxValue, which is 2 here.
					if(SelectedItem<selectedMenuMinValue) SelectedItem=selectedMenuMaxValue;
					
				}
				
				
				/** Key Down Event Handeling*/
				private void HandleDown()
				{
					SelectedItem++;
					// Wraps the other way: from 2, the value 3 exceeds the maximum and resets to
					// 0.
					if(SelectedItem>selectedMenuMaxValue) SelectedItem=selectedMenuMinValue;
					
				}

				/** Key Center  Event Handeling*/
				private void HandleOKKey()
				{
					// Each index opens a different target: 0 opens addURL, 1 the privacy
					// page, and MaxItem+1 addURL1.
					if(SelectedItem==0){
						try
						{
						
						// platformRequest can throw ConnectionNotFoundException. The failure is
						// only logged and the selection is kept.
						menuCanvas.AppMidlet.platformRequest(menuCanvas.addURL);
						}
						catch (Exception ee) {
							System.out.println("Add");
						}
					}
					else if(SelectedItem==1){
						try
						{
						
						    menuCanvas.AppMidlet.platformRequest(Constants.HyperLink);
						}
						catch (Exception ee) {
							System.out.println("Add");
						}
					}
					else if(SelectedItem==MaxItem+1){
						try
						{
						
						menuCanvas.AppMidlet.platformRequest(menuCanvas.addURL1);
						}
						catch (Exception ee) {
							System.out.println("Add");
						}
					}
					
				}
				
				/** Key Left Event Handeling*/
				private void HandleLeft()
				{
					
					
				}

				/** Key Right Event Handeling*/
				private void HandleRight()
				{
					menuCanvas.Currentscreen=menuCanvas.MScreen;
				}
		
	/////////////////////////////////////
    // Pointer Handeling     /
    ///////////////////////////////////

    
	void calculateSelectionitem(int x,int y)
	{
		
		/**Top ADS*/
		if(y< 50-menuCanvas.AdsHeightDisplacement)
		{

			// The top band ends at 50 minus the displacement, while the bottom band always starts
			// at screenH-50. A touch between the bands and outside the link row leaves
			// SelectedItem unchanged.
			System.out.println("Top ADS");
			SelectedItem=0;
			
		}
		/**Bottum ADS*/
		else if(y>= screenH-50)
		{

			System.out.println("Bottum ADS");
			SelectedItem=MaxItem+1;
			
		}
		
		/** HyperLink */
		else if(y>= screenH-50-(Aboutfont.getHeight()+5)&& y< screenH-50)
		{
			System.out.println("HyperLink");		
			SelectedItem=1;	
			
		}
		
		
		
	}
	
	
	
	/** Pointer Pressed Event*/
	protected void pointerPressed(int x, int y) {
		// A press only selects; the action happens on release, which sends OK for the index chosen
		// here.
		calculateSelectionitem(x,y);
		
	
	}
		
	/** Pointer Drag Event*/
	protected void pointerDragged(int x, int y) {
		
		
	}

	
	/** Pointer Realesed Event*/
	protected void pointerReleased(int x, int y) {
		
		
		// This test covers the bottom ad band beside or above the back image. With a 320-high
		// screen and a 40 px back image, a release at y 290 in any column, or at y 300 left of the
		// image, sends OK. The bottom-right back image area is the only part of that band left for
		// the last branch.
		if(x>0 && x<screenW && y>screenH-50 &&  y<screenH-LoadingCanvas.back.getHeight()||(x>0 && x< screenW-LoadingCanvas.back.getWidth() && y>screenH-50 && y<screenH))
		{
			keyPressed(Constants.OK_KEY);
		}
		else if(y>= screenH-50-(Aboutfont.getHeight()+5)&& y< screenH-50)
		{
			// A release on the link row sends OK, which acts on whatever pointerPressed selected,
			// normally 1.
			keyPressed(Constants.OK_KEY);
		}
		else if(x>0 && x<screenW && y>0 &&  y<50)
		{
			keyPressed(Constants.OK_KEY);
		}
		else if(x>screenW-LoadingCanvas.back.getWidth()&& y>screenH-LoadingCanvas.back.getHeight())
		{
			menuCanvas.Currentscreen=menuCanvas.MScreen;
		}
		
		
		
	
	}

		
	
}
