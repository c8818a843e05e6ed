/*
 * Timer task that repaints the given LoadingCanvas on each run.
 */
package classes;

import java.util.TimerTask;

class LoadingAnimation extends TimerTask {

    LoadingCanvas lc;

    public LoadingAnimation(LoadingCanvas lc) {
        this.lc = lc;
    }

    public void run() {
       
        lc.mypaint();
    }
}
