/*
 * Shows a turnover report: one InfoItem per row, with a CounterItem built from the same data
 * appended last. While adding rows, the constructor sums column 2 as fees and column 3 as amounts
 * into static totals truncated to cents. getTotalFee and getTotalAmount return those totals.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;

import zaldania.apps.light.Light;

public final class ReportForm extends Form implements CommandListener 
{
	
	/**
	 * Static and reset by every new ReportForm, so the getters report the most recently built
	 * report. An empty report leaves both totals at 0.0.
	 */
	private static double totalAmount = 0.0;
	private static double totalFee = 0.0;

	public ReportForm(String[][] reportData)
	{
		super(BilingualStrings.turnoverLabel[Light.langId]);
		ReportForm.totalAmount = 0.0;
		ReportForm.totalFee = 0.0;
		
		for(int i = 0; i < reportData.length; i++) 
		{
			InfoItem item = new InfoItem(reportData[i][0], reportData[i][1], reportData[i][2], reportData[i][3]);
			item.setLayout(Item.LAYOUT_VEXPAND | Item.LAYOUT_EXPAND
					| Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_NEWLINE_BEFORE);
			append(item);
			ReportForm.totalFee += Double.parseDouble(reportData[i][2]);
			ReportForm.totalAmount += Double.parseDouble(reportData[i][3]);
		}
		
		// Truncates to cents: 12.349 gives (int)1234.90005 = 1234, which becomes 12.34.
		ReportForm.totalAmount = (int)((ReportForm.totalAmount + 0.00005) * 100.0) / 100.0;
		ReportForm.totalFee = (int)((ReportForm.totalFee + 0.00005) * 100.0) / 100.0;
		CounterItem item = new CounterItem(this, "", reportData);
		item.setLayout(Item.LAYOUT_VEXPAND | Item.LAYOUT_EXPAND
				| Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_NEWLINE_BEFORE);
		append(item);
		
		setCommandListener(this);
		addCommand(Commands.backCommand);
	}

	
	public final void commandAction(Command command, Displayable displayable) 
	{
		
		if(command == Commands.backCommand)
			Navigator.goBack();
		
	}
	
	static double getTotalFee() 
	{
		return ReportForm.totalFee;
	}

	static double getTotalAmount() 
	{
		return ReportForm.totalAmount;
	}

}
