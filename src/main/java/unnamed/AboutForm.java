/*
 * Builds a read-only screen of label and value pairs and returns to the previous screen through
 * Navigator when Back is pressed. Each label comes from a BilingualStrings array indexed by
 * Light.langId. The values come from UserStore's agent fields, a fixed version string, a
 * per-language support phone and an empty system name.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import zaldania.apps.light.Light;

public final class AboutForm extends Form implements CommandListener {

    public AboutForm() {
        // The title and every label below index their arrays with Light.langId, so that index must
        // be in range for each array used here.
        super(BilingualStrings.briefHelpLabel[Light.langId]);
        /* Set commands and get notifications on them. */
        this.setCommandListener(this);
        /* Back command. */
        this.addCommand(Commands.backCommand);
        /* Insert labels and their values. */
        StringItem tmp = null;
        /* Agent ID. */
        tmp = new StringItem(BilingualStrings.agentId[Light.langId], UserStore.agentId);
        // Items appear on the form in the order they are appended, so reordering these calls
        // reorders the screen.
        this.append(tmp);
        /* Agent name. */
        tmp = new StringItem(BilingualStrings.agentName[Light.langId], UserStore.agentName);
        this.append(tmp);
        /* Terminal version. */
        tmp = new StringItem(BilingualStrings.terminalVersion[Light.langId], "3.0.0");
        this.append(tmp);
        /* Bank support phone. */
        tmp = new StringItem(BilingualStrings.callCentre[Light.langId], BilingualStrings.supportPhone[Light.langId]);
        this.append(tmp);
        /* System name. */
        tmp = new StringItem(BilingualStrings.paymentSystemName[Light.langId], "");
        this.append(tmp);
    }

    /**
     * Only Back is handled, so any other command delivered to this form does nothing.
     */
    public final void commandAction(Command command, Displayable displayable) {
        if (command == Commands.backCommand) {
            Navigator.goBack();
        }
    }
}
