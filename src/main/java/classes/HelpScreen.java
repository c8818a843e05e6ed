/*
 * Help page of the menu canvas: draw wraps the help text, clips it between the two ad bands and
 * scrolls it up 5 pixels per draw once it overflows, then adds ad separator lines and a back
 * button. Key and touch input either open the ad link through the MIDlet's platformRequest or
 * return the menu canvas to its main screen. getTextRows is a word wrapper that breaks rows by
 * pixel width and treats a '!' after a space as a forced break.
 */
package classes;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class HelpScreen {
	public MenuCanvas menuCanvas;
	int screenH=Constants.CANVAS_HEIGHT;
	int screenW=Constants.CANVAS_WIDTH;
	int Helpj,Helpy;
	int ReduceHieghtBy=0;
	
	String HelpText="How to use application : !1. Launch application by clicking the app ico n. ! 2. Select Start Game to begi n. ! 3. Press 2,8 o top touch on screen to Control Speed of Fan.  ! 4. Press 4,6 or bottom touch to Control ballon in  different direction s. ! ";
	String []Helparray;
	
    Font HelpFont=Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    
    
    
	public HelpScreen(MenuCanvas menuCanvas) {
		this.menuCanvas=menuCanvas;
	}

	void draw(Graphics g)
	{
		Helparray=DisclamerScreen.getTextRows(HelpText,HelpFont,screenW-2);
		Helpy=55;
		Helpj=0;
		g.setFont(HelpFont);
		 g.setColor(0,0,0);
		// The clip leaves a band of 55 pixels, less AdsHeightDisplacement, free at top and bottom,
		// so scrolled rows never cover the ad areas.
		g.setClip(0, 55-menuCanvas.AdsHeightDisplacement, screenW, screenH-2*(55-menuCanvas.AdsHeightDisplacement));
		 while(Helpj<Helparray.length){
	    	g.drawString(Helparray[Helpj],2, Helpy-ReduceHieghtBy,0);
	    	Helpy+=HelpFont.getHeight();
	    	Helpj++;
	    }
		 // Helpy now holds the unscrolled end of the text; e.g. 20 rows of 12 pixels give 295,
		 // past the 270 limit of a 320-pixel screen with no displacement, so the offset grows
		 // until it passes 240, the text's end has left the top of the clip, and it restarts at
		 // zero.
		 if(Helpy>screenH-50+menuCanvas.AdsHeightDisplacement){
			 ReduceHieghtBy+=5;
			 if(Helpy-ReduceHieghtBy<55-menuCanvas.AdsHeightDisplacement){
				 ReduceHieghtBy=0;
				 Helpy=55;
			 }
		 }
		 g.setClip(0, 0, screenW, screenH);
		 drawAdd(g);	
		 drawBack(g);	
	}
	
	
	private void drawAdd(Graphics g) {
		try {
    	
			if(menuCanvas.addImg!=null){
				g.setColor(246, 234, 46);
				g.fillRect(0, 50-menuCanvas.AdsHeightDisplacement, screenW, 2);
			}
			if(menuCanvas.addImg1!=null){
				 g.setColor(0, 0, 0);   
				g.fillRect(0, screenH-50+menuCanvas.AdsHeightDisplacement-2, screenW, 2);
				
			}
    	} catch (Exception e) {
    	}
	}

	
	void drawBack(Graphics g) {
	     // Subtracting the image size from the screen size with a TOP|LEFT anchor puts the back
	     // image in the bottom-right corner.
	     g.drawImage(LoadingCanvas.back,screenW-LoadingCanvas.back.getWidth(), screenH-LoadingCanvas.back.getHeight(),Graphics.TOP|Graphics.LEFT);
	}

	void loadImage()
	{
    }
	
	//For Key Evenet
	 protected void keyPressed(int keyCode) {
        switch(keyCode)
        {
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
        case Constants.UP_KEY: 
        	HandleUp();
        	break;
        default:
        	break;
        }
        
    }
	private void HandleUp() {
		
	}
	private void HandleDown() {
		
	}
	private void HandleOKKey() {
			
		try {
			menuCanvas.AppMidlet.platformRequest(menuCanvas.addURL1);
		} catch (Exception ee) {
			System.out.println("Add");
		}
		
	}
	private void HandleLeft() {
		
	}
	private void HandleRight() {
		menuCanvas.Currentscreen=menuCanvas.MScreen;
		
	}

	void calculateSelectionitem(int x,int y){
		if(y<50){
			System.out.println("Top ADS");

		}else if(y>=screenH-50){
			System.out.println("Bottum ADS");
		}
	}
	protected void pointerPressed(int x, int y) {
		calculateSelectionitem(x, y);
	}
	protected void pointerReleased(int x, int y) {
		// Bottom-band taps open the ad unless they hit the back image: with a 240x320 screen and a
		// 40x30 image, (230, 280) opens the ad while (230, 300) falls through to the back-image
		// branch and returns to the menu.
		if((x>0 && x<screenW && y>screenH-50 && y<screenH-LoadingCanvas.back.getHeight()||(x>0 && x<screenW-LoadingCanvas.back.getWidth() && y>screenH-50 && y<screenH))){
			keyPressed(Constants.OK_KEY);
		}else if(x>0 && x<screenW && y>0 && y<50){
			keyPressed(Constants.OK_KEY);
		}else if(x>screenW-LoadingCanvas.back.getWidth() && y>screenH-LoadingCanvas.back.getHeight()){
			menuCanvas.Currentscreen=menuCanvas.MScreen;
		}
	}
	protected void pointerDragged(int x, int y) {
		
	}
	
	
	public static String[] getTextRows(String text, Font font, int width) {
		
		
	    char spaceChar=' ';
	    
	    String charAfterSpace="";
	    String rowBreakMarker="!"; 
	    
	    Vector rowsVector = new Vector();
	    StringBuffer currentRowText = new StringBuffer();

	    int prevIndex = 0;
	    int currIndex = text.indexOf(spaceChar);
	    if(currIndex == -1) currIndex = text.length();

	    int rowWidth = 0;
	    
	    int tokenWidth = 0;
	    
	    int whitespaceWidth = font.stringWidth(" ");
	  
	    String currentToken = null;

	    // Loop through the whole text and insert the the tokens (words) gradually
	    // to the buffer. When the line width is exceeded, add the buffer to the
	    // other rows, clear it and continue adding tokens. In the charAfterSpace variable we store the character after
	    // the space so we can determine if it's a '!' marker and start a new line
	    while(currIndex != -1) {
	    	
	    	currentToken = text.substring(prevIndex, currIndex);
	    	// charAfterSpace is the character right after the space at currIndex, or empty when
	    	// that space is the last character or no space remains.
	    	if(currIndex<text.length()-1){
	    		charAfterSpace=text.substring(currIndex+1,currIndex+2);
	    	}else{
	    		charAfterSpace="";
	    	}
	    
	        tokenWidth = font.stringWidth(currentToken);
	    	// rowWidth sums token widths plus one space width between tokens; e.g. with width 50,
	    	// tokens of 30 and a space of 5, "aa bb" reaches 30+30+5 = 65, so "aa" is emitted and
	    	// "bb" opens the next row with rowWidth 30.
	    	rowWidth += tokenWidth;
	        
	        if (currentRowText.length() > 0) rowWidth += whitespaceWidth;	    	
	    	
	         // Row too long or a '!' marker follows: close the current row
	        if((currentRowText.length() > 0 && rowWidth > width) || (rowBreakMarker.equalsIgnoreCase(charAfterSpace))) {
	    		
	    // Before a '!' the token ends the current row itself; on a width break it moves to the
	    // next row instead, and a row only breaks once it holds text, so a single word wider than
	    // width stays alone on an overflowing row.
	    if(rowBreakMarker.equalsIgnoreCase(charAfterSpace)){
	    	currentRowText.append(currentToken);		
	    }

	           rowsVector.addElement( currentRowText.toString() );
	    	   currentRowText.setLength(0);
	    	   if(!rowBreakMarker.equalsIgnoreCase(charAfterSpace)){
		
		    	// Add the token to the empty row 
		    	currentRowText.append(currentToken);
	    	   }

            // Set the new line width
	    	rowWidth = tokenWidth;
	    	
	    	
	    	
	    	
	    	
	    	
	    } else {
	    		
	    // Add space if this is not the first token
	    if (currentRowText.length() > 0)	
	    currentRowText.append(spaceChar);
	    	
	    // Add the token
	    currentRowText.append(currentToken);
	    	
	    }
	      // Stop at the end of the text.
	    	
	    if(currIndex == text.length())
	    break;
	    	
	    // Skipping both the space and the '!' keeps the marker out of the output, so the next
	    // token starts right after it.
	    if(rowBreakMarker.equalsIgnoreCase(charAfterSpace)){
	    prevIndex = currIndex+2;
	    }else{
	    prevIndex = currIndex+1;	
	    }
	    
	    currIndex = text.indexOf(spaceChar, prevIndex);
	    if(currIndex == -1) currIndex = text.length();

	    }
	    	
	    // The last row is never closed inside the loop, so it is flushed here.
	    if(currentRowText.length() > 0)	
	    rowsVector.addElement(currentRowText.toString()); 

	    String[] rowsArray = new String[rowsVector.size()];
	    rowsVector.copyInto(rowsArray);

	    return rowsArray;	
	 

	}
	  
}
