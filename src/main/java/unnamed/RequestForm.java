/*
 * Asks the user whether to update the configuration. Back returns to the screen Navigator reports
 * as current. Any other command shows a progress screen and starts a background thread that posts
 * the configuration request, passing along the command that triggered it.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import zaldania.apps.light.Light;

public final class RequestForm extends Form implements CommandListener
{	
	public RequestForm()
	{
		super(BilingualStrings.configLabel[Light.langId]);
		
		setCommandListener(this);
		addCommand(Commands.backCommand);
		addCommand(Commands.updateConfigurationCommand);
		
		append(new StringItem(BilingualStrings.updateConfigQuestion[Light.langId], null));
	}
	
	public final void commandAction(Command c, Displayable d)
	{
		if (c == Commands.backCommand)
		{
			Navigator.getDisplay().setCurrent(Navigator.currentScreen());
		}
		else
		{
			// The progress screen goes up before the thread starts, so it is on display while the
			// asynchronous post runs.
			Navigator.getDisplay().setCurrent(new ProgressForm());
			
			XmlPostThread t = new XmlPostThread("http://gate.example/xml.php", XmlRequests.getConfigRequest(), c);
			t.start();
		}
	}
}
