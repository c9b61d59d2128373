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
	private ChoiceGroup languageGroup;

	private static final String[] languageNames = { BilingualStrings.postponedLabel[Light.langId],BilingualStrings.conducted[Light.langId], BilingualStrings.allLabel[Light.langId] };

	public OptionsForm() {
		super(BilingualStrings.paymentStorage[Light.langId]);
		this.setCommandListener(this);
                this.addCommand(Commands.backCommand); 
		this.addCommand(Commands.deleteCommand);
		this.addCommand(Commands.saveCommand);
		limitField = new TextField(BilingualStrings.paymentCount[Light.langId], "", 3, TextField.NUMERIC);
		this.append(limitField);
		limitField.setString(String.valueOf(SysSettings.limit));
		languageGroup = new ChoiceGroup(BilingualStrings.clearPaymentsLabel[Light.langId], ChoiceGroup.EXCLUSIVE, languageNames, null);
		this.append(languageGroup);

	}

	public final void commandAction(Command c, Displayable d) {
		if (c == Commands.backCommand) {
			Navigator.goBack();
		}
		if (c == Commands.deleteCommand) {
                    if (languageGroup.getSelectedIndex() != 2)
                        PayStore.deletePayments(languageGroup.getSelectedIndex());
                    else
                        PayStore.deleteAllRecords();
                    Navigator.goBack();
		}
		if (c == Commands.saveCommand) {
                    if (!"".equals(limitField.getString()) && Integer.parseInt(limitField.getString()) > 99)
                        {
                            Navigator.showAlert(BilingualStrings.attention[Light.langId], BilingualStrings.maxPaymentsLimit[Light.langId], 3000, AlertType.INFO);
                            return;
                        }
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
