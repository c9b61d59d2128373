/*
 * Collects a terminal number, login and password, filled in from UserStore when records exist.
 * Save or enter writes the values and a password hash into UserStore's fields. It then shows a
 * ProgressForm and posts a config request on an XmlPostThread.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import zaldania.apps.light.Light;

public class RegistrationForm extends Form implements CommandListener
{
    /**
     * Numeric input of at most 10 characters. The login and password fields allow 20 characters of
     * any kind.
     */
    public TextField phoneField = new TextField(BilingualStrings.terminalNumber[Light.langId], "", 10, TextField.NUMERIC);
    public TextField nameField = new TextField(BilingualStrings.loginPrompt[Light.langId], "", 20, TextField.ANY);
    public TextField passwordField = new TextField(BilingualStrings.passwordPrompt[Light.langId], "", 20, TextField.PASSWORD);
    private Hasher registrar;
    private String hash;

    public RegistrationForm()
    {
        super(BilingualStrings.authParamsLabel[Light.langId]);
        this.append(phoneField);
        this.append(nameField);
        this.append(passwordField);
        this.setCommandListener(this);
        addCommands();

        if (UserStore.hasRecords())
        {
            phoneField.setString(UserStore.terminalNumber);
            nameField.setString(UserStore.login);
            passwordField.setString(UserStore.password);
        }
    }

    /**
     * Protected, so subclasses can change the command set. Enter is handled below but not added
     * here.
     */
    protected void addCommands()
    {
        this.addCommand(Commands.backCommand);
        this.addCommand(Commands.saveCommand);
    }

    public void commandAction(Command c, Displayable d)
    {
        // There is no return here, but back cannot also match save or enter.
        if (c == Commands.backCommand)
        {
            Navigator.goBack();
        }

        if (c == Commands.saveCommand || c == Commands.enterCommand)
        {
            // A new Hasher is made for each save, and the password string is fed to it before
            // digest.
            registrar = new Hasher();
            registrar.update(passwordField.getString());
            hash = registrar.digest();
            // The fields are set in UserStore before the request starts, so the request can build
            // on these new values.
            UserStore.terminalNumber = phoneField.getString();
            UserStore.login = nameField.getString();
            UserStore.password = passwordField.getString();
            UserStore.passwordHash = hash;

            Navigator.getDisplay().setCurrent(new ProgressForm());
            XmlPostThread thread = new XmlPostThread("http://gate.example/xml.php", XmlRequests.getConfigRequest(), c);
            thread.start();
        }
    }
}
