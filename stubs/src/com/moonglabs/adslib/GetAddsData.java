/*
 * Plain stand-in for the ad library's request (an ad service: not rebuilt here). It answers each
 * request once, on its own thread: without an application id an error, otherwise a blank ad image
 * and a link on localhost that names the id. A banner (fullScreen "false") is as wide as asked and
 * 50 px high; a full-screen ad has the asked size, a side given as 0 being 240 wide or 200 high.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAddsData {

    public static final int ERROR_NO_APP_ID = 1;

    private final String appId;
    private final int width;
    private final int height;
    private final AddsResponce listener;

    public GetAddsData(MIDlet midlet, String appId, int width, int height, AddsResponce listener, String store, String fullScreen) {
        this.appId = appId;
        boolean full = "true".equals(fullScreen);
        this.width = width > 0 ? width : 240;
        this.height = !full ? 50 : height > 0 ? height : 200;
        this.listener = listener;
    }

    public void getAdsBannerInThread() {
        new Thread(new Runnable() {
            public void run() {
                if (appId == null || appId.length() == 0) {
                    listener.adsReceivedError(ERROR_NO_APP_ID);
                    return;
                }
                Vector ad = new Vector();
                ad.addElement(Image.createImage(width, height));
                ad.addElement("http://localhost/ads?app=" + appId);
                listener.adsReceived(ad);
            }
        }).start();
    }
}
