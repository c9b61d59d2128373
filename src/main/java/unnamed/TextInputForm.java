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
        super(Texts.textInputTitle[Light.langId]);
        setCommandListener(this);

        inputField = new TextField(Texts.textInputLabel[Light.langId], "", 4, TextField.NUMERIC | TextField.PASSWORD);
        this.append(inputField);
        if (Settings.surname.length() > 0) {
            inputField.setString(Settings.surname);
        }
        addCommands();
    }

    protected void addCommands() {
        addCommand(Commands.backCommand);
        addCommand(Commands.saveCommand);
    }

    public void commandAction(Command c, Displayable d) {
        if (c == Commands.backCommand) {
            ScreenManager.goBack();
        }
        if (c == Commands.saveCommand) {
            Settings.surname = inputField.getString();
            Settings.save();
            ScreenManager.goBack();
        }
    }
}
