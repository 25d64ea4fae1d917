/*
 * Checks that choosing the phone's Exit soft-key command on the game screen leaves MidletFramework
 * no longer the running MIDlet.
 */
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

	@Test
	public void theExitSoftKeyEndsTheMidlet() {
		FrameworkCanvas canvas = Phone.start();
		MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction(Phone.softKey("Exit"), canvas);
		assertFalse(MIDletBridge.getCurrentMIDlet() instanceof MidletFramework);
	}
}
