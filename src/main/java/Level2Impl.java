/*
 * Builds the second level for the AbstractLevel base: the player start, two downward conveyors,
 * brick walls, one spike trap and the key. generateWalls fills each 20-pixel grid cell outside the
 * listed free rectangles, and the other items sit inside those rectangles.
 */
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

// walls per level is (gamearea - freearea) / 400
// brick size is 20x20 pixels and will be used in drawing
// also these bricks may not collide

public class Level2Impl extends AbstractLevel
{

	public Level2Impl()
	{
	startPosX = 50;
	startPosY = 10;
	blinks = 1;
	}

	public void generateNeutrals()
	{
		
		try
		{
		Image conv = Image.createImage("/conv_down.png");
		spriteNeutrals = new NeutralSprite[2];
		spriteNeutrals[0] = new NeutralSprite(conv,20,20,2,DOWN_VALUE);
		spriteNeutrals[1] = new NeutralSprite(conv,20,20,2,DOWN_VALUE);
		spriteNeutrals[0].setPosition(110,90);
		spriteNeutrals[1].setPosition(110,110);
		}
		catch (Exception e)
		{
		e.printStackTrace();	
		}
	}

	public void generateWalls()
	{
	long freeAreaTotal = 0;
	// The free rectangles total 12000 square pixels, which is 30 brick cells. Their edges must lie
	// on the grid at 10 + 20n and they must not overlap, or the wall count stops matching the
	// uncovered cells.
	NonSpriteArea[] freeArea = new NonSpriteArea[7];
	freeArea[0] = new NonSpriteArea(50,70,10,70);
	freeArea[1] = new NonSpriteArea(70,130,50,70);
	freeArea[2] = new NonSpriteArea(110,130,70,150);
	freeArea[3] = new NonSpriteArea(50,110,130,170);
	freeArea[4] = new NonSpriteArea(10,50,150,170);
	freeArea[5] = new NonSpriteArea(10,30,170,210);
	freeArea[6] = new NonSpriteArea(30,230,190,210);
	for (int i = 0; i < freeArea.length; i++)
		{	
		freeAreaTotal = freeAreaTotal + freeArea[i].getArea();
		}
	long obstacleAreaSize = gameArea - freeAreaTotal;
	// Each brick covers 400 square pixels, so this is the number of uncovered cells. The cast is
	// applied before the division.
	int numWalls = (int) obstacleAreaSize / 400;
	spriteWalls = new Sprite[numWalls];
	int x = 10; // upper left hand corner x			
	int y = 10; // upper left hand corner y
	boolean canDraw = true;
	boolean notFound = true;

		for(int i = 0; i < spriteWalls.length; i++)
		{ 
		notFound = true;
		canDraw = true;
			// Scans cells left to right, then down, starting at (10,10), until a cell's top-left
			// corner is outside every free rectangle. For example, (10,10) and (30,10) get bricks,
			// but (50,10) falls in freeArea[0] and is skipped.
			while (notFound)
			{
			for (int j = 0; j < freeArea.length; j++)
			{
				if ((x >= freeArea[j].getXStart() && x < freeArea[j].getXStop())
					&& (y >= freeArea[j].getYStart() && y < freeArea[j].getYStop()))
				{
				canDraw = false;
				notFound = true;
				}
			}
			if (canDraw)
			{ 
				try
				{
				spriteWalls[i] = new Sprite(Image.createImage("/red_brick.png"));
				spriteWalls[i].setPosition(x,y);	
				}
				catch (Exception e)
				{
				e.printStackTrace();
				}
		
			notFound = false;	
			}
		
		x = x + 20;	
			if(x >= 230)
			{
			x = 10;
			y +=20;
			}
		canDraw = true;
		}
	}
	}

	public void generateDangers()
	{
		spriteDangers = new Sprite[1];
		try
		{
		spriteDangers[0] = new Sprite(Image.createImage("/spikes.png"),40,40);
		spriteDangers[0].setPosition(50,130);
		}
		catch (Exception e)
		{
		e.printStackTrace();
		}
		
	}

	public void generateKey()
	{
		try
		{
		spriteKey = new Sprite(Image.createImage("/key.png"),20,10);
		spriteKey.setPosition(210,190);
		}
		catch (Exception e)
		{
		e.printStackTrace();
		}
	}

	public void resetBlinks()
	{
	blinks = 1;	
	}

}
