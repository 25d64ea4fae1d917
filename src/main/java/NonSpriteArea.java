/**
 * Axis-aligned rectangle whose start edges are inclusive and stop edges exclusive, as the levels
 * test them. getArea multiplies the two spans, so 50 to 70 by 10 to 70 gives 1200; a stop below
 * its start on one axis gives a negative area.
 */
public class NonSpriteArea
{
	int xStart;
	int xStop;
	int yStart;
	int yStop;

	public NonSpriteArea(int startX, int stopX, int startY, int stopY)
	{
		xStart = startX;
		xStop = stopX;
		yStart = startY;
		yStop = stopY;
	}

	public int getXStart()
	{
		return xStart;
	}

	public void setXStart(int start)
	{
		xStart = start;
	}

	public int getXStop()
	{
		return xStop;
	}

	public void setXStop(int stop)
	{
		xStop = stop;
	}

	public int getYStart()
	{
		return yStart;
	}

	public void setYStart(int start)
	{
		yStart = start;
	}

	public int getYStop()
	{
		return yStop;
	}

	public void setYStop(int stop)
	{
		yStop = stop;
	}

	public int getArea()
	{
	return (xStop - xStart)*(yStop - yStart);
	}
}
