/*
 * Stand-in for the physics library's landscape (the library is not served by any registry):
 * fixed segments that the dynamic bodies collide with.
 */
package at.emini.physics2D;

import at.emini.physics2D.util.FXVector;

import java.util.Vector;

public class Landscape {

    private final Vector starts = new Vector();
    private final Vector ends = new Vector();

    public void addSegment(FXVector start, FXVector end, short face) {
        starts.addElement(start);
        ends.addElement(end);
    }

    public int segmentCount() {
        return starts.size();
    }

    public FXVector startPoint(int i) {
        return (FXVector) starts.elementAt(i);
    }

    public FXVector endPoint(int i) {
        return (FXVector) ends.elementAt(i);
    }
}
