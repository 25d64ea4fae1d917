import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

// direction 1 = up
// direction 2 = left
// direction 3 = upleft
// direction 4 = downleft
// direction 5 = right
// direction 6 = down
// direction 7 = downright
// direction 8 = upright

public class NeutralSprite extends Sprite
{

private boolean powerup;
private int speed;
private int direction;
private int surviveTime;
private String other;

public static final String EXTRA_LIFE = "life";
public static final String EXTRA_BLINK = "blink";
public static final String EXTRA_POINTS = "points";

	/**
	 * x and y go to Sprite as frame width and height. For moving neutrals, type stays null and
	 * surviveTime stays 0.
	 */
	public NeutralSprite(Image img, int x, int y, int moveSpeed, int facing)
	{
	super(img, x, y);
	this.powerup = false;
	this.speed = moveSpeed;
	this.direction = facing;
	}

	/**
	 * Power-up form: speed and direction stay 0, surviveTime starts at 50.
	 */
	public NeutralSprite(Image img, int x, int y, String type)
	{
	super(img,x,y);
	this.powerup = true;
	this.other = type;
	surviveTime = 50;
	}

	public int getSurviveTime()
	{
	return surviveTime;
	}

	/**
	 * No lower bound; goes negative if called past zero.
	 */
	public void removeSurviveTime()
	{
	surviveTime--;
	}

	public boolean isPowerup()
	{
	return powerup;
	}

	public int getDirection()
	{
	return direction;
	}

	public int getSpeed()
	{
	return speed;
	}

	public String getType()
	{
	return other;
	}
}
