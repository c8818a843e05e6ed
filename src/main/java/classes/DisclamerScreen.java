package classes;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Disclaimer screen. It shows the wrapped text, the ad highlight lines and the back image; it
 * keeps no selection state.
 */
public class DisclamerScreen {

	
public MenuCanvas menuCanvas;
	
	
	int screenH = Constants.CANVAS_HEIGHT;

	
	int screenW = Constants.CANVAS_WIDTH;
	

	/**
	 * The row counter and y cursor are fields but are reset at the start of every draw.
	 */
	int Disclaimerj,Disclaimery;
	
	String DisclaimerText="The results are for entertainment purposes only, and as such, they come with no guarantee of accuracy or usability of the information and advice contained within.";
	
String[] Disclaimerarray;
	
	/** Font for the disclaimer text */
	Font DisclaimerFont=Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN,Font.SIZE_SMALL);
	
	
	/** Constructor */
	 public DisclamerScreen(MenuCanvas menuCanvas)
	{
		this.menuCanvas= menuCanvas;
		
	}

	 

	
		////////////////////////////
		//       Draw             //
		////////////////////////////
		
		void draw(Graphics g)
		{
		g.setColor(0, 0, 0);
		
		// The text is split again on every frame, to the width right of its 2 px margin.
		Disclaimerarray=getTextRows(DisclaimerText,DisclaimerFont,screenW-2);
		
		// Starts at y 55, as on the About screen. Rows advance by font height with no extra gap.
		Disclaimery=55-menuCanvas.AdsHeightDisplacement;
		g.setFont(DisclaimerFont);
		for(Disclaimerj=0;Disclaimerj<Disclaimerarray.length;Disclaimerj++)
		{
			g.drawString(Disclaimerarray[Disclaimerj],2,Disclaimery,0);
			Disclaimery+=DisclaimerFont.getHeight();
		}
		
		drawAdd(g);
		drawBack(g);
		}
		
		
		
		
		
		
		
		
		/** Draws highlight lines under the top ad and above the bottom ad */
		private void drawAdd(Graphics g)
		{
			
			try
			{
				if(menuCanvas.addImg!=null)
				{ 
					g.setColor(0xf6, 0xea, 0x2e);
					g.fillRect(0, 50-menuCanvas.AdsHeightDisplacement,screenW, 2);
				}

				 // The two checks are independent, so both lines can show at once.
				 if(menuCanvas.addImg1!=null)
					 {
					 g.setColor(0xf6, 0xea, 0x2e);
					 g.fillRect(0, screenH-50-2+menuCanvas.AdsHeightDisplacement,screenW, 2);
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
					
					
					
				}
				
				
				/** Key Down Event Handeling*/
				private void HandleDown()
				{
					
					
				}

				/** Key Center  Event Handeling*/
				private void HandleOKKey()
				{
					
					try
					{
					
					// OK always opens addURL1, whichever band was touched.
					menuCanvas.AppMidlet.platformRequest(menuCanvas.addURL1);
					}
					catch (Exception ee) {
						System.out.println("Add");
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
		if(y< 50)
		{

			System.out.println("Top ADS");
			
			
		}
		/**Bottum ADS*/
		else if(y>= screenH-50)
		{

			System.out.println("Bottum ADS");
			
			
		}
		
		
		
		
	}
	
	
	
	/** Pointer Pressed Event*/
	protected void pointerPressed(int x, int y) {
		// Pressing only logs the band and changes no state; the action happens on release.
		calculateSelectionitem(x,y);
		
	
	}
		
	/** Pointer Drag Event*/
	protected void pointerDragged(int x, int y) {
		
		
	}

	
	/** Pointer Realesed Event*/
	protected void pointerReleased(int x, int y) {
		
		
		// A release in the bottom band outside the back image, or in the top band, sends OK, and
		// OK always opens addURL1. A release on the back image returns to the menu.
		if(x>0 && x<screenW && y>screenH-50 &&  y<screenH-LoadingCanvas.back.getHeight()||(x>0 && x< screenW-LoadingCanvas.back.getWidth() && y>screenH-50 && y<screenH))
		{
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
	
	
	/**
	 * Word wrap that splits only at spaces. A word wider than the width still gets its own row, a
	 * space followed by "!" ends the row after the current word and drops the "!", and an empty
	 * string gives zero rows.
	 */
	public static String[] getTextRows(String s, Font f, int width) {
			/*
			 * This function will receive a string and a font and will split the string in
			 * several sub strings that can be drawn on a Graphicsobject using the specified
			 * font and not exceeding the specified width.
			 */
			char spaceChar = ' ';
			String charAfterSpace = "";
			
			
			
			
			
			String rowBreakMarker="!";
			Vector rowsVector = new Vector(); // The rows that have been
			// generated so far
			StringBuffer currentRowText = new StringBuffer(); // The current row
			// text
			int prev = 0; // Previous occurrence of the tokenizing char
			// With no space in the string, the whole string is treated as a single word.
			int curr = s.indexOf(spaceChar); // Current occurrence of the
			// tokenizing char
			if (curr == -1) // If the tokenizing char is not present, we set it
				// to point to just a-ter the string.
				curr = s.length();
			int tmpLen = 0; // A temporary variable that we sill use to measure
			// row width
			int tmpSubstrLen = 0; // A temporary variable that we will use to
			// store the width of the added substring (with
			// spaces)
			int spaceOffset = f.stringWidth(" "); // The width of a space in
			// this font
			String tmpStr = null; // A temporary string that we will use
			// several times
			while (curr != -1) // While there is something unparsed
			{
				/*
				 * We will add a substring (from the previous token occurrence to this
				 * occurrence) to the row and will evaluate if it doesn't exceed the width
				 */
				tmpStr = s.substring(prev, curr);
				if(curr<s.length()-1){
					charAfterSpace=s.substring(curr+1,curr+2);
				
				}else{
					charAfterSpace="";
				}
				
				tmpSubstrLen = f.stringWidth(tmpStr);
				tmpLen += tmpSubstrLen;
				if (currentRowText.length() > 0)
					tmpLen += spaceOffset;
				// Breaks when the row is not empty and adding the word plus a space exceeds the
				// width. Example: with width 240, row 200, space 5 and word 40, the total 245 is
				// over 240, so the word starts a new row.
				if ((currentRowText.length() > 0 && tmpLen > width)||(rowBreakMarker.equalsIgnoreCase(charAfterSpace))) // The
				// new
				// substring
				// doesn't
				// fit
				{
					
					/*
					 * If the new substring can't fit in the row, the we will close the rows and
					 * add it to the rows array. Then we will clear the current row. However if the
					 * current row is empty and the width is still smaller than the substring width
					 * then we will have to store it anyway and try again in the next row.
					 */
					
					if(rowBreakMarker.equalsIgnoreCase(charAfterSpace))
					{currentRowText.append(tmpStr);}
					rowsVector.addElement(currentRowText.toString());
					currentRowText.setLength(0);
					
					if(!rowBreakMarker.equalsIgnoreCase(charAfterSpace))
					{currentRowText.append(tmpStr);}
					// The new row's running width restarts at the word just carried over.
					tmpLen = tmpSubstrLen;
				} else // The substring will fit in the row
				{
					if (currentRowText.length() > 0)
						currentRowText.append(spaceChar);
					currentRowText.append(tmpStr);
				}
				if (curr == s.length()) // If this is the last part of the
					// string then we exit the loop
					break;
				
				// After a "!" break, skip both the space and the "!".
				if(rowBreakMarker.equalsIgnoreCase(charAfterSpace))
				
					prev = curr+2;
					
					else
				prev = curr+1;
				
				
				
				
				curr = s.indexOf(spaceChar, prev); // We search for the
				// next
				// occurrence of the
				// tokenizing
				// character
				if (curr == -1)
					curr = s.length(); // If no tokenizing character is found,
				// we set it to point to just a-ter the
				// string
			}
			if (currentRowText.length() > 0) // We've reached the end of the
				// string but there is still something
				// unadded?
				rowsVector.addElement(currentRowText.toString()); // Then we add
			// it too
			String[] rowsArray = new String[rowsVector.size()]; // The array
			// that we
			// will
			// return
			rowsVector.copyInto(rowsArray); // We fill it with the content of
			// the Vector object
			return (rowsArray);


}
}
