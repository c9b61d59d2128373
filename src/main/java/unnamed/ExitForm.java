/*
 * Asks Yes or No before leaving the app. Yes calls exitMIDlet on the running MIDlet, which must be
 * a Light for the cast to succeed; No returns to the previous screen.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import zaldania.apps.light.Light;

public final class ExitForm extends Form implements CommandListener{


	  public ExitForm() 
	  {
		  super(BilingualStrings.exit[Light.langId]);
		  append(new StringItem("", BilingualStrings.exitPrompt[Light.langId]));
		  setCommandListener(this);	
		  addCommand(Commands.yesCommand);
		  addCommand(Commands.noCommand);
	  }	  

	  public final void commandAction(Command command, Displayable displayable) 
	  {
		  if(command == Commands.yesCommand)
		  {

				((Light) Navigator.getMidlet()).exitMIDlet();	
				// Returns at once so nothing further runs once exit has been requested.
				return;	   
		  }
		  else if(command == Commands.noCommand)
			Navigator.goBack();		  	  
	  }
	}
