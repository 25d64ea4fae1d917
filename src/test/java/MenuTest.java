import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;

public class MenuTest {
	FrameworkCanvas canvas = Phone.start();

	@Before
	public void onTheFirstRow() {
		Phone.hold();
		canvas.selector.setPosition(70, 225);
		canvas.gameStatus = canvas.SPLASH_SCREEN;
	}

	/** Taps the key once and gives the selector's row after it. */
	int step(int gameAction) throws InterruptedException {
		Phone.press(gameAction);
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
}
