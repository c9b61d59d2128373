/*
 * Drives the settings screens to store a commission for one service, a group or all services, then
 * checks that the payment forms compute with it. mode() opens the edit-services form and selects
 * own (1) or default (0) commission. categories() goes on from own into the category list, save()
 * types a value into the commission form, and own() reads the stored value back from
 * CommissionStore. Both tests start from the signed-in state and leave their commissions in
 * CommissionStore and SysSettings.ownCommissions.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

/** Job 21: Settings > edit services, own commissions, and the payment forms computing with them. */
public class OwnCommissionTest extends SignedInPhone {

    /** Settings, edit services: the mode form, its choice set to own (1) or default (0) commission. */
    private static ModeSelectForm mode(int choice) {
        // Main menu entry 7, then entry 5 of MainMenu2, reach the mode form; the indexes follow
        // the menus' order.
        choose(start(), 7);
        choose(waitFor(MainMenu2.class), 5);
        ModeSelectForm form = waitFor(ModeSelectForm.class);
        ((ChoiceGroup) form.get(0)).setSelectedIndex(choice, true);
        // setSelectedIndex alone fires no event, so the form's item state listener is told as a
        // user's pick would tell it.
        touch(form, form.get(0));
        return form;
    }

    private static CategoryListMenu categories() {
        // Next is pressed only after own (1) is selected; that is the path into the category list.
        press(mode(1), Commands.nextCommand);
        return waitFor(CategoryListMenu.class);
    }

    /** Types the commission into the open PaymentForm3 and saves it. */
    private static void save(String commission) {
        PaymentForm3 form = waitFor(PaymentForm3.class);
        ((TextField) form.get(0)).setString(commission);
        press(form, Commands.saveCommand);
    }

    private static String own(String pid) {
        String[] stored = CommissionStore.loadCommis(pid);
        // Index 1 of the stored row holds the commission as saved, e.g. "2.5" after save("2.5"); a
        // pid with nothing stored gives null.
        return stored == null ? null : stored[1];
    }

    /** Fast payment of 100 to a Megafon number (prefix 41, pid 424): commission shown, sum to pay. */
    private static String[] fastPayment() {
        choose(home(), 0);
        PaymentForm2 form = waitFor(PaymentForm2.class);
        type(form, (TextField) form.get(1), "411234567");
        type(form, (TextField) form.get(2), "100");
        // Returns {commission shown in item 5, sum to pay in field 4}, both filled in by the
        // form's listener once the number and amount are typed.
        return new String[] {((StringItem) form.get(5)).getText(), ((TextField) form.get(4)).getString()};
    }

    @Test
    public void ownCommissionForOneServiceThenDefaultAgain() {
        // Keeps T-Cell's (pid 474) current value so the test can show that saving Megafon's
        // commission leaves it unchanged.
        String tcell = own("474");
        choose(categories(), 1);
        HistoryList cellular = waitFor(HistoryList.class);
        int megafon = 1;
        // Finds Megafon by its name, starting at entry 1, so the test holds whatever its position
        // in the list.
        while (!"Megafon Tajikistan".equals(cellular.getString(megafon))) {
            megafon++;
        }
        choose(cellular, megafon);
        save("2.5");
        waitFor(HistoryList.class);
        assertEquals("2.5", own("424"));
        assertEquals(tcell, own("474"));
        assertTrue(SysSettings.ownCommissions);
        // Own 2.5 on an amount of 100 is shown as "2.5%", leaving 100 - 2.5 = 97.5 to pay.
        assertArrayEquals(new String[] {"2.5%", "97.5"}, fastPayment());

        ModeSelectForm form = mode(0);
        // Saving with default (0) selected deletes the stored commission for 424 and clears the
        // flag; the form then shows the default "1.0", leaving 99.0.
        press(form, Commands.saveCommand);
        waitFor(MainMenu2.class);
        assertNull(CommissionStore.loadCommis("424"));
        assertFalse(SysSettings.ownCommissions);
        assertArrayEquals(new String[] {"1.0", "99.0"}, fastPayment());
    }

    @Test
    public void ownCommissionForAGroupAndForAll() {
        choose(categories(), 4);
        choose(waitFor(HistoryList.class), 0);
        PaymentForm3 form = waitFor(PaymentForm3.class);
        // Saving with the field empty raises the fieldEmpty alert and stores nothing for 750.
        press(form, Commands.saveCommand);
        alert(text(BilingualStrings.fieldEmpty));
        assertNull(own("750"));
        save("3");
        waitFor(HistoryList.class);
        assertEquals("3", own("750"));

        // Main menu entry 1, menu entry 3, product 0 open the payment form for pid 750, which now
        // shows own 3%: an amount of 100 leaves 97.0.
        choose(home(), 1);
        choose(waitFor(MenuList.class), 3);
        choose(waitFor(ProductList.class), 0);
        PaymentForm4 tv = waitFor(PaymentForm4.class);
        assertEquals("3%", ((StringItem) tv.get(4)).getText());
        type(tv, (TextField) tv.get(1), "100");
        assertEquals("97.0", ((TextField) tv.get(3)).getString());

        // Category entry 0 applies one commission to every service; each listed pid must then hold
        // "0.5".
        choose(categories(), 0);
        save("0.5");
        waitFor(CategoryListMenu.class);
        String[] pids = {"424", "417", "770", "750", "1201", "3000", "800", "3003", "3009"};
        for (int i = 0; i < pids.length; i++) {
            // The pid is passed as the assertion message so a failure names the service.
            assertEquals(pids[i], "0.5", own(pids[i]));
        }
    }
}
