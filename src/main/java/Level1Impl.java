/*
 * Builds the first level: walls fill a grid of 20-pixel cells except for a set of open areas, with
 * one spike danger, a key and no neutral objects. AbstractLevel's constructor calls the generate
 * methods before this constructor body runs, so the start field and the single blink are set
 * afterwards and override the base value of 3.
 */
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Level1Impl extends AbstractLevel {
	
	public Level1Impl() {
		super();
		this.startPosX = 10;
		this.startPosY = 30;
		this.blinks = 1;
	}

	public void generateWalls() {
		long freeAreaTotal = 0;
		NonSpriteArea[] freeArea = new NonSpriteArea[5];
		freeArea[0] = new NonSpriteArea(10, 30, 30, 70);
		freeArea[1] = new NonSpriteArea(30, 50, 50, 90);
		freeArea[2] = new NonSpriteArea(90, 110, 70, 110);
		freeArea[3] = new NonSpriteArea(110, 130, 90, 229);
		freeArea[4] = new NonSpriteArea(50, 90, 70, 110);
		for (int i = 0; i < freeArea.length; i++) {
			freeAreaTotal = freeAreaTotal + freeArea[i].getArea();
		}
		long obstacleAreaSize = this.gameArea-freeAreaTotal;
		// The wall count is the non-free part of gameArea divided by 400; for example, free areas
		// totalling 4000 give (48400 - 4000) / 400 = 111 walls.
		int numWalls = (int)obstacleAreaSize/400;
		this.spriteWalls = new Sprite[numWalls];
		int x=10;
		int y=10;
		boolean canDraw = true;
		boolean notFound = true;
		for (int i = 0; i < spriteWalls.length; i++) {
			notFound = true;
			canDraw = true;
			// Cells are scanned left to right from (10,10) in 20-pixel steps, wrapping to x=10 on
			// the next row once x reaches 230. A cell is skipped when its corner falls inside any
			// free area, with half-open ranges, and the next wall continues from the following
			// cell.
			while (notFound) {
				for (int j = 0; j < freeArea.length; j++) {
					if ((x >= freeArea[j].getXStart() && x < freeArea[j].getXStop())
							&& (y >= freeArea[j].getYStart() && y < freeArea[j].getYStop())) {
						canDraw=false;
						notFound = true;
					}
				}
				if (canDraw) {
					try {
						this.spriteWalls[i] =  new Sprite(Image.createImage("/yel_brick.png"));
						this.spriteWalls[i].setPosition(x, y);
					} catch (Exception e) {
						e.printStackTrace();
					}
					notFound = false;
				}
				x = x+20;
				if(x>=230){
					x=10;
					y=y+20;
				}
				canDraw = true;
			}

		}

	}

	public void generateDangers(){
		this.spriteDangers = new Sprite[1];
		try{
		this.spriteDangers[0] = new Sprite(Image.createImage("/spikes.png"), 40, 40);
		this.spriteDangers[0].setPosition(50, 70);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public void generateKey(){
		try {
			this.spriteKey = new Sprite(Image.createImage("/key.png"), 20, 10);
			this.spriteKey.setPosition(110, 220);
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}
	
	/**
	 * Called on every restart of this level, so it always restarts with one blink.
	 */
	public void resetBlinks(){
		blinks = 1;
	}

	@Override
	protected void generateNeutrals() {
	}
}
