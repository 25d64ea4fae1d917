import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class StartTest {

	@Test
	public void startShowsTheSplashMenuAndFireStartsLevelOne() {
		FrameworkCanvas canvas = Phone.start();
		assertEquals(240, canvas.getWidth());
		assertEquals(289, canvas.getHeight());
		assertEquals(canvas.SPLASH_SCREEN, canvas.gameStatus);
		assertTrue(Phone.screen().contains("Start the game\nControls\nThe story\n"));
		assertTrue(Phone.softKey("Exit") != null);

		Phone.tap(Canvas.FIRE, "play", () -> canvas.gameStatus == canvas.IN_PLAY);
		assertTrue(canvas.gameLevel instanceof Level1Impl);
		assertEquals(10, canvas.spritePlayer.getX());
		assertEquals(30, canvas.spritePlayer.getY());
		assertEquals(60, canvas.gameLevel.getTime());
		assertEquals(1, canvas.gameLevel.getBlinks());
		assertEquals(3, canvas.spritePlayer.getLives());
		String hud = Phone.screen();
		assertTrue(hud, hud.startsWith("Time ") && hud.endsWith("\nScore 0\nZaps 1\nLives left: 3\nLevel: 1\n"));
	}
}
