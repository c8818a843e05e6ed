/*
 * Stand-in for the ad library's listener (an ad service: not rebuilt here).
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AddsResponce {

    /** Element 0 is the ad image, element 1 its link. */
    void adsReceived(Vector v);

    void adsReceivedError(int error);
}
