/*
 * Makes payments through the real screens as a user would and checks both what the forms show and
 * what PayStore keeps. Every test reaches the main menu through menu(), which registers first only
 * when UserStore has no records. Records are found with record(), which scans loadRecords(type,
 * -90, 0) for the account in column 6; type 0 holds postponed payments and type 1 the ones sent,
 * as these tests use them. stored() joins status, code, sum from client, sum to pay and provider
 * into one string to compare. seen() waits for a given alert text, since other alerts may come
 * before it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

/** Jobs 3-6: fast payment, payment by category, postponed payments, subscriber balance; amount limits. */
public class PaymentsTest extends Phone {

    @Test
    public void fastPaymentFindsTheOperatorAndPaysNow() {
        // Each newly typed number runs the operator lookup again; the prefix decides the name
        // shown in item 0.
        PaymentForm2 form = fast("931234567", null);
        assertEquals("T-Cell 93", shown(form, 0));
        type(form, field(form, 1), "918123456");
        assertEquals("Babilon-M", shown(form, 0));
        type(form, field(form, 1), "901234567");
        assertEquals("Megafon Tajikistan", shown(form, 0));
        // Megafon's commission is 1.0, so an amount of 100 leaves 99.0 to pay in item 4.
        assertEquals("1.0", shown(form, 5));
        type(form, field(form, 2), "100");
        assertEquals("99.0", shown(form, 4));
        assertEquals("9.4286", shown(form, 6));
        assertEquals("10.50", shown(form, 7));
        payNow(form);
        seen(text(BilingualStrings.paymentDone));
        waitFor(MainMenu4.class);
        // The sent record: status 1, code 90, 100. from the client, 99.0 to pay, provider 424.
        assertEquals("1 90 100. 99.0 424", stored(1, "901234567"));

        payNow(fast("901234568", "2000")); // more than the agent's balance: refused with 220
        seen(text(BilingualStrings.paymentFailed));
        // A refused payment leaves no sent record for its number.
        assertNull(record(1, "901234568"));
    }

    @Test
    public void categoryPaymentPaysNow() {
        choose(menu(), 1);
        choose(waitFor(MenuList.class), 0);
        choose(waitFor(ProductList.class), 1);
        PaymentForm4 form = waitFor(PaymentForm4.class);
        assertEquals("T-Cell 93", form.getTitle());
        type(form, field(form, 0), "931234567");
        type(form, field(form, 1), "200");
        // T-Cell's commission is 0.5, so 200 leaves 199.0 to pay.
        assertEquals("199.0", shown(form, 3));
        assertEquals("0.5", shown(form, 4));
        assertEquals("18.9524", shown(form, 5));
        payNow(form);
        seen(text(BilingualStrings.paymentDone));
        waitFor(ProductList.class);
        assertEquals("1 90 200. 199.0 474", stored(1, "931234567"));
    }

    @Test
    public void postponedPaymentsArePaidDeletedAndCleared() {
        // Five postponed payments of 10 each; a postponed row is stored with status 0 and code
        // -90, and 9.9 to pay after Megafon's 1%.
        for (int i = 1; i <= 5; i++) {
            postpone("90555000" + i);
        }
        assertEquals("0 -90 10. 9.9 424", stored(0, "905550001"));
        CartForm cart = postponed();
        assertEquals(5, cart.size());
        press(cart, Commands.payCommand); // no row picked yet: nothing is paid or shown
        // Details with no row focused is pressed too; the test then expects only what it does
        // after a row is selected.
        press(cart, Commands.detailsCommand);

        select(cart, "905550001");
        press(cart, Commands.detailsCommand);
        PaymentForm details = waitFor(PaymentForm.class);
        assertEquals("905550001", shown(details, 1));
        // Item 5 of the details form shows the record's column 2, the same key select() matches on
        // cart rows.
        assertEquals(record(0, "905550001")[2], shown(details, 5));
        assertEquals(text(BilingualStrings.postponedItem), details.get(6).getLabel());
        press(details, Commands.backCommand);
        // Back returns to the very same cart object, not a new one.
        assertEquals(cart, waitFor(CartForm.class));

        press(cart, Commands.payCommand); // pay the selected one
        // Paying rebuilds the cart, so the old instance is excluded to avoid reading it before the
        // refresh.
        cart = waitFor(CartForm.class, cart);
        assertEquals(4, cart.size());
        // Paying a postponed row moves it to type 1 with status 1 and code 90.
        assertEquals("1 90 10. 9.9 424", stored(1, "905550001"));

        select(cart, "905550002");
        press(cart, Commands.deleteSelectedCommand); // delete the selected one
        cart = waitFor(CartForm.class, cart);
        assertEquals(3, cart.size());
        assertNull(record(0, "905550002"));

        press(cart, Commands.payAllCommand); // pay all
        seen(text(BilingualStrings.paymentsSent));
        waitFor(MainMenu3.class);
        assertEquals("1 90 10. 9.9 424", stored(1, "905550005"));
        // With no postponed rows left, loadRecords gives null, not an empty array.
        assertNull(PayStore.loadRecords(0, -90, 0));

        postpone("905550006");
        press(postponed(), Commands.clearAllCommand); // clear all
        seen(text(BilingualStrings.noPostponedPayments));
        assertNull(record(0, "905550006"));
    }

    @Test
    public void deletingAPostponedPaymentAfterAnotherWriteDeletesIt() {
        // Column 2 is the key deleteByAccount takes; the second postpone writes in between.
        postpone("905550201");
        String trn = record(0, "905550201")[2];
        postpone("905550202"); // its write closes the store
        PayStore.deleteByAccount(trn);
        assertNull(record(0, "905550201"));
        PayStore.deletePayments(0);
    }

    @Test
    public void refusedPaymentAtTheStorageLimitRemovesOnlyItself() {
        // Starts from an empty store and sets the limit to 3, so three postponed rows fill it.
        PayStore.deleteAllRecords();
        SysSettings.limit = 3;
        try {
            for (int i = 1; i <= 3; i++) {
                postpone("90555010" + i);
            }
            payNow(fast("901234569", "2000")); // overwrites the oldest, then is refused
            seen(text(BilingualStrings.paymentFailed));
            assertNull(record(1, "901234569"));
            // Of the three postponed rows only two remain: the refused payment took the oldest
            // one's place and was then removed itself.
            assertEquals(2, PayStore.loadRecords(0, -90, 0).length);
        } finally {
            // Restores the limit of 99 and empties the store whatever the outcome, so later tests
            // see neither the small limit nor these rows.
            SysSettings.limit = 99;
            PayStore.deleteAllRecords();
        }
    }

    /** The balance command runs the lookup only, not the pay checks, on both payment forms. */
    @Test
    public void balanceCheckShowsWhatTheSubscriberGot() {
        press(fast("901110001", null), Commands.checkBalanceCommand);
        // Before any payment to this number the balance check shows 0.00.
        seen(text(BilingualStrings.currentBalance) + "0.00");
        payNow(fast("901110001", "10"));
        seen(text(BilingualStrings.paymentDone));

        PaymentForm2 form = fast("901110001", "20");
        press(form, Commands.checkBalanceCommand);
        // After the payment of 10 at 1%, the subscriber has 9.90.
        seen(text(BilingualStrings.currentBalance) + "9.90");
        assertEquals(form, waitFor(PaymentForm2.class));
        assertNull(member(form, "requestId")); // no payment was begun
        String[][] all = PayStore.loadRecords(1, 0, 0);
        int kept = 0;
        for (int i = 0; i < all.length; i++) {
            kept += "901110001".equals(all[i][6]) ? 1 : 0;
        }
        assertEquals(1, kept); // the payment only: the balance check stored nothing
        assertNull(record(0, "901110001"));

        choose(menu(), 1);
        choose(waitFor(MenuList.class), 0);
        choose(waitFor(ProductList.class), 0);
        PaymentForm4 category = waitFor(PaymentForm4.class);
        type(category, field(category, 0), "901110001");
        type(category, field(category, 1), "20");
        press(category, Commands.checkBalanceCommand);
        seen(text(BilingualStrings.currentBalance) + "9.90");
        assertNull(member(category, "requestId"));
    }

    @Test
    public void fastPaymentRefusesUnknownNumbersAndAmountsOutsideTheLimits() {
        // An unknown prefix shows " " as the operator, and pay is refused with providerUndefined.
        PaymentForm2 form = fast("123456789", "10");
        assertEquals(" ", shown(form, 0));
        press(form, Commands.payCommand);
        seen(text(BilingualStrings.providerUndefined));
        type(form, field(form, 1), "901234567");
        // The balance command is offered only while an operator is known.
        assertTrue(offers(form, Commands.checkBalanceCommand));
        type(form, field(form, 1), "771234567"); // an unknown prefix drops the operator found before
        assertEquals(" ", shown(form, 0));
        assertFalse(offers(form, Commands.checkBalanceCommand));

        type(form, field(form, 1), "901234567");
        type(form, field(form, 2), "6000");
        // An amount over the 5000.0 limit raises the alert, and the amount field is left holding
        // "600".
        seen(text(BilingualStrings.amountExceedsLimit) + "5000.0");
        assertEquals("600", shown(form, 2));

        type(form, field(form, 2), "");
        // Field 3 takes the diram part; with field 2 empty, 50 gives 0.49 to pay and pay is
        // refused as below the 1.0 minimum.
        type(form, field(form, 3), "50");
        assertEquals("0.49", shown(form, 4));
        press(form, Commands.payCommand);
        seen(text(BilingualStrings.amountBelowLimit) + "1.0");

        // 1 and 02 give an amount the minimum check passes, so pay opens PaymentForm5.
        type(form, field(form, 2), "1");
        type(form, field(form, 3), "02");
        assertEquals("1.0", shown(form, 4)); // the minimum itself is taken
        press(form, Commands.payCommand);
        waitFor(PaymentForm5.class);
    }

    // ---- helpers ----

    static MainMenu4 menu() {
        // The first test in a run registers; later ones only restart into the main menu.
        return UserStore.hasRecords() ? home() : register();
    }

    /** The fast payment form from the main menu, with the number and the somoni typed. */
    static PaymentForm2 fast(String account, String som) {
        choose(menu(), 0);
        PaymentForm2 form = waitFor(PaymentForm2.class);
        type(form, field(form, 1), account);
        // A null som leaves the amount field as it is.
        if (som != null) {
            type(form, field(form, 2), som);
        }
        return form;
    }

    /** Pay on a payment form, then pay now on PaymentForm5. */
    static void payNow(Form form) {
        press(form, Commands.payCommand);
        press(waitFor(PaymentForm5.class), Commands.payNowCommand);
    }

    static void postpone(String account) {
        // Postpones a payment of 10 to the account and waits for the confirmation alert.
        press(fast(account, "10"), Commands.payCommand);
        press(waitFor(PaymentForm5.class), Commands.postponeCommand);
        seen(text(BilingualStrings.paymentPostponed));
    }

    /** Reports > postponed payments. */
    static CartForm postponed() {
        choose(menu(), 3);
        choose(waitFor(MainMenu3.class), 0);
        return waitFor(CartForm.class);
    }

    /** Focuses the cart row of an account's postponed payment. */
    static void select(CartForm cart, String account) {
        // Matches the postponed record's column 2 against each row's title and touches every row
        // that matches.
        String trn = record(0, account)[2];
        for (int i = 0; i < cart.size(); i++) {
            if (trn.equals(((PaymentResultItem) cart.get(i)).getTitle())) {
                touch(cart, cart.get(i));
            }
        }
    }

    static TextField field(Form form, int index) {
        return (TextField) form.get(index);
    }

    static String shown(Form form, int index) {
        Item item = form.get(index);
        // Any item that is not a TextField is read as a StringItem.
        return item instanceof TextField ? ((TextField) item).getString() : ((StringItem) item).getText();
    }

    /**
     * Waits for the alert saying text (others may flash by before it) and goes back under it. It looks
     * often: the host's timer of an alert dismissed earlier closes whatever timed alert shows when it ends.
     */
    static void seen(String text) {
        // Polls for up to 15 seconds; after a timeout it dismisses whatever alert shows, so the
        // text comparison fails and names it.
        long end = System.currentTimeMillis() + 15000;
        while (!(current() instanceof Alert && text.equals(((Alert) current()).getString()))
                && System.currentTimeMillis() < end) {
            sleep(1);
        }
        assertEquals(text, dismiss().getString());
    }

    /** The PayStore record of an account among those loadRecords(type, -90, 0) gives, or null. */
    static String[] record(int type, String account) {
        String[][] rows = PayStore.loadRecords(type, -90, 0);
        for (int i = 0; rows != null && i < rows.length; i++) {
            // Column 6 of a PayStore row holds the account number.
            if (account.equals(rows[i][6])) {
                return rows[i];
            }
        }
        return null;
    }

    /** Status, code, sum from client, sum to pay and provider of an account's record. */
    static String stored(int type, String account) {
        String[] r = record(type, account);
        // Columns 0, 1, 3, 4 and 5, joined by single spaces; column 2 and the account are left
        // out.
        return r[0] + " " + r[1] + " " + r[3] + " " + r[4] + " " + r[5];
    }
}
