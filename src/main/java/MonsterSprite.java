/*
 * Sprite that patrols back and forth between two points. Each call moves it horizontally or
 * vertically by the given speed, and it reverses at either end.
 */
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

// direction 1 = up
// direction 2 = left
// direction 3 = upleft incomplete
// direction 4 = downleft incomplete
// direction 5 = right
// direction 6 = down
// direction 7 = downright incomplete
// direction 8 = upright incomplete

public class MonsterSprite extends Sprite
{
private int x1;
private int y1;
private int x2;
private int y2;
private int direction;

	public MonsterSprite(Image img, int width, int height, int x, int y, int xEnd, int yEnd, int startDirection)
	{
	super(img,width,height);
	x1 = x;
	y1 = y;
	x2 = xEnd;
	y2 = yEnd;
	direction = startDirection;
	setPosition(x,y);
	}


	/**
	 * Only directions 1, 2, 5 and 6 move the sprite. Any other value leaves it still and is never
	 * changed.
	 */
	public void move(int speed)
	{
		switch (direction)
		{
		case 2:
			super.move(0 - speed,0);
			break;
		case 5:
			super.move(speed,0);
			break;
		case 1:
			super.move(0,0 - speed);
			break;
		case 6:
			super.move(0,speed);
			break;
		}
		checkDirChange();
	}

	public void checkDirChange()
	{
		// Bounds are checked after moving and the position is not clamped, so the sprite can pass
		// an end by up to one step before turning.
		switch(direction)
		{
		case 2:
			if(getX() <= x1) direction = 5;
			break;
		case 5:
			if(getX() >= x2) direction = 2;
			break;
		case 1:
			if(getY() <= y1) direction = 6;
			break;
		case 6:
			if(getY() >= y2) direction = 1;
			break;
		}
	}
}
