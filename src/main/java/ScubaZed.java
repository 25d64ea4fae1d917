/*
 * Player sprite that keeps a life count, starting at 3.
 */
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class ScubaZed extends Sprite
{
	int lives;

	public ScubaZed(Image img, int width, int height)
	{
			super(img,width,height);
			lives = 3;
	}

	public int getLives()
	{
		return lives;
	}

	public void addLives()
	{
		lives++;
	}

	public void setLives(int count)
	{
		lives = count;
	}	
	
	/**
	 * Returns true once the count reaches zero or below. For example, from 1 it drops to 0 and
	 * reports true.
	 */
	public boolean removeLives()
	{
		lives--;
		if (lives <= 0)	return true;
		else return false;
	}	
}
