/*
 * Edits how many payments are kept and clears stored payments. The text field starts with
 * SysSettings.limit, and save writes a value back only if it is within 3 to 99. Delete passes the
 * chosen group index to PayStore.
 */
package unnamed;

import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import zaldania.apps.light.Light;

/**
 * Payment storage settings: number of kept payments and clearing of stored payments.
 */

public final class OptionsForm extends Form implements CommandListener {
	private TextField limitField;
	private ChoiceGroup clearGroup;

	/**
	 * The group's index order matters: 0 and 1 are passed to PayStore.deletePayments, and 2 means
	 * delete every record.
	 */
	private static final String[] clearNames = { BilingualStrings.postponedLabel[Light.langId],BilingualStrings.conducted[Light.langId], BilingualStrings.allLabel[Light.langId] };

	public OptionsForm() {
		super(BilingualStrings.paymentStorage[Light.langId]);
		this.setCommandListener(this);
                this.addCommand(Commands.backCommand); 
		this.addCommand(Commands.deleteCommand);
		this.addCommand(Commands.saveCommand);
		// Numeric input of at most three characters, so the longest entry is 999.
		limitField = new TextField(BilingualStrings.paymentCount[Light.langId], "", 3, TextField.NUMERIC);
		this.append(limitField);
		limitField.setString(String.valueOf(SysSettings.limit));
		clearGroup = new ChoiceGroup(BilingualStrings.clearPaymentsLabel[Light.langId], ChoiceGroup.EXCLUSIVE, clearNames, null);
		this.append(clearGroup);

	}

	public final void commandAction(Command c, Displayable d) {
		// There is no return here, but the later checks compare against other commands, so nothing
		// else runs.
		if (c == Commands.backCommand) {
			Navigator.goBack();
		}
		if (c == Commands.deleteCommand) {
                    // Choices 0 and 1 clear only payments of that kind. Choice 2 calls
                    // deleteAllRecords instead.
                    if (clearGroup.getSelectedIndex() != 2)
                        PayStore.deletePayments(clearGroup.getSelectedIndex());
                    else
                        PayStore.deleteAllRecords();
                    Navigator.goBack();
		}
		if (c == Commands.saveCommand) {
                    // The upper bound is checked first: "150" shows the maximum alert, while ""
                    // skips parsing here and fails the next check.
                    if (!"".equals(limitField.getString()) && Integer.parseInt(limitField.getString()) > 99)
                        {
                            Navigator.showAlert(BilingualStrings.attention[Light.langId], BilingualStrings.maxPaymentsLimit[Light.langId], 3000, AlertType.INFO);
                            return;
                        }
                    // An empty field or a value below 3, such as "2", shows the minimum alert.
                    // Only values from 3 to 99 reach the save below.
                    if ("".equals(limitField.getString()) || Integer.parseInt(limitField.getString()) < 3)
                    {
                        Navigator.showAlert(BilingualStrings.attention[Light.langId], BilingualStrings.minPaymentsLimit[Light.langId], 3000, AlertType.INFO);
                            return;
                    }
                    SysSettings.limit = Integer.parseInt(limitField.getString());
 		    SysSettings.save();
		    Navigator.goBack();
		}
	}
}
