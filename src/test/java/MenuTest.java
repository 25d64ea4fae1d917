/*
 * Checks the splash menu. Up and down move the selector between three rows at y 225, 245 and 265
 * and wrap at both ends. Fire on the second or third row opens a screen, and fire leaves it again.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;

public class MenuTest {
	FrameworkCanvas canvas = Phone.start();

	@Before
	public void onTheFirstRow() {
		// Parks the game first, so the loop cannot move the selector while it is reset to the
		// first row.
		Phone.hold();
		canvas.selector.setPosition(70, 225);
		canvas.gameStatus = canvas.SPLASH_SCREEN;
	}

	/** Taps the key once and gives the selector's row after it. */
	int step(int gameAction) throws InterruptedException {
		Phone.press(gameAction);
		// Four ticks let the game loop act on the press, and the assertions expect a single row
		// for it, not four.
		Phone.ticks(4);
		Phone.release(gameAction);
		return canvas.selector.getY();
	}

	@Test
	public void upAndDownMoveTheSelectorOneRowAPressAndWrap() throws InterruptedException {
		assertEquals(245, step(Canvas.DOWN));
		assertEquals(265, step(Canvas.DOWN));
		assertEquals(225, step(Canvas.DOWN));
		assertEquals(265, step(Canvas.UP));
		assertEquals(245, step(Canvas.UP));
	}

	/** Fire on the row shows the screen; fire again returns to the menu. */
	void fireShowsAndLeaves(int row, int screen, String text) throws InterruptedException {
		canvas.selector.setPosition(70, row);
		Phone.holdFire("the screen of row " + row, () -> canvas.gameStatus == screen);
		assertTrue(Phone.screen().contains(text));
		Phone.fireBackToTheMenu();
	}

	@Test
	public void fireOnTheSecondRowShowsTheControls() throws InterruptedException {
		fireShowsAndLeaves(245, canvas.GAME_CONTROLS, "ScubaZed 2 - Controls");
	}

	@Test
	public void fireOnTheThirdRowShowsTheStory() throws InterruptedException {
		fireShowsAndLeaves(265, canvas.GAME_STORY, "Previously, ScubaZed defeated all the");
	}
}
