/*
 * Stand-in for the physics library's body shapes (the library is not served by any registry):
 * a rectangle of full width and height in pixels, or a circle; elasticity in percent.
 */
package at.emini.physics2D;

public class Shape {

    final int width;
    final int height;
    final int radius;
    int elasticity = 100;

    private Shape(int width, int height, int radius) {
        this.width = width;
        this.height = height;
        this.radius = radius;
    }

    public static Shape createRectangle(int width, int height) {
        return new Shape(width, height, 0);
    }

    public static Shape createCircle(int radius) {
        return new Shape(0, 0, radius);
    }

    boolean isCircle() {
        return radius > 0;
    }

    public void setElasticity(int elasticity) {
        this.elasticity = elasticity;
    }

    public int getBoundingRadiusFX() {
        if (isCircle()) {
            return radius << 12;
        }
        return (int) Math.round(Math.sqrt(width * width + height * height) / 2 * 4096);
    }
}
