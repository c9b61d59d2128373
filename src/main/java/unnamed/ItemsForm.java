/*
 * Lists stored payment results and lets the user refresh their status or open one. Rows come from
 * a String[][] kept in a static field, and itemStateChanged records the title of the touched row.
 * The Details command looks that value up in column 2 to open a PaymentForm. Update reloads all
 * records from PayStore and posts a status request in a background thread.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;

import zaldania.apps.light.Light;

public final class ItemsForm extends Form implements CommandListener, ItemStateListener 
{
	
	private String selectedId;
	
	/**
	 * Static, so each new ItemsForm replaces the rows that any earlier instance uses for lookups.
	 */
	private static String[][] items;

	public ItemsForm(String[][] items) 
	{
		
		super(BilingualStrings.completedPaymentsAlias[Light.langId]);		
		setItemStateListener(this);
		setCommandListener(this);
		addCommand(Commands.backCommand);
		addCommand(Commands.updateCommand);
		addCommand(Commands.detailsCommand);
		
		ItemsForm.items = items;
		
		// Walks backwards, so the last row of the array appears first.
		for(int i = items.length - 1; i >= 0; i--) 
		{
			 	PaymentResultItem item = new PaymentResultItem(items[i][1], items[i][2], items[i][6], items[i][3], items[i][4], items[i][7], true);
			  	item.setLayout(Item.LAYOUT_VEXPAND | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_NEWLINE_BEFORE);
			  	append(item);
		}
		
	}

	
	public final void itemStateChanged(Item item) {
	
		if(item instanceof PaymentResultItem)  
		{
			selectedId = ((PaymentResultItem)item).getTitle();
			System.out.println(new StringBuffer().append("Change id -> ").append(selectedId).toString());
		}
		
	}

	
	public final void commandAction(Command command, Displayable displayable)
	{ 
		
		if(command == Commands.backCommand)
		{ 
			Navigator.goBack();
			return;
		} 
		
		if(command == Commands.updateCommand)
		{
			// When PayStore returns null, no request is sent and the form stays as it is.
			String[][] items = PayStore.loadAllRecords();
			
			if(items != null)
			{
					String length = String.valueOf(items.length);
					Navigator.getDisplay().setCurrent(new ProgressForm());
					XmlPostThread thread = null;
					thread = new XmlPostThread("http://gateway.service.example/xml.php", 
											    XmlRequests.statusRequest(items, length),
											    command);
					thread.start();
					return;
		  	}
		} else {
			// Reached for Details. With no selection, selectedId is null and no row matches. Each
			// matching row opens its own PaymentForm, with columns passed in the order 5, 6, 3, 4,
			// 2, 1, 7.
			for(int pair = 0; pair < ItemsForm.items.length; pair++)
			{
				if(ItemsForm.items[pair][2].equals(selectedId))
					Navigator.showScreen(new PaymentForm(ItemsForm.items[pair][5], ItemsForm.items[pair][6], 
												   ItemsForm.items[pair][3], ItemsForm.items[pair][4],  
												   ItemsForm.items[pair][2], ItemsForm.items[pair][1], 
												   ItemsForm.items[pair][7], true, true));
			}
		}
		
	}
		
}
