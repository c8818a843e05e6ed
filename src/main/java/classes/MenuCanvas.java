/*
 * Draws and drives the game's main menu on a full-screen canvas, with a banner at the top and
 * bottom and five stacked entries between them. The constructor sizes the layout from Constants
 * and loads one scaled button image that all entries share. It then installs a placeholder banner
 * and asks the ad library for a real one, whose callbacks replace both banners. Currentscreen
 * picks which of the menu, help, about or disclaimer views paint and the key and pointer handlers
 * draw or forward to, so all three sub-views share this canvas. A canvas size that differs from
 * Constants blocks input and paints only a notice.
 */
package classes;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class MenuCanvas extends Canvas implements AddsResponce {

	/**
	 * Screen ids for Currentscreen; paint and the input handlers dispatch on the first four.
	 */
	int MScreen = 1;
	int HScreen = 2;
	int AScreen = 3;
	int DScreen = 4;
	int MOScreen = 5;
	/**
	 * Banner band height in pixels. The top banner ends and the bottom one starts this far from
	 * the screen edges, shifted by AdsHeightDisplacement.
	 */
	int AdsHight = 50;

	Timer AnimationTimer;

	int Currentscreen = MScreen;

	int screenH = Constants.CANVAS_HEIGHT;
	int screenW = Constants.CANVAS_WIDTH;

	// Menu
	int OneMenuHight = 30;
	int MenuGap = 10;
	int MaxMenuItem = 5;
	int StartPosXMenuItem = screenW / 2;
	/**
	 * Centres the block of MaxMenuItem entries and their gaps vertically; the constructor
	 * recomputes it once the real entry height is known.
	 */
	int StartPosYMenuItem = screenH / 2
			- (OneMenuHight * MaxMenuItem + MenuGap * (MaxMenuItem - 1)) / 2;

	// 0 is the top banner, 1..MaxMenuItem the menu entries, MaxMenuItem + 1 the bottom banner
	int selectedMenu = 1;

	/**
	 * Top and bottom banner flags; selectedMenuMinMaxValue turns them into the range selectedMenu
	 * cycles through.
	 */
	boolean isAdsOn[] = { true, true };
	static String addURL = "";
	static String addURL1 = "";
	static Image addImg = null;
	static Image addImg1 = null;
	Image tempImg;
	/**
	 * On screens 240 pixels tall or less, pushes both banners 15 pixels toward the screen edges.
	 */
	int AdsHeightDisplacement = 0;
	private GetAddsData getAds = null;
	int selectedMenuMinValue;
	int selectedMenuMaxValue;

	Image[] MenuImage = new Image[MaxMenuItem];
	Image[] MenuImageSelected = new Image[MaxMenuItem];
	Image helpBackGround, background;
	PhysEngineSample AppMidlet;
	private final HelpScreen HPage;
	private final Aboutscreen APage;
	private final DisclamerScreen DPage;

	public final TextWriter textWrite;
	public static Image topAdd;
	public static Image bottomAdd;
	public static Image messageBox;
	public static String topAddURL = "";
	public static String bottomAddURL = "";
	private int count;

	Image ad;
	WrapperAd wrapperAd;
	Font MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
			Font.SIZE_LARGE);
	/**
	 * Labels in the order HandleOKKey maps them: label i belongs to selectedMenu i + 1.
	 */
	String MenuData[][] = { { "Start", "Disclaimer", "Help", "About", "Exit" } };
	Image iFScreen;

	/**
	 * Order matters here. The sub-screens must exist before LoadImage calls their loadImage, and
	 * LoadImage must fill MenuImage before its height is read for the layout. Worked layout on a
	 * 320-pixel-tall screen with 40-pixel entries: the gap is 5, so StartPosYMenuItem is 160 -
	 * (200 + 20) / 2 = 50.
	 */
	public MenuCanvas(PhysEngineSample appMidlet) {
		setFullScreenMode(true);

		if (screenH <= 240) {
			AdsHeightDisplacement = 15;
			MenuGap = 0;
			MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
					Font.SIZE_SMALL);
		} else {
			AdsHeightDisplacement = 0;
			MenuGap = 5;
			MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
					Font.SIZE_LARGE);
		}
		// Set to true at start, because the layout comes from Constants rather than from the
		// canvas's reported size.
		screen_size = true;
		textWrite = new TextWriter();
		wrapperAd = new WrapperAd(appMidlet);
		AppMidlet = appMidlet;
		HPage = new HelpScreen(this);
		APage = new Aboutscreen(this);
		DPage = new DisclamerScreen(this);

		// Passes this canvas as the callback, so adsReceived or adsReceivedError runs when the
		// threaded request started by getAd finishes.
		getAds = new GetAddsData(AppMidlet, Constants.MLID, getWidth(),
				getHeight(), this, Constants.AppStore, "false");
		LoadImage();
		// The placeholder is set before the banner is requested, so that an answer replaces it.
		addImg = addImg1 = tempImg;
		addURL1 = "http://www.studio.example/";
		addURL = "http://www.studio.example/";
		getAd();
		OneMenuHight = MenuImage[0].getHeight();
		StartPosXMenuItem = screenW / 2;
		StartPosYMenuItem = screenH / 2
				- (OneMenuHight * MaxMenuItem + MenuGap * (MaxMenuItem - 1))
				/ 2;
		startTimer();
		selectedMenuMinMaxValue();
	}

	/**
	 * Returns at once; the banner arrives later through the AddsResponce callbacks.
	 */
	public void getAd() {
		getAds.getAdsBannerInThread();
	}

	/**
	 * The top banner image is anchored by its bottom edge at the band line, and the bottom banner
	 * by its top edge at screenH - AdsHight; both are shifted by AdsHeightDisplacement. A selected
	 * banner is marked by a 2-pixel yellow bar under the top one or a yellow block offset 2 pixels
	 * above the bottom one. Any exception, such as from a null image, is swallowed so the rest of
	 * the frame still paints.
	 */
	private void drawAdd(Graphics g) {
		try {
			if (selectedMenu == 0) {
				g.setColor(246, 234, 46);
				g.fillRect(0, AdsHight - AdsHeightDisplacement, addImg.getWidth(), 2);
			}
			// This block is filled before the banner is drawn over it, so only the 2-pixel strip
			// above the banner stays visible.
			if (selectedMenu == MaxMenuItem + 1) {
				g.setColor(246, 234, 46);
				g.fillRect(0, screenH - AdsHight - 2 + AdsHeightDisplacement,
						addImg1.getWidth(), addImg1.getHeight());
			}
			g.drawImage(addImg1, 0, AdsHight - AdsHeightDisplacement,
					Graphics.LEFT | Graphics.BOTTOM);
			g.drawImage(addImg, 0, screenH - AdsHight + AdsHeightDisplacement,
					Graphics.LEFT | Graphics.TOP);
		} catch (Exception e) {
		}
	}

	/**
	 * Element 0 is taken as the image and element 1 as its link, and the same pair fills both the
	 * top and bottom slots. A null image falls back to the placeholder and the default link.
	 */
	public void adsReceived(Vector type) {
		addImg = (Image) type.elementAt(0);
		addURL = (String) type.elementAt(1);
		addImg1 = (Image) type.elementAt(0);
		addURL1 = (String) type.elementAt(1);
		if (addImg == null) {
			addImg = tempImg;
			addURL = "http://www.studio.example/";
		}
		if (addImg1 == null) {
			addImg1 = tempImg;
			addURL1 = "http://www.studio.example/";
		}

	}

	/**
	 * Any failure resets both slots to the placeholder and the default link, so drawing and
	 * opening a banner keep working.
	 */
	public void adsReceivedError(int error) {
		try {
			addImg1 = addImg = tempImg;
			addURL = "http://www.studio.example/";
			addURL1 = "http://www.studio.example/";
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	boolean screen_size;

	/**
	 * The platform calls this on resize. Any size other than the Constants dimensions makes paint
	 * show the orientation notice and makes the input handlers do nothing.
	 */
	protected void sizeChanged(int w, int h) {
		if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
			screen_size = true;
		} else {
			screen_size = false;
		}
	}

	/**
	 * With both flags set, selection runs from 0 to MaxMenuItem + 1, that is 0 to 6. A disabled
	 * banner drops its end of the range, so keys can never select it.
	 */
	void selectedMenuMinMaxValue() {
		if (isAdsOn[0]) {
			selectedMenuMinValue = 0;
		} else {
			selectedMenuMinValue = 1;
		}

		if (isAdsOn[1]) {
			selectedMenuMaxValue = MaxMenuItem + 1;
		} else {
			selectedMenuMaxValue = MaxMenuItem;
		}
	}

	/**
	 * Button images are 7/12 of the screen width and 1/8 of its height, for example 140 by 40 on a
	 * 240 by 320 screen, and one pair is shared by all five entries. An exception skips every
	 * remaining load, including the sub-screens', and is only printed.
	 */
	void LoadImage() {
		try {

			tempImg = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), screenW, AdsHight);
			Image temp = LoadingCanvas.scaleImage(Image.createImage("/res/menu/1.png"),
					(int) (0.5833333333333334 * screenW), (int) (0.125 * screenH));
			Image tempSelected = LoadingCanvas.scaleImage(
					Image.createImage("/res/menu/1s.png"),
					(int) (0.5833333333333334 * screenW), (int) (0.125 * screenH));
			for (int i = 0; i < MaxMenuItem; i++) {
				System.out.println("Loading " + i);
				MenuImage[i] = temp;
				MenuImageSelected[i] = tempSelected;
			}

			iFScreen = LoadingCanvas.scaleImage(Image.createImage("/Actors/bg.png"), screenW,
					screenH);
			HPage.loadImage();
			APage.loadImage();
			DPage.loadImage();
		} catch (Exception e) {
			System.out.println(e.toString());
		}
	}

	/**
	 * Schedules an Animation task to run after 5 seconds and then every 500 ms. The null check
	 * keeps a second call from starting another timer.
	 */
	void startTimer() {
		if (AnimationTimer == null) {
			AnimationTimer = new Timer();
			AnimationTimer.schedule(new Animation(this), 5000, 500);
		}
	}

	void endTimer() {

	}

	/**
	 * Layers the white fill, the background and the banners, then resets the clip to the whole
	 * screen before the active view draws on top.
	 */
	public void paint(Graphics g) {

		if (!screen_size) {
			showisOrientationChange(g);
			return;
		}
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, screenW, screenH);
		drawBackground(g);
		drawAdd(g);
		g.setClip(0, 0, screenW, screenH);
		g.setColor(255, 255, 255);
		if (Currentscreen == MScreen) {
			drawMenuItem(g);
		} else if (Currentscreen == HScreen) {
			HPage.draw(g);
		} else if (Currentscreen == AScreen) {
			APage.draw(g);
		} else if (Currentscreen == DScreen) {
			DPage.draw(g);
		}
	}

	private void drawBackground(Graphics g) {
		g.drawImage(iFScreen, screenW / 2, screenH / 2, Graphics.VCENTER
				| Graphics.HCENTER);
	}

	/**
	 * Each label is centred horizontally in its button, and vertically by subtracting half the
	 * font height from the image's middle. The y position then steps down by one entry height plus
	 * MenuGap.
	 */
	private void drawMenuItem(Graphics g) {

		int menuYPosition = StartPosYMenuItem;
		for (int i = 0; i < MaxMenuItem; i++) {
			if (selectedMenu == i + 1)
				g.drawImage(MenuImageSelected[i], screenW / 2,
						menuYPosition, Graphics.TOP
								| Graphics.HCENTER);
			else {
				g.drawImage(MenuImage[i], screenW / 2, menuYPosition,
						Graphics.TOP | Graphics.HCENTER);

			}
			g.setFont(MenuFont);
			g.setColor(25, 25, 25);
			g.drawString(MenuData[0][i], (screenW / 2),
					(menuYPosition + MenuImage[0].getHeight() / 2 - MenuFont
							.getHeight() / 2),
					Graphics.TOP | Graphics.HCENTER);
			menuYPosition = menuYPosition + MenuGap + OneMenuHight;
		}
	}

	/**
	 * Uses the canvas's actual size, since it no longer matches the Constants dimensions.
	 */
	private void showisOrientationChange(Graphics g) {
		int W = this.getWidth();
		int H = this.getHeight();
		g.setColor(25, 25, 25);
		g.fillRect(0, 0, W, H);
		g.setColor(255, 255, 255);
		g.drawString("screen orientation change", W / 2, 55, Graphics.HCENTER
				| Graphics.TOP);
		g.drawString("is not supported", W / 2, 75, Graphics.HCENTER
				| Graphics.TOP);
		g.drawString("Please switch back to", W / 2, 95, Graphics.HCENTER
				| Graphics.TOP);
		g.drawString("previous screen orientation", W / 2, 115,
				Graphics.HCENTER | Graphics.TOP);

	}

	/**
	 * serviceRepaints blocks until the queued paint has run, so the screen shows the new state
	 * before the handler returns.
	 */
	public void mypaint() {
		repaint();
		serviceRepaints();
	}

	public void keyPressedMenu(int keyCode) {
		System.out.println("selectedMenu =" + selectedMenu);

		// Up, down and select are handled; all other keys are ignored.
		switch (keyCode) {
		case Constants.UP_KEY:
			HandleUp();
			break;
		case Constants.DOWN_KEY:
			HandleDown();
			break;
		case Constants.OK_KEY:
			HandleOKKey();
			break;

		default:
			break;

		}
	}

	/**
	 * Keys go only to the active view, and the repaint after dispatch shows any change it made.
	 */
	protected void keyPressed(int keyCode) {
		if (screen_size) {
			if (Currentscreen == MScreen) {
				keyPressedMenu(keyCode);
			} else if (Currentscreen == HScreen) {
				HPage.keyPressed(keyCode);
			} else if (Currentscreen == AScreen) {
				APage.keyPressed(keyCode);
			} else if (Currentscreen == DScreen) {
				DPage.keyPressed(keyCode);
			}
			mypaint();
		}
	}

	/**
	 * Wraps around: with both banners enabled, Up from 0 lands on 6, the bottom banner.
	 */
	private void HandleUp() {
		selectedMenu--;
		if (selectedMenu < selectedMenuMinValue) {
			selectedMenu = selectedMenuMaxValue;
		}
	}

	/**
	 * Wraps the other way: Down from 6 returns to 0.
	 */
	private void HandleDown() {
		selectedMenu++;
		if (selectedMenu > selectedMenuMaxValue) {
			selectedMenu = selectedMenuMinValue;
		}

	}

	private void HandleLeft() {
		selectedMenu--;
		if (selectedMenu < selectedMenuMinValue) {
			selectedMenu = selectedMenuMaxValue;
		}
	}

	private void HandleRight() {
		selectedMenu++;

		if (selectedMenu > selectedMenuMaxValue) {
			selectedMenu = selectedMenuMinValue;
		}
	}

	void ShowHelp() {
		Currentscreen = HScreen;
	}

	void ShowAbout() {
		Currentscreen = AScreen;
	}

	void ShowDisclamer() {
		Currentscreen = DScreen;
	}

	void ExitApp() {
		// Shown first: a request that fails at once ends the MIDlet before AdsForm returns.
		Display.getDisplay(AppMidlet).setCurrent(wrapperAd);
		wrapperAd.AdsForm(false);
	}

	/**
	 * Values 1 to 5 follow the order of MenuData, while 0 and MaxMenuItem + 1 open the top and
	 * bottom banner links. Any other value does nothing.
	 */
	private void HandleOKKey() {
		if (selectedMenu == 0) {
			openTopAdURL();
		}

		else if (selectedMenu == 1) {
			ShowGame();
		}

		else if (selectedMenu == 2) {
			ShowDisclamer();
		}

		else if (selectedMenu == 3) {
			ShowHelp();
		}

		else if (selectedMenu == 4) {
			ShowAbout();
		}

		else if (selectedMenu == 5) {
			ExitApp();
		}
		else if (selectedMenu == 6) {
			openBottomAdURL();
		}
	}

	/**
	 * Uses addURL1, the link paired with addImg1, which drawAdd paints at the top. Failures from
	 * platformRequest are only printed.
	 */
	void openTopAdURL() {
		try {
			AppMidlet.platformRequest(addURL1);
		} catch (Exception ee) {

			System.out.println("Add");
		}
	}

	/**
	 * Uses addURL, the link paired with addImg, which drawAdd paints at the bottom.
	 */
	void openBottomAdURL() {
		try {
			AppMidlet.platformRequest(addURL);
		} catch (Exception ee) {

			System.out.println("Add");
		}

	}

	void ShowGame() {

		AppMidlet.StartLevelScreen();

	}

	/**
	 * x is ignored. A y inside either banner band picks that banner; otherwise integer division by
	 * one entry height plus the gap picks the entry. Example with start 50, height 40 and gap 5: y
	 * = 120 gives 70 / 45 = 1, plus 1, so selectedMenu is 2 (Disclaimer). Division truncates
	 * toward zero, so a y less than one step above the list still gives 1, and a y below the list
	 * gives values past MaxMenuItem.
	 */
	void calculateSelectionitem(int x, int y) {

		if (y < (AdsHight - AdsHeightDisplacement)) {
			System.out.println("Top ADS");
			selectedMenu = 0;
		} else if (y >= (screenH - AdsHight + AdsHeightDisplacement)) {
			System.out.println("Bottum ADS");
			selectedMenu = MaxMenuItem + 1;
		} else {
			selectedMenu = (y - (StartPosYMenuItem)) / (OneMenuHight + MenuGap)
					+ 1;
			System.out.println("selectedMenu = " + (selectedMenu));
		}
	}

	/**
	 * On the menu, one tap both selects and activates: the computed selection is fed through
	 * keyPressed as the OK key, which also repaints.
	 */
	protected void pointerPressed(int x, int y) {
		if (screen_size) {
			System.out.println("menu X = " + x + " y = " + y);
			if (Currentscreen == MScreen) {

				calculateSelectionitem(x, y);

				keyPressed(Constants.OK_KEY);
			} else if (Currentscreen == HScreen) {
				HPage.pointerPressed(x, y);
			} else if (Currentscreen == AScreen) {
				APage.pointerPressed(x, y);
			} else if (Currentscreen == DScreen) {
				DPage.pointerPressed(x, y);
			}

			mypaint();
		}

	}

	/**
	 * The menu view ignores releases and drags; the other views receive them directly.
	 */
	protected void pointerReleased(int x, int y) {
		if (screen_size) {
			if (Currentscreen == MScreen) {
			}
			else if (Currentscreen == HScreen) {
				HPage.pointerReleased(x, y);
			} else if (Currentscreen == AScreen) {
				APage.pointerReleased(x, y);
			} else if (Currentscreen == DScreen) {
				DPage.pointerReleased(x, y);
			}

			mypaint();
		}
	}

	protected void pointerDragged(int x, int y) {
		if (screen_size) {
			if (Currentscreen == MScreen) {

			} else if (Currentscreen == HScreen) {
				HPage.pointerDragged(x, y);
			} else if (Currentscreen == AScreen) {
				APage.pointerDragged(x, y);
			} else if (Currentscreen == DScreen) {
				DPage.pointerDragged(x, y);
			}

			mypaint();
		}
	}
}
