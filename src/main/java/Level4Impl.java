/*
 * Builds the fourth level: a large open floor below the start, crossed by monster patrols, two
 * rightward conveyors, gray brick walls around the free rectangles, and the key in the lower right
 * pocket. generateWalls uses the same grid scan as the other levels, and moveObjects steps each
 * monster at its own speed.
 */
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

// walls per level is (gamearea - freearea) / 400
// brick size is 20x20 pixels and will be used in drawing
// also these bricks may not collide

public class Level4Impl extends AbstractLevel
{

	public Level4Impl()
	{
	startPosX = 130;
	startPosY = 10;
	blinks = 1;
	}

	public void generateNeutrals()
	{
		try
		{
		Image conv = Image.createImage("/conv_right.png");
		spriteNeutrals = new NeutralSprite[2];
		spriteNeutrals[0] = new NeutralSprite(conv,20,20,2,RIGHT_VALUE);
		spriteNeutrals[1] = new NeutralSprite(conv,20,20,2,RIGHT_VALUE);
		spriteNeutrals[0].setPosition(50,150);
		spriteNeutrals[1].setPosition(70,170);
		}
		catch (Exception e)
		{
		e.printStackTrace();	
		}
	}

	public void generateWalls()
	{
	long freeAreaTotal = 0;
	// The free rectangles total 30400 square pixels, which is 76 brick cells. They must not
	// overlap, because their areas are simply added.
	NonSpriteArea[] freeArea = new NonSpriteArea[5];
	freeArea[0] = new NonSpriteArea(130,150,10,30);
	freeArea[1] = new NonSpriteArea(30,210,30,130);
	freeArea[2] = new NonSpriteArea(30,50,130,150);
	freeArea[3]= new NonSpriteArea(30,210,150,210);
	freeArea[4] = new NonSpriteArea(210,230,170,210);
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
		// All six entries are MonsterSprite, which moveObjects relies on when it casts each index.
		// Indexes 1 to 4 sweep rows y 30, 50, 70 and 110, moving left first; indexes 0 and 5 move
		// down first.
		spriteDangers = new Sprite[6];
		try
		{
		spriteDangers[0] = new MonsterSprite(Image.createImage("/fuglor.png"),15,15,90,30,90,130,6);
		spriteDangers[1] = new MonsterSprite(Image.createImage("/fuglor.png"),15,15,30,30,210,30,2);
		spriteDangers[2] = new MonsterSprite(Image.createImage("/fuglor.png"),15,15,70,50,210,50,2);
		spriteDangers[3] = new MonsterSprite(Image.createImage("/fuglor.png"),15,15,50,70,210,70,2);
		spriteDangers[4] = new MonsterSprite(Image.createImage("/fuglor.png"),15,15,90,110,210,110,2);
		spriteDangers[5] = new MonsterSprite(Image.createImage("/monstor.png"),15,15,110,150,110,210,6);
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
		// Placed at (211,174), one pixel inside freeArea[4], which spans x 210 to 230 and y 170 to
		// 210.
		spriteKey.setPosition(211,174);
		}
		catch (Exception e)
		{
		e.printStackTrace();
		}
	}

	/**
	 * Each monster has its own speed. Index 1 starts at x 30, where x1 is also 30; a step of 5
	 * reaches x 25 and turns it right, and it then travels to x 210 and back.
	 */
	public void moveObjects()
	{
	((MonsterSprite)spriteDangers[0]).move(4);
	((MonsterSprite)spriteDangers[1]).move(5);
	((MonsterSprite)spriteDangers[2]).move(3);
	((MonsterSprite)spriteDangers[3]).move(4);
	((MonsterSprite)spriteDangers[4]).move(2);
	((MonsterSprite)spriteDangers[5]).move(2);
	}

	public void resetBlinks()
	{
	blinks = 1;	
	}

}
