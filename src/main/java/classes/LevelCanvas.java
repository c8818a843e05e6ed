/*
 * Shows a phone game's level-select screen on an MIDP Canvas, with an ad banner strip above and
 * below the list. Before the list, three full-screen story images are shown. The constructor lays
 * out the rows from the loaded image height, sets placeholder banners and starts a background ad
 * fetch whose callbacks replace them. Keys and taps move selectedMenu through a range that
 * includes both banners (0 and MaxMenuItem + 1). The select key then either opens a banner address
 * or starts a level unlocked by SimulationCanvas.MAXscore. Paint and every input handler check
 * screen_size first, which sizeChanged clears when the canvas leaves its fixed size.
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

public class LevelCanvas extends Canvas implements AddsResponce {

    /**
     * Screen ids for Currentscreen; only MScreen has drawing and key handling here, and the other
     * ids are set by ShowHelp, ShowAbout and ShowDisclamer.
     */
    int MScreen = 1, HScreen = 2, AScreen = 3, DScreen = 4, MOScreen = 5;
    /**
     * Banner height in pixels: the placeholder banner is scaled to screenW by this height, and
     * drawAdd and calculateSelectionitem use it to place and hit-test both strips.
     */
    int AdsHight = 50;
    Timer AnimationTimer;
    int Currentscreen = MScreen;
    int screenH = Constants.CANVAS_HEIGHT, screenW = Constants.CANVAS_WIDTH;
    int OneMenuHight = 30, MenuGap = 10, MaxMenuItem = 5, StartPosXMenuItem = screenW / 2;
    /**
     * Centres the block of MaxMenuItem rows and their gaps vertically; computed here with the
     * default row height 30 and recomputed in the constructor once the real image height is known.
     */
    int StartPosYMenuItem = screenH / 2 - (OneMenuHight * MaxMenuItem + MenuGap * (MaxMenuItem - 1)) / 2;
    /**
     * Highlighted entry: 0 is the top banner, 1 to MaxMenuItem are levels, MaxMenuItem + 1 is the
     * bottom banner.
     */
    int selectedMenu = 1;
    int imgChange = 2;
    /**
     * Makes the top (index 0) and bottom (index 1) banners selectable entries; read only by
     * selectedMenuMinMaxValue.
     */
    boolean isAdsOn[] = {true, true};
    /**
     * Static, so the last banner survives across instances; drawAdd and the open methods pair
     * addImg with addURL for the bottom strip and addImg1 with addURL1 for the top strip.
     */
    static String addURL = "";
    static String addURL1 = "";
    static Image addImg = null, addImg1 = null;
    Image tempImg;
    /**
     * Pixels by which both banners are pushed toward the screen edges; with 15 on screens 240 or
     * less tall, the top strip ends at y = 35 instead of 50.
     */
    int AdsHeightDisplacement = 0;
    private GetAddsData getAds = null;
    int selectedMenuMinValue, selectedMenuMaxValue;
    Image MenuImage[] = new Image[MaxMenuItem];
    Image MenuImageSelected[] = new Image[MaxMenuItem];
    Image helpBackGround, background;
    PhysEngineSample AppMidlet;
    final public TextWriter textWrite;
    public static Image topAdd, bottomAdd, messageBox;
    public static String topAddURL = "", bottomAddURL = "";
    private int count;

    /**
     * Constructor
     */
    public LevelCanvas(PhysEngineSample appMidlet) {
        // boolLevelScreen is static, so resetting it makes every new canvas start on the first
        // story image.
        boolLevelScreen = false;
        this.setFullScreenMode(true);
        if (screenH <= 240) {
            AdsHeightDisplacement = 15;
            MenuGap = 0;
            // These assignments override the MenuFont field initializer, which runs before the
            // constructor body.
            MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
        } else {
            AdsHeightDisplacement = 0;
            MenuGap = 5;
            MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
        }
        screen_size = true;
        textWrite = new TextWriter();
        wrapperAd = new WrapperAd(appMidlet);
        AppMidlet = appMidlet;
        // Passes the current canvas size and this object as the callback target, so adsReceived or
        // adsReceivedError later replace the placeholder banners.
        getAds = new GetAddsData(AppMidlet, Constants.MLID, this.getWidth(), this.getHeight(), this, Constants.AppStore, "false");
        LoadImage();
        // Until the fetch started by getAd answers, both strips show the placeholder loaded by
        // LoadImage.
        addImg = addImg1 = tempImg;
        addURL1 = "http://www.adhost.example/";
        addURL = "http://www.adhost.example/";
        getAd();
        // Row height comes from the scaled menu image, which is only non-null if LoadImage got
        // that far; otherwise getHeight throws here. For screenH 320 the image is 0.1375 * 320 * 3
        // / 4 = 33 pixels tall, and with MenuGap 5 the block is 33 * 5 + 5 * 4 = 185, so
        // StartPosYMenuItem = 160 - 92 = 68.
        OneMenuHight = MenuImage[0].getHeight();
        StartPosXMenuItem = screenW / 2;
        StartPosYMenuItem = screenH / 2 - (OneMenuHight * MaxMenuItem + MenuGap * (MaxMenuItem - 1)) / 2;

        startTimer();

        // Depends on isAdsOn, so it must run after that array is set.
        selectedMenuMinMaxValue();
    }

    public void getAd() {
        // Returns at once; the banner arrives later on another thread through adsReceived or
        // adsReceivedError.
        getAds.getAdsBannerInThread();
    }

    private void drawAdd(Graphics g) {
        // Any exception, such as a null banner image, silently skips the rest of the drawing, the
        // banners included.
        try {
            // Marks the selected top banner with a 2-pixel yellow line along its lower edge.
            if (selectedMenu == 0) {
                g.setColor(246, 234, 46);
                g.fillRect(0, AdsHight - AdsHeightDisplacement, addImg.getWidth(), 2);
            }
            // Marks the selected bottom banner with a yellow block that starts 2 pixels above the
            // strip and is as tall as addImg1.
            if (selectedMenu == MaxMenuItem + 1) {
                g.setColor(246, 234, 46);
                g.fillRect(0, screenH - AdsHight - 2 + AdsHeightDisplacement, addImg1.getWidth(), addImg1.getHeight());
            }
            // The top banner is anchored by its bottom edge, so it ends at y = AdsHight -
            // AdsHeightDisplacement. The bottom banner starts at screenH - AdsHight +
            // AdsHeightDisplacement.
            g.drawImage(addImg1, 0, AdsHight - AdsHeightDisplacement, Graphics.LEFT | Graphics.BOTTOM);
            g.drawImage(addImg, 0, screenH - AdsHight + AdsHeightDisplacement, Graphics.LEFT | Graphics.TOP);
        } catch (Exception e) {
        }
    }

    //<editor-fold defaultstate="collapsed" desc="AddsResponce Members">
    public void adsReceived(Vector vector) {
        // Both strips take the same image (element 0) and address (element 1); a null image in
        // either slot falls back to the placeholder and the fixed default address.
        addImg = (Image) vector.elementAt(0);
        addURL = (String) vector.elementAt(1);
        addImg1 = (Image) vector.elementAt(0);
        addURL1 = (String) vector.elementAt(1);
        if (addImg == null) {
            addImg = tempImg;
            addURL = "http://www.adhost.example/";
        }
        if (addImg1 == null) {
            addImg1 = tempImg;
            addURL1 = "http://www.adhost.example/";
        }
    }

    /**
     * On any fetch error both strips return to the placeholder and default address, so drawing and
     * banner selection keep working.
     */
    public void adsReceivedError(int errorCode) {
        try {
            addImg1 = addImg = tempImg;
            addURL = "http://www.adhost.example/";
            addURL1 = "http://www.adhost.example/";
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * True only while the canvas is exactly CANVAS_WIDTH by CANVAS_HEIGHT; when false, paint shows
     * an orientation notice and key and pointer input are ignored.
     */
    boolean screen_size;

    //</editor-fold>
    protected void sizeChanged(int w, int h) {
        if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
            screen_size = true;
        } else {
            screen_size = false;
        }
    }

    /**
     * Sets the wrap limits used by HandleUp and HandleDown: 0 to MaxMenuItem + 1 with both banners
     * on, with 0 or MaxMenuItem + 1 dropped when the matching banner is off.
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

    void LoadImage() {
        try {
            // Placeholder banner stretched to the full width by AdsHight.
            tempImg = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), screenW, AdsHight);

            // Menu images are scaled as fractions of screen width and height, and every MenuImage
            // slot refers to this one scaled image.
            Image temp = LoadingCanvas.scaleImage(Image.createImage("/res/menu/2.png"), (int) (0.18333333333333332 * screenW), (int) (0.1375 * screenH * 3.0 / 4.0));
            Image tempSelected = LoadingCanvas.scaleImage(Image.createImage("/res/menu/2s.png"), (int) (0.18333333333333332 * screenW), (int) (0.1375 * screenH * 3.0 / 4.0));
            for (int i = 0; i < MaxMenuItem; i++) {
                System.out.println("Loading " + i);
                MenuImage[i] = temp;
                MenuImageSelected[0] = tempSelected;
                MenuImageSelected[1] = temp;
            }

            // Backgrounds are scaled to the full screen so they cover it when drawn.
            iFScreen = LoadingCanvas.scaleImage(Image.createImage("/Actors/bg.png"), screenW, screenH);
            image1 = LoadingCanvas.scaleImage(Image.createImage("/Story/bg1.png"), screenW, screenH);
            image2 = LoadingCanvas.scaleImage(Image.createImage("/Story/bg2.png"), screenW, screenH);
            image3 = LoadingCanvas.scaleImage(Image.createImage("/Story/bg3.png"), screenW, screenH);

        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }
    WrapperAd wrapperAd;
    Font MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
    /**
     * A single row of labels, indexed as MenuData[0][i] by drawMenuItem.
     */
    String[][] MenuData = {{"LEVEL 1", "LEVEL 2", "LEVEL 3", "LEVEL 4", "LEVEL 5"}
    };
    /**
     * Story image index 0 to 2, advanced by the select key until the level list is shown.
     */
    int counter;

    void startTimer() {
        // The null check keeps repeated calls from scheduling a second task; the task first runs
        // after 5 seconds and then every 500 ms.
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new Animation1(this), 5000, 500);
        }
    }

    void endTimer() {
    }
    Image iFScreen;

    /* (non-Javadoc)
     * @see javax.microedition.lcdui.Canvas#paint(javax.microedition.lcdui.Graphics)
     */
    public void paint(Graphics g) {
        if (!screen_size) {
            showisOrientationChange(g);
        } else {

            // Background first, so banners, the back button and rows are painted over it.
            drawBackground(g);
            System.out.println("current Score" + SimulationCanvas.score);
            System.out.println("Max Score" + SimulationCanvas.MAXscore);
            if (boolLevelScreen) {
                drawAdd(g);
                drawBack(g);
                if (Currentscreen == MScreen) {
                    drawMenuItem(g);
                } else if (Currentscreen == HScreen) {
                } else if (Currentscreen == AScreen) {
                } else if (Currentscreen == DScreen) {
                }

            } else {
                // story screens shown before the level list
                if (counter == 0) {
                    g.drawImage(image1, 0, 0, Graphics.TOP | Graphics.LEFT);
                }
                if (this.counter == 1) {
                    g.drawImage(image2, 0, 0, Graphics.TOP | Graphics.LEFT);
                }
                if (this.counter == 2) {
                    g.drawImage(image3, 0, 0, Graphics.TOP | Graphics.LEFT);
                }

            }
        }
    }
    private Image image1;
    private Image image2;
    private Image image3;
    public static boolean boolLevelScreen = false;

    private void drawBackground(Graphics g) {
        g.drawImage(iFScreen, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
    }
    int[] y = new int[5];

    private void drawMenuItem(Graphics g) {
        int menuYPosition = StartPosYMenuItem;
        for (int i = 0; i < MaxMenuItem; i++) {
            // y[i] is the top of the row after row i, so y[0] to y[3] place the markers beside
            // levels 2 to 5.
            y[i] = menuYPosition + MenuGap + OneMenuHight;
            // Each row gets the plain marker at one sixth of the width.
            g.drawImage(MenuImage[0], screenW / 6, menuYPosition, Graphics.HCENTER | Graphics.TOP);
            // The marker beside levels 2 to 5 switches to MenuImage once MAXscore passes 23, 47,
            // 71 and 95. Those values line up with the scores of 24, 48, 72 and 96 from which
            // HandleOKKey starts them.
            if (SimulationCanvas.MAXscore > 23) {
                g.drawImage(MenuImage[0], screenW / 6, y[0], Graphics.HCENTER | Graphics.TOP);
            } else {
                g.drawImage(MenuImageSelected[0], screenW / 6, y[0], Graphics.HCENTER | Graphics.TOP);
            }
            if (SimulationCanvas.MAXscore > 47) {
                g.drawImage(MenuImage[0], screenW / 6, y[1], Graphics.HCENTER | Graphics.TOP);
            } else {
                g.drawImage(MenuImageSelected[0], screenW / 6, y[1], Graphics.HCENTER | Graphics.TOP);
            }
            if (SimulationCanvas.MAXscore > 71) {
                g.drawImage(MenuImage[0], screenW / 6, y[2], Graphics.HCENTER | Graphics.TOP);
            } else {
                g.drawImage(MenuImageSelected[0], screenW / 6, y[2], Graphics.HCENTER | Graphics.TOP);
            }
            if (SimulationCanvas.MAXscore > 95) {
                g.drawImage(MenuImage[0], screenW / 6, y[3], Graphics.HCENTER | Graphics.TOP);
            } else {
                g.drawImage(MenuImageSelected[0], screenW / 6, y[3], Graphics.HCENTER | Graphics.TOP);
            }

            // selectedMenu counts levels from 1, so row i is highlighted when selectedMenu is i +
            // 1; the highlight is centred at screenW minus the row image width.
            if (selectedMenu == i + 1) {
                g.drawImage(MenuImageSelected[1], screenW - MenuImage[i].getWidth(), menuYPosition, Graphics.HCENTER | Graphics.TOP);
            }
            g.setFont(MenuFont);
            g.setColor(255, 0, 0);
            // Label top = row top + image height / 2 - font height / 2, which centres the text on
            // the row image.
            g.drawString(MenuData[0][i], screenW / 2, menuYPosition + MenuImage[0].getHeight() / 2 - MenuFont.getHeight() / 2, Graphics.HCENTER | Graphics.TOP);
            menuYPosition += MenuGap + OneMenuHight;
        }

    }

    /**
     * Fills and writes at fixed y offsets 55 to 115, using the current size rather than the
     * expected one.
     */
    private void showisOrientationChange(Graphics g) {
        int W = getWidth();
        int H = getHeight();
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, W, H);
        g.setColor(255, 255, 255);
        g.drawString("screen orientation change", W / 2, 55, Graphics.HCENTER | Graphics.TOP);
        g.drawString("is not supported", W / 2, 75, Graphics.HCENTER | Graphics.TOP);
        g.drawString("Please switch back to", W / 2, 95, Graphics.HCENTER | Graphics.TOP);
        g.drawString("previous screen orientation", W / 2, 115, Graphics.HCENTER | Graphics.TOP);
    }

    /**
     * serviceRepaints blocks until the pending paint finishes, so the screen shows the new state
     * before the handler returns.
     */
    public void mypaint() {
        repaint();
        serviceRepaints();
    }

    public void keyPressedMenu(int keyCode) {
        System.out.println("selectedMenu =" + selectedMenu);
        switch (keyCode) {
            // On the story screens the select key advances counter, and on the third
            // press it switches to the level list and resets counter to 0.
            case Constants.OK_KEY:
                if (boolLevelScreen) {
                    HandleOKKey();
                } else {
                    if (this.counter == 2) {
                        boolLevelScreen = true;
                        this.counter = 0;
                    } else {
                        this.counter++;
                    }
                }
                break;

            case Constants.UP_KEY:
                HandleUp();
                break;
            case Constants.DOWN_KEY:

                HandleDown();
                break;

            // The right soft key leaves for the main menu.
            case Constants.RIGHT_SOFT_KEY:
                HandleRight();
                break;
            default:
                break;
        }

    }

    /**
     * Keys count only at the expected size and only on the list screen, and a repaint follows
     * every accepted press.
     */
    protected void keyPressed(int keyCode) {
        if (screen_size) {
            if (Currentscreen == MScreen) {
                keyPressedMenu(keyCode);
            } else if (Currentscreen == HScreen) {
            } else if (Currentscreen == AScreen) {
            } else if (Currentscreen == DScreen) {
            }
            mypaint();
        }
    }

    /**
     * Wraps from the minimum to the maximum: with both banners on, up from the top banner gives
     * -1, which becomes MaxMenuItem + 1 = 6.
     */
    private void HandleUp() {
        selectedMenu--;
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }

    }

    /**
     * Wraps the other way: with both banners on, down from 6 gives 7, which becomes 0.
     */
    private void HandleDown() {
        selectedMenu++;
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }

    }

    /**
     * Same wrapping as HandleUp.
     */
    private void HandleLeft() {
        selectedMenu--;
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }

    }

    private void HandleRight() {
        AppMidlet.StartMenuScreen();
    }

    /**
     * Only switches Currentscreen; paint and the input handlers have empty branches for these
     * screens, so afterwards the level list is not drawn and keys and taps are ignored.
     */
    void ShowHelp() {
        Currentscreen = HScreen;
    }

    void ShowAbout() {
        Currentscreen = AScreen;
    }

    void ShowDisclamer() {
        Currentscreen = DScreen;
    }

    /**
     * Calls AdsForm(false) on wrapperAd before making it the current display.
     */
    void ExitApp() {
        wrapperAd.AdsForm(false);
        Display.getDisplay(AppMidlet).setCurrent(wrapperAd);
    }

    private void HandleOKKey() {
        // Entries 0 and MaxMenuItem + 1 open the top and bottom banner addresses; level 1 starts
        // with no score check.
        if (selectedMenu == 0) {
            openTopAdURL();
        } else if (selectedMenu == 1) {
            SimulationCanvas.level = 1;
            this.AppMidlet.StartGameScreen();
        } else if (this.selectedMenu == 2) {
            // level is set to 2 before the score check, whereas levels 3 to 5 set it only when
            // they start.
            SimulationCanvas.level = 2;
            // Levels 2 to 5 start once MAXscore reaches 24, 48, 72 or 96. A lower score leaves
            // the list on screen.
            if (SimulationCanvas.MAXscore >= 24) {
                this.AppMidlet.StartGameScreen1();
            }
        } else if (this.selectedMenu == 3) {
            if (SimulationCanvas.MAXscore >= 48) {
                SimulationCanvas.level = 3;
                this.AppMidlet.StartGameScreen2();
            }
        } else if (this.selectedMenu == 4) {
            if (SimulationCanvas.MAXscore >= 72) {
                SimulationCanvas.level = 4;
                this.AppMidlet.StartGameScreen3();
            }
        } else if (this.selectedMenu == 5) {
            if (SimulationCanvas.MAXscore >= 96) {
                SimulationCanvas.level = 5;
                this.AppMidlet.StartGameScreen4();
            }
        } else if (selectedMenu == MaxMenuItem + 1) {
            openBottomAdURL();
        }
    }

    void openTopAdURL() {
        try {
            // platformRequest hands the address to the device; any exception is only printed, and
            // the list stays shown.
            AppMidlet.platformRequest(addURL1);

        } catch (Exception ee) {
            System.out.println("Add");
        }
    }

    void openBottomAdURL() {
        try {
            AppMidlet.platformRequest(addURL);

        } catch (Exception ee) {
            System.out.println("Add");
        }
    }

    void drawBack(Graphics g) {

        // Places the back image against the bottom-right corner; pointerPressed and
        // pointerReleased hit-test the same rectangle.
        g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.LEFT | Graphics.TOP);
    }

    void ShowGame() {
        // Starts the first game screen without touching SimulationCanvas.level, unlike
        // HandleOKKey.
        AppMidlet.StartGameScreen();

    }

    void calculateSelectionitem(int x, int y) {
        // Taps on the banner strips select the ads. Anything else maps to a row by integer
        // division, a tap below the last row counting as that row. Example: start 68, rows 38
        // apart, y = 200 gives 132 / 38 + 1 = 4.
        if (y < AdsHight - AdsHeightDisplacement) {
            System.out.println("Top ADS");
            selectedMenu = 0;


        } else if (y >= screenH - AdsHight + AdsHeightDisplacement) {
            System.out.println("Bottum ADS");
            selectedMenu = MaxMenuItem + 1;
        } else {
            // Division truncates toward zero, so with start 68 and pitch 38 a tap at y = 55 gives
            // -13 / 38 + 1 = 1 and also selects the first row.
            selectedMenu = Math.min(((y - (StartPosYMenuItem)) / (OneMenuHight + MenuGap)) + 1, MaxMenuItem);
            System.out.println("selectedMenu = " + selectedMenu);
        }

    }

    /* (non-Javadoc)
     * @see javax.microedition.lcdui.Canvas#pointerPressed(int, int)
     */
    protected void pointerPressed(int x, int y) {
        if (screen_size) {
            System.out.println("menu X = " + x + " y = " + y);
            if (Currentscreen == MScreen) {
                if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight()) {
                    // the back button is handled on release
                } else {
                    // A tap outside the back button selects an entry and then acts as the select
                    // key, so one tap both highlights and opens it; on the story screens it
                    // advances the story instead.
                    calculateSelectionitem(x, y);
                    // keyPressed repaints, and this handler then repaints again.
                    keyPressed(Constants.OK_KEY);
                }
            } else if (Currentscreen == HScreen) {
            } else if (Currentscreen == AScreen) {
            } else if (Currentscreen == DScreen) {
            }
            mypaint();
        }
    }

    /* (non-Javadoc)
     * @see javax.microedition.lcdui.Canvas#pointerReleased(int, int)
     */
    protected void pointerReleased(int x, int y) {
        if (screen_size) {
            if (Currentscreen == MScreen) {
                if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight()) {
                    // A release in the back-button corner returns to the main menu whether or not
                    // the press started there.
                    AppMidlet.StartMenuScreen();

                }
            } else if (Currentscreen == HScreen) {
            } else if (Currentscreen == AScreen) {
            } else if (Currentscreen == DScreen) {
            }
            mypaint();
        }
    }

    /* (non-Javadoc)
     * @see javax.microedition.lcdui.Canvas#pointerDragged(int, int)
     */
    protected void pointerDragged(int x, int y) {
        // Drags change no state; only a repaint follows.
        if (screen_size) {
            if (Currentscreen == MScreen) {
            } else if (Currentscreen == HScreen) {
            } else if (Currentscreen == AScreen) {
            } else if (Currentscreen == DScreen) {
            }
            mypaint();
        }
    }
}
