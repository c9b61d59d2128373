/*
 * Shows a two-entry implicit list. Back returns through the Navigator, and any other command acts
 * on the selected entry. The labels are static, so they are fixed in the language active when the
 * class was first loaded.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import zaldania.apps.light.Light;

public final class MainMenu extends List implements CommandListener
{
	private static final String[] menuItems = {BilingualStrings.deleteAllMessages[Light.langId], BilingualStrings.deleteReadMessages[Light.langId]};

	public MainMenu()
	{
		super(BilingualStrings.messagesHeader[Light.langId], List.IMPLICIT, menuItems, null);
		this.setCommandListener(this);
                this.addCommand(Commands.backCommand);
                this.addCommand(Commands.selectCommand);
	}

	public final void commandAction(Command c, Displayable d)
	{
		if (c == Commands.backCommand && d == this)
		{
			Navigator.goBack();
			return;
		}

		// Any command other than back on this list lands here. Index 0 sets HistoryForm on the
		// display directly, and index 1 goes through Navigator.showScreen.
		switch (getSelectedIndex())
		{
			case 0:
				Navigator.getDisplay().setCurrent(new HistoryForm());
				break;
			case 1:
				Navigator.showScreen(new ConfirmForm());
				break;
		}
	}
}
