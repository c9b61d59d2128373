/*
 * Shows a two-entry implicit list for messages: the first entry shows a progress screen and posts
 * a GET_SHORT_MESSAGE request built by XmlRequests, the second opens MainMenu, and Back clears
 * navigation history before showing MainMenu4.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import zaldania.apps.light.Light;

public final class AccountMenu
        extends List
        implements CommandListener {

    /**
     * Built once at class initialization, so the labels keep whatever language Light.langId held
     * at that moment.
     */
    private static final String[] menuItems = {
        BilingualStrings.readMessages[Light.langId],
        BilingualStrings.deleteMessages[Light.langId]
    };

    public AccountMenu() {
        super(BilingualStrings.messagesLabels[Light.langId], List.IMPLICIT, menuItems, null);
        this.setCommandListener(this);
        this.addCommand(Commands.backCommand);
        this.addCommand(Commands.selectCommand);
    }

    public final void commandAction(Command c, Displayable d) {
        if (c == Commands.backCommand) {
            Navigator.clearHistory();
            Navigator.showScreen(new MainMenu4());
        } else {
            // In an IMPLICIT list a selection fires List.SELECT_COMMAND, which reaches this branch
            // just as selectCommand does, so the selected index alone picks the action.
            switch (this.getSelectedIndex()) {
                case 0:
                    Navigator.getDisplay().setCurrent(new ProgressForm());
                    XmlPostThread xml = new XmlPostThread("http://gateway.example/xml.php", XmlRequests.getShortMessageRequest(), c);
                    xml.start();
                    break;
                case 1:
                    Navigator.showScreen(new MainMenu());
                    break;
                default:
            }
        }
    }
}
