package classes;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Runs without App-ID in the JAD, so that every ad request fails. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NoAdTest {

	static PhysEngineSample midlet;
	static long started;

	@BeforeClass
	public static void start() {
		started = System.currentTimeMillis();
		midlet = Phone.start(Phone.NO_APP_ID_JAD);
	}

	/** The start ad gives up at once; the loading screen, the menu and placeholder banners follow. */
	@Test
	public void a_failedStartAdGoesOnToMenuWithPlaceholderBanners() {
		Phone.shows(midlet.lc);
		assertTrue("gave up at once", System.currentTimeMillis() - started < 5000);
		assertNull("no timeout left to run", midlet.wrapperAd.Wrappertimer);
		Phone.shows(midlet.MC);
		assertSame(midlet.MC.tempImg, MenuCanvas.addImg);
		assertSame(midlet.MC.tempImg, MenuCanvas.addImg1);
		midlet.MC.getAd();
		midlet.LC.getAd();
		Phone.waitFor("the failed requests", () -> LevelCanvas.addImg == midlet.LC.tempImg);
		assertSame(midlet.MC.tempImg, MenuCanvas.addImg);
	}

	/** A start ad request that never answers gives up after 30 ticks. */
	@Test
	public void b_unansweredStartAdGivesUpAfterThirtyTicks() {
		WrapperAd ad = new WrapperAd(midlet);
		WrapperAnimation tick = new WrapperAnimation(ad);
		for (int i = 1; i < 30; i++) {
			tick.run();
		}
		assertSame(midlet.MC, Phone.current());
		tick.run();
		Phone.shows(midlet.lc);
		Phone.shows(midlet.MC);
	}

	/** A level clear with no full-screen ad loaded goes straight back to the level select. */
	@Test
	public void c_levelClearWithoutAdReturnsToLevelSelect() {
		SimulationCanvas game = (SimulationCanvas) Phone.field(midlet, "simulationCanvas");
		midlet.MC.selectedMenu = 1;
		midlet.MC.keyPressed(Constants.OK_KEY);
		LevelCanvas.boolLevelScreen = true;
		midlet.LC.selectedMenu = 1;
		midlet.LC.keyPressed(Constants.OK_KEY);
		Phone.shows(game);
		Phone.waitFor("play", () -> SimulationCanvas.beginGame);
		SimulationCanvas.boolforLevelCleared = true;
		Phone.shows(midlet.LC);
		assertSame(null, FullScreenAd.addImg);
		assertSame(SimulationCanvas.GScreen, SimulationCanvas.CurrentScreen);
	}

	/** Exit with a failed exit ad request ends the MIDlet. */
	@Test
	public void d_exitWithFailedAdRequestEndsMidlet() {
		midlet.StartMenuScreen();
		Phone.shows(midlet.MC);
		midlet.MC.selectedMenu = 5;
		// the menu's own key handler: keyPressed would then wait on the repaints of an ended MIDlet
		midlet.MC.keyPressedMenu(Constants.OK_KEY);
		Phone.waitFor("the MIDlet to end", Phone::ended);
	}
}
