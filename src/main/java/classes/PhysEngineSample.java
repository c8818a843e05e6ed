/*
 * A MIDlet that owns every screen and switches the display among them. The constructor builds each
 * canvas once. ScreenNo records which screen is showing, so startApp, run at launch and on each
 * resume, can show it again; 0 means the ad wrapper shown at launch. Game levels come from Physics
 * as worlds that startSample wraps in a GraphicsWorld, jitters and hands to the single
 * SimulationCanvas after stopping its previous run.
 */
package classes;

import at.emini.physics2D.World;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class PhysEngineSample extends MIDlet {

	WrapperAd wrapperAd;
	LoadingCanvas lc;
	LevelCanvas LC;
	MenuCanvas MC;
	static public PhysEngineSample instance;
	Display display;
	/**
	 * 0 is the launch ad, 1 the menu, 2 level select and 3 the game. The Start methods set it and
	 * startApp reads it.
	 */
	static public int ScreenNo;

	static String App_ID = "";
	private SimulationCanvas simulationCanvas;
	Physics physics;

	public PhysEngineSample() {
		App_ID = getAppProperty("App-ID");

		instance = this;
		ScreenNo = 0;
		wrapperAd = new WrapperAd(instance);
		lc = new LoadingCanvas(this);
		LC = new LevelCanvas(this);
		// Building MenuCanvas also starts its banner request and its animation timer.
		MC = new MenuCanvas(this);
		display = Display.getDisplay(this);
		physics = new Physics();
		simulationCanvas = new SimulationCanvas(this);
	}

	/**
	 * Stops the simulation, then clears the current displayable.
	 */
	public void destroyApp(boolean unconditional) {
		simulationCanvas.end();
		display.setCurrent((Displayable) null);

	}

	/**
	 * Stops any running simulation first, then sets the mode and the jittered world.
	 */
	private void startSample(int mode, World w) {
		simulationCanvas.end();
		simulationCanvas.setMode(mode);
		GraphicsWorld world = new GraphicsWorld(w);
		world.jitter();
		simulationCanvas.setWorld(world);
	}

	private void exit() {
		destroyApp(false);
		notifyDestroyed();
	}

	protected void startMainApp() {
		Display.getDisplay(this).setCurrent(lc);

	}

	public void constructorMainApp() {
	}

	public void startApp() {

		if (ScreenNo == 0) {
			// Shown first: a request that fails at once calls startMainApp before AdsForm returns.
			Display.getDisplay(this).setCurrent(wrapperAd);
			wrapperAd.AdsForm(true);
		} else if (ScreenNo == 1) {

			StartMenuScreen();
		}
		else if (ScreenNo == 2) {

			StartLevelScreen();
		}
		else if (ScreenNo == 3) {

			gameResume();
		}
	}
	/**
	 * Resuming on the game screen rebuilds the level-5 world rather than restoring the earlier
	 * one.
	 */
	void gameResume() {
		ScreenNo = 3;
		
		startSample(1,physics.createGravityWorldLevel5());
		Display.getDisplay(this).setCurrent(simulationCanvas);
	}

	void midpStop() {
		destroyApp(false);
		notifyDestroyed();
	}

	protected void pauseApp() {
		pauseMainApp();
	}

	protected void pauseMainApp() {
	}

	void midpMainStop() {
		destroyApp(false);
		notifyDestroyed();
	}

	/**
	 * Clears the level-screen flag and the simulation's initial values before the menu is shown.
	 */
	void StartMenuScreen() {
		ScreenNo = 1;
		LevelCanvas.boolLevelScreen = false;
		simulationCanvas.SetInitials();
		Display.getDisplay(this).setCurrent(MC);
	}

	void StartLevelScreen() {
		ScreenNo = 2;
		Display.getDisplay(this).setCurrent(LC);
	}

	/**
	 * Each StartGameScreen variant resets the simulation objects, then starts one Physics level
	 * world. This one builds the first; StartGameScreen1 to 4 build levels 2 to 5.
	 */
	void StartGameScreen() {
		simulationCanvas.resetObjects();
		startSample(1,physics.createGravityWorld());
		Display.getDisplay(this).setCurrent(simulationCanvas);
	}

	void StartGameScreen1() {
		simulationCanvas.resetObjects();
		startSample(1,physics.createGravityWorldLevel2());
		Display.getDisplay(this).setCurrent(simulationCanvas);
	}

	void StartGameScreen2() {
		simulationCanvas.resetObjects();
		startSample(1,physics.createGravityWorldLevel3());
		Display.getDisplay(this).setCurrent(simulationCanvas);
	}

	void StartGameScreen3() {
		simulationCanvas.resetObjects();
		startSample(1,physics.createGravityWorldLevel4());
		Display.getDisplay(this).setCurrent(simulationCanvas);
	}

	void StartGameScreen4() {
		simulationCanvas.resetObjects();
		startSample(1,physics.createGravityWorldLevel5());
		Display.getDisplay(this).setCurrent(simulationCanvas);
	}

	/**
	 * Any exception from platformRequest is swallowed.
	 */
	public void iOpenUrl(String URL) {
		System.out.println("oepn URL" + URL);
		try {
			platformRequest(URL);
		} catch (Exception e) {
		}
	}
}
