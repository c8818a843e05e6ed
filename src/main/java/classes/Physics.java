/*
 * Builds five level layouts as physics worlds sized to the canvas. The constructor derives the
 * playfield width w and height h once from the canvas size in Constants. Each createGravityWorld
 * method then makes a fresh World with lateral damping, a rectangular landscape frame around the
 * playfield, a floor of two wide static blocks, one dynamic ball and a level-specific set of
 * static planks, all placed as fractions of w and h. The methods do not depend on each other and
 * can be called in any order. The only object state they change is the block1 field, which levels
 * two to five each overwrite.
 */
package classes;

import at.emini.physics2D.Body;
import at.emini.physics2D.Landscape;
import at.emini.physics2D.Shape;
import at.emini.physics2D.World;
import at.emini.physics2D.util.FXVector;

public class Physics {

    PhysEngineSample appMidlet;
    public int AdsHeightDisplacement = 0;
    int tempScreenW = 0;
    int tempScreenH = 0;
    boolean screen_size = true;
    /**
     * These are read from Constants by field initializers, which run before the constructor body,
     * so the constructor already sees the canvas size.
     */
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
   
    SimulationCanvas simulationCanvas;
    
    Shape block1, block2, block3, block4, block5, block6, block7;
    /**
     * The playfield size is fixed by the constructor, and every body position and shape size in
     * the level methods is a fraction of these values.
     */
    int w, h;
    int[] x1, y1;

    public Physics() {

        screen_size = true;  
    
        // Canvases of height 320 or less get a displacement of 15, which lengthens h, so the
        // playfield floor sits 35 pixels above the canvas bottom instead of 50.
        if (screenH <= 320) {
            AdsHeightDisplacement = 15;
        } else {
            AdsHeightDisplacement = 0;
        }
        // Whatever the orientation, tempScreenW ends up as the shorter canvas side and tempScreenH
        // as the longer.
        if (screenW < screenH) {
            tempScreenW = screenW;
            tempScreenH = screenH;
        } else {
            tempScreenW = screenH;
            tempScreenH = screenW;
        }  
      
   

        w = screenW ;
        // For example, a 240 by 320 canvas gives w = 240 and h = 320 - 50 + 15 = 285, while a 360
        // by 640 canvas gives h = 640 - 50 + 0 = 590.
        h = screenH - 50 + AdsHeightDisplacement ;
       

    }

    /**
     * Level one adds three static planks of width w/2 to the shared frame, floor and ball; they
     * alternate between w/4 and 3w/4 and climb from 2h/3 up to h/3.
     */
    public World createGravityWorld() {
       
        World world = new World();

        //Set damping (friction)
        world.setDampingLateralFX(5);  
        

        // Only the first two entries of each array are read below: x1[1] and y1[1] give the right
        // and lower edges, and y1[1] works out to the same value as h.
        int[] x1 = new int[]{0, screenW, screenW/2};
        int[] y1 = new int[]{0, screenH - 50 + AdsHeightDisplacement, screenH/2};

        // The four segments trace the frame clockwise from the top-left corner: top edge, right
        // edge down, bottom edge back to the left, then left edge up, closing the loop; for w =
        // 240 the top edge ends at 240 << 12 = 983040.
        Landscape landscape = new Landscape();
        // landscape coordinates are fixed point values (integer << 12)

        landscape.addSegment(
                new FXVector(x1[0] << 12,
                        y1[0] << 12),
                new FXVector(x1[1] << 12,
                        y1[0] << 12), (short) 0);

        landscape.addSegment(
                new FXVector(x1[1] << 12,
                        y1[0] << 12),
                new FXVector(x1[1] << 12,
                        y1[1] << 12), (short) 0);

        landscape.addSegment(
                new FXVector(x1[1] << 12,
                        y1[1] << 12),
                new FXVector(x1[0] << 12,
                        y1[1] << 12), (short) 0);
        landscape.addSegment(
                new FXVector(x1[0] << 12,
                        y1[1] << 12),
                new FXVector(x1[0] << 12,
                        y1[0] << 12), (short) 0);
        world.setLandscape(landscape);

        /**
         * =============Defining rectangular blocks====================
         */
        boolean isStatic = false;
        // These flags are passed as the last Body argument; only the ball receives true, and every
        // plank and floor block receives false.
        boolean isDynamic = true;

        // A single block0 shape, 2h/32 tall (17 for h = 285), is shared by both floor bodies; with
        // width w/2 placed at w/4 and 3w/4, they sit side by side on y = h, the frame's lower
        // edge.
        Shape block0 = Shape.createRectangle(w / 2, (2 * h / 32));
        block0.setElasticity(80);
       
        world.addBody(new Body(w / 4, 
                               h ,
                               block0,
                               isStatic));
        world.addBody(new Body((3 * w / 4), 
                               h ,                           
                               block0,                           
                               isStatic));

        /**================================================================**/
        //create ball shape and add it to the world
        Shape ball1 = Shape.createCircle(h / 32);
        // The ball's radius is h/32 (8 for h = 285), and its elasticity is set above the planks'
        // 60 and the floor's 80.
        ball1.setElasticity(110);       
        // The ball starts at (w/3, h * 3 / 4), which is (80, 213) for w = 240 and h = 285; the
        // height multiplies before dividing, so it truncates only once.
        world.addBody(new Body(w / 3,
                               h * 3 / 4,
                               ball1,
                               isDynamic));

        Shape Block = Shape.createRectangle(w / 2, h / 32);
        Block.setElasticity(60);
        
        // Each plank is w/2 wide and h/32 tall; this first one sits on the left half at two thirds
        // of the height.
        world.addBody(new Body(w / 4, 
                               (2 * h / 3) ,
                               Block,
                               isStatic));
       
        Shape Block1 = Shape.createRectangle(w / 2, h / 32);
        Block1.setElasticity(60);        
        world.addBody(new Body(w - w / 4, 
                               h / 2,
                               Block1,
                               isStatic));
        Shape Block2 = Shape.createRectangle(w / 2, h / 32);
        Block2.setElasticity(60);    
        // h / 2 - h/6 truncates in two separate divisions: for h = 285 it gives 142 - 47 = 95, the
        // same as h/3 there.
        world.addBody(new Body(w / 4, 
                               h / 2 - h/6 ,
                               Block2,
                               isStatic));
        

        // Each call builds and returns a new World; this object keeps no reference to it.
        return world;
    }
    /**
     * Level two keeps level one's frame, floor and ball and adds six static bodies that all share
     * one block1 shape: pairs on the side walls (x = 0 and x = w) at 3h/4 and h/6, and two at the
     * centre w/2 at h/2 and h/3.
     */
    public World createGravityWorldLevel2() {
       
        World world = new World();

        //Set damping (friction)
        world.setDampingLateralFX(5);  
        

        int[] x1 = new int[]{0, screenW, screenW/2};
        int[] y1 = new int[]{0, screenH - 50 + AdsHeightDisplacement, screenH/2};

        Landscape landscape = new Landscape();
        // landscape coordinates are fixed point values (integer << 12)

        landscape.addSegment(
                new FXVector(x1[0] << 12,
                        y1[0] << 12),
                new FXVector(x1[1] << 12,
                        y1[0] << 12), (short) 0);

        landscape.addSegment(
                new FXVector(x1[1] << 12,
                        y1[0] << 12),
                new FXVector(x1[1] << 12,
                        y1[1] << 12), (short) 0);

        landscape.addSegment(
                new FXVector(x1[1] << 12,
                        y1[1] << 12),
                new FXVector(x1[0] << 12,
                        y1[1] << 12), (short) 0);
        landscape.addSegment(
                new FXVector(x1[0] << 12,
                        y1[1] << 12),
                new FXVector(x1[0] << 12,
                        y1[0] << 12), (short) 0);
        world.setLandscape(landscape);

        /**
         * =============Defining rectangular blocks====================
         */
        boolean isStatic = false;
        boolean isDynamic = true;

        Shape block0 = Shape.createRectangle(w / 2, (2 * h / 32));
        block0.setElasticity(80);
       
        world.addBody(new Body(w / 4, 
                               h ,
                               block0,
                               isStatic));
        world.addBody(new Body((3 * w / 4), 
                               h ,                           
                               block0,                           
                               isStatic));

        /**================================================================**/
        //create ball shape and add it to the world
        Shape ball1 = Shape.createCircle(h / 32);
        ball1.setElasticity(110);      
       
        world.addBody(new Body(w / 3,
                               h * 3 / 4,
                               ball1,
                               isDynamic));
       
        // block1 is the field, not a local, so after this call it refers to the shape used here
        // until another level method replaces it.
        block1 = Shape.createRectangle(w / 2, h / 32);
        block1.setElasticity(60);
        // This plank and side2 are placed on the frame's side walls at x = 0 and x = w, at 3h/4
        // (213 for h = 285).
        Body side1 = new Body(0, 
                               (3 * h / 4) ,
                               block1,
                               isStatic);
        world.addBody(side1);       
       
        Body side2 = new Body(w, 
                               (3 * h / 4) ,
                               block1,
                               isStatic);
        world.addBody(side2);       
       
       
        // For h = 285 the two centre planks sit at y = 142 and y = 95, which is 47 pixels apart.
        Body side3 = new Body(w/2, h / 2,
                              block1,
                              isStatic);
        world.addBody(side3);   
       
  
        Body side4 = new Body(w/2, h / 3,
                               block1,
                               isStatic);
        world.addBody(side4);   
       
       
        // At h/6 (47 for h = 285), this and side6 form the highest pair in this level.
        Body side5 = new Body(0, h/6,
                               block1,
                               isStatic);
        world.addBody(side5);   
       
      
        Body side6 = new Body(w, h/6,
                              block1,
                              isStatic);
        world.addBody(side6);     

        return world;
    }
    /**
     * Level three builds six static planks from block1, four lying flat at stepped heights and two
     * turned upright, then the usual floor and a ball started at the centre w/2 instead of w/3.
     */
    public World createGravityWorldLevel3() {
       
        World world = new World();

        //Set damping (friction)
        world.setDampingLateralFX(5);  
        

        int[] x1 = new int[]{0, screenW, screenW/2};
        int[] y1 = new int[]{0, screenH - 50 + AdsHeightDisplacement, screenH/2};

        Landscape landscape = new Landscape();
        // landscape coordinates are fixed point values (integer << 12)

        landscape.addSegment(
                new FXVector(x1[0] << 12,
                        y1[0] << 12),
                new FXVector(x1[1] << 12,
                        y1[0] << 12), (short) 0);

        landscape.addSegment(
                new FXVector(x1[1] << 12,
                        y1[0] << 12),
                new FXVector(x1[1] << 12,
                        y1[1] << 12), (short) 0);

        landscape.addSegment(
                new FXVector(x1[1] << 12,
                        y1[1] << 12),
                new FXVector(x1[0] << 12,
                        y1[1] << 12), (short) 0);
        landscape.addSegment(
                new FXVector(x1[0] << 12,
                        y1[1] << 12),
                new FXVector(x1[0] << 12,
                        y1[0] << 12), (short) 0);
        world.setLandscape(landscape);

        /**
         * =============Defining rectangular blocks====================
         */
        boolean isStatic = false;
        boolean isDynamic = true;

        block1 = Shape.createRectangle(w / 2, h / 32);
        block1.setElasticity(60);
        Body side1 = new Body((w/6),
                               (3 * h / 4),
                               block1,
                               isStatic);
        world.addBody(side1);

        Body side2 = new Body((w/4),
                               (h / 2),
                               block1,
                               isStatic);
        world.addBody(side2);

        // side3 mirrors side2 across the centre: w - w/4 is 180 for w = 240, against 60 for side2.
        Body side3 = new Body(w-(w/4),
                               (h / 3),
                               block1,
                               isStatic);
        world.addBody(side3);

        // side4, at x = w, is placed on the right wall near the top, at h/6.
        Body side4 = new Body(w,
                               (h / 6),
                               block1,
                               isStatic);
        world.addBody(side4);

        // (w/2) + (w/6) is 120 + 40 = 160 for w = 240, and 3h/4 + h/64 is 213 + 4 = 217 for h =
        // 285, a few pixels below side1's row.
        Body side5 = new Body((w/2)+(w/6),
                               (3 * h / 4)+h/64,
                               block1,
                               isStatic);
        // The rotation is set on this Body, not on block1, so the other bodies sharing that shape
        // stay flat.
        side5.setRotationDeg(90);
        world.addBody(side5);

        // side6 mirrors side5 at w/2 - w/6 (80 for w = 240) and hangs near the top at h/10 (28 for
        // h = 285).
        Body side6 = new Body((w/2)-(w/6),
                               (h/10),
                               block1,
                               isStatic);
        side6.setRotationDeg(90);
        world.addBody(side6);
       

        //define RECTANGLE

        Shape block0 = Shape.createRectangle(w / 2, (2 * h / 32));
        block0.setElasticity(80);
       
        world.addBody(new Body(w / 4, 
                               h ,
                               block0,
                               isStatic));
        world.addBody(new Body((3 * w / 4), 
                               h ,                           
                               block0,                           
                               isStatic));

        /**================================================================**/
        //create ball shape and add it to the world

        Shape ball1 = Shape.createCircle(h / 32);
        ball1.setElasticity(110);
       
        world.addBody(new Body(w/2,
                               h * 3 / 4,
                               ball1,
                               isDynamic));

        return world;
    }
   /**
    * Level four uses seven block1 planks, five flat and two upright, in a layout close to level
    * three's but with the flat planks moved and a second plank on the right wall; the floor and
    * the centred ball stay the same.
    */
   public World createGravityWorldLevel4() {
       
        World world = new World();

        //Set damping (friction)
        world.setDampingLateralFX(5);  
        

        int[] x1 = new int[]{0, screenW, screenW/2};
        int[] y1 = new int[]{0, screenH - 50 + AdsHeightDisplacement, screenH/2};

        Landscape landscape = new Landscape();
        // landscape coordinates are fixed point values (integer << 12)

        landscape.addSegment(
                new FXVector(x1[0] << 12,
                        y1[0] << 12),
                new FXVector(x1[1] << 12,
                        y1[0] << 12), (short) 0);

        landscape.addSegment(
                new FXVector(x1[1] << 12,
                        y1[0] << 12),
                new FXVector(x1[1] << 12,
                        y1[1] << 12), (short) 0);

        landscape.addSegment(
                new FXVector(x1[1] << 12,
                        y1[1] << 12),
                new FXVector(x1[0] << 12,
                        y1[1] << 12), (short) 0);
        landscape.addSegment(
                new FXVector(x1[0] << 12,
                        y1[1] << 12),
                new FXVector(x1[0] << 12,
                        y1[0] << 12), (short) 0);
        world.setLandscape(landscape);

        /**
         * =============Defining rectangular blocks====================
         */
        boolean isStatic = false;
        boolean isDynamic = true;

        block1 = Shape.createRectangle(w / 2, h / 32);
        block1.setElasticity(60);
        Body side1 = new Body((w/6),
                               (h/6),
                               block1,
                               isStatic);
        world.addBody(side1);

        Body side2 = new Body((w/4),
                               (h /3),
                               block1,
                               isStatic);
        world.addBody(side2);

        Body side3 = new Body(w-(w/4),
                               (h -(h/3)),
                               block1,
                               isStatic);
        world.addBody(side3);

        Body side4 = new Body(w,
                               (h / 6),
                               block1,
                               isStatic);
        world.addBody(side4);
       
        
        // side4 and side7 both sit on the right wall, at h/6 and h - h/6 (47 and 238 for h = 285).
        Body side7 = new Body(w,
                               (h - h / 6),
                               block1,
                               isStatic);
        world.addBody(side7);

        // The upright pair sits closer to the centre than in level three: w/7 is 34 for w = 240,
        // giving x = 86 here and 154 for side6.
        Body side5 = new Body((w/2)-(w/7),
                               (3 * h / 4)+h/64,
                               block1,
                               isStatic);
        side5.setRotationDeg(90);
        world.addBody(side5);

        // Compared with level three, the upright pair swaps sides: the low one is left of centre
        // and this high one, at h/10, is right of it.
        Body side6 = new Body((w/2)+(w/7),
                               (h/10),
                               block1,
                               isStatic);
        side6.setRotationDeg(90);
        world.addBody(side6);

        //define RECTANGLE

        Shape block0 = Shape.createRectangle(w / 2, (2 * h / 32));
        block0.setElasticity(80);
       
        world.addBody(new Body(w / 4, 
                               h ,
                               block0,
                               isStatic));
        world.addBody(new Body((3 * w / 4), 
                               h ,                           
                               block0,                           
                               isStatic));

        /**================================================================**/
        //create ball shape and add it to the world

        Shape ball1 = Shape.createCircle(h / 32);
        ball1.setElasticity(110);
       
        world.addBody(new Body(w/2,
                               h * 3 / 4,
                               ball1,
                               isDynamic));

        return world;
    }
     /**
      * Level five uses six block1 planks near the sides, of which only side6 at the centre is
      * upright, followed by the floor and the centred ball.
      */
     public World createGravityWorldLevel5() {
       
        World world = new World();

        //Set damping (friction)
        world.setDampingLateralFX(5);  
        

        int[] x1 = new int[]{0, screenW, screenW/2};
        int[] y1 = new int[]{0, screenH - 50 + AdsHeightDisplacement, screenH/2};

        Landscape landscape = new Landscape();
        // landscape coordinates are fixed point values (integer << 12)

        landscape.addSegment(
                new FXVector(x1[0] << 12,
                        y1[0] << 12),
                new FXVector(x1[1] << 12,
                        y1[0] << 12), (short) 0);

        landscape.addSegment(
                new FXVector(x1[1] << 12,
                        y1[0] << 12),
                new FXVector(x1[1] << 12,
                        y1[1] << 12), (short) 0);

        landscape.addSegment(
                new FXVector(x1[1] << 12,
                        y1[1] << 12),
                new FXVector(x1[0] << 12,
                        y1[1] << 12), (short) 0);
        landscape.addSegment(
                new FXVector(x1[0] << 12,
                        y1[1] << 12),
                new FXVector(x1[0] << 12,
                        y1[0] << 12), (short) 0);
        world.setLandscape(landscape);

        /**
         * =============Defining rectangular blocks====================
         */
        boolean isStatic = false;
        boolean isDynamic = true;


        block1 = Shape.createRectangle(w / 2, h / 32);
        block1.setElasticity(60);
        // side1 and side2 share the row h - h/5 (285 - 57 = 228 for h = 285), one near each wall.
        Body side1 = new Body((w/10),
                               (h - h/5),
                               block1,
                               isStatic);
        world.addBody(side1);

        Body side2 = new Body((w-w/8),
                               (h - h/5),
                               block1,
                               isStatic);
        world.addBody(side2);
       

        Body side3 = new Body((w/10),
                               (h / 3),
                               block1,
                               isStatic);
        world.addBody(side3);

        Body side4 = new Body((w-w/10),
                               (h / 5),
                               block1,
                               isStatic);
        world.addBody(side4);
       
        
        // x = w + w/10 places this plank past the frame's right edge: 264 for w = 240, against the
        // edge at 240.
        Body side7 = new Body((w+w/10),
                               (h / 2),
                               block1,
                               isStatic);
        world.addBody(side7);

        // This upright plank at (w/2, h/3) divides the upper middle of the playfield; no other
        // plank in this level is rotated.
        Body side6 = new Body((w/2),
                               (h/3),
                               block1,
                               isStatic);
        side6.setRotationDeg(90);
       
        world.addBody(side6);


        //define RECTANGLE

        Shape block0 = Shape.createRectangle(w / 2, (2 * h / 32));
        block0.setElasticity(80);
       
        world.addBody(new Body(w / 4, 
                               h ,
                               block0,
                               isStatic));
        world.addBody(new Body((3 * w / 4), 
                               h ,                           
                               block0,                           
                               isStatic));

        //==========create a BALL==========================================================**/
         Shape ball1 = Shape.createCircle(h / 32);
        ball1.setElasticity(110);
        
        // The ball starts at the centre, 3h/4 down, the same start as in levels three and four.
        world.addBody(new Body(w/2,
                               h * 3 / 4,
                               ball1,
                               isDynamic));

        return world;
    }
   

}
