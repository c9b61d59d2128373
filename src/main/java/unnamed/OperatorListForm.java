/*
 * Lists mobile operators by name in an implicit list and opens a number-info screen for the chosen
 * one. The codes and names arrays are parallel, so the list position of a name is also the index
 * of its code. Back returns through Navigator.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import zaldania.apps.light.Light;

public final class OperatorListForm extends List implements CommandListener
{
	/**
	 * Must stay the same length and order as names; the list is built over codes.length and
	 * indexes names with it.
	 */
	private String [] codes = { "416", "438", "424", "474", "509", "455", "417", "684", "768", "1202", "810", "601", "600" };
	private String [] names = { "Babilon-M", "Beeline", "Megafon Tajikistan", "T-Cell(93***)", "T-Cell(92***)", "TK Mobile", "Babilon-NGN", "Telecom NGN", "Intercom NGN", "Eastera NGN", "Unicorp", "TajikMobile", "TajikUnicom"};
	
	public OperatorListForm()
	{
		super(BilingualStrings.aboutProviders[Light.langId], IMPLICIT);
		
		for (int i = 0; i < codes.length; ++i)
		{
			append(names[i], null);
		}
		
		setCommandListener(this);
		addCommand(Commands.backCommand);
		addCommand(Commands.selectCommand);
	}
	
	public final void commandAction(Command c, Displayable d)
	{
		if (c == Commands.backCommand)
		{
			Navigator.goBack();
		}
		else
		{
			// Every command other than back, including the select command, passes the chosen name
			// and the code at the same index.
			Navigator.showScreen(new NumberInfoForm(getString(getSelectedIndex()), codes[getSelectedIndex()]));
		}
	}
}
