/*
 * Stand-in for the physics library's world (the library is not served by any registry). It hands
 * the simulation to jbox2d: one jbox2d unit is PIXELS_PER_UNIT pixels, so that the ball stays
 * under jbox2d's cap of 2 units of travel a step at play speed.
 */
package at.emini.physics2D;

import at.emini.physics2D.util.FXVector;

import java.util.Vector;

import org.jbox2d.callbacks.ContactImpulse;
import org.jbox2d.callbacks.ContactListener;
import org.jbox2d.collision.Manifold;
import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.EdgeShape;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.FixtureDef;
import org.jbox2d.dynamics.contacts.Contact;

public class World {

    static final float PIXELS_PER_UNIT = 16f;
    /** Simulated seconds in one tick. */
    static final float STEP = 1 / 25f;
    /** Pixels per second squared for one pixel of gravity length. */
    static final float GRAVITY_SCALE = 6f;

    private final Vector bodies;
    private Landscape landscape = new Landscape();
    private FXVector gravity = new FXVector(0, 3 << 17);
    private int dampingLateralFX;
    private org.jbox2d.dynamics.World simulation;

    public World() {
        bodies = new Vector();
    }

    public World(World world) {
        bodies = (Vector) world.bodies.clone();
        landscape = world.landscape;
        gravity = new FXVector(world.gravity.xFX, world.gravity.yFX);
        dampingLateralFX = world.dampingLateralFX;
    }

    public void setDampingLateralFX(int dampingFX) {
        dampingLateralFX = dampingFX;
    }

    public void setLandscape(Landscape landscape) {
        this.landscape = landscape;
    }

    public Landscape getLandscape() {
        return landscape;
    }

    public void addBody(Body body) {
        bodies.addElement(body);
    }

    public Body[] getBodies() {
        Body[] array = new Body[bodies.size()];
        bodies.copyInto(array);
        return array;
    }

    public int getBodyCount() {
        return bodies.size();
    }

    /** The live gravity vector: changing it in place changes the simulation. */
    public FXVector getGravity() {
        return gravity;
    }

    public void setGravity(FXVector gravity) {
        this.gravity = gravity;
    }

    /** One fixed step: dynamic bodies move under the current gravity and their positions are written back. */
    public void tick() {
        if (simulation == null) {
            createSimulation();
        }
        float scale = GRAVITY_SCALE / 4096f / PIXELS_PER_UNIT;
        simulation.setGravity(new Vec2(gravity.xFX * scale, gravity.yFX * scale));
        for (int i = 0; i < bodies.size(); i++) {
            Body body = (Body) bodies.elementAt(i);
            FXVector p = body.positionFX();
            if (p.xFX != body.syncedXFX || p.yFX != body.syncedYFX) {
                body.simulated.setTransform(toUnits(p), body.simulated.getAngle());
                body.simulated.setAwake(true);
            }
        }
        simulation.step(STEP, 8, 3);
        for (int i = 0; i < bodies.size(); i++) {
            Body body = (Body) bodies.elementAt(i);
            Vec2 at = body.simulated.getPosition();
            if (body.dynamic) {
                body.positionFX().xFX = Math.round(at.x * PIXELS_PER_UNIT * 4096);
                body.positionFX().yFX = Math.round(at.y * PIXELS_PER_UNIT * 4096);
            }
            body.syncedXFX = body.positionFX().xFX;
            body.syncedYFX = body.positionFX().yFX;
        }
    }

    private static Vec2 toUnits(FXVector v) {
        return new Vec2(v.xFX / 4096f / PIXELS_PER_UNIT, v.yFX / 4096f / PIXELS_PER_UNIT);
    }

    private void createSimulation() {
        simulation = new org.jbox2d.dynamics.World(new Vec2());
        simulation.setAllowSleep(false);
        simulation.setContactListener(new BounceLimit());
        for (int i = 0; i < bodies.size(); i++) {
            Body body = (Body) bodies.elementAt(i);
            BodyDef def = new BodyDef();
            def.type = body.dynamic ? BodyType.DYNAMIC : BodyType.STATIC;
            def.position = toUnits(body.positionFX());
            def.angle = (float) Math.toRadians(body.rotationDeg);
            def.linearDamping = dampingLateralFX / 4096f;
            body.simulated = simulation.createBody(def);
            FixtureDef fixture = new FixtureDef();
            Shape shape = body.shape();
            if (shape.isCircle()) {
                CircleShape circle = new CircleShape();
                circle.m_radius = shape.radius / PIXELS_PER_UNIT;
                fixture.shape = circle;
            } else {
                PolygonShape box = new PolygonShape();
                box.setAsBox(shape.width / 2f / PIXELS_PER_UNIT, shape.height / 2f / PIXELS_PER_UNIT);
                fixture.shape = box;
            }
            fixture.density = 1;
            fixture.friction = 0.2f;
            fixture.restitution = shape.elasticity / 100f;
            body.simulated.createFixture(fixture);
            body.syncedXFX = body.positionFX().xFX;
            body.syncedYFX = body.positionFX().yFX;
        }
        org.jbox2d.dynamics.Body walls = simulation.createBody(new BodyDef());
        for (int i = 0; i < landscape.segmentCount(); i++) {
            EdgeShape edge = new EdgeShape();
            edge.set(toUnits(landscape.startPoint(i)), toUnits(landscape.endPoint(i)));
            walls.createFixture(edge, 0).setRestitution(1);
        }
    }

    /** Elasticities multiply, and a bounce never gives back more speed than it met. */
    private static class BounceLimit implements ContactListener {

        public void preSolve(Contact contact, Manifold oldManifold) {
            float restitution = contact.getFixtureA().getRestitution() * contact.getFixtureB().getRestitution();
            contact.setRestitution(Math.min(1, restitution));
        }

        public void beginContact(Contact contact) {
        }

        public void endContact(Contact contact) {
        }

        public void postSolve(Contact contact, ContactImpulse impulse) {
        }
    }
}
