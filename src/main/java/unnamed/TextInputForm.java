/*
 * Lets the user set a PIN of up to four digits in a masked numeric field, prefilled with the
 * stored UserStore.pinCode when one exists. Save writes the entry to UserStore, persists it and
 * goes back, while Back leaves without storing anything.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import zaldania.apps.light.Light;

public class TextInputForm
        extends Form
        implements CommandListener {

    public TextField inputField;

    public TextInputForm() {
        super(BilingualStrings.pinProtectionLabel[Light.langId]);
        setCommandListener(this);

        inputField = new TextField(BilingualStrings.enterNewPin[Light.langId], "", 4, TextField.NUMERIC | TextField.PASSWORD);
        this.append(inputField);
        if (UserStore.pinCode.length() > 0) {
            inputField.setString(UserStore.pinCode);
        }
        // Called last in the constructor. A subclass override runs before that subclass's own
        // field initializers, so it must not depend on them.
        addCommands();
    }

    protected void addCommands() {
        addCommand(Commands.backCommand);
        addCommand(Commands.saveCommand);
    }

    public void commandAction(Command c, Displayable d) {
        if (c == Commands.backCommand) {
            Navigator.goBack();
        }
        if (c == Commands.saveCommand) {
            UserStore.pinCode = inputField.getString();
            UserStore.save();
            Navigator.goBack();
        }
    }
}
