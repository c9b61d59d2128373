/*
 * Shows an implicit list of three information entries and opens the screen that matches the
 * selected index. Back clears the history and returns to a newly built main menu.
 */
package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import zaldania.apps.light.Light;

/**
 * Меню информации.
 */

public final class OptionsMenu extends List implements CommandListener {

	/** Заголовки меню. */
	private static final String[] labels = {
		BilingualStrings.briefHelp[Light.langId],
		BilingualStrings.briefProviders[Light.langId],
		BilingualStrings.briefNotations[Light.langId],
	};

	public OptionsMenu() {
		// labels is a static final array built once when the class initializes, so the entries
		// keep the language set at that moment.
		super(BilingualStrings.informationLabels[Light.langId], Choice.IMPLICIT, labels, null);
		setCommandListener(this);

		addCommand(Commands.backCommand);
		addCommand(Commands.selectCommand);
	}

	public final void commandAction(Command c, Displayable d) {
		if (c == Commands.backCommand) {
			// A new MainMenu4 re-reads the message count in its constructor.
			Navigator.clearHistory();
			Navigator.showScreen(new MainMenu4());
			return;
		}

		// Идентификатор текущего раздела.
		int itemId = getSelectedIndex();
			    
		switch (itemId) {
		case 0:
			Navigator.showScreen(new AboutForm());
			break;
		case 1:
			Navigator.showScreen(new OperatorListForm());
			break;
		case 2:
			Navigator.showScreen(new ResultIconsList());
			break;
		}
	}
}
