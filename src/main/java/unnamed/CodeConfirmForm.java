/*
 * Lets the agent confirm cancelling a payment by typing their numeric ID. The entry must equal
 * UserStore.agentId before a cancel request for PaymentForm.title is posted on a background
 * XmlPostThread. It follows NoticeForm in the cancel flow.
 */
package unnamed;

import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import zaldania.apps.light.Light;

public final class CodeConfirmForm extends Form implements CommandListener
{

	/**
	 * Numeric entry of at most 10 characters, compared as a string with the stored agent ID.
	 */
	private TextField codeField = new TextField(BilingualStrings.enterId[Light.langId], "", 10 ,TextField.NUMERIC);

	public CodeConfirmForm() 
	{
		super(BilingualStrings.cancelPaymentLabel[Light.langId]);
		append(codeField);
		setCommandListener(this);	
		addCommand(Commands.backCommand);
		addCommand(Commands.selectCommand);
	}

	public final void commandAction(Command command, Displayable displayable) 
	{
		if(command == Commands.backCommand)
			Navigator.goBack();
		else
		{
			// Empty input and a mismatch each show only a three-second alert and leave this form
			// on screen.
			if("".equals(codeField.getString()))
				Navigator.showAlert(BilingualStrings.error[Light.langId], BilingualStrings.fieldEmpty[Light.langId], 3000, AlertType.INFO);
			else if(!(codeField.getString().equals(UserStore.agentId)))
				Navigator.showAlert(BilingualStrings.error[Light.langId], BilingualStrings.wrongAgentId[Light.langId], 3000, AlertType.INFO);
			else if(codeField.getString().equals(UserStore.agentId))
			{
				// The progress screen is set before the thread starts, so the post runs while it
				// is displayed.
				Navigator.getDisplay().setCurrent(new ProgressForm());
				(new XmlPostThread("https://gateway.service.example/xml.php", XmlRequests.paymentCancelRequest(PaymentForm.title), command)).start();
			}
		}
	}

}
