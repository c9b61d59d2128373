/*
 * Shows the daily report. Given row data, it adds one ResultItem2 per row and sums column 2 as
 * amounts and column 3 as fees, truncated to cents. Given null data, it takes the count, sum and
 * earnings as strings. Either way a BalanceItem2 built with this form is appended last, and the
 * totals and count live in static fields read through the getters.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;

import zaldania.apps.light.Light;

public final class TotalsForm extends Form implements CommandListener, ItemStateListener 
{

	private static double totalAmount = 0.0;
	private static double totalFee = 0.0;
	private static String countText;

	public TotalsForm(String[][] reportData, String transactions, String sum, String earnings)
	{

		super(BilingualStrings.dailyReportLabel[Light.langId]);
		if(reportData != null)
		{
			TotalsForm.totalFee = 0.0;
			TotalsForm.totalAmount = 0.0;
			for(int i = 0; i < reportData.length; i++) 
			{
				// Columns are passed in the order 1, 0, 3, 2. Here column 2 is the amount and 3
				// the fee, the reverse of ReportForm.
				ResultItem2 item = new ResultItem2(reportData[i][1], reportData[i][0], reportData[i][3], reportData[i][2]);
				item.setLayout(Item.LAYOUT_VEXPAND | Item.LAYOUT_EXPAND
						| Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_NEWLINE_BEFORE);
				append(item);
				TotalsForm.totalAmount += Double.parseDouble(reportData[i][2]);
				TotalsForm.totalFee += Double.parseDouble(reportData[i][3]);
			}

			TotalsForm.totalAmount = (int)((TotalsForm.totalAmount + 0.00005) * 100.0) / 100.0;
			TotalsForm.totalFee = (int)((TotalsForm.totalFee + 0.00005) * 100.0) / 100.0;
			// The count is the number of rows received.
			TotalsForm.countText = String.valueOf(reportData.length);
			addRow();

		}
		else
		{
			// This path does not round, and sum and earnings must parse as doubles or construction
			// throws.
			TotalsForm.countText = transactions;
			TotalsForm.totalFee = Double.parseDouble(earnings);
			TotalsForm.totalAmount = Double.parseDouble(sum);
			addRow();
		}

		setItemStateListener(this);
		setCommandListener(this);
		addCommand(Commands.backCommand);
	}

	/**
	 * Call only after the static totals and count are set.
	 */
	private void addRow() 
	{
		BalanceItem2 balance = new BalanceItem2(this, "");
		append(balance);
	}

	public final void itemStateChanged(Item item) {
	}

	public final void commandAction(Command command, Displayable displayable) 
	{
		if(command == Commands.backCommand)
			Navigator.goBack();
	}


	static double getTotalFee() 
	{
		return TotalsForm.totalFee;
	}

	static String getCountText() 
	{
		return TotalsForm.countText;
	}

	static double getTotalAmount() 
	{
		return TotalsForm.totalAmount;

	}
}
