/*
 * Drives the running game through level changes, currents, monster patrols and the final win. Each
 * test first parks the game loop with Phone.hold and then places the diver with Phone.play. The
 * canvas and its diver are shared by all tests, because Phone.start launches the game only once.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class LevelTest {
	FrameworkCanvas canvas = Phone.start();
	ScubaZed diver = canvas.spritePlayer;

	@Test
	public void theKeyScoresAndFireStartsTheNextLevel() throws InterruptedException {
		Phone.hold();
		canvas.score = 20;
		AbstractLevel level = Phone.play(new Level1Impl(), 1, 110, 200);
		Phone.press(Canvas.DOWN);
		Phone.waitFor("level 2's start cell", () -> canvas.gameStatus == canvas.CHANGING_LEVEL
				&& diver.getX() == 50 && diver.getY() == 10);
		Phone.release(Canvas.DOWN);
		// From a score of 20, the expected total adds 100, ten for each unit of time left and the
		// level bonus, then takes away 10.
		assertEquals(20 + 100 + 10 * level.getTime() + level.getBonus() - 10, canvas.score);
		assertTrue(Phone.screen().contains("Level cleared, press fire to play level: 2"));
		Phone.holdFire("play", () -> canvas.gameStatus == canvas.IN_PLAY);
		assertTrue(canvas.gameLevel instanceof Level2Impl);
		// Level two starts with a single zap, and the diver stands on its start row, y 10.
		assertEquals(1, canvas.gameLevel.getBlinks());
		assertEquals(10, diver.getY());
	}

	@Test
	public void currentsPushTheDiverTheWayTheyFace() {
		Phone.hold();
		Phone.play(new Level2Impl(), 2, 110, 76);
		Phone.waitFor("a push", () -> diver.getY() != 76);
		// A current carries the diver two pixels on its first push, so 76 becomes 78.
		assertEquals(78, diver.getY());
		Phone.waitFor("the end of the current", () -> diver.getY() == 130);
		Phone.hold();
		Phone.play(new Level4Impl(), 4, 52, 150);
		Phone.waitFor("a push", () -> diver.getX() != 52);
		assertEquals(54, diver.getX());
		Phone.waitFor("the end of the current", () -> diver.getX() == 70);
		assertEquals(150, diver.getY());
	}

	@Test
	public void monstersGoBackAndForthBetweenTheirEnds() {
		Phone.hold();
		// Entry 1 of spriteDangers is the monster that this test expects to patrol between x 10
		// and 110.
		final MonsterSprite fuglor = (MonsterSprite) Phone.play(new Level3Impl(), 3, 30, 10).spriteDangers[1];
		Phone.waitFor("the right end", () -> fuglor.getX() >= 110);
		Phone.waitFor("a turn", () -> fuglor.getX() < 110);
		Phone.waitFor("the left end", () -> fuglor.getX() <= 10);
		Phone.waitFor("a turn", () -> fuglor.getX() > 10);
		Phone.hold();
		final MonsterSprite monstor = (MonsterSprite) Phone.play(new Level4Impl(), 4, 130, 10).spriteDangers[5];
		Phone.waitFor("the bottom end", () -> monstor.getY() >= 210);
		Phone.waitFor("a turn", () -> monstor.getY() < 210);
	}

	@Test
	public void theKeyOfLevelFourWinsTheGame() throws InterruptedException {
		Phone.hold();
		Phone.play(new Level4Impl(), 4, 200, 176);
		Phone.press(Canvas.RIGHT);
		Phone.waitFor("the win", () -> canvas.gameStatus == canvas.GAME_CLEARED);
		Phone.release(Canvas.RIGHT);
		assertTrue(canvas.score > 0);
		// The final score in the message must match the score field exactly.
		assertTrue(Phone.screen().startsWith("You have cleared ScubaZed 2\nYour final score was: " + canvas.score + "\n"));
		Phone.fireBackToTheMenu();
		assertEquals(1, canvas.level);
	}
}
