/*
 * Shows a title and one text result with only a Back command, which redisplays
 * Navigator.currentScreen().
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

public final class ResultForm
extends Form
implements CommandListener
{
    public ResultForm(String title, String text)
    {
        super(title);
        // A null text, as ResponseHandler sends for unmapped cancel codes, leaves the item empty.
        append(new StringItem("", text));
        setCommandListener(this);
        addCommand(Commands.backCommand);
    }

    public final void commandAction(Command command, Displayable disabled)
    {
        if (command == Commands.backCommand)
        {
            Navigator.getDisplay().setCurrent(Navigator.currentScreen());
        }
    }
}
