/*
 * A timer task that WrapperAd schedules every 500 ms: it advances the loading frame and, on the
 * 30th tick, moves on and cancels the timer.
 */
package classes;

import java.util.TimerTask;

class WrapperAnimation extends TimerTask {

    WrapperAd lc;

    public WrapperAnimation(WrapperAd lc) {
        this.lc = lc;
    }

    public void run() {
        lc.count++;
        if (lc.count >= 30)
        {
            if (lc.isOnStart) {
                lc.aMidlet.startMainApp();
            } else {
                lc.aMidlet.midpStop();
            }
            lc.endTimer();
        }
        lc.repaint();
        lc.serviceRepaints();
    }
}
