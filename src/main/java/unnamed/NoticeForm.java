/*
 * Asks the user to confirm cancelling a payment. Back returns to the previous screen, and any
 * other command (here only Yes) opens CodeConfirmForm, which asks for the agent ID before the
 * cancel request is sent.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import zaldania.apps.light.Light;

public final class NoticeForm extends Form implements CommandListener
{

	public NoticeForm() {
		super(BilingualStrings.cancelPaymentLabel[Light.langId]);
		append(new StringItem(BilingualStrings.cancelConfirmation[Light.langId], null));		
		setCommandListener(this);
		addCommand(Commands.backCommand);
		addCommand(Commands.yesCommand);
	}

	public final void commandAction(Command command, Displayable displayable) {

		if(command == Commands.backCommand)
			Navigator.goBack();
		else
			Navigator.getDisplay().setCurrent(new CodeConfirmForm());
	}

}
