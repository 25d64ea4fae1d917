/*
 * Sprite for level items that are either moving neutrals with a speed and direction, such as
 * conveyors, or powerups of a named type with a countdown that starts at 50.
 */
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

// direction is one of AbstractLevel's UP_VALUE to RIGHT_VALUE

public class NeutralSprite extends Sprite
{

private boolean powerup;
private int speed;
private int direction;
private int surviveTime;
private String type;

public static final String EXTRA_LIFE = "life";
public static final String EXTRA_BLINK = "blink";
public static final String EXTRA_POINTS = "points";

	/**
	 * For moving neutrals, type stays null and surviveTime stays 0.
	 */
	public NeutralSprite(Image img, int width, int height, int moveSpeed, int facing)
	{
	super(img, width, height);
	this.powerup = false;
	this.speed = moveSpeed;
	this.direction = facing;
	}

	/**
	 * For powerups, speed and direction stay 0.
	 */
	public NeutralSprite(Image img, int width, int height, String type)
	{
	super(img,width,height);
	this.powerup = true;
	this.type = type;
	// Counts down through removeSurviveTime, which has no lower limit, so callers decide when the
	// powerup expires.
	surviveTime = 50;
	}

	public int getSurviveTime()
	{
	return surviveTime;
	}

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
	return type;
	}
}
