/*
 * Stand-in for the physics library's body (the library is not served by any registry): a shape at
 * a centre position in FX, static or dynamic, simulated by World through jbox2d.
 */
package at.emini.physics2D;

import at.emini.physics2D.util.FXVector;

public class Body {

    private final FXVector position;
    private final Shape shape;
    final boolean dynamic;
    int rotationDeg;
    org.jbox2d.dynamics.Body simulated;
    /** The position last handed to or taken from the simulation; a change in between moves the body. */
    int syncedXFX, syncedYFX;

    public Body(int x, int y, Shape shape, boolean dynamic) {
        this.position = new FXVector(x << 12, y << 12);
        this.shape = shape;
        this.dynamic = dynamic;
    }

    /** The live position: changing it in place moves the body. */
    public FXVector positionFX() {
        return position;
    }

    public Shape shape() {
        return shape;
    }

    public void setRotationDeg(int degrees) {
        rotationDeg = degrees;
    }

    /**
     * World positions: a circle gives its centre; a rectangle its corners, starting at the corner
     * that is top-left unturned and ending at the one that is top-right unturned.
     */
    public FXVector[] getVertices() {
        if (shape.isCircle()) {
            return new FXVector[] { new FXVector(position.xFX, position.yFX) };
        }
        double hw = shape.width / 2.0, hh = shape.height / 2.0;
        double[][] corners = { { -hw, -hh }, { -hw, hh }, { hw, hh }, { hw, -hh } };
        double angle = Math.toRadians(rotationDeg);
        double cos = Math.cos(angle), sin = Math.sin(angle);
        FXVector[] vertices = new FXVector[4];
        for (int i = 0; i < 4; i++) {
            double x = corners[i][0] * cos - corners[i][1] * sin;
            double y = corners[i][0] * sin + corners[i][1] * cos;
            vertices[i] = new FXVector(position.xFX + (int) Math.round(x * 4096),
                    position.yFX + (int) Math.round(y * 4096));
        }
        return vertices;
    }
}
