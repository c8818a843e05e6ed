package classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import org.junit.BeforeClass;
import org.junit.Test;

import at.emini.physics2D.Body;
import at.emini.physics2D.util.FXVector;

public class PlayTest {

	static PhysEngineSample midlet;
	static SimulationCanvas game;

	@BeforeClass
	public static void start() {
		midlet = Phone.start(Phone.JAD);
		Phone.toMenu();
		game = (SimulationCanvas) Phone.field(midlet, "simulationCanvas");
	}

	/** Starts a level from the level select and waits for the end of the Ready overlay. */
	static void startLevel(int n) {
		midlet.StartLevelScreen();
		Phone.shows(midlet.LC);
		LevelCanvas.boolLevelScreen = true;
		SimulationCanvas.MAXscore = 24 * (n - 1);
		midlet.LC.selectedMenu = n;
		midlet.LC.keyPressed(Constants.OK_KEY);
		Phone.shows(game);
		assertTrue(SimulationCanvas.boolForReady);
		Phone.waitFor("play", () -> SimulationCanvas.beginGame);
	}

	static FXVector gravity() {
		return ((GraphicsWorld) Phone.field(game, "world")).getGravity();
	}

	static Body ball() {
		for (Body body : ((GraphicsWorld) Phone.field(game, "world")).getBodies()) {
			if (body.getVertices().length == 1) {
				return body;
			}
		}
		throw new AssertionError("no ball");
	}

	/** Moves the ball so that the balloon's top-left corner lands on (x, y). */
	static void moveBalloonTo(int x, int y) {
		Body ball = ball();
		int radius = ball.shape().getBoundingRadiusFX() >> 12;
		ball.positionFX().xFX = (x + radius) << 12;
		ball.positionFX().yFX = (y + radius) << 12;
	}

	/** Keys 8 take the fan to nothing, so that the ball stays where it is put. */
	static void stopFan() {
		for (int i = 0; i < 4; i++) {
			game.keyPressed(Canvas.KEY_NUM8);
		}
		assertEquals(0, gravity().lengthFX());
	}

	/** The fan's strength and direction by keys and taps, and the ball moving under it. */
	@Test
	public void fanKeysAndTapsSetGravityThatMovesTheBall() {
		startLevel(1);
		assertEquals(3 << 17, gravity().lengthFX());
		game.keyPressed(Canvas.KEY_NUM2);
		assertEquals(512 << 10, gravity().lengthFX());
		game.pointerPressed(60, 40);
		assertEquals("kept at 512 << 10", 512 << 10, gravity().lengthFX());
		game.pointerPressed(180, 40);
		assertEquals(3 << 17, gravity().lengthFX());
		stopFan();
		game.keyPressed(Canvas.KEY_NUM8);
		assertEquals("kept at 0", 0, gravity().lengthFX());
		game.keyPressed(Canvas.KEY_NUM2);
		assertEquals(0, gravity().xFX);
		assertEquals(1 << 17, gravity().yFX);

		game.keyPressed(Canvas.KEY_NUM4);
		assertEquals(-22761, gravity().xFX, 2);
		assertEquals(129081, gravity().yFX, 2);
		game.keyPressed(Canvas.KEY_NUM6);
		game.pointerPressed(230, 250);
		assertEquals(22761, gravity().xFX, 2);
		game.pointerPressed(20, 250);
		assertEquals(0, gravity().xFX, 2);

		for (int i = 0; i < 18; i++) {
			game.keyPressed(Canvas.KEY_NUM4);
		}
		game.keyPressed(Canvas.KEY_NUM2);
		game.keyPressed(Canvas.KEY_NUM2);
		int start = ball().positionFX().yAsInt();
		Phone.waitFor("the ball to rise", () -> ball().positionFX().yAsInt() < start - 40);
	}

	/** Each coin adds 1; all 24 bring the key, the key the door, and the door clears the level. */
	@Test
	public void coinsBringKeyKeyBringsDoorDoorClearsLevel() throws InterruptedException {
		game.fsa.getAd();
		startLevel(1);
		stopFan();
		Thread.sleep(200); // a few frames, which place the coins
		Sprite[] enemies = { game.spriteEnemy[0], game.spriteEnemy[1], game.spriteEnemy1[0], game.spriteEnemy1[1] };
		for (Sprite enemy : enemies) {
			enemy.setVisible(false);
		}
		try {
			for (int i = 0; i < 24; i++) {
				int coin = i;
				if (!game.spritebool[coin]) {
					moveBalloonTo(game.spriteCoins[coin].getX(), game.spriteCoins[coin].getY());
					Phone.waitFor("coin " + coin, () -> game.spritebool[coin]);
				}
			}
			assertEquals(24, SimulationCanvas.score, 0);
			assertEquals("each coin counted once, which brings the key", 24, game.boolcounter);
			assertEquals(0, SimulationCanvas.MAXscore, 0);

			moveBalloonTo(game.x, game.y);
			Sprite door = (Sprite) Phone.field(game, "spriteDoor");
			Phone.waitFor("the door", () -> door.getX() > 0);
			assertEquals("the best score raised", 24, SimulationCanvas.MAXscore, 0);
			assertFalse(SimulationCanvas.boolforLevelCleared);
			moveBalloonTo(door.getX() + 5, door.getY() + 5);
			Phone.waitFor("the level clear", () -> SimulationCanvas.boolforLevelCleared);
		} finally {
			for (Sprite enemy : enemies) {
				enemy.setVisible(true);
			}
		}
		Phone.waitFor("the full-screen ad", () -> SimulationCanvas.CurrentScreen == SimulationCanvas.FSAScreen);
		game.keyPressed(Constants.DOWN_KEY);
		game.keyPressed(Constants.OK_KEY);
		Phone.shows(midlet.LC);
	}

	/** Touching an enemy shows Game Over, then the result page; the right soft key returns. */
	@Test
	public void enemyEndsGameWithResultPage() {
		startLevel(1);
		stopFan();
		moveBalloonTo(game.enemyX1 - 4, Constants.CANVAS_HEIGHT / 5 - 4);
		Phone.waitFor("game over", () -> SimulationCanvas.gameOver && !SimulationCanvas.beginGame);
		Phone.waitFor("the result page", () -> SimulationCanvas.drawResult);
		assertFalse(SimulationCanvas.gameOver);
		Phone.waitFor("the best score", () -> SimulationCanvas.MAXscore == SimulationCanvas.score);
		Image screen = Phone.screen();
		game.paint(screen.getGraphics());
		boolean pressBack = false;
		for (int y = 270 - game.ResultFont.getHeight(); y < 270; y++) {
			for (int x = 0; x < 240; x++) {
				pressBack |= (Phone.pixel(screen, x, y) & 0xc0c0c0) == 0; // near-black text
			}
		}
		assertTrue("Press Back to Play Again, above the bottom banner", pressBack);
		game.keyPressed(Constants.RIGHT_SOFT_KEY);
		Phone.shows(midlet.LC);
	}

	/** Enemies that a level does not place stay off the screen: level 2's coin 8 at (0, 16) can be taken. */
	@Test
	public void unplacedEnemiesDoNotEndTheGame() {
		startLevel(2);
		stopFan();
		// slot 1 patrols x 0..31 at coin 8's height; it has turned back at its right end
		Phone.waitFor("slot 1 away", () -> (Integer) Phone.field(game, "count1") == 0 && game.enemyX3 >= 28);
		moveBalloonTo(game.spriteCoins[8].getX(), game.spriteCoins[8].getY());
		Phone.waitFor("coin 8", () -> game.spritebool[8] || SimulationCanvas.gameOver);
		assertFalse(SimulationCanvas.gameOver);
		assertEquals(24 + game.boolcounter, SimulationCanvas.score, 0);
		game.pointerReleased(235, 315);
		Phone.shows(midlet.LC);
	}

	/**
	 * Only the enemies that a frame draws end the game: level 1's slot 0 leaves no sprite behind where
	 * it turned, and level 2's slot 2 strikes walking left while slot 0 walks right.
	 */
	@Test
	public void drawnEnemiesAloneEndTheGame() {
		startLevel(1);
		stopFan();
		game.enemyX1 = 95; // slot 0 turns at its right end
		Phone.waitFor("slot 0 walking left", () -> (Integer) Phone.field(game, "count") == 0);
		game.enemyX1 = 2; // and soon at its left end, where its left-walking sprite is last drawn
		Phone.waitFor("slot 0 walking right", () -> (Integer) Phone.field(game, "count") == 1 && game.enemyX1 >= 30);
		Phone.waitFor("slot 0 at its right end", () -> {
			moveBalloonTo(0, 50);
			return game.enemyX1 >= 80 || SimulationCanvas.gameOver;
		});
		assertFalse("no sprite strikes where it is not drawn", SimulationCanvas.gameOver);

		startLevel(2);
		stopFan();
		Phone.waitFor("slot 2 to strike", () -> {
			game.enemyX1 = 0; // slot 0 walks right from its left end
			if (game.enemyX3 > 20) { // slot 2 walks left without turning
				game.enemyX3 = game.enemyX4 = 0;
			}
			boolean left = (Integer) Phone.field(game, "count1") == 1;
			moveBalloonTo(left ? game.spriteEnemy[2].getX() : 120, left ? game.spriteEnemy[2].getY() : 130);
			return SimulationCanvas.gameOver;
		});
		game.keyPressed(Constants.RIGHT_SOFT_KEY);
		Phone.shows(midlet.LC);
	}

	/** Up or Down pause; OK or a tap resumes; OK on the ad slot opens the ad; the back image returns. */
	@Test
	public void pauseResumeAdSlotAndBack() {
		startLevel(1);
		game.keyPressed(Constants.UP_KEY);
		assertTrue(SimulationCanvas.pauseGame);
		assertFalse(SimulationCanvas.beginGame);
		game.keyPressed(Constants.OK_KEY);
		assertTrue(SimulationCanvas.beginGame);

		game.keyPressed(Constants.DOWN_KEY);
		game.keyPressed(Constants.DOWN_KEY);
		assertFalse("paused on the ad slot", SimulationCanvas.beginGame);
		Phone.expectRequest(LevelCanvas.addURL, () -> game.keyPressed(Constants.OK_KEY));
		assertFalse(SimulationCanvas.beginGame);
		game.pointerPressed(120, 150);
		assertTrue(SimulationCanvas.beginGame);
		assertFalse(SimulationCanvas.pauseGame);

		game.pointerReleased(235, 315);
		Phone.shows(midlet.LC);
	}

	/** The full-screen ad after a level clear: toggling, click and close by key and by tap. */
	@Test
	public void fullScreenAdClickResumesCloseReturns() {
		FullScreenAd ad = game.fsa;
		startLevel(1);
		showFullScreenAd();
		game.keyPressed(Constants.UP_KEY);
		assertEquals(2, ad.SelectedMenu);
		game.keyPressed(Constants.DOWN_KEY);
		assertEquals(1, ad.SelectedMenu);
		Phone.expectRequest(ad.addURL, () -> game.keyPressed(Constants.OK_KEY));
		assertEquals(SimulationCanvas.GScreen, SimulationCanvas.CurrentScreen);
		assertNull(FullScreenAd.addImg);

		showFullScreenAd();
		Phone.expectRequest(ad.addURL, () -> game.pointerReleased(220, 250));
		assertEquals(SimulationCanvas.GScreen, SimulationCanvas.CurrentScreen);

		showFullScreenAd();
		game.keyPressed(Constants.DOWN_KEY);
		game.keyPressed(Constants.OK_KEY);
		Phone.shows(midlet.LC);

		startLevel(1);
		showFullScreenAd();
		game.pointerReleased(20, 60);
		Phone.shows(midlet.LC);
	}

	/** Clears the level as the door does, with an ad loaded. */
	static void showFullScreenAd() {
		game.fsa.getAd();
		Phone.waitFor("an ad", () -> FullScreenAd.addImg != null);
		game.fsa.SelectedMenu = 1;
		SimulationCanvas.boolforLevelCleared = true;
		Phone.waitFor("the full-screen ad", () -> SimulationCanvas.CurrentScreen == SimulationCanvas.FSAScreen);
		game.paint(Phone.screen().getGraphics());
	}

	/** An answer fills the shown slot first, then the spare; a third is dropped. */
	@Test
	public void fullScreenAdAnswersFillShownSlotThenSpare() {
		FullScreenAd.addImg = FullScreenAd.addImg1 = null;
		Image[] ads = { Image.createImage(1, 1), Image.createImage(1, 1), Image.createImage(1, 1) };
		for (int i = 0; i < 3; i++) {
			Vector answer = new Vector();
			answer.addElement(ads[i]);
			answer.addElement("http://localhost/" + i);
			game.fsa.adsReceived(answer);
		}
		assertSame(ads[0], FullScreenAd.addImg);
		assertEquals("http://localhost/0", game.fsa.addURL);
		assertSame(ads[1], FullScreenAd.addImg1);
		FullScreenAd.addImg = FullScreenAd.addImg1 = null;
	}
}
