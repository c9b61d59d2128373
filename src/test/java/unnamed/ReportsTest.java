/*
 * Checks the report screens against one fast payment made once for the class in payOnce: 100 to
 * ACCOUNT, 99.00 to pay, whose column 2 key is kept in trn. report() opens the reports menu from
 * the main menu at a given entry, and text() reads a StringItem of a form. Expected counts and
 * totals such as 1, 99.0 and 100.0 follow from that single payment, so the tests need no fixed
 * order among themselves. The last but one test builds TotalsForm and ReportForm directly from a
 * row to check their rounding.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 10-14: agent balance, payment search, daily report, turnover for a period, cash history. */
public class ReportsTest extends Phone {
    static final String ACCOUNT = "411234567";
    /**
     * Set once in payOnce and compared with the details form's item 5.
     */
    static String trn;

    /** One fast payment of 100.00 to Megafon (1% commission, 99.00 to pay), as the user makes it. */
    @BeforeClass
    public static void payOnce() {
        // Registers here because this runs before any test reaches the main menu.
        register();
        choose(home(), 0);
        PaymentForm2 pay = waitFor(PaymentForm2.class);
        type(pay, (TextField) pay.get(1), ACCOUNT);
        type(pay, (TextField) pay.get(2), "100");
        press(pay, Commands.payCommand);
        press(waitFor(PaymentForm5.class), Commands.payNowCommand);
        assertEquals(text(BilingualStrings.paymentDone), dismiss().getString());
        // Sent records (type 1); the first row must be this payment, and its column 2 is kept as
        // trn.
        String[][] sent = PayStore.loadRecords(1, 90, 0);
        assertEquals(ACCOUNT, sent[0][6]);
        trn = sent[0][2];
    }

    /** The reports menu entry index, from the main menu. */
    static void report(int index) {
        choose(home(), 3);
        choose(waitFor(MainMenu3.class), index);
    }

    static String text(Form form, int index) {
        return ((StringItem) form.get(index)).getText();
    }

    @Test
    public void agentBalanceFromMainMenuAndReports() {
        // Path 0 opens the balance from main menu entry 4, path 1 from reports entry 2.
        for (int path = 0; path < 2; path++) {
            // Emptied first so the assertion after shows the balance was fetched again on each
            // path.
            BalanceStore.currentBalance = "";
            if (path == 0) {
                choose(home(), 4);
            } else {
                report(2);
            }
            AccountInfoForm info = waitFor(AccountInfoForm.class);
            assertEquals("901.00", text(info, 0));
            assertEquals("10.50", text(info, 1));
            assertEquals("901.00", BalanceStore.currentBalance);
        }
        // Gives the progress forms' animation threads time to end before every thread's stack is
        // searched.
        sleep(300);
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) { // each progress form's animation has ended
            for (int i = 0; i < stack.length; i++) {
                assertNotEquals(ProgressForm.class.getName(), stack[i].getClassName());
            }
        }
    }

    @Test
    public void searchFindsThePaymentAndShowsItsDetails() {
        choose(home(), 6);
        AccountSearchForm search = waitFor(AccountSearchForm.class);
        ((TextField) search.get(0)).setString(ACCOUNT);
        press(search, Commands.searchCommand);
        ItemListForm found = waitFor(ItemListForm.class);
        assertEquals(ACCOUNT, found.getTitle());
        // The result holds two items; item 1 is the payment row that details opens.
        assertEquals(2, found.size());
        touch(found, found.get(1));
        press(found, Commands.detailsCommand);
        PaymentForm details = waitFor(PaymentForm.class);
        assertEquals("Megafon Tajikistan", text(details, 0));
        assertEquals(ACCOUNT, text(details, 1));
        assertEquals("100.00", text(details, 2));
        assertEquals("99.00", text(details, 3));
        assertEquals(trn, text(details, 5));
        // The payment's label is beingConducted, unlike the postponedItem label of a postponed
        // one.
        assertEquals(text(BilingualStrings.beingConducted), details.get(6).getLabel());
    }

    @Test
    public void searchRefusesAnEmptyFieldAndReportsAnAccountWithoutPayments() {
        report(3);
        AccountSearchForm search = waitFor(AccountSearchForm.class);
        // An empty field raises fieldEmpty; an account with no payments then raises
        // numberNotFound.
        press(search, Commands.searchCommand);
        assertEquals(text(BilingualStrings.fieldEmpty), dismiss().getString());
        waitFor(AccountSearchForm.class);
        ((TextField) search.get(0)).setString("900000000");
        press(search, Commands.searchCommand);
        alert(text(BilingualStrings.numberNotFound));
    }

    @Test
    public void dailyReportWithAndWithoutBreakdown() {
        report(4);
        DateForm day = waitFor(DateForm.class);
        // The default selection lists rows: a ResultItem2 first, two items in all, with count 1,
        // amount 99.0 and fee 100.0.
        press(day, Commands.selectCommand);
        TotalsForm rows = waitFor(TotalsForm.class);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0) instanceof ResultItem2);
        assertEquals("1", TotalsForm.getCountText());
        assertEquals(99.0, TotalsForm.getTotalAmount(), 0);
        assertEquals(100.0, TotalsForm.getTotalFee(), 0);

        press(rows, Commands.backCommand);
        waitFor(DateForm.class);
        ((ChoiceGroup) day.get(2)).setSelectedIndex(1, true);
        press(day, Commands.selectCommand);
        TotalsForm totals = waitFor(TotalsForm.class);
        assertEquals(1, totals.size());
        assertEquals("1", TotalsForm.getCountText());
        assertEquals(99.0, TotalsForm.getTotalAmount(), 0);
        assertEquals(100.0, TotalsForm.getTotalFee(), 0);
    }

    @Test
    public void turnoverForAPeriodByProvider() {
        report(5);
        DatePeriodForm period = waitFor(DatePeriodForm.class);
        ((ChoiceGroup) period.get(3)).setSelectedIndex(3, true);
        press(period, Commands.selectCommand);
        ReportForm report = waitFor(ReportForm.class);
        assertEquals(2, report.size());
        assertTrue(report.get(0) instanceof InfoItem);
        assertEquals(100.0, ReportForm.getTotalFee(), 0);
        assertEquals(99.0, ReportForm.getTotalAmount(), 0);
    }

    /** 1.15 * 100.0 is 114.999... in floating point: the totals must not drop a diram. */
    @Test
    public void reportTotalsKeepTheLastDiram() {
        // Columns 2 and 3 carry 1.15 each; both forms must total exactly 1.15.
        String[][] rows = { { "411234567", "0", "1.15", "1.15" } };
        new TotalsForm(rows, null, null, null);
        assertEquals(1.15, TotalsForm.getTotalAmount(), 0);
        assertEquals(1.15, TotalsForm.getTotalFee(), 0);
        new ReportForm(rows);
        assertEquals(1.15, ReportForm.getTotalAmount(), 0);
        assertEquals(1.15, ReportForm.getTotalFee(), 0);
    }

    @Test
    public void cashHistoryOfTheDay() {
        report(6);
        press(waitFor(DatePickerForm.class), Commands.selectCommand);
        ItemsForm2 history = waitFor(ItemsForm2.class);
        // The day's cash history: two AmountItems and a BalanceItem, with totals 99.0 and 1000.0.
        assertEquals(3, history.size());
        assertTrue(history.get(0) instanceof AmountItem && history.get(1) instanceof AmountItem);
        assertTrue(history.get(2) instanceof BalanceItem);
        assertEquals(99.0, ItemsForm2.getFirstTotal(), 0);
        assertEquals(1000.0, ItemsForm2.getSecondTotal(), 0);
    }
}
