/*
 * Lists configuration rows for one category, sorted by the integer in column 7, below a fixed
 * localized first entry. Selecting a row opens PaymentForm3 for that row's provider id (column 1)
 * and name (column 2). Selecting the first entry opens PaymentForm3 with the whole table instead.
 * Back returns to a new CategoryListMenu.
 */
package unnamed;

import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import zaldania.apps.light.Light;

public final class HistoryList extends List implements CommandListener {

    private String[][] records;
    private String category;

    /**
     * Index 0 of the list is the fixed entry, so list index i+1 shows record row i.
     */
    public HistoryList(String[][] records, String category) {
        super(BilingualStrings.makePaymentsLabels[Light.langId], List.IMPLICIT);
        this.records = sortRecords(records);
        this.category = category;

        append(BilingualStrings.setForGroup[Light.langId], null);
        for (int i = 0; i < this.records.length; i++) {
            append(this.records[i][2], null);
        }
        setCommandListener(this);
        addCommand(Commands.backCommand);
        addCommand(Commands.nextCommand);
    }

    /**
     * Bubble-sorts the rows in place by the integer in column 7, in ascending order, and returns
     * the same array. A non-numeric value throws NumberFormatException. Example: keys 3,1,2 become
     * 1,3,2 at k=0 and 1,2,3 at k=1.
     */
    private static String[][] sortRecords(String[][] items) {
        String[] temp = new String[12];
        for (int i = 0; i < items.length; i++) {
            for (int k = 0; k < items.length - 1; k++) {
                if (Integer.parseInt(items[k][7]) > Integer.parseInt(items[k + 1][7])) {
                    for (int j = 0; j < 10; j++) {
                        temp[j] = items[k][j];
                        items[k][j] = items[k + 1][j];
                        items[k + 1][j] = temp[j];
                        System.out.println(temp[j]);
                    }
                }
            }
        }
        return items;
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == Commands.backCommand) {
            Navigator.getDisplay().setCurrent(new CategoryListMenu());
            return;
        }
        int index;
        // Rows after the first entry map back to a record by subtracting one from the list index.
        if ((index = getSelectedIndex()) > 0) {
            index--;
            System.out.println(records[index][2]);
            System.out.println(records[index][1]);
            // For provider ids "3014" and "760", an info alert is shown instead of opening the
            // payment form.
            if("3014".equals(records[index][1]) || "760".equals(records[index][1])) {
                Navigator.showAlert(records[index][2], BilingualStrings.commissionEditError[Light.langId], 3000, AlertType.INFO);
                return;
            }
            Navigator.getDisplay().setCurrent(new PaymentForm3(records[index][2], records[index][1], category, null));
            return;
        }
        // Reached only for the first entry. It passes that entry's label and the full record
        // table, with no provider id.
        Navigator.getDisplay().setCurrent(new PaymentForm3(getString(getSelectedIndex()), null, category, records));
    }


}
