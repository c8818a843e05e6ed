/*
 * Shows a full-screen banner ad either before the main app starts or before the MIDlet stops, with
 * isOnStart choosing which. AdsForm starts a 500 ms timer and asks GetAddsData for a banner in a
 * background thread; until an answer arrives, each timer tick advances count and repaints a
 * cycling loading message. adsReceived shows the image with Click and Skip, or Click and Exit,
 * commands. An answer without an image, an error, or 30 ticks without an answer moves straight on
 * instead. Every outcome cancels the timer, and the commands open the ad link, start the app or
 * stop the MIDlet.
 */
package classes;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class WrapperAd extends Canvas implements AddsResponce, CommandListener
{

    public static GetAddsData getAds;
    Image addImg = null;
    Command Click, exit, Skip;
    String[] loadingdata = {"Loading Data.", "Loading Data..", "Loading Data..."};
    boolean isOnStart = true;
    PhysEngineSample aMidlet;
    /**
     * These are taken at construction and refreshed by sizeChanged and AdsForm; paint fills and
     * centres within them.
     */
    int ScreenW = getWidth();
    int ScreenH = getHeight();
    Timer Wrappertimer;
    Font WrapperFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    int count = 0;
    String addURL;

    public void sizeChanged(int w, int h)
    {
        ScreenH = h;
        ScreenW = w;
    }

    public WrapperAd(PhysEngineSample appMidlet)
    {
        this.aMidlet = appMidlet;
    }

    public void AdsForm(boolean AdPosition)
    {
        // Resetting count restarts both the loading animation and the 30-tick limit for a new
        // request.
        count = 0;
        ScreenW = this.getWidth();
        ScreenH = this.getHeight();

        isOnStart = AdPosition;
        // Started before the request, so that an answer that comes at once still ends the timer.
        startTimer();
        getAds = new GetAddsData(aMidlet, Constants.MLID, ScreenW, ScreenH, this, Constants.AppStore, "true");
        getAds.getAdsBannerInThread();
    }

    protected void paint(Graphics g)
    {
        // AppStore is "other", so this is false: the background is black and the text white.
        if (Constants.AppStore.equals("ovi"))
        {
            g.setColor(255, 255, 255);
        } else
        {
            g.setColor(0, 0, 0);
        }

        g.fillRect(0, 0, ScreenW, ScreenH);
        g.setFont(WrapperFont);
        if (Constants.AppStore.equals("ovi"))
        {
            g.setColor(0, 0, 0);
        } else
        {
            g.setColor(255, 255, 255);
        }
        if (addImg != null)
        {
            g.drawImage(addImg, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
        } else
        {
            // count % 3 cycles through the three strings, so one more dot appears on each 500 ms
            // tick and the cycle then starts over.
            g.drawString(loadingdata[count % 3], ScreenW / 2, ScreenH / 2, Graphics.TOP | Graphics.HCENTER);
        }
    }

    public void startTimer()
    {
        // The null check stops a second call from scheduling a second task while one is running;
        // endTimer sets the field back to null so that a later call can start a new timer.
        if (Wrappertimer == null)
        {
            Wrappertimer = new Timer();
            Wrappertimer.schedule(new WrapperAnimation(this), 500, 500);
        }
    }

    void endTimer()
    {
        if (Wrappertimer != null)
        {
            Wrappertimer.cancel();
            Wrappertimer = null;
        }
    }

    void ShowStartAd()
    {
        this.repaint();
        this.serviceRepaints();
        Click = new Command("Click", Command.OK, 1);
        Skip = new Command("Skip", Command.CANCEL, 2);
        addCommand(Click);
        addCommand(Skip);
        setCommandListener(this);
    }

    void ShowEndAd()
    {
        this.repaint();
        this.serviceRepaints();
        try
        {
            // The start-ad commands are removed first so that Skip does not stay next to Exit.
            removeCommand(Click);
            removeCommand(Skip);
        } catch (Exception e)
        {
        }

        Click = new Command("Click", Command.OK, 1);
        exit = new Command("Exit", Command.EXIT, 3);
        addCommand(Click);
        addCommand(exit);
        setCommandListener(this);
    }

    public void adsReceived(Vector vctAdBanner)
    {
        // Element 0 must be the banner image and element 1 its link; commandAction later opens
        // addURL.
        addImg = (Image) vctAdBanner.elementAt(0);
        addURL = (String) vctAdBanner.elementAt(1);
        if (addImg != null)
        {
            if (isOnStart)
            {
                ShowStartAd();
            } else
            {
                ShowEndAd();
            }
            endTimer();
        } else
        {
            if (isOnStart)
            {
                aMidlet.startMainApp();
            } else
            {
                aMidlet.midpStop();
            }
            endTimer();
        }
    }

    public void adsReceivedError(int err)
    {
        if (isOnStart)
        {
            aMidlet.startMainApp();
        } else
        {
            aMidlet.midpStop();
        }
        endTimer();
    }

    /**
     * The commands are separate objects, so at most one branch runs; a failed link request is only
     * printed, and the ad stays on screen.
     */
    public void commandAction(Command c, Displayable d)
    {
        if (c == Click)
        {
            try
            {
                aMidlet.platformRequest(addURL);
            } catch (ConnectionNotFoundException ex)
            {
                ex.printStackTrace();
            }
        }
        if (c == Skip)
        {
            aMidlet.startMainApp();
        }
        if (c == exit)
        {
            aMidlet.midpStop();
        }
    }
}
