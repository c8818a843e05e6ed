/*
 * Starts the MIDlet from its JAD and drives it the way a user and the host would: the start ad,
 * then the screen sequence lc, MC, LC and the simulation canvas, then exiting through the MC
 * wrapper ad. At each stage it pauses and resumes the host to check which screen comes back.
 */
package classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

public class StartTest {

	/** Jobs 1 and 13: the start ad, its Click and Skip, the loading screen, the menu; pause and resume by the host. */
	@Test
	public void startAdLeadsThroughLoadingToMenuAndHostResumeReturnsToRecordedScreen() throws Exception {
		PhysEngineSample midlet = Phone.start(Phone.JAD);
		WrapperAd ad = midlet.wrapperAd;
		assertSame(ad, Phone.current());
		// The stub ad request answers on its own thread, so the test waits until Skip is set
		// before it uses the ad.
		Phone.waitFor("the start ad", () -> ad.Skip != null);
		assertEquals("http://localhost/ads?app=PhysEngineSample", ad.addURL);
		Phone.expectRequest(ad.addURL, () -> ad.commandAction(ad.Click, ad));
		assertSame(ad, Phone.current());

		MIDletAccess host = MIDletBridge.getMIDletAccess(midlet);
		host.pauseApp();
		host.startApp();
		assertSame("resumed before the menu: the start ad again", ad, Phone.current());

		// After the resume the ad has to arrive again before Skip can be sent.
		Phone.waitFor("the start ad", () -> ad.Skip != null);
		ad.commandAction(ad.Skip, ad);
		Phone.shows(midlet.lc);
		Phone.shows(midlet.MC);
		assertEquals(1, PhysEngineSample.ScreenNo);

		midlet.MC.keyPressed(Constants.OK_KEY);
		Phone.shows(midlet.LC);
		midlet.StartGameScreen();
		Phone.shows((SimulationCanvas) Phone.field(midlet, "simulationCanvas"));
		host.pauseApp();
		// Resuming during the simulation shows LC again, not the simulation canvas.
		host.startApp();
		Phone.shows(midlet.LC);

		midlet.LC.keyPressed(Constants.RIGHT_SOFT_KEY);
		Phone.shows(midlet.MC);
		midlet.MC.ExitApp();
		Phone.shows(midlet.MC.wrapperAd);
		host.pauseApp();
		// Resuming while the exit ad shows returns to MC rather than to the ad.
		host.startApp();
		Phone.shows(midlet.MC);
	}
}
