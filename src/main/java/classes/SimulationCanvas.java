/*
 * Runs one playing screen of a J2ME game on a full-screen Canvas. The constructor scales every
 * picture to the fixed screen size, cuts the pictures into Sprites and starts a Timer that
 * schedules a GameAnimation every 40 ms, while tick advances the GraphicsWorld and asks for a
 * repaint. paint draws the background, then drawGamesection draws the score, fan, world,
 * regulator, coins and enemies, tests the balloon sprite against enemies, coins, key and door, and
 * picks one overlay from the state flags. Key presses and screen taps turn or rescale the world's
 * gravity, move a small selection between play, pause and a bottom ad slot, or leave for the level
 * screen. The state flags, score and level are static and so shared with other classes, and
 * setWorld must supply a world before the fan is drawn or a gravity key is pressed, since those
 * paths read it without a null check.
 */
package classes;

import at.emini.physics2D.util.FXMatrix;
import at.emini.physics2D.util.FXVector;

import java.io.IOException;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class SimulationCanvas extends  Canvas  {
    /**
     * Small monospace font used for the score line at the top and for the result page text.
     */
    Font ResultFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private GraphicsWorld world;
    private Thread thread;
    /**
     * Screen ids compared with CurrentScreen: 1 draws the game, 2 draws nothing beyond background,
     * banner and back button, and 3 draws the game with the full-screen ad on top and sends input
     * to that ad.
     */
    public static int GScreen = 1;
    public static int RScreen = 2;
    public static int FSAScreen = 3;
    public static int CurrentScreen = GScreen;
    /**
     * MaxMenuItem is the play slot and MaxMenuItem + 1 is the bottom ad slot; selectedMenu moves
     * between the bounds that selectedMenuMinMaxValue sets.
     */
    int MaxMenuItem = 1;
    int selectedMenu = 1;
    int selectedMenuMinValue;
    int selectedMenuMaxValue;
    /**
     * Index 0 lets the selection go down to 0; index 1 adds the ad slot to the selection range and
     * lets drawAdd draw the bottom banner.
     */
    public static boolean[] isAdsOn = {true, true};
    String str_score = "";
    /**
     * Picks the coin and enemy layout in drawCoins and drawEnemy; only levels 1 to 5 draw
     * anything.
     */
    public static int level = 0;
    /**
     * False while the canvas size differs from the constant size; paint then shows only the
     * orientation notice and key and pointer input are ignored.
     */
    boolean screen_size = true;
    public static final int GRAVITY_MODE =  1;
    public static final int SHAKER_MODE  =  2;
    private int mode = 0;
    Physics physics;
    Image iFScreen;
    Image tempImg;
    /**
     * Screen width and height ordered so that width is the smaller, handed to the full-screen ad
     * loader.
     */
    int tempScreenW = 0;
    int tempScreenH = 0;
    private int millis = 50;
    private boolean stopped = false;
    /**
     * 15 on screens at most 320 pixels high, else 0; it shifts the banner, the regulator, the
     * door, the controls and every tap zone that depends on them.
     */
    public static int AdsHeightDisplacement = 0;
    LevelCanvas levelCanvas;
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    boolean boolforRight = false;
    boolean boolforLeft = false;
    /**
     * Set by the 2 and 8 keys and cleared on their release; HandleKeys reads them each frame to
     * step the regulator picture.
     */
    boolean boolforUp = false;
    boolean boolforDown = false;
    PhysEngineSample AppMidlet;
    private Image imgFan;
    public static Sprite spriteFan;
    public static Image imgTiles;
    public static Image imgTiles1;
    public static Image imgBallon;
    /**
     * Nine frames, matching the nine columns the fan strip is cut into in createSprites.
     */
    int fanSequence[] = {0, 1, 2, 3, 4, 5, 6, 7, 8};
    Timer GameTimer;
    int fanspeed = 30;
    private Image imgRegulator;
    private Image imgCoins;
    private Sprite spriteRegulator;
    /**
     * Regulator frame, kept within 0 to 4 by HandleKeys and set to 3 by SetInitials.
     */
    int frame;
    /**
     * Exactly 24 coins per level; each layout in drawCoins places all 24 and the key appears once
     * all 24 have been collected.
     */
    public Sprite spriteCoins[] = new Sprite[24];
    /**
     * Two sprite sets cut from the same enemy strip: spriteEnemy shows frames 0 to 7 and
     * spriteEnemy1 frames 8 to 15, one per direction of travel.
     */
    public Sprite spriteEnemy[] = new Sprite[4];
    public Sprite spriteEnemy1[] = new Sprite[4];
    int enemyX1, enemyX2, enemyX3, enemyX4;
    int enemyY1, enemyY2, enemyY3, enemyY4;
    /**
     * Marks each coin index as collected; resetObjects clears it.
     */
    public boolean spritebool[] = new boolean[24];
    int CoinSequence[] = {0, 1, 2, 3, 4, 5, 6, 7};
    int EnemySequence1[] = {0, 1, 2, 3, 4, 5, 6, 7};
    int EnemySequence2[] = {8, 9, 10, 11, 12, 13, 14, 15};
    public static Sprite spriteBallon;
    private boolean boolforkey;
    private Image imgBg;
    private Image imgKey;
    public Sprite spriteKey;
    private Image imgDoor;
    private Sprite spriteDoor;
    /**
     * boolcounter counts coin pickups toward the 24 that reveal the key; x and y hold the key
     * position that drawCoins sets for the current level.
     */
    int boolcounter, x, y;
    private boolean drawDoor;
    private Image imgEnemy;
    private int count, count1;
    /**
     * Score values are doubles but are shown cast to int; MAXscore survives resetObjects and is
     * cleared only by SetInitials.
     */
    public static double score = 0;
    public static double MAXscore = 0;
    /**
     * Game state flags shared as statics: drawGamesection plays only while beginGame is true, and
     * the overlay chain there reads the others.
     */
    public static boolean beginGame;
    public static boolean boolForReady;
    public static boolean boolforLevelCleared;
    public static boolean pauseGame;
    public static boolean gameOver = false;
    public static boolean drawResult = false;
    private Image imgReady;
    private Image imgPause;
    private Image imgGameOver;
    private Image imgLevelClear;
    private Image imgNextLevel;
    boolean startEnemy;
    public static Image imgControl;
    FullScreenAd fsa;
    private Image imgUp;
    private Image imgleft;
    private Image imgright;

    /**
     * screen_size becomes true only when both sides match the constant size exactly, so any
     * rotation or resize blocks play until the original size returns.
     */
    protected void sizeChanged(int w, int h) {
        if ((w == Constants.CANVAS_WIDTH) && (h == Constants.CANVAS_HEIGHT)) {
            screen_size = true;
        } else {
            screen_size = false;
        }

    }

    /**
     * The call order matters: fsa must exist before LoadImage calls fsa.LoadImages, images must be
     * loaded before createSprites cuts them, and SetInitials must come after createSprites because
     * resetObjects calls setVisible on every coin sprite.
     */
    public SimulationCanvas(PhysEngineSample appMidlet) {
        setFullScreenMode(true);
        // Uses the constant height rather than getHeight, so the displacement depends only on the
        // configured screen size.
        if (screenH <= 320) {
            AdsHeightDisplacement = 15;
        } else {
            AdsHeightDisplacement = 0;
        }
        // For a 320 by 240 constant size this gives tempScreenW 240 and tempScreenH 320.
        if (screenW < screenH) {
            tempScreenW = screenW;
            tempScreenH = screenH;
        } else {
            tempScreenW = screenH;
            tempScreenH = screenW;
        }
        AppMidlet = appMidlet;
        screen_size = true;
        selectedMenuMinMaxValue();
        fsa = new FullScreenAd(appMidlet);
        levelCanvas = new LevelCanvas(PhysEngineSample.instance);
        LoadImage();
        createSprites();
        startTimer();
        SetInitials();
    }

    /**
     * Returns a round to the ready state: boolForReady true shows the ready picture, play waits
     * for beginGame, and all coins become visible and uncollected again, while MAXscore, level and
     * the regulator frame are left as they are.
     */
    public void resetObjects() {
        score = 0;
        drawResult = false;
        startEnemy = false;
        pauseGame = false;
        beginGame = false;
        gameOver = false;
        boolForReady = true;
        boolforLevelCleared = false;
        enemyX1 = 0;
        // The second enemy starts three quarters across, for example at 180 on a 240-wide screen,
        // inside the band between half and full width where level 1 and 4 keep it.
        enemyX2 = 3 * screenW / 4;
        enemyX3 = 0;
        enemyX4 = 0;
        boolcounter = 0;
        drawDoor = false;
        for (int i = 0; i < 24; i++) {
            spritebool[i] = false;
        }
        for (int i = 0; i < 24; i++) {
            spriteCoins[i].setVisible(true);
        }
    }

    /**
     * Full restart: besides a round reset it clears the best score and puts the regulator back on
     * frame 3.
     */
    void SetInitials() {
        MAXscore = 0;
        boolcounter = 0;
        gameOver = false;
        score = 0;
        frame = 3;
        fanspeed = 30;
        resetObjects();
    }

    /**
     * Stops the play block of drawGamesection while the canvas is hidden; play resumes only
     * through a later key or tap.
     */
    protected void hideNotify() {
        beginGame = false;
    }

    /**
     * selectedMenu may go from 0 (only if isAdsOn[0]) to MaxMenuItem + 1 (the ad slot, only if
     * isAdsOn[1]). With both on and MaxMenuItem 1, the range is 0..2.
     */
    void selectedMenuMinMaxValue() {
        if (isAdsOn[0] == true) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAdsOn[1] == true) {
            selectedMenuMaxValue = MaxMenuItem + 1;
        } else {
            selectedMenuMaxValue = MaxMenuItem;
        }
    }

    public void setMode(int newMode) {
        mode = newMode;
    }

    void LoadImage() {
        // An IOException from any load in this block skips the loads after it; the strip loaders
        // below run regardless and catch their own errors.
        try {
            // Each picture is scaled to a fraction of the fixed screen size; on 240 by 320 the
            // tile strip becomes 120 by 10, the door 33 by 50 and each state picture 200 by 100.
            imgBg = LoadingCanvas.scaleImage(Image.createImage("/Actors/bg.png"), screenW, screenH);
            tempImg = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), screenW, 50);
            imgTiles = LoadingCanvas.scaleImage(Image.createImage("/Actors/strip.png"), (int) (screenW * 0.5), (int) (screenH * (1 / 32.0)));
            imgTiles1 = LoadingCanvas.scaleImage(Image.createImage("/Actors/strip1.png"), (int) (screenW * 0.04166666666666666), (int) (screenH * (3 / 8.0)));
            imgBallon = LoadingCanvas.scaleImage(Image.createImage("/Actors/balloon.png"), (int) (screenW * 0.09166666666666666), (int) (screenH * (7 / 64.0)));
            imgDoor = LoadingCanvas.scaleImage(Image.createImage("/Actors/door.png"), (int) (screenW * (11 / 80.0)), (int) (screenH * (5 / 32.0)));
            imgReady = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorators/ready.png"), (int) (screenW * (5.0 / 6.0)), (int) (screenH * (5 / 16.0)));
            imgPause = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorators/pause.png"), (int) (screenW * (5.0 / 6.0)), (int) (screenH * (5 / 16.0)));
            imgGameOver = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorators/gameover.png"), (int) (screenW * (5.0 / 6.0)), (int) (screenH * (5 / 16.0)));
            imgLevelClear = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorators/levelcleared.png"), (int) (screenW * (5.0 / 6.0)), (int) (screenH * (5 / 16.0)));
            imgNextLevel = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorators/nextlevel.png"), (int) (screenW * (5.0 / 6.0)), (int) (screenH * (5 / 16.0)));
            imgleft = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorators/left.png"), (int) (screenW * 0.15416666666666667), (int) (screenH * (33 / 320.0)));
            imgright = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorators/right.png"), (int) (screenW * 0.15416666666666667), (int) (screenH * (33 / 320.0)));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // The ad receives the portrait-ordered size computed in the constructor.
        fsa.LoadImages(tempScreenW, tempScreenH);
        LoadFan();
        LoadRegulator();
        LoadCoins();
        Loadkey();
        LoadEnemy();
    }

    /**
     * Each strip is split by its frame count (fan 9, regulator 5, key 8, coins 8, enemy 16); the
     * loaders build every strip as a whole number of frames wide, so these divisions are exact.
     */
    void createSprites() {
        spriteFan = new Sprite(imgFan, imgFan.getWidth() / 9, imgFan.getHeight());
        // Sets the reference pixel to the centre of a fan frame; drawFan positions the fan by its
        // top-left corner with setPosition.
        spriteFan.setRefPixelPosition(spriteFan.getWidth() / 2, spriteFan.getHeight() / 2);
        spriteFan.setFrameSequence(fanSequence);
        spriteRegulator = new Sprite(imgRegulator, imgRegulator.getWidth() / 5, imgRegulator.getHeight());
        spriteBallon = new Sprite(imgBallon, imgBallon.getWidth(), imgBallon.getHeight());
        spriteKey = new Sprite(imgKey, imgKey.getWidth() / 8, imgKey.getHeight());
        spriteKey.setFrameSequence(CoinSequence);
        spriteDoor = new Sprite(imgDoor, imgDoor.getWidth(), imgDoor.getHeight());
        // All 24 coin sprites share one image and the same eight-frame sequence.
        for (int i = 0; i < 24; i++) {
            spriteCoins[i] = new Sprite(imgCoins, imgCoins.getWidth() / 8, imgCoins.getHeight());
            spriteCoins[i].setFrameSequence(CoinSequence);
        }
        for (int i = 0; i < 4; i++) {
            spriteEnemy[i] = new Sprite(imgEnemy, imgEnemy.getWidth() / 16, imgEnemy.getHeight());
            spriteEnemy1[i] = new Sprite(imgEnemy, imgEnemy.getWidth() / 16, imgEnemy.getHeight());
            spriteEnemy[i].setFrameSequence(EnemySequence1);
            spriteEnemy1[i].setFrameSequence(EnemySequence2);
        }
    }

    void Loadkey() {
        int stripWidth = 0;
        int stripHeight = 0;
        try {
            // The per-frame width is truncated before multiplying by 8, which keeps the strip an
            // exact multiple of 8 for createSprites.
            stripWidth = (int) (screenW * 0.04791666666666667);
            stripWidth = 8 * stripWidth;
            stripHeight = (int) (screenH * (5 / 64.0));
            imgKey = LoadingCanvas.scaleImage(Image.createImage("/Actors/key.png"), stripWidth, stripHeight);
        } catch (Exception e) {
        }
    }

    void LoadEnemy() {
        int stripWidth = 0;
        int stripHeight = 0;
        try {
            // One frame is three quarters of a twelfth of the screen width, times 16 frames; the
            // height is three quarters of 9/80 of the screen height, 27 pixels on a 320-high
            // screen.
            stripWidth = (int) (screenW * 0.08333333333333331 * 3.0 / 4.0);
            stripWidth = 16 * stripWidth;
            stripHeight = (int) (screenH * (9 / 80.0) * (3.0 / 4.0));
            imgEnemy = LoadingCanvas.scaleImage(Image.createImage("/Actors/emeny.png"), stripWidth, stripHeight);
        } catch (Exception e) {
        }
    }

    void LoadRegulator() {
        int stripWidth = 0;
        int stripHeight = 0;
        try {
            // On a 240-wide screen a frame is 15 pixels, the strip 75 pixels, and the height 320 *
            // 3/64 = 15.
            stripWidth = (int) (screenW * (1 / 16.0));
            stripWidth = 5 * stripWidth;
            stripHeight = (int) (screenH * (3 / 64.0));
            imgRegulator = LoadingCanvas.scaleImage(Image.createImage("/Actors/regulator.png"), stripWidth, stripHeight);
        } catch (Exception e) {
        }
    }

    void LoadCoins() {
        int stripWidth = 0;
        int stripHeight = 0;
        try {
            // On 240 by 320 a coin frame is 8 pixels wide, the strip 64 by 16.
            stripWidth = (int) (screenW * (1 / 30.0));
            stripWidth = 8 * stripWidth;
            stripHeight = (int) (screenH * (1 / 20.0));
            imgCoins = LoadingCanvas.scaleImage(Image.createImage("/Actors/coins.png"), stripWidth, stripHeight);
        } catch (Exception e) {
        }
    }

    void LoadFan() {
        int stripWidth = 0;
        int stripHeight = 0;
        try {
            // Nine frames wide and one sixteenth of the screen high, 20 pixels on a 320-high
            // screen.
            stripWidth = (int) (screenW * 0.08333333333333331);
            stripWidth = 9 * stripWidth;
            stripHeight = (int) (screenH * (1 / 16.0));
            imgFan = LoadingCanvas.scaleImage(Image.createImage("/Actors/fan.png"), stripWidth, stripHeight);
        } catch (Exception e) {
        }
    }

    /**
     * Draws the frame chosen by HandleKeys, centred horizontally at y 50 minus the displacement;
     * calculateSelectionitem uses the same band for its regulator tap zones.
     */
    void drawRegulator(Graphics g) {
        spriteRegulator.setFrame(frame);
        spriteRegulator.setPosition(screenW / 2 - spriteRegulator.getWidth() / 2, 50 - AdsHeightDisplacement);
        spriteRegulator.paint(g);
    }

    /**
     * The key sits at x, y set by drawCoins for the current level; a pixel-level touch by the
     * balloon hides it and sets drawDoor, so the door is drawn from the next frame on.
     */
    void drawKey(Graphics g) {
        spriteKey.setPosition(x, y);
        spriteKey.paint(g);
        spriteDoor.setFrame(0);
        if (spriteBallon.collidesWith(spriteKey, true)) {
            spriteKey.setVisible(false);
            drawDoor = true;
        }

    }

    /**
     * The door sits at the right edge, just above the tile strip and the banner band: on 240 by
     * 320 with displacement 15 its top is 320 - 50 + 15 - 50 - 10 = 225.
     */
    void drawDoor(Graphics g) {
        spriteDoor.setPosition(screenW - imgDoor.getWidth(), screenH - 50 + AdsHeightDisplacement - imgDoor.getHeight() - imgTiles.getHeight());
        spriteDoor.paint(g);
        // Touching the door hides it and sets boolforLevelCleared, which the overlay chain in
        // drawGamesection shows when no earlier state applies.
        if (spriteDoor.collidesWith(spriteBallon, true)) {
            spriteDoor.setVisible(false);
            boolforLevelCleared = true;
        }
    }

    /**
     * Moves and draws the enemies for levels 1 to 5; any other level draws none. count and count1
     * are ping-pong directions, where 0 steps x down and 1 steps it up. The same flag also picks
     * the frame set: spriteEnemy for 0, spriteEnemy1 for 1. Every sprite that a frame does not
     * place waits off the screen, so that only the drawn enemies can end the game.
     */
    void drawEnemy(Graphics g) {
        for (int i = 0; i < 4; i++) {
            spriteEnemy[i].setPosition(-screenW, -screenH);
            spriteEnemy1[i].setPosition(-screenW, -screenH);
        }
        if (level == 1) {
            if (count == 0) {
                enemyX1--;
            }
            if (count == 1) {
                enemyX1++;
            }
            // enemyX1 bounces between 0 and three quarters of the tile strip width: with a
            // 120-wide strip and count starting at 0 it first steps to -1, turns at once, rises to
            // 91 and turns back.
            if (enemyX1 > (3 * imgTiles.getWidth() / 4)) {
                count = 0;
            } else if (enemyX1 < 0) {
                count = 1;
            }
            if (count1 == 0) {
                enemyX2--;
            }
            if (count1 == 1) {
                enemyX2++;
            }
            // enemyX2 bounces between half and full screen width, 120 and 240 on a 240-wide
            // screen, starting from 180 set in resetObjects.
            if (enemyX2 < (screenW / 2)) {
                count1 = 1;
            } else if (enemyX2 > (screenW)) {
                count1 = 0;
            }
            // Same rows as the level 1 coins: on a 320-high screen 160, 64 and 112, so the two
            // enemies patrol the second and third coin rows.
            int y1[] = {screenH / 2, screenH / 5, (screenH / 2 + screenH / 5) / 2};
            if (count == 0) {
                spriteEnemy[0].setPosition(enemyX1, y1[1]);
                spriteEnemy[0].paint(g);
            }
            if (count == 1) {
                spriteEnemy1[0].setPosition(enemyX1, y1[1]);
                spriteEnemy1[0].paint(g);
            }
            if (count1 == 0) {
                spriteEnemy[1].setPosition(enemyX2, y1[2]);
                spriteEnemy[1].paint(g);
            }
            if (count1 == 1) {
                spriteEnemy1[1].setPosition(enemyX2, y1[2]);
                spriteEnemy1[1].paint(g);
            }
        }
        if (level == 2) {
            // Only x1[0] and x1[1] are used below; y1 shares its row formulas with the level 2
            // coins in a different order.
            int x1[] = {4 * imgCoins.getWidth() / 4, 0, 0, 4 * imgCoins.getWidth() / 4, 4 * imgCoins.getWidth() / 4, 5 * imgCoins.getWidth() / 4, 6 * imgCoins.getWidth() / 4, 7 * imgCoins.getWidth() / 4};
            int y1[] = {screenH / 3 - 3 * imgCoins.getHeight(), screenH / 5 - 3 * imgCoins.getHeight(), 3 * screenH / 4 - 3 * imgCoins.getHeight(), screenH / 2 - 3 * imgCoins.getHeight()};
            if (count == 0) {
                enemyX1--;
            }
            if (count == 1) {
                enemyX1++;
            }
            if (enemyX1 > (3 * imgTiles.getWidth() / 4)) {
                count = 0;
            } else if (enemyX1 < 0) {
                count = 1;
            }
            // enemyX3 and enemyX4 always move in opposite directions by one pixel, so the third
            // enemy mirrors the second.
            if (count1 == 0) {
                enemyX3--;
                enemyX4++;
            }
            if (count1 == 1) {
                enemyX3++;
                enemyX4--;
            }
            // enemyX3 bounces between 0 and a quarter of the tile strip width, 30 pixels for a
            // 120-wide strip.
            if (enemyX3 < 0) {
                count1 = 1;
            } else if (enemyX3 > (imgTiles.getWidth() / 4)) {
                count1 = 0;
            }
            if (count == 0) {
                spriteEnemy[0].setPosition(x1[0] + enemyX1, y1[0]);
                spriteEnemy[0].paint(g);
            }
            if (count == 1) {
                spriteEnemy1[0].setPosition(x1[0] + enemyX1, y1[0]);
                spriteEnemy1[0].paint(g);
            }
            if (count1 == 0) {
                spriteEnemy[1].setPosition(x1[1] + enemyX3, y1[1]);
                spriteEnemy[1].paint(g);
            }
            if (count1 == 1) {
                spriteEnemy1[1].setPosition(x1[1] + enemyX3, y1[1]);
                spriteEnemy1[1].paint(g);
            }
            // The third enemy uses the opposite frame set to the second for the same flag,
            // matching its opposite direction of travel.
            if (count1 == 1) {
                // Starts a sixth of the width from the right edge and moves by enemyX4, half a
                // screen lower than the second enemy.
                spriteEnemy[2].setPosition(screenW - (screenW / 6) + x1[1] + enemyX4, screenH / 2 + y1[1]);
                spriteEnemy[2].paint(g);
            }
            if (count1 == 0) {
                spriteEnemy1[2].setPosition(screenW - (screenW / 6) + x1[1] + enemyX4, screenH / 2 + y1[1]);
                spriteEnemy1[2].paint(g);
            }
        }
        if (level == 3) {
            int x1[] = {0, imgCoins.getWidth() / 4, 2 * imgCoins.getWidth() / 4, 3 * imgCoins.getWidth() / 4, 4 * imgCoins.getWidth() / 4, 5 * imgCoins.getWidth() / 4, 6 * imgCoins.getWidth() / 4, 7 * imgCoins.getWidth() / 4};
            int y1[] = {3 * screenH / 4 - (3 * imgCoins.getHeight()), (screenH / 2) - (3 * imgCoins.getHeight()), (screenH / 3) - (3 * imgCoins.getHeight()), (screenH / 4) - (4 * imgCoins.getHeight())};
            if (count == 0) {
                enemyX1--;
            }
            if (count == 1) {
                enemyX1++;
            }
            if (enemyX1 > (3 * imgTiles.getWidth() / 4)) {
                count = 0;
            } else if (enemyX1 < 0) {
                count = 1;
            }
            if (count1 == 0) {
                enemyX3--;
            }
            if (count1 == 1) {
                enemyX3++;
            }
            if (enemyX3 < 0) {
                count1 = 1;
            } else if (enemyX3 > (imgTiles.getWidth() / 4)) {
                count1 = 0;
            }
            if (count == 0) {
                spriteEnemy[0].setPosition(x1[0] + enemyX1, y1[1]);
                spriteEnemy[0].paint(g);

            }
            if (count == 1) {
                spriteEnemy1[0].setPosition(x1[0] + enemyX1, y1[1]);
                spriteEnemy1[0].paint(g);

            }
            if (count1 == 0) {
                // This enemy walks the floor: its top is the banner line plus displacement minus
                // the enemy strip height, so its feet rest on that line.
                spriteEnemy[1].setPosition(screenW - (screenW / 3) + x1[2] + enemyX3, screenH - 50 + AdsHeightDisplacement - imgEnemy.getHeight());
                spriteEnemy[1].paint(g);
            }
            if (count1 == 1) {
                spriteEnemy1[1].setPosition(screenW - (screenW / 3) + x1[2] + enemyX3, screenH - 50 + AdsHeightDisplacement - imgEnemy.getHeight());
                spriteEnemy1[1].paint(g);
            }
        }
        if (level == 4) {
            int x1[] = {0, imgCoins.getWidth() / 4, 2 * imgCoins.getWidth() / 4, 3 * imgCoins.getWidth() / 4, 4 * imgCoins.getWidth() / 4, 5 * imgCoins.getWidth() / 4, 6 * imgCoins.getWidth() / 4, 7 * imgCoins.getWidth() / 4};
            // y1[3] and y1[4] have the same value; only y1[1] and y1[3] are used for enemies here.
            int y1[] = {3 * screenH / 4 - (2 * imgCoins.getHeight()), (3 * screenH / 4) - (5 * imgCoins.getHeight()), (screenH / 3) - (2 * imgCoins.getHeight()), (screenH / 4) - (4 * imgCoins.getHeight()), (screenH / 4) - (4 * imgCoins.getHeight())};
            if (count == 0) {
                enemyX1--;
            }
            if (count == 1) {
                enemyX1++;
            }
            if (enemyX1 > (3 * imgTiles.getWidth() / 4)) {
                count = 0;
            } else if (enemyX1 < 0) {
                count = 1;
            }
            if (count1 == 0) {
                enemyX2--;
            }
            if (count1 == 1) {
                enemyX2++;
            }
            if (enemyX2 < (screenW / 2)) {
                count1 = 1;
            } else if (enemyX2 > (screenW)) {
                count1 = 0;
            }
            if (count == 0) {
                spriteEnemy[0].setPosition(enemyX1, y1[3]);
                spriteEnemy[0].paint(g);
            }
            if (count == 1) {
                spriteEnemy1[0].setPosition(enemyX1, y1[3]);
                spriteEnemy1[0].paint(g);
            }
            if (count1 == 0) {
                spriteEnemy[1].setPosition(enemyX2, y1[1]);
                spriteEnemy[1].paint(g);
            }
            if (count1 == 1) {
                spriteEnemy1[1].setPosition(enemyX2, y1[1]);
                spriteEnemy1[1].paint(g);
            }
        }
        // Level 5 drives all four placements from the single count flag, so every enemy turns on
        // the same frame.
        if (level == 5) {
            int x1[] = {0, imgCoins.getWidth() / 4, 2 * imgCoins.getWidth() / 4, 3 * imgCoins.getWidth() / 4, 4 * imgCoins.getWidth() / 4, 5 * imgCoins.getWidth() / 4, 6 * imgCoins.getWidth() / 4, 7 * imgCoins.getWidth() / 4};
            int y1[] = {3 * screenH / 4 - (2 * imgCoins.getHeight()), (3 * screenH / 4) - (5 * imgCoins.getHeight()), (screenH / 3) - (2 * imgCoins.getHeight()), (screenH / 3) - (5 * imgCoins.getHeight())};
            if (count == 0) {
                enemyX1--;
                enemyX4++;
            }
            if (count == 1) {
                enemyX1++;
                enemyX4--;
            }
            // The turn point is three fifths of the tile strip width here, 72 pixels for a
            // 120-wide strip, not three quarters as on the other levels.
            if (enemyX1 > (3 * imgTiles.getWidth() / 5)) {
                count = 0;
            } else if (enemyX1 < 0) {
                count = 1;
            }
            if (count == 1) {
                // This sprite shows spriteEnemy when count is 1, the reverse of the other sprites,
                // since enemyX4 moves against enemyX1.
                spriteEnemy[0].setPosition((screenW / 4) + enemyX4, y1[1] + 3 * imgTiles.getHeight());
                spriteEnemy[0].paint(g);
            }
            if (count == 0) {
                spriteEnemy1[0].setPosition((screenW / 4) + enemyX4, y1[1] + 3 * imgTiles.getHeight());
                spriteEnemy1[0].paint(g);
            }
            if (count == 0) {
                spriteEnemy[1].setPosition(enemyX1, y1[2] - imgTiles.getHeight());
                spriteEnemy[1].paint(g);
            }
            if (count == 1) {
                spriteEnemy1[1].setPosition(enemyX1, y1[2] - imgTiles.getHeight());
                spriteEnemy1[1].paint(g);
            }
            if (count == 0) {
                spriteEnemy[2].setPosition(screenW - (screenW / 3) + enemyX1, y1[1] + 3 * imgTiles.getHeight());
                spriteEnemy[2].paint(g);
            }
            if (count == 1) {
                spriteEnemy1[2].setPosition(screenW - (screenW / 3) + enemyX1, y1[1] + 3 * imgTiles.getHeight());
                spriteEnemy1[2].paint(g);
            }
            if (count == 1) {
                // Sprite index 1 is placed and painted a second time here, so two enemies appear
                // from one sprite, but only this second position is left for the collision test in
                // drawGamesection.
                spriteEnemy[1].setPosition(screenW - (screenW / 3) + (screenW / 4) + enemyX4, y1[2] - 5 * imgTiles.getHeight());
                spriteEnemy[1].paint(g);
            }
            if (count == 0) {
                spriteEnemy1[1].setPosition(screenW - (screenW / 3) + (screenW / 4) + enemyX4, y1[2] - 5 * imgTiles.getHeight());
                spriteEnemy1[1].paint(g);
            }
        }
    }

    /**
     * Uses the real canvas size from getWidth and getHeight, since the fixed size no longer
     * matches the screen.
     */
    private void showisOrientationChange(Graphics g) {
        int W = getWidth();
        int H = getHeight();
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, W, H);
        g.setColor(255, 255, 255);
        g.drawString("screen orientation change", W / 2, 55, Graphics.TOP | Graphics.HCENTER);
        g.drawString("is not supported", W / 2, 75, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Please switch back to", W / 2, 95, Graphics.TOP | Graphics.HCENTER);
        g.drawString("previous screen orientation", W / 2, 115, Graphics.TOP | Graphics.HCENTER);
    }

    /**
     * Each level places all 24 coins, including collected ones; Sprite.paint skips sprites made
     * invisible and Sprite.collidesWith returns false for them, so a collected coin is neither
     * drawn nor counted again.
     */
    void drawCoins(Graphics g) {
        if (level == 1) {
            // Steps are a quarter of the coin strip width, that is two frame widths; with a
            // 64-wide strip the steps are 16 pixels for 8-pixel coins, leaving a one-coin gap.
            int x1[] = {0, imgCoins.getWidth() / 4, 2 * imgCoins.getWidth() / 4, 3 * imgCoins.getWidth() / 4, 4 * imgCoins.getWidth() / 4, 5 * imgCoins.getWidth() / 4, 6 * imgCoins.getWidth() / 4, 7 * imgCoins.getWidth() / 4};
            int y1[] = {screenH / 2, screenH / 5, (screenH / 2 + screenH / 5) / 2};
            // Also sets the key position for drawKey: on level 1 the fourth column of the second
            // row.
            x = x1[3];
            y = y1[1];
            for (int i = 0; i < 8; i++) {
                spriteCoins[i].setPosition(x1[i], y1[0]);
                spriteCoins[i].paint(g);
            }
            for (int i = 8, j = 0; (i < 16) && (j < 8); i++, j++) {
                spriteCoins[i].setPosition(x1[j], y1[1]);
                spriteCoins[i].paint(g);
            }
            for (int i = 16, j = 0; (i < 24) && (j < 8); i++, j++) {
                spriteCoins[i].setPosition(screenW / 2 + x1[j], y1[2]);
                spriteCoins[i].paint(g);
            }
        }
        if (level == 2) {
            int x1[] = {0, imgCoins.getWidth() / 4, 2 * imgCoins.getWidth() / 4, 3 * imgCoins.getWidth() / 4, 4 * imgCoins.getWidth() / 4, 5 * imgCoins.getWidth() / 4, 6 * imgCoins.getWidth() / 4, 7 * imgCoins.getWidth() / 4};
            int y1[] = {3 * screenH / 4 - (3 * imgCoins.getHeight()), screenH / 5 - (3 * imgCoins.getHeight()), screenH / 2 - (3 * imgCoins.getHeight()), screenH / 3 - (3 * imgCoins.getHeight())};
            x = x1[3];
            y = y1[3];
            for (int i = 0; i < 4; i++) {
                spriteCoins[i].setPosition(x1[i], y1[0]);
                spriteCoins[i].paint(g);
            }
            // Coins 4 to 7 continue the column offsets x1[4] to x1[7] from half the screen width.
            for (int i = 4; i < 8; i++) {
                spriteCoins[i].setPosition(screenW / 2 + x1[i], y1[0]);
                spriteCoins[i].paint(g);
            }
            for (int i = 8, j = 0; (i < 12) && (j < 4); i++, j++) {
                spriteCoins[i].setPosition(x1[j], y1[1]);
                spriteCoins[i].paint(g);
            }
            for (int i = 12, j = 4; (i < 16) && (j < 8); i++, j++) {
                spriteCoins[i].setPosition(screenW / 2 + x1[j], y1[1]);
                spriteCoins[i].paint(g);
            }
            // increment grows by a twentieth of the width per coin, widening the spacing: on a
            // 240-wide screen with 16-pixel steps, consecutive coins sit 28 pixels apart.
            for (int i = 16, j = 0, increment = 0; (i < 20) && (j < 4); i++, j++) {
                spriteCoins[i].setPosition((screenW / 3 + increment) + x1[j], y1[2]);
                spriteCoins[i].paint(g);
                increment += screenW / 20;
            }

            for (int i = 20, j = 0, increment = 0; (i < 24) && (j < 4); i++, j++) {
                spriteCoins[i].setPosition((screenW / 3 + increment) + x1[j], y1[3]);
                spriteCoins[i].paint(g);
                increment += screenW / 20;
            }
        }
        if (level == 3) {
            int x1[] = {0, imgCoins.getWidth() / 4, 2 * imgCoins.getWidth() / 4, 3 * imgCoins.getWidth() / 4, 4 * imgCoins.getWidth() / 4, 5 * imgCoins.getWidth() / 4, 6 * imgCoins.getWidth() / 4, 7 * imgCoins.getWidth() / 4};
            int y1[] = {3 * screenH / 4 - (3 * imgCoins.getHeight()), screenH / 2 - (3 * imgCoins.getHeight()), screenH / 3 - (3 * imgCoins.getHeight()), (screenH / 4) - (4 * imgCoins.getHeight())};
            x = x1[4];
            y = y1[3];
            for (int i = 0; i < 6; i++) {
                spriteCoins[i].setPosition(x1[i], y1[0]);
                spriteCoins[i].paint(g);
            }
            for (int i = 6, j = 0; (i < 14) && (j < 8); i++, j++) {
                spriteCoins[i].setPosition(x1[j], y1[1]);
                spriteCoins[i].paint(g);
            }
            for (int i = 14, j = 0; (i < 22) && (j < 8); i++, j++) {
                spriteCoins[i].setPosition((screenW / 2) + x1[j], y1[2]);
                spriteCoins[i].paint(g);
            }
            // Only two coins fit in the remaining indices, placed from three quarters of the width
            // on the top row.
            for (int i = 22, j = 0; (i < 24) && (j < 8); i++, j++) {
                spriteCoins[i].setPosition((3 * screenW / 4) + x1[j], y1[3]);
                spriteCoins[i].paint(g);
            }
        }
        if (level == 4) {
            int x1[] = {0, imgCoins.getWidth() / 4, 2 * imgCoins.getWidth() / 4, 3 * imgCoins.getWidth() / 4, 4 * imgCoins.getWidth() / 4, 5 * imgCoins.getWidth() / 4, 6 * imgCoins.getWidth() / 4, 7 * imgCoins.getWidth() / 4};
            // y1[3] and y1[4] have the same value, so the last two groups share a row at different
            // x positions.
            int y1[] = {3 * screenH / 4 - (2 * imgCoins.getHeight()), (3 * screenH / 4) - (5 * imgCoins.getHeight()), (screenH / 3) - (2 * imgCoins.getHeight()), (screenH / 4) - (4 * imgCoins.getHeight()), (screenH / 4) - (4 * imgCoins.getHeight())};
            x = x1[3];
            y = y1[3];
            for (int i = 0; i < 4; i++) {
                spriteCoins[i].setPosition((3 * screenW / 4) + x1[i], y1[0]);
                spriteCoins[i].paint(g);
            }
            for (int i = 4, j = 0; (i < 12) && (j < 8); i++, j++) {
                spriteCoins[i].setPosition((screenW / 2) + x1[j], y1[1]);
                spriteCoins[i].paint(g);
            }
            for (int i = 12, j = 0; (i < 18) && (j < 6); i++, j++) {
                spriteCoins[i].setPosition(x1[j], y1[2]);
                spriteCoins[i].paint(g);
            }
            for (int i = 18, j = 0; (i < 22) && (j < 4); i++, j++) {
                spriteCoins[i].setPosition(x1[j], y1[3]);
                spriteCoins[i].paint(g);
            }
            for (int i = 22, j = 0; (i < 24) && (j < 2); i++, j++) {
                spriteCoins[i].setPosition((3 * screenW / 4) + x1[j], y1[4]);
                spriteCoins[i].paint(g);
            }
        }
        if (level == 5) {
            int x1[] = {0, imgCoins.getWidth() / 4, 2 * imgCoins.getWidth() / 4, 3 * imgCoins.getWidth() / 4, 4 * imgCoins.getWidth() / 4, 5 * imgCoins.getWidth() / 4, 6 * imgCoins.getWidth() / 4, 7 * imgCoins.getWidth() / 4};
            int y1[] = {3 * screenH / 4 - (2 * imgCoins.getHeight()), (3 * screenH / 4) - (5 * imgCoins.getHeight()), (screenH / 3) - (2 * imgCoins.getHeight()), (screenH / 3) - (5 * imgCoins.getHeight())};
            x = x1[4];
            y = y1[2];
            // Level 5 uses four groups of six at the left and from five eighths of the width, on
            // rows y1[0] and y1[3].
            for (int i = 0; i < 6; i++) {
                spriteCoins[i].setPosition(x1[i], y1[0]);
                spriteCoins[i].paint(g);
            }
            for (int i = 6, j = 0; (i < 12) && (j < 8); i++, j++) {
                spriteCoins[i].setPosition(5 * screenW / 8 + x1[j], y1[0]);
                spriteCoins[i].paint(g);
            }
            for (int i = 12, j = 0; (i < 18) && (j < 6); i++, j++) {
                spriteCoins[i].setPosition(x1[j], y1[2]);
                spriteCoins[i].paint(g);
            }
            for (int i = 18, j = 0; (i < 24) && (j < 6); i++, j++) {
                spriteCoins[i].setPosition(5 * screenW / 8 + x1[j], y1[3]);
                spriteCoins[i].paint(g);
            }
        }
    }

    void drawFan(Graphics g) {
        // Places the fan against gravity from the ball's static position: each gravity component
        // is shifted right by 15 and doubled, so with gravity pointing down along y the fan is
        // drawn above the ball.
        spriteFan.setPosition(GraphicsWorld.ballX1 - 2 * (world.getGravity().xFX >> 15), GraphicsWorld.ballY1 - 2 * (world.getGravity().yFX >> 15));
        spriteFan.paint(g);
    }

    /**
     * Draw order sets layering, as later calls cover earlier ones; HandleKeys runs after
     * drawRegulator, so a regulator frame change shows on the next repaint.
     */
    protected void drawGamesection(Graphics g) {
        if (beginGame) {
            drawScore(g);
            drawFan(g);
            world.draw(g);
            drawRegulator(g);
            drawCoins(g);
            HandleKeys();
            drawEnemy(g);
            drawControls(g);
            // The enemy test runs after drawEnemy because that is where this frame's positions are
            // set. Both frame sets are tested, as drawEnemy keeps the sprites it does not draw away.
            for (int i = 0; i < 4; i++) {
                if (spriteBallon.collidesWith(spriteEnemy[i], true) || spriteBallon.collidesWith(spriteEnemy1[i], true)) {
                    gameOver = true;
                }
            }
            System.out.println("score" + score);
            // Each visible coin the balloon touches adds 1 to score and to boolcounter and is
            // hidden at once, so it counts only once until resetObjects shows it again.
            for (int i = 0; i < 24; i++) {
                if (spriteBallon.collidesWith(spriteCoins[i], true)) {
                    score = score + 1;
                    spriteCoins[i].setVisible(false);
                    spritebool[i] = true;
                    boolcounter = boolcounter + 1;
                }
            }
            // The key appears only when boolcounter is exactly 24, which the 24 coins of any level
            // reach once all are collected.
            if (boolcounter == 24) {
                spriteKey.setVisible(true);
                drawKey(g);
            }
            // The best score is raised while the door is on screen, before the door collision can
            // end the level.
            if (drawDoor) {

                if (score > MAXscore) {
                    MAXscore = score;
                }
                spriteDoor.setVisible(true);
                drawDoor(g);
            }
        }

        // Only the first matching state gets an overlay: ready beats everything, pause shows only
        // when play has not begun and the game is not over, and the level cleared picture only
        // when no other state applies.
        if (boolForReady) {
            drawReady(g);
        } else if ((!boolForReady) && (!beginGame) && (!gameOver) && pauseGame) {
            drawPause(g);
        } else if (gameOver) {
            drawGameOver(g);
        } else if (drawResult) {
            drawResultPage(g);
        } else if (boolforLevelCleared) {
            drawLevelClear(g);
        }
    }

    /**
     * Best score at the top left and current score from mid-width, both in black over the
     * background.
     */
    void drawScore(Graphics g) {
        g.setFont(ResultFont);
        g.setColor(0, 0, 0);
        g.drawString("Max Score:" + (int) MAXscore, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawString("Current Score:" + (int) score, screenW / 2, 0, Graphics.TOP | Graphics.LEFT);
    }

    public void drawReady(Graphics g) {
        // The offset uses the game over picture's height, which LoadImage scales to the same size
        // as the ready picture; with a centre anchor the picture's bottom edge lands on the
        // screen's middle line, spanning 60 to 160 on a 320-high screen with a 100-high picture.
        g.drawImage(imgReady, screenW / 2, screenH / 2 - imgGameOver.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    public void drawPause(Graphics g) {
        g.drawImage(imgPause, screenW / 2, screenH / 2 - imgPause.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    public void drawGameOver(Graphics g) {
        g.drawImage(imgGameOver, screenW / 2, screenH / 2 - imgGameOver.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    public void drawLevelClear(Graphics g) {
        g.drawImage(imgLevelClear, screenW / 2, screenH / 2 - imgLevelClear.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    public void drawNextLevel(Graphics g) {
        g.drawImage(imgNextLevel, screenW / 2, screenH / 2 - imgNextLevel.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    /**
     * A size mismatch also clears beginGame, so play stays stopped after the notice until input
     * restarts it.
     */
    protected void paint(Graphics g) {
        if (screen_size == false) {
            beginGame = false;
            showisOrientationChange(g);
            return;
        }

        g.setColor(25, 25, 25);
        g.fillRect(0, 0, screenW, screenH);
        g.drawImage(imgBg, 0, 0, Graphics.TOP | Graphics.LEFT);
        // Clips to the fixed screen size so nothing is drawn outside the logical screen on a
        // larger canvas.
        g.setClip(0, 0, screenW, screenH);
        g.setColor(255, 255, 255);

        if (CurrentScreen == GScreen) {
            drawGamesection(g);
        } else if (CurrentScreen == RScreen) {
            // nothing is drawn for the result screen here
        } else if (CurrentScreen == FSAScreen) {
            drawGamesection(g);
            fsa.DrawFullScreenAd(g);
        }
        // Banner and back button are drawn last on every screen, so they sit above the game and
        // any overlay.
        drawAdd(g);
        drawBack(g);
    }

    public void drawControls(Graphics g) {
        // Left and right arrow pictures at the bottom corners, at y = 320 - 2 * 15 - 50 = 240 on a
        // 320-high screen; the tap zones in calculateSelectionitem use the same band.
        g.drawImage(imgleft, 0, screenH - 2 * AdsHeightDisplacement - 50, Graphics.TOP | Graphics.LEFT);
        g.drawImage(imgright, screenW - imgright.getWidth(), screenH - 2 * AdsHeightDisplacement - 50, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Clears stopped and supplies the world that tick, drawFan, turnGravity and scaleGravity read.
     */
    public void setWorld(GraphicsWorld world) {
        stopped = false;
        this.world = world;

    }

    protected void showNotify() {
    }

    /**
     * Only sets the flag; a later setWorld clears it again.
     */
    public synchronized void end() {
        stopped = true;
    }

    /**
     * Raises the best score before printing, so the best shown is never below the current score.
     */
    void drawResultPage(Graphics g) {
        if (score > MAXscore) {
            MAXscore = score;
        }
        g.setFont(ResultFont);
        g.setColor(0, 0, 0);
        g.drawString("Your Best Score is :", screenW / 2, screenH / 2 - (3 * ResultFont.getHeight()), Graphics.TOP | Graphics.HCENTER);
        g.drawString("" + (int) MAXscore, screenW / 2, screenH / 2 - (2 * ResultFont.getHeight()), Graphics.TOP | Graphics.HCENTER);
        g.drawString("Your Current Score is :", screenW / 2, screenH / 2 - ResultFont.getHeight(), Graphics.TOP | Graphics.HCENTER);
        g.drawString("" + (int) score, screenW / 2, screenH / 2, Graphics.TOP | Graphics.HCENTER);
        // The hint sits one text line above the menu's banner height from the bottom edge.
        g.drawString("Press Back to Play Again", screenW / 2, ((screenH - MenuCanvas.addImg.getHeight()) - ResultFont.getHeight()), Graphics.TOP | Graphics.HCENTER);
        drawAdd(g);
    }

    void drawBack(Graphics g) {
        // Bottom-right corner; pointerReleased treats taps in this corner as the back button.
        g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Advances the world one step only when one has been set, but requests a repaint on every
     * call.
     */
    public void tick() {
        if (world != null) {
            world.tick();
        }
        repaint();
    }

    /**
     * The soft keys and OK reach their handlers. Up and down move the selection and return, skipping
     * the rest.
     */
    public void keyPressedMenu(int keyCode) {
        switch (keyCode) {
            case Canvas.KEY_NUM2:
                // The 2 key lengthens gravity by 1 << 17 (131072) and the 8 key shortens it by the
                // same amount; both also start the regulator animation through their flags.
                scaleGravity(1 << 17);
                boolforUp = true;
                break;
            case Canvas.KEY_NUM8:
                scaleGravity(-1 << 17);
                boolforDown = true;
                break;
            case Canvas.KEY_NUM6:
                // 350 and 10 degrees are rotations of the same size in opposite directions.
                turnGravity(350);
                break;
            case Canvas.KEY_NUM4:
                turnGravity(10);
                break;
            case Constants.LEFT_SOFT_KEY:
                HandleLeftSoft();
                break;
            case Constants.RIGHT_SOFT_KEY:
                HandleRightSoft();
                break;
            case Constants.OK_KEY:
                HandleOKKey();
                break;
            case Constants.UP_KEY:
                HandleUp();
                return;
            case Constants.DOWN_KEY:
                HandleDown();
                return;
        }
    }

    /**
     * Routes a press by screen: the game screen to keyPressedMenu, the result screen to nothing
     * and the full-screen ad to fsa, then repaints.
     */
    protected void keyPressed(int keyCode) {
        if (screen_size == true) {
            if (CurrentScreen == GScreen) {
                keyPressedMenu(keyCode);
            } else if (CurrentScreen == RScreen) {
            } else {
                fsa.keyPressed(keyCode);
            }
            repaint();
        }
    }

    /**
     * Only the 2 and 8 flags are cleared, and only while play runs; a release that arrives while
     * beginGame is false leaves its flag set.
     */
    protected void keyReleased(int keyCode) {
        if (screen_size == true) {
            if (beginGame) {
                switch (keyCode) {
                    case Canvas.KEY_NUM2:
                        boolforUp = false;
                        break;
                    case Canvas.KEY_NUM8:
                        boolforDown = false;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * The play/pause decision uses the value before wrapping: with both ads on (range 0 to 2), up
     * from 1 gives 0 and pauses, and up again gives -1, which pauses and then wraps to 2.
     */
    private void HandleUp() {
        selectedMenu--;
        if (selectedMenu != MaxMenuItem) {
            beginGame = false;
            pauseGame = true;
        }
        if (selectedMenu == MaxMenuItem) {
            beginGame = true;
            pauseGame = false;
        }
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
    }

    /**
     * With range 0 to 2, down from 2 gives 3, which pauses and wraps to 0; down from 0 gives 1 and
     * resumes play.
     */
    private void HandleDown() {
        selectedMenu++;
        if (selectedMenu != MaxMenuItem) {
            beginGame = false;
            pauseGame = true;
        }
        if (selectedMenu == MaxMenuItem) {
            beginGame = true;
            pauseGame = false;
        }
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
    }

    /**
     * Steps the regulator picture one frame per call toward frame 4 (up) or frame 0 (down),
     * staying within the 5 regulator frames. Gravity itself changes only once per press, in
     * keyPressedMenu.
     */
    public void HandleKeys() {
        // Holding the 2 key from frame 3 moves to 4 on the next frame and stays there.
        if (boolforUp) {
            if (frame > 4) {
                frame = 4;
            }
            if (frame < 4) {
                frame++;
            }
        }
        if (boolforDown) {
            if (frame < 1) {
                frame = 0;
            }
            if (frame > 0) {
                frame--;
            }
        }
    }

    /**
     * On the ad slot, play stops and the bottom ad link opens. Any other selection resumes play.
     */
    private void HandleOKKey() {
        if (selectedMenu == MaxMenuItem + 1) {
            beginGame = false;
            openBottomAdURL();
        } else {
            beginGame = true;
        }
    }

    void HandleLeftSoft() {
    }

    /**
     * Stops play and hands control to the midlet's level screen, as the back button does on
     * release.
     */
    void HandleRightSoft() {
        beginGame = false;
        AppMidlet.StartLevelScreen();
    }

    private void turnGravity(int degrees) {
        // The degree count is scaled by the constant over 180 for createRotationMatrix, and the
        // current gravity is replaced by its rotated copy.
        FXMatrix rotation = FXMatrix.createRotationMatrix((int) (degrees * 52707178L / 180L));
        world.setGravity(rotation.mult(world.getGravity()));
    }

    /**
     * Keeps the direction and changes only the length: the vector is divided by its length and
     * multiplied by the new length, clamped to 0 through 512 << 10 (524288).
     */
    private void scaleGravity(int amountFX) {
        int lengthFX = world.getGravity().lengthFX();
        if (lengthFX > 0) {
            world.getGravity().divideByFX(lengthFX);
            // For a length L and the 2 key, the new length is L + 131072, capped at 524288; the 8
            // key can bring it down to 0.
            int newlengthFX = lengthFX + amountFX;
            newlengthFX = Math.max(0, newlengthFX);
            newlengthFX = Math.min(512 << 10, newlengthFX);
            world.getGravity().multFX(newlengthFX);
        } else if (amountFX > 0) {
            world.setGravity(new FXVector(0, amountFX));
        }
    }

    /**
     * Element 0 is read as the banner image and element 1 as its link; the same pair fills both ad
     * slots.
     */
    public void adsReceived(Vector vector) {
        LevelCanvas.addImg = (Image) vector.elementAt(0);
        LevelCanvas.addURL = (String) vector.elementAt(1);
        LevelCanvas.addImg1 = (Image) vector.elementAt(0);
        LevelCanvas.addURL1 = (String) vector.elementAt(1);
        // A missing image in either slot falls back to the default banner scaled in LoadImage,
        // with the default link.
        if (LevelCanvas.addImg == null) {
            LevelCanvas.addImg = tempImg;
            LevelCanvas.addURL = "http://www.studio.example/";
        }
        if (LevelCanvas.addImg1 == null) {
            LevelCanvas.addImg1 = tempImg;
            LevelCanvas.addURL1 = "http://www.studio.example/";
        }
        repaint();
    }

    /**
     * On any error both slots get the default banner and default link.
     */
    public void adsReceivedError(int i) {
        try {
            LevelCanvas.addImg1 = LevelCanvas.addImg = tempImg;
            LevelCanvas.addURL = "http://www.studio.example/";
            LevelCanvas.addURL1 = "http://www.studio.example/";
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Exceptions are swallowed so that paint continues, for example while the LevelCanvas banner
     * images are still null.
     */
    private void drawAdd(Graphics g) {
        try {
            if (selectedMenu == (MaxMenuItem + 1)) {
                g.setColor(246, 234, 46);
                // The yellow fill starts 2 pixels above where the banner is drawn, so a thin
                // highlight shows above the banner when the ad slot is selected.
                g.fillRect(0, screenH - 50 - 2 + AdsHeightDisplacement, LevelCanvas.addImg1.getWidth(), LevelCanvas.addImg1.getHeight());
            }
            if (isAdsOn[1]) {
                g.drawImage(LevelCanvas.addImg, 0, screenH - 50 + AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Taps are handled only on the game screen; other screens get no press handling here.
     */
    protected void pointerPressed(int x, int y) {
        if (screen_size == true) {
            if (CurrentScreen == GScreen) {
                calculateSelectionitem(x, y);
            } else if (CurrentScreen == RScreen) {
            }
        }
    }

    void calculateSelectionitem(int x, int y) {
        // Any tap above the bottom band first selects the play slot and resumes play, so taps on
        // the arrows or regulator also resume before their own action.
        if ((x > 0) && (x < screenW) && (y > 0) && (y < screenH - 50 - AdsHeightDisplacement)) {
            selectedMenu = 1;
            beginGame = true;
            pauseGame = false;
        }
        if ((x > (screenW - LoadingCanvas.back.getWidth())) && (y > (screenH - LoadingCanvas.back.getHeight()))) {
            // the back button is handled on release
        } else if (y >= (screenH - 50 + AdsHeightDisplacement)) {
            System.out.println("Bottum ADS");
            keyPressed(Constants.OK_KEY);
            pauseGame = true;
            selectedMenu = MaxMenuItem + 1;
        } else if ((x > 0) && (x < (imgleft.getWidth())) && (y < (screenH - 50 + AdsHeightDisplacement)) && (y >= (screenH - 50 - 2 * AdsHeightDisplacement - imgleft.getHeight()))) {
            keyPressedMenu(Canvas.KEY_NUM4);
        } else if ((x > (screenW - (imgleft.getWidth()))) && (y < (screenH - 50 + AdsHeightDisplacement)) && (y >= (screenH - 50 - 2 * AdsHeightDisplacement - imgleft.getHeight()))) {
            keyPressedMenu(Canvas.KEY_NUM6);
        } else if ((x > (spriteRegulator.getWidth())) && (x < ((screenW / 2) - spriteRegulator.getWidth())) && (y > (50 - AdsHeightDisplacement)) && (y < (50 - AdsHeightDisplacement + imgRegulator.getHeight()))) {
            keyPressedMenu(Canvas.KEY_NUM2);
        } else if ((x > ((screenW / 2) + spriteRegulator.getWidth())) && (x < (screenW)) && (y > (50 - AdsHeightDisplacement)) && (y < (50 - AdsHeightDisplacement + imgRegulator.getHeight()))) {
            keyPressedMenu(Canvas.KEY_NUM8);
        }
        repaint();
    }

    /**
     * Release zones mirror the press zones; the back corner leaves for the level screen from the
     * game or result screen, and the 4 and 6 releases reach only the default case of keyReleased.
     */
    protected void pointerReleased(int x, int y) {
        if (screen_size == true) {
            if ((CurrentScreen == GScreen) || (CurrentScreen == RScreen)) {
                if ((x > (screenW - LoadingCanvas.back.getWidth())) && (y > (screenH - LoadingCanvas.back.getHeight()))) {
                    beginGame = false;
                    AppMidlet.StartLevelScreen();
                } else if ((x > 0) && (x < (imgleft.getWidth())) && (y < (screenH - 50 + AdsHeightDisplacement)) && (y >= (screenH - 50 - 2 * AdsHeightDisplacement - imgleft.getHeight()))) {
                    keyReleased(Canvas.KEY_NUM4);
                } else if ((x > (screenW - (imgleft.getWidth()))) && (y < (screenH - 50 + AdsHeightDisplacement)) && (y >= (screenH - 50 - 2 * AdsHeightDisplacement - imgleft.getHeight()))) {
                    keyReleased(Canvas.KEY_NUM6);
                } else if ((x > (spriteRegulator.getWidth())) && (x < ((screenW / 2) - spriteRegulator.getWidth())) && (y > (50 - AdsHeightDisplacement)) && (y < (50 - AdsHeightDisplacement + imgRegulator.getHeight()))) {
                    keyReleased(Canvas.KEY_NUM2);
                } else if ((x > ((screenW / 2) + spriteRegulator.getWidth())) && (x < (screenW)) && (y > (50 - AdsHeightDisplacement)) && (y < (50 - AdsHeightDisplacement + imgRegulator.getHeight()))) {
                    keyReleased(Canvas.KEY_NUM8);
                }
            } else {
                // Releases on any other screen go to the full-screen ad.
                fsa.pointerReleased(x, y);
            }
        }
    }

    /**
     * Opens the link of the second ad slot; errors from platformRequest are ignored.
     */
    void openTopAdURL() {
        try {
            AppMidlet.platformRequest(LevelCanvas.addURL1);
        } catch (Exception ee) {
        }
    }

    /**
     * Opens the link of the first ad slot, used by HandleOKKey when the ad slot is selected;
     * errors are ignored.
     */
    void openBottomAdURL() {
        try {
            AppMidlet.platformRequest(LevelCanvas.addURL);
        } catch (Exception ee) {
        }
    }
    /**
     * Creates the Timer only once, so repeated calls never start a second animation; GameAnimation
     * first runs after 40 ms and then every 40 ms, 25 times per second.
     */
    public void startTimer() {
        if (GameTimer == null) {
            GameTimer = new Timer();
            GameTimer.schedule(new GameAnimation(this), 40, 40);
        }
    }
}
