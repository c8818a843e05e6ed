/*
 * Physics world subclass that paints itself: each single-vertex body is painted as the balloon
 * sprite with its corner published in static fields, each other body as a tile image pinned at its
 * last vertex, and every landscape segment as a line. jitter nudges every body's position by a
 * small random offset.
 */
package classes;

import at.emini.physics2D.Body;
import at.emini.physics2D.Landscape;
import at.emini.physics2D.World;
import at.emini.physics2D.util.FXVector;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

public class GraphicsWorld extends World 
	
{
	World w1;
	public static int ballX1;
	public static int ballY1;
	
	Physics physics;
	private Random random = new Random();
	public GraphicsWorld(World w)
	{
		super(w);
		w1=w;
		physics=new Physics();
		
	}
		
	/* Jitter all bodies a little 
	 * 
	 */
	public void jitter()
	{
		Body[] bodies = getBodies();
		for(int i = 0; i < getBodyCount(); i++)
			jitter(bodies[i]);
	}

	/* jitter a body slightly
	 */	
	private void jitter(Body b)
	{
		// random.nextInt() can be negative, so the remainder spans -1023 to 1023 FX units on each
		// axis, below a quarter unit given the 12-bit shift used in drawBody.
		int jitterFX = 1024;

		b.positionFX().add(new FXVector(random.nextInt()%jitterFX,random.nextInt()%jitterFX));
	}


	
	public void draw(Graphics g)
	{
		int bodyCount = getBodyCount();
		Body[] bodies = getBodies();
		g.setColor(0,0,0);

		for(int i = 0; i < bodyCount; i++)
			this.drawBody(g,bodies[i]);
	
		Landscape landscape = getLandscape();
		g.setColor(0);
		for(int i = 0; i < landscape.segmentCount(); i++)
		{
			g.drawLine(landscape.startPoint(i).xAsInt(), landscape.startPoint(i).yAsInt(), landscape.endPoint(i).xAsInt(), landscape.endPoint(i).yAsInt());
		}

	}
		void drawBlock(Graphics g,Body b){
			
			FXVector[] positions = b.getVertices();
			g.drawImage(SimulationCanvas.imgTiles, positions[positions.length-1].xAsInt(), positions[positions.length-1].yAsInt(),Graphics.RIGHT|Graphics.TOP);
			 
		}
	public void drawBody(Graphics g,Body b)
	{
		FXVector[] positions = b.getVertices();		
		if(positions.length == 1)
		{
			// Shifting by 12 turns the fixed-point radius into pixels, e.g. 40960 >> 12 = 10, so
			// the sprite lands on the circle's top-left corner.
			int radius = b.shape().getBoundingRadiusFX() >> 12;
			
						
			g.setColor(0);
			
			SimulationCanvas.spriteBallon.setFrame(0);
			SimulationCanvas.spriteBallon.setPosition(b.positionFX().xAsInt() - radius,b.positionFX().yAsInt()- radius);
			SimulationCanvas.spriteBallon.paint(g);
			// Overwritten for every circle drawn, so with several circles the last one painted
			// wins.
			ballX1=b.positionFX().xAsInt() - radius;
			ballY1=b.positionFX().yAsInt()- radius;
		
			
		}else{
			
			g.setColor(0);		
			
			// A shared x for the first and last vertex selects imgTiles1 anchored bottom-right;
			// otherwise imgTiles is anchored top-right.
			if(positions[positions.length-1].xAsInt() == positions[0].xAsInt())
			{
				g.drawImage(SimulationCanvas.imgTiles1, positions[positions.length-1].xAsInt(), positions[positions.length-1].yAsInt(),Graphics.RIGHT|Graphics.BOTTOM);
			}
			else{
				 g.drawImage(SimulationCanvas.imgTiles, positions[positions.length-1].xAsInt(), positions[positions.length-1].yAsInt(),Graphics.RIGHT|Graphics.TOP);
			}
		
			
	}
	}	
	
	
}
