package classes;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Loading screen shown after the start ad. It also holds the back image and the image scaling that
 * every screen uses.
 */
public class LoadingCanvas extends Canvas {

	int screenH = Constants.CANVAS_HEIGHT;
	int screenW = Constants.CANVAS_WIDTH;

	// LoadingAnimation ticks every 500 ms; the menu opens after MaxTicks ticks.
	int MaxTicks = 4;
	int count;
	Timer AnimationTimer;
	String[] loadingdata = { "Loading.", "Loading..", "Loading..." };
	Font LoadingFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
			Font.SIZE_SMALL);
	PhysEngineSample AppMidlet;

	public static Image back;

	public LoadingCanvas(PhysEngineSample appMidlet) {
		setFullScreenMode(true);
		AppMidlet = appMidlet;
		try {
			back = scaleImage(Image.createImage("/res/back.png"), 40, 30);
		} catch (Exception e) {
			System.out.println(e.toString());
		}
	}

	/**
	 * Nearest-pixel resize to exactly w by h, keeping each pixel's alpha.
	 */
	public static Image scaleImage(Image src, int w, int h) {
		int srcW = src.getWidth();
		int srcH = src.getHeight();
		int[] srcPixels = new int[srcW * srcH];
		src.getRGB(srcPixels, 0, srcW, 0, 0, srcW, srcH);
		int[] pixels = new int[w * h];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				pixels[y * w + x] = srcPixels[(y * srcH / h) * srcW + x * srcW / w];
			}
		}
		return Image.createRGBImage(pixels, w, h, true);
	}

	/**
	 * The timer starts when the canvas is shown: the MIDlet builds it before the start ad is done.
	 */
	protected void showNotify() {
		count = 0;
		if (AnimationTimer == null) {
			AnimationTimer = new Timer();
			AnimationTimer.schedule(new LoadingAnimation(this), 500, 500);
		}
	}

	void endTimer() {
		if (AnimationTimer != null) {
			AnimationTimer.cancel();
			AnimationTimer = null;
		}
	}

	public void mypaint() {
		count++;
		if (count >= MaxTicks) {
			endTimer();
			AppMidlet.StartMenuScreen();
			return;
		}
		repaint();
		serviceRepaints();
	}

	protected void paint(Graphics g) {
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, screenW, screenH);
		g.setFont(LoadingFont);
		g.setColor(255, 255, 255);
		g.drawString(loadingdata[count % 3], screenW / 2, screenH / 2,
				Graphics.TOP | Graphics.HCENTER);
	}
}
