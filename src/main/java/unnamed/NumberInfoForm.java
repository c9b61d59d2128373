/*
 * Shows a fixed set of details for one numeric code: number prefix, number length, call-centre
 * contact and, for some codes, a short number. The switch picks the values, then they are appended
 * as labelled StringItems. Any command closes the form.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import zaldania.apps.light.Light;

/**
 * Информация по мобильным операторам, включая контакты и номера.
 */

public final class NumberInfoForm extends Form implements CommandListener {
	public NumberInfoForm(String title, String mnc) {
		super(title);

		// All four start as null. The switch fills them only for the listed codes, and shortNumber
		// only for some of them.
		String prefix = null;
		String length = null;
		String callCentre = null;
		String shortNumber = null;
                
		// mnc must parse as an int. Otherwise Integer.parseInt throws NumberFormatException out of
		// the constructor.
		switch (Integer.parseInt(mnc)) {
		case 417:
			prefix = "44";
			length = "9";
			callCentre = "(992 44) 600 60 60";
			break;
		case 424:
			prefix = "90";
			length = "9";
			callCentre = "(992 90) 770-05-00";
			shortNumber = "500";
			break;
		case 455:
			prefix = "95";
			length = "9";
			callCentre = "(992 95) 100-00-00";
			break;
		case 474:
			// Some codes list several prefixes and ranges as one display string instead of a
			// single prefix.
			prefix = "93, 501 - 506";
			length = "9";
			callCentre = "(992 93) 505-00-00";
			shortNumber = "550";
			break;
		case 509:
			prefix = "92,507 - 509";
			length = "9";
			callCentre = "(992 92) 777-77-77";
			shortNumber = "0707";
			break;
		case 601:
			prefix = "378, 338, 318, 328,998";
			length = "9";
			callCentre = "(992 37) 880 00 14/999999999";
			break;
		case 810:
			prefix = "61";
			length = "9";
			callCentre = "(992 61) 100 00 00";
			break;
		case 1202:
			prefix = "43";
			length = "9";
			callCentre = "(992 43) 377 01 23";
			break;
                case 416:
			prefix = "918, 98";
			length = "9";
			callCentre = "(992 918) 61-61-61";
			shortNumber = "2006";
			break;  
                case 438:
			prefix = "919, 915, 917";
			length = "9";
			callCentre = "(992 372) 29-06-11";
			shortNumber = "0611";
			break;                        
                case 600:
			prefix = "47";
			length = "9";
			callCentre = "(992 47) 441 00 06";
			break;     
                case 684:
			prefix = "48";
			length = "9";
			callCentre = "(992 48) 701 00 28";
			break;     
                case 768:
			prefix = "42";
			length = "9";
			callCentre = "(992 42) 780 01 01";
			break;    
                    
                                              
		}

		this.append(new StringItem(BilingualStrings.prefix[Light.langId], prefix));
		// The length is shown with a language-dependent suffix, so "9" plus the suffix reads as
		// nine digits.
		this.append(new StringItem(BilingualStrings.numberLength[Light.langId], length + BilingualStrings.digitsSuffix[Light.langId]));
		this.append(new StringItem(BilingualStrings.callCentre[Light.langId], callCentre));
		// The short-number line is appended only for codes that set it.
		if (shortNumber != null)
			this.append(new StringItem(BilingualStrings.shortNumber[Light.langId], shortNumber));
		this.setCommandListener(this);
		this.addCommand(Commands.backCommand);
	}

	/**
	 * Every command, including back, just returns to the previous screen.
	 */
	public final void commandAction(Command c, Displayable d) {
		Navigator.goBack();
	}
}
