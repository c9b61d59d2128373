/*
 * Asks whether to delete read messages. On yes, it counts the rows of PaymentListForm.items whose
 * first column is "1". When there are any, it starts an XmlPostThread with a request built from
 * all rows and that count, and passes the command along.
 */
package unnamed;

import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import zaldania.apps.light.Light;

public final class ConfirmForm extends Form implements CommandListener {

    public ConfirmForm() {
        super(BilingualStrings.deleteReadMessages[Light.langId]);
        setCommandListener(this);
        append(BilingualStrings.confirmDeleteReadPrompt[Light.langId]);
        addCommand(Commands.noCommand);
        addCommand(Commands.yesCommand);
    }

    public final void commandAction(Command command, Displayable disp) {
        if (command == Commands.noCommand) {
            Navigator.goBack();
            return;
        }
        if (command == Commands.yesCommand) {
            int count = 0;
            if (PaymentListForm.items != null) {
                if (PaymentListForm.items.length > 0) {
                    String[][] messages = PaymentListForm.items;
                    for (int i = 0; i < messages.length; ++i) {
                        if ("1".equals(messages[i][0])) {
                            ++count;
                        }
                    }
                    if (count > 0) {
                        XmlPostThread thread;
                        thread = new XmlPostThread("http://gate.payments.example/xml.php",
                                XmlRequests.doneShortMessageRequest(messages, null, count), command);
                        thread.start();
                        return;
                    }
                }
                else {
                    // A non-null but empty list returns here with this form still shown.
                    return;
                }
            }
            // Reached when items is null or no row is marked. Going back first makes the alert
            // appear over the previous screen, because showAlert targets whatever is now on top of
            // Navigator's history.
            Navigator.goBack();
            Navigator.showAlert(getTitle(), BilingualStrings.noReadMessages[Light.langId],
                    3000, AlertType.INFO);
        }
    }
}
