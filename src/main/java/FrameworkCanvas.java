/*
 * Runs the game's screens and play loop as a state machine keyed on gameStatus. move() is called
 * repeatedly, reads the key flags set by keyPressed/keyReleased and advances the current
 * AbstractLevel, while paint() draws whatever screen the status calls for. During play, each
 * move() call steps the player, applies a blink jump, ticks the level timer every 500 ms, then
 * clamps to the screen and runs the level's collision checks in a fixed order. Hits, game over,
 * level advance and reset all share score, level, gameLevel and spritePlayer, and moving on
 * replaces the level object rather than resetting it.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class FrameworkCanvas extends Canvas {

	//Direction constants
	final int UP_VALUE = 1;
	/**
	 * These values must equal AbstractLevel's direction constants, because direction is passed to
	 * checkCollisions and compared there; 5, set in the constructor and in reset, matches none of
	 * them.
	 */
	final int DOWN_VALUE = 2;
	final int LEFT_VALUE = 3;
	final int RIGHT_VALUE = 4;
	
	//Status constants
	final int DEAD = 1;
	final int IN_PLAY = 2;
	final int SPLASH_SCREEN = 3;
	final int CHANGING_LEVEL = 4;
	final int GAME_CLEARED = 5;
	final int GAME_STORY = 6;
	final int GAME_CONTROLS = 7;
	
	//Values neccessary for the game engine
	int gameStatus;
	int timestep;
	int screenWidth; //Screen width of the phone
	int screenHeight; //Screen height of the phone
	
	//Sprites
	ScubaZed spritePlayer; //The player character
	Sprite selector; //Used on the splashscreen menu
	
	//Variables
	int direction; //Direction for the character
	AbstractLevel gameLevel; //The current level
	int level; //The current level number
	int score; //Current score
	
	//Time variables
	long time; //Time of the last frame update (milliseconds)
	
	//Booleans
	boolean upOn;
	boolean downOn;
	boolean leftOn;
	boolean rightOn;
	boolean fireOn;
	
	/*
	 * Constructor for the class
	 */
	FrameworkCanvas(int timestep){
		this.timestep = timestep;
		
		//Set screen size
		screenWidth = this.getWidth();
		screenHeight = this.getHeight();
		
		//Set values
		direction = 5;
		// direction starts at 5, outside 1 to 4, so a blink before the first movement key moves
		// nothing but still uses up a blink.
		score = 0;
		gameStatus = SPLASH_SCREEN;
		level = 1;
		// Level 1 is built here so the player can be placed on its start field before the splash
		// screen is left.
		gameLevel = new Level1Impl();
		
		//Create the character and selector sprite
		try {
			// Selector Y values 225, 245 and 265 are the three menu rows that move() compares
			// against.
			selector = new Sprite(Image.createImage("/selector.png"), 10, 10);
			selector.setPosition(70, 225);
			spritePlayer = new ScubaZed(Image.createImage("/scubazed.png"), 10, 20);
			spritePlayer.setFrameSequence(new int[] {0,1,2});
			spritePlayer.setPosition(gameLevel.getStartPosX(), gameLevel.getStartPosY());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/*
	 * Main method
	 * This method check keys, vibrates for small amount of time,
	 * moves the character and so on
	 */
	public void move(){
		long startTime;
		if(gameStatus == IN_PLAY){
			/*
			 * This are for moving the character
			 */
			if(upOn){
				// Only one direction applies per call, checked in the order up, down, right, left,
				// at 4 pixels; keyPressed already clears the opposite key on the same axis.
				spritePlayer.move(0, -4);
				direction = UP_VALUE;
			}else if(downOn){
				spritePlayer.move(0, 4);
				direction = DOWN_VALUE;
			}else if(rightOn){
				spritePlayer.move(4, 0);
				direction = RIGHT_VALUE;
			}else if(leftOn){
				spritePlayer.move(-4, 0);
				direction = LEFT_VALUE;
			}
			
			/*
			 * This is used for when a player uses the power to 
			 * teleport
			 */
			if(fireOn && gameLevel.getBlinks() >0 ){
				// Blink shows frame 3, forces a repaint and busy-waits 100 ms so it is visible,
				// then jumps 50 pixels in the last direction and uses one blink. Clearing fireOn
				// makes one press give one jump.
				spritePlayer.setFrameSequence(new int[]{3});
				spritePlayer.nextFrame();
				this.repaint();
				startTime = System.currentTimeMillis();
				while(startTime + 100 > System.currentTimeMillis()){}
				
				spritePlayer.setFrameSequence(new int[]{0,1,2});
				switch(direction){
					case UP_VALUE:
						spritePlayer.move(0, -50);
						break;
					case DOWN_VALUE:
						spritePlayer.move(0, 50);
						break;
					case LEFT_VALUE:
						spritePlayer.move(-50, 0);
						break;
					case RIGHT_VALUE:
						spritePlayer.move(50, 0);
						break;
					default:
						break;
				}
				this.gameLevel.removeBlinks();
				fireOn = false;
			}
			
			/*
			 * This updates frames and removes time
			 */
			if(System.currentTimeMillis() > time + 500){
				// Every 500 ms the animations advance and the level timer drops by one, so its 60
				// units last about 30 seconds; reaching 0 counts as a hit.
				time = System.currentTimeMillis();
				this.updateFrames();
				if(gameLevel.removeTime()){
					this.isHit();
				}
			}
			
			//Start moving on objects in the level
			gameLevel.moveObjects();
			
			//Keep the character inside the screen edges
			this.checkOutOfBounds();
			
			//Check collision with walls and neutral sprites
			gameLevel.checkCollisions(spritePlayer, direction);
			// Walls correct the position before currents push the player, and the danger and key
			// checks run last, on the final position for this call.
			gameLevel.checkCollisionsNeutral(spritePlayer);
			
			//Check critical events
			if(gameLevel.checkCollisionsDanger(spritePlayer)){
				this.isHit();
			}
			if(gameLevel.checkCollisionsKey(spritePlayer)){
				// level is raised first because nextLevel picks the next level object from it.
				level++;
				this.nextLevel();
			}
		}else if(gameStatus == CHANGING_LEVEL){
			/*
			 * Check what should be done on changing levels
			 */
			if(this.fireOn){
				// Fire starts the next level after a 500 ms wait and a vibration; fireOn is
				// cleared so the same press does not also trigger a blink.
				gameStatus = IN_PLAY;
				startTime = System.currentTimeMillis();
				while(startTime + 500 > System.currentTimeMillis()){}
				MidletFramework.vibrate(500);
				fireOn = false;
			}
		}else if(gameStatus == SPLASH_SCREEN){
			/*
			 * Check what should be done on the splash screen
			 */
			if(this.fireOn){
				// 225 is the Start row and 245 Controls; any other row, in practice 265, opens the
				// story.
				if(selector.getY()==225){
					gameStatus = IN_PLAY;
					startTime = System.currentTimeMillis();
					while(startTime + 500 > System.currentTimeMillis()){}
					MidletFramework.vibrate(500);
				}else if(selector.getY()==245){
					gameStatus = GAME_CONTROLS;
					startTime = System.currentTimeMillis();
					while(startTime + 200 > System.currentTimeMillis()){}
				}else{
					gameStatus = GAME_STORY;
					startTime = System.currentTimeMillis();
					while(startTime + 200 > System.currentTimeMillis()){}
				}
				fireOn = false;
			}
			
			/*
			 * MEnu navigation
			 */
			if(downOn){
				// Rows are 20 pixels apart; moving down from 265 wraps to 225 and up from 225
				// wraps to 265.
				if(selector.getY()!=265){
					selector.move(0, 20);
				}else{
					selector.setPosition(selector.getX(), 225);
				}
			}else if(upOn){
				if(selector.getY()!=225){
					selector.move(0, -20);
				}else{
					selector.setPosition(selector.getX(), 265);
				}
			}
			// Cleared so that a held key moves the selector one row per press.
			downOn = upOn = false;
			
		}else if(gameStatus == GAME_STORY || gameStatus == GAME_CONTROLS){
			if(fireOn){
				gameStatus = SPLASH_SCREEN;
				fireOn = false;
			}
		}else{
			// Reached for DEAD and GAME_CLEARED; fire returns to the splash screen with a fresh
			// game.
			if(fireOn){
				reset();
				fireOn = false;
			}
		}
	}
	
	/*
	 * Reset the game
	 */
	private void reset() {
		// A new Level1Impl replaces the current level, which also brings back its timer, blinks
		// and bonus; lives go back to 3.
		direction = 5;
		score = 0;
		gameStatus = SPLASH_SCREEN;
		level = 1;
		gameLevel = new Level1Impl();
		spritePlayer.setLives(3);
		spritePlayer.setPosition(gameLevel.getStartPosX(), gameLevel.getStartPosY());
	}

	/*
	 * The player has currently run into some sort of deadly event
	 */
	private void isHit() {
		// Shows frame 4 for 100 ms before choosing between game over and restarting the level; the
		// 0,1,2 animation is restored in both cases.
		MidletFramework.vibrate(100);
		spritePlayer.setFrameSequence(new int[]{4});
		spritePlayer.setFrame(0);
		this.repaint();
		long startTime = System.currentTimeMillis();
		while(startTime + 100 > System.currentTimeMillis()){}
		if(spritePlayer.removeLives()){
			this.gameOver();			
		}else{
			this.restartLevel();
		}
		spritePlayer.setFrameSequence(new int[] {0, 1, 2});
	}

	/*
	 * Advance to the next level
	 */
	private void nextLevel() {
		// A cleared level scores 100 plus 10 per remaining time unit plus the level bonus; for
		// example 25 units left and a 150 bonus add 100+250+150 = 500, then restartLevel takes 10,
		// for 490.
		this.score += 100;
		this.score += 10*this.gameLevel.getTime(); //Add all the left over time
		this.score += this.gameLevel.getBonus(); //Add bonus points
		switch(level){
			case 2:
				gameLevel = new Level2Impl();
				break;
			case 3:
				gameLevel = new Level3Impl();
				break;
			case 4:
				gameLevel = new Level4Impl();
				break;
			// Level 5 has no level class; Level1Impl is built, and paint turns CHANGING_LEVEL into
			// GAME_CLEARED when level is 5.
			default:
				gameLevel = new Level1Impl();
				break;
		}
		gameStatus = CHANGING_LEVEL;
		this.restartLevel();	
	}
	
	/*
	 * The level is reset
	 */
	private void restartLevel() {
		// Used after a hit and when entering a new level: blinks and timer are restored, 10 points
		// are taken off but score never drops below 0, the player returns to the start field, then
		// the game pauses 500 ms.
		gameLevel.resetBlinks();
		gameLevel.resetTime();
		this.score -= 10;
		if(score < 0){
			score = 0;
		}
		spritePlayer.setPosition(gameLevel.getStartPosX(), gameLevel.getStartPosY());
		long startTime = System.currentTimeMillis();
		while(startTime + 500 > System.currentTimeMillis()){}
	}

	/*
	 * GAME OVER
	 */
	private void gameOver() {
		gameStatus = DEAD;
	}
	
	/*
	 * Check if the character hits any walls
	 */
	private void checkOutOfBounds(){
		// Keeps the player within the grey border drawn in paint: x stays in 10 to width-20 and y
		// in 10 to height-80, so on a 240-pixel-wide screen x is at most 220.
		if(spritePlayer.getX() <= 10){
			spritePlayer.setPosition(10, spritePlayer.getY());
		}
		if((spritePlayer.getX())+20 >= this.getWidth()){
			spritePlayer.setPosition(getWidth()-20, spritePlayer.getY());
		}
		if(spritePlayer.getY() <= (10)){
			spritePlayer.setPosition(spritePlayer.getX(), 10);
		}
		if((spritePlayer.getY())>= (this.getHeight()-80)){
			spritePlayer.setPosition(spritePlayer.getX(), this.getHeight()-80);
		}
	}
	
	/*
	 * Update frames for all elements in the game
	 */
	private void updateFrames(){
		gameLevel.updateFrames();
		spritePlayer.nextFrame();
	}
	
	/*
	 * This method drawn everything!
	 */
	public void paint(Graphics g){
		//Paint the background a black color
		g.fillRect(0, 0, screenWidth, screenHeight);
		// Each case draws one screen. In play screens the grey rectangles form the border, and
		// after translating by screenHeight-100 the HUD text at 60 and 80 lands at screenHeight-40
		// and screenHeight-20.
		switch(gameStatus){
		case DEAD:
			// DEAD draws the level, border and HUD as in play but not the player, plus a black box
			// holding the game-over text.
			gameLevel.paint(g);
			g.setColor(100, 100, 100);
			g.fillRect(0, 0, screenWidth, 10);
			g.fillRect(0, 0, 10, screenHeight-60);
			g.fillRect(0, screenHeight-60, screenWidth, 10);
			g.fillRect((screenWidth-9), 0, 10, screenHeight-50);
			g.translate(0, screenHeight-100);
			g.setColor(0, 0, 0);
			g.fillRect(50, 0, 100, 20);
			g.setColor(255, 255, 255);
			g.drawString("Game Over :(", 100, 0, Graphics.TOP | Graphics.HCENTER);
			
			g.drawString("Time " + this.gameLevel.getTime(), 10, 60, Graphics.TOP | Graphics.LEFT);
			g.drawString("Score " + this.score, 100, 60, Graphics.TOP | Graphics.LEFT);
			g.drawString("Zaps " + this.gameLevel.getBlinks(), 180, 60, Graphics.TOP | Graphics.LEFT);
			
			g.drawString("Lives left: " + this.spritePlayer.getLives(), 10, 80, Graphics.TOP | Graphics.LEFT);
			g.drawString("Level: " + this.level, 100, 80, Graphics.TOP | Graphics.LEFT);
			break;
		case IN_PLAY:
			gameLevel.paint(g);
			g.setColor(100, 100, 100);
			g.fillRect(0, 0, screenWidth, 10);
			g.fillRect(0, 0, 10, screenHeight-60);
			g.fillRect(0, screenHeight-60, screenWidth, 10);
			g.fillRect((screenWidth-9), 0, 10, screenHeight-50);
			g.setColor(255, 255, 255);
			spritePlayer.paint(g);
			g.translate(0, screenHeight-100);
			g.drawString("Time " + this.gameLevel.getTime(), 10, 60, Graphics.TOP | Graphics.LEFT);
			g.drawString("Score " + this.score, 100, 60, Graphics.TOP | Graphics.LEFT);
			g.drawString("Zaps " + this.gameLevel.getBlinks(), 180, 60, Graphics.TOP | Graphics.LEFT);
			
			g.drawString("Lives left: " + this.spritePlayer.getLives(), 10, 80, Graphics.TOP | Graphics.LEFT);
			g.drawString("Level: " + this.level, 100, 80, Graphics.TOP | Graphics.LEFT);
			break;
		case SPLASH_SCREEN:
			g.setColor(255, 255, 255);
			try {
				// The splash image is loaded from resources on every repaint of this screen.
				g.drawImage(Image.createImage("/splash.png"), 0, 0, 0);
			} catch (IOException e) {
				e.printStackTrace();
			}
			selector.paint(g);
			g.translate(120, screenHeight-90);
			g.drawString("ScubaZed 2 - ScubaZed goes dungeon", 0, 0, Graphics.TOP | Graphics.HCENTER);
			g.drawString("Start the game", 0, 20, Graphics.TOP | Graphics.HCENTER);
			g.drawString("Controls", 0, 40, Graphics.TOP | Graphics.HCENTER);
			g.drawString("The story", 0, 60, Graphics.TOP | Graphics.HCENTER);
			break;
		case GAME_CLEARED:
			g.setColor(255, 255, 255);
			g.translate(120, screenHeight - 80);
			g.drawString("You have cleared ScubaZed 2", 0, 0, Graphics.TOP | Graphics.HCENTER);
			g.drawString("Your final score was: " + score, 0, 20, Graphics.TOP | Graphics.HCENTER);
			g.drawString("Press fire to restart the game", 0, 40, Graphics.TOP | Graphics.HCENTER);
			break;
		case CHANGING_LEVEL:
			// The status changes here during painting, so the next move() call treats the game as
			// cleared and waits for fire to reset.
			if(this.level == 5){
				gameStatus = GAME_CLEARED;
			}
			g.setColor(255, 255, 255);
			g.translate(100, screenHeight-100);
			g.drawString("Level cleared, press fire to play level: " + this.level, 0, 0, Graphics.TOP | Graphics.HCENTER);
			break;
		case GAME_STORY:
			g.setColor(255, 255, 255);
			g.drawString("Previously, ScubaZed defeated all the", 0, 0, Graphics.TOP | Graphics.LEFT);
			g.drawString("waterenemies. In the last battle against the", 0, 20, Graphics.TOP | Graphics.LEFT);
			g.drawString("infamous Hurumhai, ScubaZed got a nasty blow", 0, 40, Graphics.TOP | Graphics.LEFT);
			g.drawString("to the head, but fortunately he recovered", 0, 60, Graphics.TOP | Graphics.LEFT);
			g.drawString("and defeated Hurumhai. After the battle, ", 0, 80, Graphics.TOP | Graphics.LEFT);
			g.drawString("because of the blow, ScubaZed fell unconcious.", 0, 100, Graphics.TOP | Graphics.LEFT);
			g.drawString("Now, he has awoken in a mysterious dungeon,", 0, 120, Graphics.TOP | Graphics.LEFT);
			g.drawString("without his ultimate gun of waterenemy", 0, 140, Graphics.TOP | Graphics.LEFT);
			g.drawString("destruction, but with a new skill, and a new", 0, 160, Graphics.TOP | Graphics.LEFT);
			g.drawString("divingsuit :D. Is Hurumhai behind all this?", 0, 180, Graphics.TOP | Graphics.LEFT);
			g.drawString("Was he really defeated? Or is there a new ", 0, 200, Graphics.TOP | Graphics.LEFT);
			g.drawString("enemy about? And will ScubaZed be able to", 0, 220, Graphics.TOP | Graphics.LEFT);
			g.drawString("escape the dungeon? It's all up to you to", 0, 240, Graphics.TOP | Graphics.LEFT);
			g.drawString("take off every ScubaZed! For great justice!", 0, 260, Graphics.TOP | Graphics.LEFT);
			break;
		case GAME_CONTROLS:
			g.setColor(255, 255, 255);
			g.drawString("ScubaZed 2 - Controls", 0, 0, Graphics.TOP | Graphics.LEFT);
			g.drawString("Use the controlpad to navigate through the", 0, 40, Graphics.TOP | Graphics.LEFT);
			g.drawString("dungeon with ScubaZed", 0, 60, Graphics.TOP | Graphics.LEFT);
			g.drawString("To use ScubaZed's special zap skill who", 0, 100, Graphics.TOP | Graphics.LEFT);
			g.drawString("teleports him a short distance, make sure", 0, 120, Graphics.TOP | Graphics.LEFT);
			g.drawString("you are facing the right direction and press fire.", 0, 140, Graphics.TOP | Graphics.LEFT);
			g.drawString("Notice: this special skill can only be used", 0, 180, Graphics.TOP | Graphics.LEFT);
			g.drawString("once per level so be smart and careful to", 0, 200, Graphics.TOP | Graphics.LEFT);
			g.drawString("get out of the dungeon. For great justice!", 0, 220, Graphics.TOP | Graphics.LEFT);
			break;
		}
	}
	
	//These two methods check which keys
	//the player has pressed.
	
	protected void keyPressed(int keyCode){
		// Pressing a direction clears its opposite so move() never sees both; fireOn stays set
		// until move() consumes it or the key is released.
		switch(this.getGameAction(keyCode)){
		case FIRE:
			fireOn = true;
			break;
		case RIGHT:
			rightOn = true;
			leftOn = false;
			break;
		case LEFT:
			leftOn = true;
			rightOn = false;
			break;
		case DOWN:
			downOn = true;
			upOn = false;
			break;
		case UP:
			upOn = true;
			downOn = false;
			break;
		default:
			break;
		}
	}
	
	protected void keyReleased(int keyCode){
		// Releasing a key clears only its own flag, so a held perpendicular key stays active.
		switch(this.getGameAction(keyCode)){
		case FIRE:
			fireOn = false;
			break;
		case RIGHT:
			rightOn = false;
			break;
		case LEFT:
			leftOn = false;
			break;
		case DOWN:
			downOn = false;
			break;
		case UP:
			upOn = false;
			break;
		default:
			break;
		}
	}
}
