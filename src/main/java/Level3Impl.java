/*
 * Builds the third level: the player start at the top of a winding free corridor, gray brick walls
 * filling the rest, one spike trap, two patrolling monsters and the key, with no conveyors.
 * moveObjects steps the monsters stored in spriteDangers, so generateDangers must run first.
 */
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

// walls per level is (gamearea - freearea) / 400
// brick size is 20x20 pixels and will be used in drawing
// also these bricks may not collide

public class Level3Impl extends AbstractLevel
{

	public Level3Impl()
	{
	startPosX = 30;
	startPosY = 10;
	blinks = 1;
	}

	public void generateNeutrals()
	{
	}

	public void generateWalls()
	{
	long freeAreaTotal = 0;
	// The free rectangles total 15600 square pixels, which is 39 brick cells. The key at (210,70)
	// lies in freeArea[6], and the start at (30,10) lies in freeArea[0].
	NonSpriteArea[] freeArea = new NonSpriteArea[7];
	freeArea[0] = new NonSpriteArea(30,50,10,210);
	freeArea[1] = new NonSpriteArea(50,90,190,210);
	freeArea[2] = new NonSpriteArea(70,90,30,190);
	freeArea[3]= new NonSpriteArea(90,130,30,70);
	freeArea[4] = new NonSpriteArea(130,150,50,150);
	freeArea[5] = new NonSpriteArea(150,210,110,150);
	freeArea[6] = new NonSpriteArea(190,230,70,110);
	for (int i = 0; i < freeArea.length; i++)
		{	
		freeAreaTotal = freeAreaTotal + freeArea[i].getArea();
		}
	long obstacleAreaSize = gameArea - freeAreaTotal;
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
				spriteWalls[i] = new Sprite(Image.createImage("/gray_brick.png"));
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
		spriteDangers = new Sprite[3];
		try
		{
		spriteDangers[0] = new Sprite(Image.createImage("/spikes.png"),40,40);
		spriteDangers[0].setPosition(150,110);
		// Patrols x 10 to 110 along y 170 and starts moving left. At speed 4 the first step
		// reaches x 6, which is past x1, so it turns right at once.
		spriteDangers[1] = new MonsterSprite(Image.createImage("/fuglor.png"),15,15,10,170,110,170,2);
		spriteDangers[2] = new MonsterSprite(Image.createImage("/monstor.png"),15,15,190,70,190,170,6);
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
		spriteKey.setPosition(210,70);
		}
		catch (Exception e)
		{
		e.printStackTrace();
		}
	}

	/**
	 * Only indexes 1 and 2 are cast, because index 0 is a plain Sprite and the cast would fail.
	 */
	public void moveObjects()
	{
        ((MonsterSprite)spriteDangers[1]).move(4);
	((MonsterSprite)spriteDangers[2]).move(2);
	}

	public void resetBlinks()
	{
	blinks = 1;	
	}

}
