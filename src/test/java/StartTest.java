/*
 * Checks the game's launch: the screen size, the splash menu and its Exit soft key, and fire
 * starting level one with its initial state and HUD. It also checks that a pause and resume keep
 * the same canvas on the display.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.midlet.MIDletStateChangeException;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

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
		// The time value varies, so only the start of the HUD and its fixed tail are compared.
		assertTrue(hud, hud.startsWith("Time ") && hud.endsWith("\nScore 0\nZaps 1\nLives left: 3\nLevel: 1\n"));
	}

	/** The phone pauses the MIDlet and calls startApp again to resume it. */
	@Test
	public void resumeKeepsTheGame() throws MIDletStateChangeException, InterruptedException {
		FrameworkCanvas canvas = Phone.start();
		MIDletAccess phone = MIDletBridge.getMIDletAccess(MIDletBridge.getCurrentMIDlet());
		// Pausing and then restarting through MicroEmulator's MIDlet access acts as the phone
		// does, and startApp must not put up a new canvas.
		phone.pauseApp();
		phone.startApp();
		Phone.ticks(4);
		assertSame(canvas, Phone.current());
	}
}
