/*
 * Sets an own commission and saves it through CommissionStore. With a service code, the form also
 * shows a prefix field and stores that one service. Without a code, it applies the amount to every
 * row of records, or, for group "0", to the services of categories 1 to 9 loaded from ConfigStore.
 * After any save it turns on SysSettings.ownCommissions and persists it. Every command then
 * returns to the screen that was current when the form was built.
 */
package unnamed;

import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import zaldania.apps.light.Light;

/**
 * Own commission editor: with a code, the commission and prefix of that one service; without, one
 * commission for every service of records, or of every category for group "0".
 */
public final class PaymentForm3 extends Form implements CommandListener {

    private String code;
    private String group;
    private String[][] records;
    private Displayable previous;
    private TextField commissionField;
    private TextField prefixField;

    public PaymentForm3(String title, String code, String group, String[][] records) {
        super(title);
        this.code = code;
        this.group = group;
        this.records = records;
        // Captured in the constructor, so both back and save return to the screen that was shown
        // before this form.
        previous = Navigator.getDisplay().getCurrent();
        // Holds at most 5 characters in decimal input mode.
        commissionField = new TextField(BilingualStrings.commissionLabel[Light.langId], "", 5, TextField.DECIMAL);
        append(commissionField);
        if (code != null) {
            prefixField = new TextField(BilingualStrings.prefix[Light.langId], "", 20, TextField.ANY);
            append(prefixField);
        }
        setCommandListener(this);
        addCommand(Commands.backCommand);
        addCommand(Commands.saveCommand);
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == Commands.saveCommand) {
            String amount = commissionField.getString();
            // An empty commission stops the save, and the form stays under the alert.
            if ("".equals(amount)) {
                Navigator.showAlertOn(BilingualStrings.attention[Light.langId], BilingualStrings.fieldEmpty[Light.langId], 3000, AlertType.INFO, this);
                return;
            }
            if (code != null) {
                String prefix = prefixField.getString();
                // An empty prefix is stored as "0", the same prefix both bulk paths write.
                saveCommission(code, amount, "".equals(prefix) ? "0" : prefix);
            } else if ("0".equals(group)) {
                for (int category = 1; category <= 9; category++) {
                    // A category with no stored config gives null, and saveCommissions saves
                    // nothing for it.
                    saveCommissions(ConfigStore.loadConfig(category, null), amount);
                }
            } else {
                saveCommissions(records, amount);
            }
            SysSettings.ownCommissions = true;
            SysSettings.save();
        }
        Navigator.getDisplay().setCurrent(previous);
    }

    private static void saveCommissions(String[][] services, String amount) {
        // Column 1 of each row is taken as the service id; a null array saves nothing.
        for (int i = 0; services != null && i < services.length; i++) {
            saveCommission(services[i][1], amount, "0");
        }
    }

    private static void saveCommission(String pid, String amount, String prefix) {
        // The values travel through static fields of CommissionStore, so all three must be set
        // before saveCommis runs.
        CommissionStore.commisId = pid;
        CommissionStore.commisAmount = amount;
        CommissionStore.commisPrefix = prefix;
        CommissionStore.saveCommis();
    }
}
