/*
 * Tests the diver inside a level: steps, walls, screen edges, zaps, spikes, the level timer and
 * game over. Each test parks the loop with Phone.hold and sets the level and position with
 * Phone.play. It then holds keys and waits on the diver's coordinates or the canvas state, which
 * the running game thread shares.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class PlayTest {
	FrameworkCanvas canvas = Phone.start();
	ScubaZed diver = canvas.spritePlayer;

	/** Holds the key from x, y for a few ticks and gives where the diver ends up. */
	int[] move(AbstractLevel level, int gameAction, int x, int y) throws InterruptedException {
		Phone.hold();
		Phone.play(level, 1, x, y);
		Phone.press(gameAction);
		// At four pixels a tick, six ticks would carry the diver well past any nearby wall, so the
		// result shows where the wall or edge stopped him.
		Phone.ticks(6);
		Phone.release(gameAction);
		// Lets a tick that is under way finish its wall check before the diver is read.
		Phone.hold();
		return new int[] {diver.getX(), diver.getY()};
	}

	@Test
	public void arrowsMoveTheDiverFourPixelsATick() {
		Phone.hold();
		Phone.play(new Level1Impl(), 1, 110, 100);
		Phone.press(Canvas.DOWN);
		Phone.waitFor("a step", () -> diver.getY() != 100);
		assertEquals(104, diver.getY());
		Phone.waitFor("a step", () -> diver.getY() != 104);
		assertEquals(108, diver.getY());
		Phone.release(Canvas.DOWN);
		assertEquals(110, diver.getX());
	}

	@Test
	public void aWallPutsTheDiverBackJustClearOfIt() throws InterruptedException {
		// Up from 10, 30 is blocked at once. Down from there ends at y 50, and right from 30, 50
		// ends at x 40.
		assertArrayEquals(new int[] {10, 30}, move(new Level1Impl(), Canvas.UP, 10, 30));
		assertArrayEquals(new int[] {10, 50}, move(new Level1Impl(), Canvas.DOWN, 10, 30));
		assertArrayEquals(new int[] {30, 70}, move(new Level1Impl(), Canvas.LEFT, 30, 70));
		assertArrayEquals(new int[] {40, 50}, move(new Level1Impl(), Canvas.RIGHT, 30, 50));
	}

	@Test
	public void theScreenEdgesHoldTheDiver() throws InterruptedException {
		assertArrayEquals(new int[] {10, 30}, move(new Level1Impl(), Canvas.LEFT, 10, 30));
		assertArrayEquals(new int[] {50, 10}, move(new Level2Impl(), Canvas.UP, 50, 10));
		assertArrayEquals(new int[] {220, 90}, move(new Level3Impl(), Canvas.RIGHT, 200, 90));
		AbstractLevel keyAway = new Level1Impl();
		// The key is moved out of the diver's path down column 110, and he then stops at y 209 on
		// the bottom edge.
		keyAway.spriteKey.setPosition(10, 250);
		assertArrayEquals(new int[] {110, 209}, move(keyAway, Canvas.DOWN, 110, 200));
	}

	@Test
	public void fireZapsFiftyPixelsTheWayHeLastMovedWhileZapsLast() throws InterruptedException {
		Phone.hold();
		AbstractLevel level = Phone.play(new Level1Impl(), 1, 110, 100);
		Phone.tap(Canvas.DOWN, "a step", () -> diver.getY() != 100);
		int y = diver.getY();
		// A zap spends the level's one blink and jumps 50 pixels the way he last moved, which is
		// down here.
		Phone.tap(Canvas.FIRE, "a zap", () -> level.getBlinks() == 0);
		assertEquals(y + 50, diver.getY());
		// Holding fire again for eight ticks with no zaps left must leave him where he is.
		Phone.press(Canvas.FIRE);
		Phone.ticks(8);
		Phone.release(Canvas.FIRE);
		assertEquals(y + 50, diver.getY());
		assertEquals(0, level.getBlinks());
	}

	@Test
	public void spikesCostALifeAndRestartTheLevel() {
		Phone.hold();
		canvas.score = 5;
		AbstractLevel level = new Level1Impl();
		// Odd starting values for time and zaps show that a lost life resets them to 60 and 1,
		// while the score of 5 falls to 0.
		level.timeLeft = 30;
		level.blinks = 0;
		Phone.play(level, 1, 30, 70);
		Phone.press(Canvas.RIGHT);
		Phone.waitFor("the start cell", () -> diver.getLives() == 2 && diver.getX() == 10);
		Phone.release(Canvas.RIGHT);
		assertEquals(30, diver.getY());
		assertEquals(60, level.getTime());
		assertEquals(1, level.getBlinks());
		assertEquals(0, canvas.score);
	}

	@Test
	public void timeDropsEveryHalfSecondAndCostsALifeAtZero() {
		Phone.hold();
		AbstractLevel level = new Level1Impl();
		level.timeLeft = 2;
		Phone.play(level, 1, 10, 30);
		Phone.waitFor("time 1", () -> level.getTime() == 1);
		long start = System.currentTimeMillis();
		Phone.waitFor("a life lost", () -> diver.getLives() == 2 && level.getTime() == 60);
		// Going from time 1 to the lost life takes at least one half-second tick, with 50 ms of
		// slack.
		assertTrue(System.currentTimeMillis() - start >= 450);
	}

	@Test
	public void losingTheLastLifeEndsTheGameAndFireStartsANewOne() throws InterruptedException {
		Phone.hold();
		canvas.selector.setPosition(70, 225);
		canvas.score = 50;
		diver.setLives(1);
		Phone.play(new Level2Impl(), 2, 30, 150);
		Phone.press(Canvas.RIGHT);
		Phone.waitFor("game over", () -> canvas.gameStatus == canvas.DEAD);
		Phone.release(Canvas.RIGHT);
		assertTrue(Phone.screen().startsWith("Game Over :(\n"));
		Phone.fireBackToTheMenu();
		assertTrue(canvas.gameLevel instanceof Level1Impl);
		assertEquals(1, canvas.level);
		assertEquals(0, canvas.score);
		assertEquals(3, diver.getLives());
	}
}
