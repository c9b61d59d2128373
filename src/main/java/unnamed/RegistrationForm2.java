package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import zaldania.apps.light.Light;

/**
 * The first-start form: RegistrationForm with quit in place of back and enter in place of save.
 */
public final class RegistrationForm2 extends RegistrationForm {

    protected final void addCommands() {
        this.addCommand(Commands.quitCommand);
        this.addCommand(Commands.enterCommand);
    }

    public final void commandAction(Command c, Displayable d) {
        if (c == Commands.quitCommand) {
            Light midlet = (Light) Navigator.getMidlet();
            midlet.exitMIDlet();
            return;
        }
        super.commandAction(c, d);
    }
}
