/*
 * Collects a numeric account number of up to 15 characters. On Search it shows a progress screen
 * and posts a SEARCH_PAY request for that number, while an empty field only raises an alert and
 * Back returns to the previous screen.
 */
package unnamed;

import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import zaldania.apps.light.Light;

public final class AccountSearchForm
        extends Form
        implements CommandListener {

    private TextField accountField;

    public AccountSearchForm() {
        super(BilingualStrings.paymentSearchAlias[Light.langId]);
        this.setCommandListener(this);
        this.addCommand(Commands.backCommand);
        this.addCommand(Commands.searchCommand);

        accountField = new TextField(BilingualStrings.personalAccountLabel[Light.langId], "", 15, TextField.NUMERIC);

        this.append(accountField);
    }

    public final void commandAction(Command c, Displayable d) {
        if (c == Commands.backCommand) {
            Navigator.goBack();
        } else if (c == Commands.searchCommand) {
            // Only the empty string is rejected here; the NUMERIC constraint on the field governs
            // what else can be typed. The alert stays up for 3000 ms.
            if ("".equals(accountField.getString())) {
                Navigator.showAlert(BilingualStrings.attention[Light.langId], BilingualStrings.fieldEmpty[Light.langId], 3000, AlertType.INFO);
            } else {
                // The progress form is set before the post starts, and the triggering command goes
                // along with the request.
                Navigator.getDisplay().setCurrent(new ProgressForm());
                XmlPostThread xmlThread = new XmlPostThread("http://gateway.example/xml.php", XmlRequests.searchPayRequest(accountField.getString()), c);
                xmlThread.start();
            }
        }
    }
}
