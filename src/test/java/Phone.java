import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Assert;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.SoftButton;

/**
 * Starts MidletFramework in MicroEmulator's headless host, as the phone does, and works its
 * FrameworkCanvas with keys while its own game loop runs.
 */
class Phone {
	static FrameworkCanvas canvas;

	static FrameworkCanvas start() {
		if (canvas == null) {
			Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system",
					"--device", "device/scubazed.xml", "MidletFramework"});
			waitFor("the game screen", () -> current() instanceof FrameworkCanvas);
			canvas = (FrameworkCanvas) current();
		}
		return canvas;
	}

	static Displayable current() {
		return Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
	}

	/** The command that the phone shows on a soft key with this label. */
	static Command softKey(String label) {
		for (Object button : DeviceFactory.getDevice().getSoftButtons()) {
			Command command = ((SoftButton) button).getCommand();
			if (command != null && command.getLabel().equals(label)) {
				return command;
			}
		}
		return null;
	}

	static void press(int gameAction) {
		canvas.keyPressed(canvas.getKeyCode(gameAction));
	}

	static void release(int gameAction) {
		canvas.keyReleased(canvas.getKeyCode(gameAction));
	}

	/** Holds the key until the game has acted on it. */
	static void tap(int gameAction, String what, BooleanSupplier done) {
		press(gameAction);
		waitFor(what, done);
		release(gameAction);
	}

	static void waitFor(String what, BooleanSupplier done) {
		long end = System.currentTimeMillis() + 5000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				Assert.fail("timed out waiting for " + what);
			}
			Thread.yield();
		}
	}

	/** Holds fire until the game has acted on it, then past the 500 ms that the game waits. */
	static void holdFire(String what, BooleanSupplier done) throws InterruptedException {
		press(Canvas.FIRE);
		waitFor(what, done);
		ticks(25);
		release(Canvas.FIRE);
	}

	/** Fire, held, leaves the screen for the splash menu and stays there. */
	static void fireBackToTheMenu() throws InterruptedException {
		holdFire("the menu", () -> canvas.gameStatus == canvas.SPLASH_SCREEN);
		Assert.assertEquals(canvas.SPLASH_SCREEN, canvas.gameStatus);
	}

	/** Lets the game loop run for about this many ticks. */
	static void ticks(int count) throws InterruptedException {
		Thread.sleep(count * MidletFramework.TIMESTEP);
	}

	/** The text that paint draws on the current screen. */
	static String screen() {
		final StringBuilder text = new StringBuilder();
		canvas.paint(new Graphics() {
			public void drawString(String s, int x, int y, int anchor) {
				text.append(s).append('\n');
			}

			public void drawImage(Image image, int x, int y, int anchor) {
			}

			public void drawRegion(Image image, int x, int y, int width, int height, int transform,
					int toX, int toY, int anchor) {
			}

			public void fillRect(int x, int y, int width, int height) {
			}

			public void setColor(int red, int green, int blue) {
			}

			public void translate(int x, int y) {
			}
		});
		return text.toString();
	}

	/**
	 * Parks the game on the story screen, where move() does nothing while fire is up, and returns
	 * once no other thread is inside the canvas, so that a test can set up a level. No key is
	 * held, the diver has 3 lives and the score is 0.
	 */
	static void hold() {
		canvas.upOn = canvas.downOn = canvas.leftOn = canvas.rightOn = canvas.fireOn = false;
		canvas.gameStatus = canvas.GAME_STORY;
		waitFor("the game loop to leave the canvas", () -> {
			for (Thread thread : Thread.getAllStackTraces().keySet()) {
				for (StackTraceElement frame : thread.getStackTrace()) {
					if (thread != Thread.currentThread() && frame.getClassName().equals("FrameworkCanvas")) {
						return false;
					}
				}
			}
			return true;
		});
		canvas.spritePlayer.setLives(3);
		canvas.score = 0;
	}

	/** After hold(): puts the diver at x, y on the given level and lets play go on. */
	static AbstractLevel play(AbstractLevel level, int number, int x, int y) {
		canvas.gameLevel = level;
		canvas.level = number;
		canvas.spritePlayer.setPosition(x, y);
		canvas.gameStatus = canvas.IN_PLAY;
		return level;
	}
}
