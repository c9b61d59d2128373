package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

public final class MessageForm2 extends Form implements CommandListener {
		
	
	/**
	 * Building this form marks the message read. opId is matched against the stored message id
	 * column.
	 */
	public MessageForm2(String opId, String opName, String opTitle) {
        super(opName);
               
        append(new StringItem("", opTitle));
        
        // Пометка сообщения как прочитанного.
        MessageStore.updateMessage(opId);
    
        addCommand(Commands.backCommand);
        setCommandListener(this);
	}
	
	public final void commandAction(Command c, Displayable d) {
       
        // Leaves this form first, then opens the list.
        Navigator.goBack();
        PaymentListForm.open();
	}
}
