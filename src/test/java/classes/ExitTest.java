package classes;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ExitTest {

	/** Exit in the menu shows the exit ad with Click and Exit; Exit ends the MIDlet. */
	@Test
	public void exitAdOpensLinkAndEndsMidlet() {
		Phone.start(Phone.JAD);
		MenuCanvas menu = Phone.toMenu();
		menu.selectedMenu = 5;
		menu.keyPressed(Constants.OK_KEY);
		WrapperAd ad = menu.wrapperAd;
		Phone.shows(ad);
		Phone.waitFor("the exit ad", () -> ad.exit != null);
		assertFalse(ad.isOnStart);
		Phone.expectRequest(ad.addURL, () -> ad.commandAction(ad.Click, ad));
		assertFalse(Phone.ended());

		ad.commandAction(ad.exit, ad);
		assertTrue(Phone.ended());
	}
}
