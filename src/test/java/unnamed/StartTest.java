/*
 * Checks a first start: register() must leave a user record with agent id 77 and a non-empty
 * config for category 1. A restart under CLDC-1.0 must then stop at ExitMessageForm, whose text
 * names that configuration after its start. The property goes back to CLDC-1.1 in finally so that
 * later restarts pass.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.StringItem;

import org.junit.Test;

/** Job 1: the first start registers and reaches the main menu; a CLDC-1.0 host is refused. */
public class StartTest extends Phone {

    @Test
    public void firstStartRegistersAndOpensTheMainMenu() {
        register();
        assertTrue(UserStore.hasRecords());
        assertEquals("77", UserStore.agentId);
        String[][] cellular = ConfigStore.loadConfig(1, null);
        assertTrue(cellular.length > 0);

        System.setProperty("microedition.configuration", "CLDC-1.0");
        try {
            restart();
            ExitMessageForm refused = waitFor(ExitMessageForm.class);
            assertTrue(((StringItem) refused.get(0)).getText().indexOf("CLDC-1.0") > 0);
        } finally {
            System.setProperty("microedition.configuration", "CLDC-1.1");
        }
    }
}
