/*
 * Walks the Information section from the signed-in start screen. The about page shows agent id and
 * agent name, the operator list opens Megafon's number info, and the notations list holds eight
 * result icons with images.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;

/** Job 23: Information > brief help, providers, notations. */
public class InformationTest extends SignedInPhone {

    @Test
    public void helpProvidersAndNotations() {
        // Entry 8 of the start screen opens OptionsMenu, whose entries 0, 1 and 2 are the three
        // pages.
        choose(start(), 8);
        OptionsMenu menu = waitFor(OptionsMenu.class);
        choose(menu, 0);
        AboutForm about = waitFor(AboutForm.class);
        assertEquals("77", ((StringItem) about.get(0)).getText());
        assertEquals("Test Agent", ((StringItem) about.get(1)).getText());
        press(about, Commands.backCommand);

        // Back returns to the same menu object, so later choose calls act on it again.
        waitFor(OptionsMenu.class);
        choose(menu, 1);
        OperatorListForm operators = waitFor(OperatorListForm.class);
        choose(operators, 2);
        NumberInfoForm megafon = waitFor(NumberInfoForm.class);
        assertEquals("Megafon Tajikistan", megafon.getTitle());
        assertEquals("90", ((StringItem) megafon.get(0)).getText());
        assertEquals("500", ((StringItem) megafon.get(3)).getText());
        press(megafon, Commands.backCommand);
        waitFor(OperatorListForm.class);
        press(operators, Commands.backCommand);

        waitFor(OptionsMenu.class);
        choose(menu, 2);
        ResultIconsList icons = waitFor(ResultIconsList.class);
        assertEquals(8, icons.size());
        choose(icons, 0);
        // Picking the first icon shows an alert whose text is " - " followed by the conducted
        // label, and the alert must carry an image.
        Alert shown = alert(" - " + text(BilingualStrings.conductedLabel));
        assertNotNull(shown.getImage());
    }
}
