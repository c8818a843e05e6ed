/*
 * Stand-in for the physics library's rotation matrix (the library is not served by any registry).
 */
package at.emini.physics2D.util;

public class FXMatrix {

    private final double cos;
    private final double sin;

    private FXMatrix(double radians) {
        cos = Math.cos(radians);
        sin = Math.sin(radians);
    }

    /** The angle is in radians << 24; a positive angle turns +x toward +y (down the screen). */
    public static FXMatrix createRotationMatrix(int angle) {
        return new FXMatrix(angle / (double) (1 << 24));
    }

    public FXVector mult(FXVector v) {
        return new FXVector((int) Math.round(v.xFX * cos - v.yFX * sin),
                (int) Math.round(v.xFX * sin + v.yFX * cos));
    }
}
