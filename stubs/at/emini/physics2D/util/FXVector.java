/*
 * Stand-in for the physics library's fixed-point vector (the library is not served by any
 * registry). Fixed point is value << 12 ("FX").
 */
package at.emini.physics2D.util;

public class FXVector {

    public int xFX;
    public int yFX;

    public FXVector(int xFX, int yFX) {
        this.xFX = xFX;
        this.yFX = yFX;
    }

    public void add(FXVector v) {
        xFX += v.xFX;
        yFX += v.yFX;
    }

    /** Rounded to the nearest whole pixel. */
    public int xAsInt() {
        return (xFX + 2048) >> 12;
    }

    public int yAsInt() {
        return (yFX + 2048) >> 12;
    }

    public int lengthFX() {
        return (int) Math.round(Math.sqrt((double) xFX * xFX + (double) yFX * yFX));
    }

    public void divideByFX(int divisorFX) {
        xFX = (int) (((long) xFX << 12) / divisorFX);
        yFX = (int) (((long) yFX << 12) / divisorFX);
    }

    public void multFX(int factorFX) {
        xFX = (int) (((long) xFX * factorFX) >> 12);
        yFX = (int) (((long) yFX * factorFX) >> 12);
    }
}
