/*
 * Confirmation screen for deleting every message on the server. No puts the navigator's current
 * screen back on display without a request. Yes shows a progress screen and posts the delete-all
 * request on its own thread.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import zaldania.apps.light.Light;

/**
 * Asks before all messages are deleted on the server.
 */
public final class HistoryForm extends Form implements CommandListener {

    public HistoryForm() {
        super(BilingualStrings.deleteAllLabel[Light.langId]);
        setCommandListener(this);
        append(BilingualStrings.confirmDeleteAllPrompt[Light.langId]);
        addCommand(Commands.noCommand);
        addCommand(Commands.yesCommand);
    }

    public final void commandAction(Command command, Displayable disp) {
        if (command == Commands.noCommand) {
            Navigator.getDisplay().setCurrent(Navigator.currentScreen());
            return;
        }
        // Only yes sends the request; no other command is acted on.
        if (command == Commands.yesCommand) {
            Navigator.getDisplay().setCurrent(new ProgressForm());
            new XmlPostThread("http://gate.payments.example/xml.php", XmlRequests.deleteAllMessageRequest(), command).start();
        }
    }
}
