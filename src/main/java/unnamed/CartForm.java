/*
 * Lists postponed payments as PaymentResultItem rows and acts on them: paying one, paying all,
 * deleting one, clearing all or opening details. The constructor keeps the rows in the static
 * items array and sums their amounts. itemStateChanged records the selected row, and commandAction
 * finds rows in items by that selection. Payments go out as XML requests on an XmlPostThread while
 * a ProgressForm is shown. Deletions go through PayStore before the form is rebuilt or left.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;

import zaldania.apps.light.Light;

public final class CartForm extends Form implements CommandListener, ItemStateListener {
	/**
	 * Static, so it is shared by all instances, and each new CartForm overwrites it with its own
	 * rows. Each row is a string array read by column index.
	 */
	private static String[][] items;
	/**
	 * Sum of column 4 over all rows, parsed with Double.parseDouble. A non-numeric amount throws
	 * out of the constructor.
	 */
	private double total;
	private String totalText; 
        /**
         * Compared with column 2 of each row. It stays null until an item reports a change, so
         * before that pay and details match nothing.
         */
        private String selectedId = null;

	public CartForm(String[][] paymentLog) { 
		super(BilingualStrings.postponedPayments[Light.langId]);
		this.setItemStateListener(this);
		this.setCommandListener(this);
		this.addCommand(Commands.backCommand);
		this.addCommand(Commands.payCommand);
		this.addCommand(Commands.payAllCommand);
		this.addCommand(Commands.deleteSelectedCommand);
		this.addCommand(Commands.clearAllCommand);
                this.addCommand(Commands.detailsCommand);
		items = paymentLog;
		for (int i = 0; i < paymentLog.length; i++) {
			PaymentResultItem item = new PaymentResultItem(paymentLog[i][1], paymentLog[i][2], paymentLog[i][6], paymentLog[i][3],paymentLog[i][4], paymentLog[i][7], true); 
			item.setLayout(Item.LAYOUT_NEWLINE_BEFORE | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_EXPAND | Item.LAYOUT_VEXPAND);
			// The amounts 10.5 and 20 give a total of 30.5. The total is only computed here, so a
			// changed list needs a new CartForm.
			total += Double.parseDouble(paymentLog[i][4]);
			this.append(item);
		}
	}
	
        /**
         * Only PaymentResultItem changes update the selection. Its title is used as the key for
         * later lookups.
         */
        public final void itemStateChanged(Item item) { 
			if (item instanceof PaymentResultItem)
                		selectedId = ((PaymentResultItem) item).getTitle();
        }
	
	public final void commandAction(final Command c, final Displayable d) {
		if  (c == Commands.backCommand) { 
			Navigator.goBack();
			return;
		}
                else if (c == Commands.payCommand) {
                    // The loop does not stop at the first match. Each row whose column 2 equals
                    // selectedId starts its own request.
                    for (int index = 0; items.length > index; index++)
 		    {
			if (items[index][2].equals(selectedId))
			    {
                                Calendar cal = Calendar.getInstance();
		 		Date createdDate = new Date();
                                // Column 7 holds a time in milliseconds, which Calendar splits
                                // into fields.
                                createdDate.setTime(Long.parseLong(items[index][7]));
				cal.setTime(createdDate);
                                String year = String.valueOf(cal.get(Calendar.YEAR));
                                int month = cal.get(Calendar.MONTH);
                                // Calendar.MONTH counts from zero, so one is added to get a month
                                // from 1 to 12.
                                month += 1;
 	                        // Each field is padded to two digits, so month 3 becomes "03" and
 	                        // 9:07:04 becomes "090704".
 	                        String monthAsString = month < 10
                            		? new StringBuffer().append("0").append(month).toString()
                            		: String.valueOf(month);
		                String day = cal.get(Calendar.DATE) < 10
                            		? new StringBuffer().append("0")
                                    	.append(cal.get(Calendar.DATE)).toString()
                            		: String.valueOf(cal.get(Calendar.DATE));
                		String hours = cal.get(Calendar.HOUR_OF_DAY) < 10
                            	? new StringBuffer().append("0")
                                    .append(cal.get(Calendar.HOUR_OF_DAY)).toString()
                            	: String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
                		String minutes = cal.get(Calendar.MINUTE) < 10
                            	? new StringBuffer().append("0")
                                    .append(cal.get(Calendar.MINUTE)).toString()
                            	: String.valueOf(cal.get(Calendar.MINUTE));
                		String seconds = cal.get(Calendar.SECOND) < 10
                            	? new StringBuffer().append("0")
                                    .append(cal.get(Calendar.SECOND)).toString()
                            	: String.valueOf(cal.get(Calendar.SECOND));
                                Navigator.getDisplay().setCurrent(new ProgressForm());
				// The parts join as year, month, day, hour, minute, second with no separators,
				// giving 14 characters for a four-digit year.
				String timeStamp = year + monthAsString + day + hours + minutes + seconds;
                                Navigator.getDisplay().setCurrent(new ProgressForm());
 		  		// The selected row's columns 2 to 7 and the timestamp go into a single-payment
 		  		// request with count "1". The command is passed so the thread gets it.
 		  		XmlPostThread thread = new XmlPostThread("https://gate.example/xml.php", XmlRequests.payRequest(null, "1", items[index][3], items[index][2], items[index][3], items[index][4], items[index][5], items[index][6], "", timeStamp), c);
			  	thread.start();
			    }
  		    }
	   	}
                else if (c == Commands.deleteSelectedCommand)
		{ 
										
		// Removes entries matching the selected key, then reloads the list from PayStore.
		PayStore.deleteByAccount(selectedId);
                items = PayStore.loadRecords(0,-90, 0);
                // A null result means no postponed payments are left, so the form closes and an
                // alert says so. Otherwise a fresh CartForm with the reloaded rows takes this
                // screen's place.
                if (items == null)
                    {
                    Navigator.goBack();
                    Navigator.showAlert(BilingualStrings.attention[Light.langId], BilingualStrings.noPostponedPayments[Light.langId], 3000, AlertType.INFO);
                    }
                else
                    Navigator.replaceScreen(new CartForm(items));
				return;
		}
		else if (c == Commands.payAllCommand)
		{
		// Pay-all sends every row in items, with the row count and the stored total as strings.
		String itemsToPay = String.valueOf(items.length);
		totalText = String.valueOf(total);
 		Navigator.getDisplay().setCurrent(new ProgressForm());
 		XmlPostThread thread = new XmlPostThread("https://gate.example/xml.php", XmlRequests.payRequest(items, itemsToPay, totalText, null, null, null, null, null, null, null), c);
	  	thread.start();
	        }
                else if (c == Commands.clearAllCommand)
		{
		    // Clears the payments of kind 0 through PayStore, then leaves the form with the same
		    // alert as an empty list.
		    PayStore.deletePayments(0);
 		    Navigator.goBack();
                    Navigator.showAlert(BilingualStrings.attention[Light.langId], BilingualStrings.noPostponedPayments[Light.langId], 3000, AlertType.INFO);
                }
	        else if (c == Commands.detailsCommand)
 	        {
		    // Opens a PaymentForm for each row matching the selection, passing its columns in a
		    // different order than the list item uses.
		    for (int index = 0; items.length > index; index++)
 		        {
 			if (items[index][2].equals(selectedId))
 			    {
			    Navigator.showScreen(new PaymentForm(items[index][5],items[index][6],items[index][3] ,items[index][4] ,items[index][2], items[index][1], items[index][7], true,false));
 		  	    }
 		    }
                }

	}
}
