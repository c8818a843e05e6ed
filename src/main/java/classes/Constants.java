/*
 * Shared static values used across the screens: screen size, the key codes their keyPressed
 * switches compare against, text labels, ad settings, and a helper that measures a string in the
 * default font.
 */
package classes;

import javax.microedition.lcdui.Font;

public class Constants {

	/* Canvas width  & height*/
	public static int  CANVAS_WIDTH = 240;
	/**
	 * Width and height are not final, so they can be reassigned at run time. Screens copy them
	 * into their own fields when built, so a change reaches only screens built afterwards.
	 */
	public static int  CANVAS_HEIGHT = 320;
	public static boolean isTouch = false;
	
	

	/**
	 * A second, also writable, width and height pair with the same starting values.
	 */
	public static int CANVAS_WIDTH_orn = 240;
	public static int CANVAS_HEIGHT_orn = 320;
	
	/* Key Constants */
	public static final int UP_KEY = -1;
	/**
	 * The negative values are the codes keyPressed switches match against. The digit codes from 48
	 * up equal the characters '0' to '9'.
	 */
	public static final int DOWN_KEY = -2;
	public static final int RIGHT_KEY = -4;
	public static final int LEFT_KEY = -3;
	public static final int OK_KEY = -5;
	public static final int RIGHT_SOFT_KEY = -7;
	public static final int LEFT_SOFT_KEY = -6;
	public static final int ZERO_KEY = 48 ; //  '0' button
    public static final int ONE_KEY = 49 ;  //  '1' button
    public static final int TWO_KEY = 50 ;  // '2' button
    public static final int THREE_KEY = 51 ;  // '3' button
    public static final int FOUR_KEY = 52 ; // '4' button
    public static final int FIVE_KEY = 53 ; // '5' button
    public static final int SIX_KEY = 54 ;  // '6' button
    public static final int SEVEN_KEY = 55 ;  //  '7' button
    public static final int EIGHT_KEY = 56 ; //  '8' button
    public static final int NINE_KEY = 57 ;  // '9' button
    
    /**
     * A second set of codes labelled with the same digits as the set above, kept as separate
     * constants.
     */
    public static final int Q_ZERO_KEY = 109 ; //  '0' button
    public static final int Q_ONE_KEY =	114 ;  //  '1' button
    public static final int Q_TWO_KEY = 116 ;  // '2' button
    public static final int Q_THREE_KEY = 121 ;  // '3' button
    public static final int Q_FOUR_KEY = 102 ; // '4' button
    public static final int Q_FIVE_KEY = 103 ; // '5' button
    public static final int Q_SIX_KEY =	104 ;  // '6' button
    public static final int Q_SEVEN_KEY = 118 ;  //  '7' button
    public static final int Q_EIGHT_KEY = 98 ; //  '8' button
    public static final int Q_NINE_KEY = 110 ;  // '9' button
    
    public static final int ASTERIC_KEY =	42 ;
    public static final int HASH_KEY = 35;
    public static final int CLEAR_KEY = -8;
    
    
 public static final String MENU = "MENU";
 public static final String PROFILE = "PROFILE";
 public static final String PROFILE_NAME = "Name";
 public static final String CONFERENCE_NUMBER = "Number";
 public static final String CONFERENCE_CODE = "Code";
 public static final String LEADER_PIN = "Pin";
 public static final String NOTES = "Notes";
 public static final String CompanyURL="www.acmegames.example";
 public static final String ApplicationName="Country Flags";


	
	public static final int[] CHARACTER_POSITION_ARRAY = { 0,2, 32, 36, 40, 44, 48, 52, 57, 61, 66, 69, 74,76 };
	public static final String SMALL_LATTER = " 0_$()\"'/&*@.?#-,:;%=+<>[]^`{!}1abc2def3ghi4jkl5mno6pqrs7tuv8wxyz9";
	
	public static final String help= "Help ! ";
	
	public static final String disclamer="Disclaime ! ";
	

	/**
	 * Measures with the default font, which can differ from the small monospace fonts the screens
	 * draw with, so widths from here may not match theirs.
	 */
	public static int getStringWidth(String str)
	{
		Font font = Font.getDefaultFont();
		int strWidth = font.stringWidth(str);
		return strWidth;
	}
	
	/**
	 * FullScreenAd's constructor passes the application id and store name to GetAddsData.
	 */
	public static final String MLID=PhysEngineSample.App_ID;
	public static final String AppStore="other";
	/**
	 * Opened through platformRequest when the about screen's privacy link (index 1) is chosen.
	 */
	public static final String HyperLink="http://www.acmegames.example/privacy-policy.html";
	
}// end of class Constants
