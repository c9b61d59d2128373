/*
 * Drives the emulated phone through completed payments as a user would: paying, refreshing
 * statuses, opening details, cancelling and repeating. Helpers from Phone press commands, pick
 * entries and wait for screens. Each test pays first, then checks both the forms and the PayStore
 * records. In those records column 2 is the transaction number and column 6 the paid number. The
 * tests expect column 1 to read 90 after sending, 0 after a refresh and 181 after a cancel.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Vector;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 7-9: completed payments (status refresh, details), cancelling and repeating a payment. */
public class CompletedPaymentsTest extends Phone {

    @BeforeClass
    public static void login() {
        // Registration runs once for the whole class, before any test.
        register();
    }

    /** Pays sum to number by fast payment, as a user does; returns the trn of the new record. */
    private static String pay(String number, String sum) {
        // Entry 0 of the home screen is the fast payment, and form fields 1 and 2 take the number
        // and the sum.
        choose(home(), 0);
        PaymentForm2 form = waitFor(PaymentForm2.class);
        type(form, (TextField) form.get(1), number);
        type(form, (TextField) form.get(2), sum);
        press(form, Commands.payCommand);
        press(waitFor(PaymentForm5.class), Commands.payNowCommand);
        assertEquals(text(BilingualStrings.paymentDone), dismiss().getString());
        // The first record for the number is taken; each test pays a different number, so at this
        // point it is the new payment.
        return sent(6, number)[0][2];
    }

    /** The PayStore records of sent payments whose column holds value. */
    private static String[][] sent(int column, String value) {
        Vector found = new Vector();
        // Records come from loadRecords(1, 90, 0) and are then filtered here by the given column.
        String[][] sent = PayStore.loadRecords(1, 90, 0);
        for (int i = 0; sent != null && i < sent.length; i++) {
            if (value.equals(sent[i][column])) {
                found.addElement(sent[i]);
            }
        }
        // copyInto needs an array sized to the matches; with no match the result is empty, not
        // null.
        String[][] out = new String[found.size()][];
        found.copyInto(out);
        return out;
    }

    /** Completed payments, their statuses refreshed. */
    private static ItemsForm refreshed() {
        choose(home(), 2);
        ItemsForm list = waitFor(ItemsForm.class);
        press(list, Commands.updateCommand);
        // Waits for the ItemsForm that follows the update, passing the old list.
        return waitFor(ItemsForm.class, list);
    }

    /** The details of payment trn, picked in the list. */
    private static PaymentForm details(ItemsForm list, String trn) {
        for (int i = 0; i < list.size(); i++) {
            // The row whose title equals trn is touched, so the details command acts on that
            // payment.
            if (trn.equals(((PaymentResultItem) list.get(i)).getTitle())) {
                touch(list, list.get(i));
            }
        }
        press(list, Commands.detailsCommand);
        return waitFor(PaymentForm.class);
    }

    /** Cancel on the payment's details, confirmed on the notice: the agent ID form. */
    private static CodeConfirmForm codeForm(PaymentForm details) {
        // Fails at once if the details screen does not offer cancel.
        assertTrue(offers(details, Commands.cancelPaymentCommand));
        press(details, Commands.cancelPaymentCommand);
        press(waitFor(NoticeForm.class), Commands.yesCommand);
        return waitFor(CodeConfirmForm.class);
    }

    private static String enterId(CodeConfirmForm form, String id) {
        ((TextField) form.get(0)).setString(id);
        press(form, Commands.selectCommand);
        // Only the registered agent id reaches the ResultForm; any other id, the empty one
        // included, gets an alert, and the alert's text is returned.
        return id.equals(UserStore.agentId) ? shown(waitFor(ResultForm.class), 0).getText() : dismiss().getString();
    }

    private static StringItem shown(Form form, int index) {
        return (StringItem) form.get(index);
    }

    @Test
    public void completedPaymentsRefreshStatusesAndShowDetails() {
        // PayStore is cleared first, so the refreshed list holds only this payment, hence size 1.
        PayStore.deleteAllRecords();
        String trn = pay("411234567", "100");
        assertEquals("90", sent(2, trn)[0][1]);

        ItemsForm list = refreshed();
        assertEquals(1, list.size());
        assertEquals("0", sent(2, trn)[0][1]);
        press(list, Commands.updateCommand); // nothing left to ask about: the list stays as it is
        PaymentForm details = details(list, trn);
        assertEquals("Megafon Tajikistan", shown(details, 0).getText());
        assertEquals("411234567", shown(details, 1).getText());
        // A sum of 100 shows 99.0 in the details.
        assertEquals("99.0", shown(details, 3).getText());
        assertEquals(trn, shown(details, 5).getText());
        assertEquals(text(BilingualStrings.conductedLabel), shown(details, 6).getLabel());
        assertFalse(offers(details, Commands.repeatCommand));

        Calendar afternoon = Calendar.getInstance();
        afternoon.set(2026, Calendar.JANUARY, 2, 15, 4, 5);
        PaymentResultItem row = new PaymentResultItem("0", trn, "411234567", "100.", "99.0",
                String.valueOf(afternoon.getTime().getTime()), true);
        assertEquals("2026.01.02 15:04:05", member(row, "dateText")); // the list shows the 24-hour clock
    }

    @Test
    public void cancelPaymentMarksItAndASecondCancelIsRefused() {
        String trn = pay("901234567", "50");
        PaymentForm details = details(refreshed(), trn);

        // "77" leads to the cancel-requested result, which enterId reads only from the ResultForm
        // it reaches with the registered agent id.
        assertEquals(text(BilingualStrings.cancelRequested), enterId(codeForm(details), "77"));
        assertEquals("181", sent(2, trn)[0][1]);

        press(waitFor(ResultForm.class), Commands.backCommand);
        // A second cancel on the same payment is refused, and the status stays 181.
        assertEquals(text(BilingualStrings.cancelImpossible), enterId(codeForm(waitFor(PaymentForm.class)), "77"));
        assertEquals("181", sent(2, trn)[0][1]);
    }

    @Test
    public void cancelWantsTheAgentId() {
        String trn = pay("931234567", "20");
        PaymentForm details = details(refreshed(), trn);

        assertEquals(text(BilingualStrings.fieldEmpty), enterId(codeForm(details), ""));
        // "12" is not the agent id; after both refusals the status is still 0.
        assertEquals(text(BilingualStrings.wrongAgentId), enterId(codeForm(waitFor(PaymentForm.class)), "12"));
        assertEquals("0", sent(2, trn)[0][1]);
    }

    @Test
    public void repeatPaymentSendsItAgain() {
        String trn = pay("921234567", "30");
        PaymentForm details = details(refreshed(), trn);
        // The details of this payment do not offer cancel.
        assertFalse(offers(details, Commands.cancelPaymentCommand));

        press(details, Commands.repeatCommand);
        press(waitFor(PaymentConfirmForm.class), Commands.yesCommand);
        assertEquals(text(BilingualStrings.paymentsSent), dismiss().getString());
        ItemsForm list = waitFor(ItemsForm.class);
        String[][] sent = sent(6, "921234567");
        assertEquals(2, sent.length);
        // Of the two records for this number, the one whose trn differs from the first payment is
        // the repeat.
        String[] again = sent[trn.equals(sent[0][2]) ? 1 : 0];
        assertNotEquals(trn, again[2]);
        assertEquals("90", again[1]);
        assertEquals("30.", again[3]);
        assertEquals("29.85", again[4]);
        assertEquals("509", again[5]);

        // A refresh then moves the repeat's status from 90 to 0.
        press(list, Commands.updateCommand);
        waitFor(ItemsForm.class, list);
        assertEquals("0", sent(2, again[2])[0][1]);
    }
}
