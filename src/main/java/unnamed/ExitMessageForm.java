/*
 * Shows a message under the localized attention title. Its only command, Quit, ends the
 * application through the Light midlet obtained from Navigator.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import zaldania.apps.light.Light;

/**
 * Форма сообщений
 */
public final class ExitMessageForm extends Form implements CommandListener{

    public ExitMessageForm(String text){
        super(BilingualStrings.attention[Light.langId]);
        append(new StringItem("", text));
        setCommandListener(this);
        addCommand(Commands.quitCommand);
    }

    public final void commandAction(Command c, Displayable s){
        if (c == Commands.quitCommand){
            // The cast requires that Navigator holds a Light instance; any other MIDlet type would
            // throw ClassCastException.
            Light midlet = (Light) Navigator.getMidlet();
            midlet.exitMIDlet();
        }
    }
}
