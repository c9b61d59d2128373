package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.midlet.MIDlet;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Job 24: exit from the main menu asks first; "no" goes back, "yes" ends the MIDlet. */
public class ExitTest extends Phone {

    @Test
    public void exitAsksAndEndsTheMidlet() {
        MainMenu4 menu = register();
        MIDlet light = Navigator.getMidlet();
        assertSame(light, MIDletBridge.getCurrentMIDlet());

        press(menu, Commands.exitCommand);
        press(waitFor(ExitForm.class), Commands.noCommand);
        assertSame(menu, waitFor(MainMenu4.class));

        press(menu, Commands.exitCommand);
        press(waitFor(ExitForm.class), Commands.yesCommand);
        long end = System.currentTimeMillis() + 15000;
        while (MIDletBridge.getCurrentMIDlet() == light && System.currentTimeMillis() < end) {
            sleep(50);
        }
        // MicroEmulator starts its launcher in place of a destroyed MIDlet
        assertTrue(MIDletBridge.getMIDletContext().isLauncher());
    }
}
