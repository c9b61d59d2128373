/*
 * Asks for the PIN before the main menu. An empty entry or one that differs from UserStore.pinCode
 * shows an alert on this form, a match moves to MainMenu4, and quit ends the MIDlet.
 */
package unnamed;

import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import zaldania.apps.light.Light;

public final class PinForm extends TextInputForm implements CommandListener {
	public PinForm() {
		super();
		inputField.setString("");
	}

	protected final void addCommands() {
		addCommand(Commands.quitCommand);
		addCommand(Commands.selectCommand);
	}

	public final void commandAction(Command c, Displayable s) {
            // No return follows the exit call, but the select check below cannot match the quit
            // command.
            if (c == Commands.quitCommand)
{
    Light midlet = (Light) Navigator.getMidlet();
	midlet.exitMIDlet();
}

		if (c == Commands.selectCommand) {
                if (inputField.getString().equals(""))
			    {
                            Navigator.showAlertOn(BilingualStrings.attention[Light.langId], BilingualStrings.fieldEmpty[Light.langId], 3000, AlertType.INFO, this);
                            return;
                            }
			// This is an exact string comparison with the PIN held in UserStore.
			if (!UserStore.pinCode.equals(inputField.getString())) {
                            Navigator.showAlertOn(BilingualStrings.error[Light.langId], BilingualStrings.wrongSecurityCode[Light.langId], 3000, AlertType.ERROR, this);
				return;
			}
			Navigator.replaceScreen(new MainMenu4());
		}
	}
}
