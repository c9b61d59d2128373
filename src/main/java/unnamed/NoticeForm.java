package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import zaldania.apps.light.Light;

public final class NoticeForm extends Form implements CommandListener
{

	public NoticeForm() {
		super(Strings.cancelPaymentLabel[Light.langId]);
		append(new StringItem(Strings.cancelConfirmation[Light.langId], null));		
		setCommandListener(this);
		addCommand(Commands.backCommand);
		addCommand(Commands.cancelCommand);
	}

	public final void commandAction(Command command, Displayable displayable) {

		if(command == Commands.backCommand)
			Nav.goBack();
		else
			Nav.getDisplay().setCurrent(new CodeConfirmForm());
	}

}
