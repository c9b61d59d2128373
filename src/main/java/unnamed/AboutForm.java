package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import zaldania.apps.light.Light;

public final class AboutForm extends Form implements CommandListener {

    public AboutForm() {
        super(Strings.briefHelpLabel[Light.langId]);
        /* Set commands and get notifications on them. */
        this.setCommandListener(this);
        /* Back command. */
        this.addCommand(Commands.backCommand);
        /* Insert labels and their values. */
        StringItem tmp = null;
        /* Agent ID. */
        tmp = new StringItem(Strings.agentId[Light.langId], UserStore.address);
        this.append(tmp);
        /* Agent name. */
        tmp = new StringItem(Strings.agentName[Light.langId], UserStore.email);
        this.append(tmp);
        /* Terminal version. */
        tmp = new StringItem(Strings.terminalVersion[Light.langId], "3.0.0");
        this.append(tmp);
        /* Bank support phone. */
        tmp = new StringItem(Strings.callCentre[Light.langId], Strings.supportPhone[Light.langId]);
        this.append(tmp);
        /* System name. */
        tmp = new StringItem(Strings.zaldaNiaSystem[Light.langId], "");
        this.append(tmp);
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == Commands.backCommand) {
            Nav.goBack();
        }
    }
}
