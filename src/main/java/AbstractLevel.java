import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * Base for one dungeon level. Subclasses must fill spriteWalls, spriteDangers and spriteKey.
 * spriteNeutrals may stay null, and every method here checks for that before using it.
 */
public abstract class AbstractLevel {
	int startPosX;
	int startPosY;
	long gameArea;
	int timeLeft;
	Sprite[] spriteDangers;
	Sprite[] spriteWalls;
	NeutralSprite[] spriteNeutrals;
	Sprite spriteKey;
	int blinks = 3;
	int bonus;
	
	public static final int UP_VALUE	= 1;
	public static final int DOWN_VALUE	= 2;
	public static final int LEFT_VALUE	= 3;
	public static final int RIGHT_VALUE	= 4;
	
	
	/*
	 * Standard time to finish a level
	 */
	public AbstractLevel(){
		timeLeft = 60;
		// Playfield size in square pixels, 220 by 220 = 48400. Levels subtract their free space
		// from it to size the wall array.
		gameArea = 220*220;
		// The subclass generators run here, before the subclass constructor body, so they cannot
		// rely on fields the subclass sets after super().
		generateWalls();
		generateDangers();
		generateKey();
		generateNeutrals();
	}
	
	/*
	 * Generate walls for the dungeon
	 */
	protected abstract void generateWalls();
	
	/*
	 * Generate dangers for the dungeon
	 */
	protected abstract void generateDangers();
	
	/*
	 * Generate the dungeon's key
	 */
	protected abstract void generateKey();
	
	/*
	 * Generate neutral objects for the dungeon
	 */
	protected abstract void generateNeutrals();
	
	/*
	 * If the level should move objects, that method should be overriden/implemented
	 * with that in mind
	 */
	public void moveObjects(){
	}
	
	/*
	 * Return the bonus for the level
	 */
	public int getBonus() {
		return bonus;
	}


	/*
	 * Paint all the objects that was created in the constructor
	 */
	public void paint(Graphics g) {
		spriteKey.paint(g);
		for (int i = 0; i < spriteWalls.length; i++) {
			spriteWalls[i].paint(g);
		}
		for (int i = 0; i < spriteDangers.length; i++) {
			spriteDangers[i].paint(g);
		}
		if (spriteNeutrals != null) {
		for (int i = 0; i < spriteNeutrals.length; i++) {
			// Powerups are drawn only while their survive time is above zero. Other neutrals are
			// always drawn.
			if (spriteNeutrals[i].isPowerup()) {
				if (spriteNeutrals[i].getSurviveTime() > 0) {
					spriteNeutrals[i].paint(g);
				}
			} else {
				spriteNeutrals[i].paint(g);
			}
		}}
	}
	
	/*
	 * Returns the X value for the start field for the level
	 */
	public int getStartPosX() {
		return startPosX;
	}
	
	/*
	 * Returns the Y value for the start field for the level
	 */
	public int getStartPosY() {
		return startPosY;
	}
	
	/*
	 * Check collision and correct that if any;
	 */
	public void checkCollisions(ScubaZed spritePlayer, int direction){
		// Walls sit on a 20-pixel grid and the player frame is 10 wide and 20 tall. Each offset
		// puts the player just clear of the wall on the side it came from. For example, moving
		// right sets its x to the wall's x minus 10.
		for(int i=0; i<this.spriteWalls.length; i++){
			// This is a pixel-level test, so transparent parts of either image do not count as
			// contact.
			if(spritePlayer.collidesWith(spriteWalls[i], true)){
				if(direction == UP_VALUE){
					spritePlayer.setPosition(spritePlayer.getX(), spriteWalls[i].getY()+20);
				}else if(direction == DOWN_VALUE){
					spritePlayer.setPosition(spritePlayer.getX(), spriteWalls[i].getY()-20);
				}else if(direction == LEFT_VALUE){
					spritePlayer.setPosition(spriteWalls[i].getX()+20, spritePlayer.getY());
				}else if(direction == RIGHT_VALUE){
					spritePlayer.setPosition(spriteWalls[i].getX()-10, spritePlayer.getY());
				}
			}
		}
	}
	
	/*
	 * Check if the player collides with a dangerous object
	 */
	public boolean checkCollisionsDanger(ScubaZed spritePlayer){
		for(int i=0; i<this.spriteDangers.length; i++){
			if(spritePlayer.collidesWith(spriteDangers[i], true)){
				return true;
			}
		}
		return false;
	}
	
	/*
	 * Check collisions with neutral objects and make the appropriate actions
	 */
	public void checkCollisionsNeutral(ScubaZed player){
		if(spriteNeutrals != null){
		for(int i=0; i<spriteNeutrals.length; i++){
			if(player.collidesWith(spriteNeutrals[i], true)){
				if(spriteNeutrals[i].isPowerup()){
					if(spriteNeutrals[i].getSurviveTime() > 0){
						if(spriteNeutrals[i].equals(NeutralSprite.EXTRA_BLINK)){
							blinks++;
						}else if(spriteNeutrals[i].equals(NeutralSprite.EXTRA_LIFE)){
							player.addLives();
						}else if(spriteNeutrals[i].equals(NeutralSprite.EXTRA_POINTS)){
							bonus += 150;
						}
					}
				}else{
					// Non-powerups act as currents. They push the player by the sprite's speed on
					// every call while the two overlap.
					switch(spriteNeutrals[i].getDirection()){
					case UP_VALUE:
						player.move(0, -spriteNeutrals[i].getSpeed());
						break;
					case DOWN_VALUE:
						player.move(0, spriteNeutrals[i].getSpeed());
						break;
					case LEFT_VALUE:
						player.move(-(spriteNeutrals[i].getSpeed()), 0);
						break;
					case RIGHT_VALUE:
						player.move(spriteNeutrals[i].getSpeed(), 0);
						break;
					default:
						break;
					}
					
				}
			}
		}
	}}
	
	/*
	 * Check if the player has collided with the levekey
	 */
	public boolean checkCollisionsKey(ScubaZed spritePlayer){
		if(spritePlayer.collidesWith(spriteKey, true)){
			return true;
		}
		return false;
	}
	
	/*
	 * Remove 1 second from the timer
	 */
	public boolean removeTime() {
		timeLeft = timeLeft-1;
		// This keeps returning true on later calls, because the counter goes on below zero until
		// resetTime.
		if(timeLeft <= 0){
			return true;
		}else{
			return false;
		}
	}
	
	/*
	 * Get the total time left
	 */
	public int getTime(){
		return timeLeft;
	}
	
	/*
	 * Update frames for level objects
	 */
	public void updateFrames(){
		for(int i=0; i<spriteDangers.length; i++){
			spriteDangers[i].nextFrame();
		}
		spriteKey.nextFrame();
		if(spriteNeutrals != null){
		for(int i =0; i<spriteNeutrals.length; i++){
			spriteNeutrals[i].nextFrame();
		}}
	}
	
	/*
	 * Reset the timer
	 */
	public void resetTime() {
		timeLeft = 60;
	}
	
	/*
	 * Return the total number of blinks that the player has got
	 */
	public int getBlinks() {
		return blinks;
	}
	
	/*
	 * Remove one blink from the total
	 */
	public void removeBlinks(){
		// There is no floor here. Callers check that getBlinks() is above zero first.
		blinks--;
	}
	
	/*
	 * Reset the number of blinks that you have 
	 * devination depends on the level.
	 */
	public abstract void resetBlinks();
}
