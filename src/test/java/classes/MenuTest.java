/*
 * Exercises the main menu canvas on one MIDlet shared by the class: moving the selection through
 * entries 1 to 5 and the banner slots 0 and 6, opening each page, returning, the banner and about
 * links, the word wrap of the text pages, TextWriter's anchors and the notice for a wrong screen
 * size. A link counts as opened when Phone.expectRequest sees the host asked to handle it. Because
 * the menu object and its fields outlive each test, onMenu puts it back on the main screen with
 * entry 1 selected before every test.
 */
package classes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest {

	static PhysEngineSample midlet;
	static MenuCanvas menu;

	@BeforeClass
	public static void start() {
		midlet = Phone.start(Phone.JAD);
		menu = Phone.toMenu();
	}

	@Before
	public void onMenu() {
		// Tests leave the menu on other pages or entries, so each starts from the same place.
		menu.Currentscreen = menu.MScreen;
		menu.selectedMenu = 1;
	}

	/** Moving through entries and banners, wrapping, opening the entries and the banner links. */
	@Test
	public void menuWrapsThroughBannersAndOpensEachEntry() throws InterruptedException {
		menu.keyPressed(Constants.UP_KEY);
		assertEquals("top banner", 0, menu.selectedMenu);
		// From slot 0 the next step up wraps to slot 6, the bottom banner.
		menu.keyPressed(Constants.UP_KEY);
		assertEquals("wrapped to the bottom banner", 6, menu.selectedMenu);
		// The bottom banner opens addURL and the top banner addURL1.
		Phone.expectRequest(MenuCanvas.addURL, () -> menu.keyPressed(Constants.OK_KEY));
		menu.keyPressed(Constants.DOWN_KEY);
		assertEquals("wrapped to the top banner", 0, menu.selectedMenu);
		Phone.expectRequest(MenuCanvas.addURL1, () -> menu.keyPressed(Constants.OK_KEY));

		// Indexed by entry - 1; the leading 0 only pads the slot before entry 2.
		int[] pages = { 0, menu.DScreen, menu.HScreen, menu.AScreen };
		for (int entry = 2; entry <= 4; entry++) {
			menu.Currentscreen = menu.MScreen;
			// Row e starts (e - 1) * (OneMenuHight + MenuGap) below StartPosYMenuItem; for entry 3
			// that is two rows down, then 5 pixels into the row.
			menu.pointerPressed(120, menu.StartPosYMenuItem + (entry - 1) * (menu.OneMenuHight + menu.MenuGap) + 5);
			assertEquals(entry, menu.selectedMenu);
			assertEquals(pages[entry - 1], menu.Currentscreen);
		}

		menu.Currentscreen = menu.MScreen;
		// A tap on entry 1 leaves the menu for the level screen.
		menu.pointerPressed(120, menu.StartPosYMenuItem + 5);
		Phone.shows(midlet.LC);
		midlet.StartMenuScreen();
		Phone.shows(menu);

		Image before = MenuCanvas.addImg;
		Animation ticks = new Animation(menu);
		// Runs ticks 1 to 24 on this thread rather than waiting on the canvas's own timer.
		for (int i = 1; i < 25; i++) {
			ticks.run();
		}
		// Gives any banner request time to answer before checking that none was made.
		Thread.sleep(300);
		assertSame("no request before the 25th tick", before, MenuCanvas.addImg);
		ticks.run();
		Phone.waitFor("the 25th tick to refresh the banners", () -> MenuCanvas.addImg != before);
	}

	/** The help page, its banner link and both ways back. */
	@Test
	public void helpPageOpensBannerLinkAndGoesBack() {
		HelpScreen help = (HelpScreen) Phone.field(menu, "HPage");
		// At the full 240-pixel width the help text's first row is its heading alone.
		String[] rows = HelpScreen.getTextRows(help.HelpText, help.HelpFont, 240);
		assertEquals("How to use application:", rows[0]);
		assertTrue(rows[1].startsWith("1. Launch"));

		menu.selectedMenu = 3;
		menu.keyPressed(Constants.OK_KEY);
		assertEquals(menu.HScreen, menu.Currentscreen);
		Image screen = Phone.screen();
		menu.paint(screen.getGraphics());
		// The back image is drawn at the bottom-right corner, where the taps on (235, 315) land.
		assertEquals("back image", 0x5a5a5a, Phone.pixel(screen, 235, 315));
		Phone.expectRequest(MenuCanvas.addURL1, () -> menu.keyPressed(Constants.OK_KEY));
		Phone.expectRequest(MenuCanvas.addURL1, () -> menu.pointerReleased(100, 300));
		goesBackBothWays(menu.HScreen);
	}

	/** The about page, its selection, the links and both ways back. */
	@Test
	public void aboutPageSelectsAndOpensLinksAndGoesBack() {
		menu.selectedMenu = 4;
		menu.keyPressed(Constants.OK_KEY);
		assertEquals(menu.AScreen, menu.Currentscreen);
		menu.paint(Phone.screen().getGraphics());
		// The about page starts on the link, Up moves to addURL and then to addURL1, and two Downs
		// return to the link.
		Phone.expectRequest(Constants.HyperLink, () -> menu.keyPressed(Constants.OK_KEY));
		menu.keyPressed(Constants.UP_KEY);
		Phone.expectRequest(MenuCanvas.addURL, () -> menu.keyPressed(Constants.OK_KEY));
		menu.keyPressed(Constants.UP_KEY);
		Phone.expectRequest(MenuCanvas.addURL1, () -> menu.keyPressed(Constants.OK_KEY));
		menu.keyPressed(Constants.DOWN_KEY);
		menu.keyPressed(Constants.DOWN_KEY);
		Phone.expectRequest(Constants.HyperLink, () -> menu.keyPressed(Constants.OK_KEY));
		goesBackBothWays(menu.AScreen);
	}

	/** The disclaimer page, its banner link and both ways back. */
	@Test
	public void disclaimerPageOpensBannerLinkAndGoesBack() {
		menu.selectedMenu = 2;
		menu.keyPressed(Constants.OK_KEY);
		assertEquals(menu.DScreen, menu.Currentscreen);
		menu.paint(Phone.screen().getGraphics());
		Phone.expectRequest(MenuCanvas.addURL1, () -> menu.keyPressed(Constants.OK_KEY));
		goesBackBothWays(menu.DScreen);
	}

	/** The right soft key returns to the menu; so does a tap on the back image of the page opened again. */
	static void goesBackBothWays(int page) {
		// The menu keeps the entry it had, so OK opens the same page again for the tap test.
		menu.keyPressed(Constants.RIGHT_SOFT_KEY);
		assertEquals(menu.MScreen, menu.Currentscreen);
		menu.keyPressed(Constants.OK_KEY);
		assertEquals(page, menu.Currentscreen);
		menu.pointerPressed(235, 315);
		menu.pointerReleased(235, 315);
		assertEquals(menu.MScreen, menu.Currentscreen);
	}

	/** The word wrap of both text pages: width, the " !" row break, and a word wider than the row. */
	@Test
	public void textRowsWrapAtWidthAndBreakAtMarker() {
		Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		// Exactly two of the test words fit in a row at this width.
		int width = font.stringWidth("aaa bbb");
		for (int i = 0; i < 2; i++) {
			boolean help = i == 1;
			String[] wrapped = help ? HelpScreen.getTextRows("aaa bbb ccc ddd", font, width)
					: DisclamerScreen.getTextRows("aaa bbb ccc ddd", font, width);
			assertArrayEquals(new String[] { "aaa bbb", "ccc ddd" }, wrapped);
			// Width 240 holds the whole text, so only the " !" marker can split it, and the
			// expected rows show "tw o" joined as "two".
			String[] marked = help ? HelpScreen.getTextRows("one tw o !three", font, 240)
					: DisclamerScreen.getTextRows("one tw o !three", font, 240);
			assertArrayEquals("the marker joins the last word to the row", new String[] { "one two", "three" }, marked);
			// A word wider than the row is not cut; it gets a row of its own.
			String[] wide = help ? HelpScreen.getTextRows("abcdefghij kl", font, width)
					: DisclamerScreen.getTextRows("abcdefghij kl", font, width);
			assertArrayEquals(new String[] { "abcdefghij", "kl" }, wide);
		}
	}

	/** TextWriter's vertical anchors: BOTTOM ends the text at y, VCENTER centres it on y. */
	@Test
	public void textWriterEndsTextAtBottomAnchorAndCentresOnVcenter() {
		Image screen = Phone.screen();
		Graphics g = screen.getGraphics();
		g.setColor(0);
		// Black background, so any white pixel read below comes from the glyph.
		g.fillRect(0, 0, 240, 320);
		menu.textWrite.paint(g, "A", 10, 100, TextWriter.LEFT, TextWriter.BOTTOM);
		menu.textWrite.paint(g, "A", 30, 100, TextWriter.LEFT, TextWriter.VCENTER);
		// With BOTTOM at y 100 the glyph's last row is 99 and row 100 stays black.
		assertEquals(0xffffff, Phone.pixel(screen, 12, 99));
		assertEquals(0, Phone.pixel(screen, 12, 100));
		// With VCENTER at y 100 the glyph starts at row 96, with row 95 still black.
		assertEquals(0xffffff, Phone.pixel(screen, 32, 96));
		assertEquals(0, Phone.pixel(screen, 32, 95));
	}

	@Test
	public void selectionWrapsOverEntriesAloneWithoutBanners() {
		// With both banners off, selectedMenuMinMaxValue narrows the range to entries 1 to 5, so
		// Up from 1 wraps to 5 and Down from 5 back to 1.
		menu.isAdsOn = new boolean[] { false, false };
		menu.selectedMenuMinMaxValue();
		try {
			menu.keyPressed(Constants.UP_KEY);
			assertEquals(5, menu.selectedMenu);
			menu.keyPressed(Constants.DOWN_KEY);
			assertEquals(1, menu.selectedMenu);
		} finally {
			// Restores both banners and the 0 to 6 range for later tests on the shared menu.
			menu.isAdsOn = new boolean[] { true, true };
			menu.selectedMenuMinMaxValue();
		}
	}

	/** At another size the menu, level and game canvases show the notice and ignore input. */
	@Test
	public void wrongSizeShowsOrientationNoticeAndIgnoresInput() {
		SimulationCanvas game = (SimulationCanvas) Phone.field(midlet, "simulationCanvas");
		Image screen = Phone.screen();

		// A 320x240 size stands for a landscape screen; the notice fills with 0x191919, and the
		// Down key and the tap on an entry leave entry 1 selected.
		menu.sizeChanged(320, 240);
		menu.paint(screen.getGraphics());
		assertEquals(0x191919, Phone.pixel(screen, 5, 5));
		menu.keyPressed(Constants.DOWN_KEY);
		menu.pointerPressed(120, 105);
		assertEquals(1, menu.selectedMenu);
		menu.sizeChanged(240, 320);
		menu.paint(screen.getGraphics());
		assertNotEquals(0x191919, Phone.pixel(screen, 5, 5));
		menu.keyPressed(Constants.DOWN_KEY);
		assertEquals(2, menu.selectedMenu);

		LevelCanvas level = midlet.LC;
		int selected = level.selectedMenu;
		level.sizeChanged(320, 240);
		level.paint(screen.getGraphics());
		assertEquals(0x191919, Phone.pixel(screen, 5, 5));
		level.keyPressed(Constants.DOWN_KEY);
		assertEquals(selected, level.selectedMenu);
		level.sizeChanged(240, 320);
		level.keyPressed(Constants.DOWN_KEY);
		assertNotEquals(selected, level.selectedMenu);

		// Cleared first so that the pause from the Up key can be told apart from an earlier one.
		SimulationCanvas.pauseGame = false;
		game.sizeChanged(320, 240);
		game.paint(screen.getGraphics());
		assertEquals(0x191919, Phone.pixel(screen, 5, 5));
		game.keyPressed(Constants.UP_KEY);
		assertFalse(SimulationCanvas.pauseGame);
		game.sizeChanged(240, 320);
		game.keyPressed(Constants.UP_KEY);
		assertTrue(SimulationCanvas.pauseGame);
	}
}
