/*
 * Chooses between default and own commission rates. The constructor preselects from
 * SysSettings.ownCommissions and shows Next for own rates or Save for defaults, and
 * itemStateChanged swaps those two commands as the choice changes. Next opens CategoryListMenu.
 * Save with the default choice clears own rates. Back and Save then return to
 * Navigator.currentScreen().
 */
package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;

import zaldania.apps.light.Light;

public final class ModeSelectForm extends Form implements CommandListener, ItemStateListener 
{
	
	private static final String[] modeNames = {BilingualStrings.defaultCommission[Light.langId], 
											   BilingualStrings.ownCommission[Light.langId]};
	
	private ChoiceGroup modeGroup = new ChoiceGroup("", Choice.EXCLUSIVE, modeNames, null);
	
	public ModeSelectForm() 
	{
		
		super(BilingualStrings.editServicesLabel[Light.langId]);
		append(modeGroup);
		
		// An exclusive group starts on index 0, so only the own-rates case needs an explicit
		// selection.
		if(SysSettings.ownCommissions)
		{
			modeGroup.setSelectedIndex(1, true);
			addCommand(Commands.nextCommand);
		} else {
			addCommand(Commands.saveCommand);
		}
		
		setItemStateListener(this);
		setCommandListener(this);		
		addCommand(Commands.backCommand);
		
	}	

	
	public final void itemStateChanged(Item item) {
		
		if(item == modeGroup)
		{
			if(modeGroup.getSelectedIndex() > 0) 
			{
				removeCommand(Commands.saveCommand);
				addCommand(Commands.nextCommand);
			} else {
				removeCommand(Commands.nextCommand);
				addCommand(Commands.saveCommand);
			}
		}
		
	}

	
	public final void commandAction(Command command, Displayable displayable) 
	{
								
		if(command != Commands.backCommand) 
		{
			if(command == Commands.nextCommand) 
			{ 	
				Navigator.getDisplay().setCurrent(new CategoryListMenu());
				return;
			} else if(command != Commands.saveCommand) {
				// Any command other than Back, Next or Save does nothing.
				return;
			}
			
			// Switching to defaults clears the flag, persists it and deletes the stored own
			// commissions, in that order.
			if(modeGroup.getSelectedIndex() == 0) 
			{
				
				SysSettings.ownCommissions = false;
				SysSettings.save();
				CommissionStore.clearCommis();
			}
		}
		
		Navigator.getDisplay().setCurrent(Navigator.currentScreen());
		
	}

}
