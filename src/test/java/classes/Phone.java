package classes;

import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/**
 * Starts the game in MicroEmulator's headless host, in this JVM, at 240x320 with a JAD, and reaches
 * the screens that it builds. Each test class runs in a JVM of its own.
 */
final class Phone {

	static final String JAD = "PhysEngineSample.jad";
	static final String NO_APP_ID_JAD = "src/test/resources/NoAppId.jad";
	private static final String REQUEST = "MIDlet requests that the device handle the following URL: ";
	/** The links that the game asked the host to open, in order. */
	static final List<String> requests = new Vector<String>();

	static PhysEngineSample start(String jad) {
		Message.addListener((level, title, text, throwable) -> {
			if (text.startsWith(REQUEST)) {
				requests.add(text.substring(REQUEST.length()));
			}
		});
		Headless.main(new String[] { "--appclassloader", "system", "--resizableDevice", "240", "320",
				"classes.PhysEngineSample", "--propertiesjad", jad });
		waitFor("the MIDlet to start", () -> PhysEngineSample.instance != null && current() != null);
		return PhysEngineSample.instance;
	}

	/** Skips the start ad and waits for the menu behind the loading screen. */
	static MenuCanvas toMenu() {
		WrapperAd ad = PhysEngineSample.instance.wrapperAd;
		waitFor("the start ad", () -> ad.Skip != null);
		ad.commandAction(ad.Skip, ad);
		shows(PhysEngineSample.instance.MC);
		return PhysEngineSample.instance.MC;
	}

	static Displayable current() {
		return Display.getDisplay(PhysEngineSample.instance).getCurrent();
	}

	/** Waits until the display shows this screen. */
	static void shows(Displayable screen) {
		waitFor(screen.getClass().getSimpleName(), () -> current() == screen);
	}

	static boolean ended() {
		return MIDletBridge.getCurrentMIDlet() != PhysEngineSample.instance;
	}

	static void waitFor(String what, BooleanSupplier condition) {
		long deadline = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > deadline) {
				fail("timed out waiting for " + what);
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Runs the action and waits until the game asks the host to open this link. */
	static void expectRequest(String url, Runnable action) {
		requests.clear();
		action.run();
		waitFor("a request for " + url, () -> requests.contains(url));
	}

	/** A blank 240x320 image to paint a screen into. */
	static Image screen() {
		return Image.createImage(240, 320);
	}

	static int pixel(Image image, int x, int y) {
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xffffff;
	}

	/** Reads a private field of the game. */
	static Object field(Object owner, String name) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
