/*
 * Drives the level list and the game through one MIDlet that Phone starts once for the class, past
 * the start ad to the menu. The tests share the static midlet, level and game fields, and the
 * static game state they set, such as SimulationCanvas.MAXscore and LevelCanvas.boolLevelScreen,
 * carries from one test into the next. Lock markers and walls are checked by painting a screen
 * into a blank image and reading single pixels.
 */
package classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class LevelTest {

	/**
	 * Colours as 24-bit RGB, since Phone.pixel drops the alpha byte.
	 */
	static final int LOCKED = 0xdc3c3c, OPEN = 0x3ca05a, UPRIGHT_TILE = 0x644628;
	/** The centre of an upright wall in levels 3, 4 and 5. */
	static final int[][] UPRIGHT = { {}, {}, {}, { 160, 217 }, { 86, 217 }, { 120, 95 } };
	static PhysEngineSample midlet;
	static LevelCanvas level;
	static SimulationCanvas game;

	@BeforeClass
	public static void start() {
		midlet = Phone.start(Phone.JAD);
		Phone.toMenu();
		level = midlet.LC;
		game = (SimulationCanvas) Phone.field(midlet, "simulationCanvas");
	}

	/** The three story screens, the level list with its lock markers, level 1, and the ways back. */
	@Test
	public void storyScreensLeadToLevelsAndLevelOneStarts() {
		midlet.StartMenuScreen();
		midlet.MC.selectedMenu = 1;
		midlet.MC.keyPressed(Constants.OK_KEY);
		Phone.shows(level);
		level.keyPressed(Constants.OK_KEY);
		level.pointerPressed(120, 150);
		assertFalse(LevelCanvas.boolLevelScreen);
		level.keyPressed(Constants.OK_KEY);
		assertTrue("the list after three story screens", LevelCanvas.boolLevelScreen);

		Image screen = Phone.screen();
		// Row 1 starts at StartPosYMenuItem, so one row height plus one gap reaches the top of row
		// 2, and 5 more lands inside its marker.
		int level2Marker = level.StartPosYMenuItem + level.OneMenuHight + level.MenuGap + 5;
		level.paint(screen.getGraphics());
		assertEquals(LOCKED, Phone.pixel(screen, 40, level2Marker));
		// 24 is level 2's threshold, 24 * (2 - 1), so the same marker now paints as open.
		SimulationCanvas.MAXscore = 24;
		level.paint(screen.getGraphics());
		assertEquals(OPEN, Phone.pixel(screen, 40, level2Marker));

		level.selectedMenu = 1;
		level.keyPressed(Constants.OK_KEY);
		Phone.shows(game);
		assertEquals(1, SimulationCanvas.level);
		game.keyPressed(Constants.RIGHT_SOFT_KEY);
		Phone.shows(level);
		level.keyPressed(Constants.RIGHT_SOFT_KEY);
		Phone.shows(midlet.MC);

		midlet.StartLevelScreen();
		Phone.shows(level);
		level.pointerPressed(235, 315);
		level.pointerReleased(235, 315);
		Phone.shows(midlet.MC);
	}

	/**
	 * Levels 2 to 5 open from a best score of 24, 48, 72 or 96 on, and a run starts from it; the
	 * ball falls to the floor and the upright walls stand.
	 */
	@Test
	public void levelsOpenAtTheirBestScoreAndStartFromIt() throws InterruptedException {
		// Set directly so that each pass opens the list itself and skips the story screens.
		LevelCanvas.boolLevelScreen = true;
		for (int n = 2; n <= 5; n++) {
			midlet.StartLevelScreen();
			Phone.shows(level);
			level.selectedMenu = n;
			// One below the threshold: for n = 3 that is 47, against an opening score of 48.
			SimulationCanvas.MAXscore = 24 * (n - 1) - 1;
			level.keyPressed(Constants.OK_KEY);
			// Gives the display time to switch, so that a level that wrongly opened would be
			// caught by the check below.
			Thread.sleep(100);
			assertSame("level " + n + " stays locked", level, Phone.current());

			SimulationCanvas.MAXscore = 24 * (n - 1);
			level.keyPressed(Constants.OK_KEY);
			Phone.shows(game);
			assertEquals(n, SimulationCanvas.level);
			Phone.waitFor("play", () -> SimulationCanvas.beginGame);
			assertEquals("a run starts from the best score", SimulationCanvas.MAXscore, SimulationCanvas.score, 0);

			Image screen = Phone.screen();
			((GraphicsWorld) Phone.field(game, "world")).draw(screen.getGraphics());
			// Level-specific start heights are not checked; any ball between y 205 and 285 has
			// fallen towards the floor.
			assertTrue("the ball fell from its start", GraphicsWorld.ballY1 > 205 && GraphicsWorld.ballY1 < 285);
			assertTrue(GraphicsWorld.ballX1 >= 0 && GraphicsWorld.ballX1 <= 224);
			if (n >= 3) {
				assertEquals("upright wall", UPRIGHT_TILE, Phone.pixel(screen, UPRIGHT[n][0], UPRIGHT[n][1]));
			}
		}
		// The loop leaves MAXscore at 96, level 5's threshold, which is more than the 48 that
		// level 3 needs.
		midlet.StartLevelScreen();
		Phone.shows(level);
		level.selectedMenu = 3;
		level.keyPressed(Constants.OK_KEY);
		Phone.shows(game);
		assertEquals("a best score past level 3's opens it too", 3, SimulationCanvas.level);
	}
}
