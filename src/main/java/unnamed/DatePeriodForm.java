/*
 * Collects a date range, a dispute type and a payment-status filter for a turnover report, then
 * posts a report request in a background XmlPostThread. The constructor builds two date fields
 * preset to today and two exclusive choice groups. On Select, commandAction formats both dates
 * with formatDate and maps the status choice to the code the request expects.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import zaldania.apps.light.Light;

public final class DatePeriodForm extends Form implements CommandListener 
{
	
	private DateField fromDate;
	private DateField toDate;
	private Date today;
	
	private ChoiceGroup periodGroup;
	/**
	 * Order matters: commandAction maps indices 0 to 2 to codes 1 to 3, and the last entry, index
	 * 3, to 0.
	 */
	private static final String[] periodNames = {BilingualStrings.completedLabel[Light.langId], 
												 BilingualStrings.cancelledLabel[Light.langId], 
												 BilingualStrings.notCompletedLabel[Light.langId], 
												 BilingualStrings.allPaymentsLabel[Light.langId]};	
	
	private ChoiceGroup typeGroup;
	/**
	 * The selected index, 0 or 1, is sent unchanged as the type value.
	 */
	private static final String[] typeNames = {BilingualStrings.disputeByProvider[Light.langId], BilingualStrings.disputeByDate[Light.langId]};
	
	public DatePeriodForm() 
	{
		
		super(BilingualStrings.turnoverLabel[Light.langId]);
		setCommandListener(this);
		addCommand(Commands.backCommand);
		addCommand(Commands.selectCommand);
		
		fromDate = new DateField(BilingualStrings.dateFrom[Light.langId], DateField.DATE);
		toDate = new DateField(BilingualStrings.dateTo[Light.langId], DateField.DATE);
		
		append(fromDate);
		append(toDate);
		
		// Both fields start at the current date, so Select without edits requests a single-day
		// range.
		today = new Date(System.currentTimeMillis());
		
		fromDate.setDate(today);
		toDate.setDate(today);
		
		System.out.println(fromDate.getDate());
		System.out.println(toDate.getDate());
		
		typeGroup = new ChoiceGroup("", Choice.EXCLUSIVE, typeNames, null);
		periodGroup = new ChoiceGroup("", Choice.EXCLUSIVE, periodNames, null);
		
		append(typeGroup);
		append(periodGroup);
		
	}
	

	/**
	 * Builds a year-month-day string joined by hyphens, with month and day zero-padded to two
	 * digits. Calendar.MONTH is zero-based, so it is incremented first: month 2 and day 5 become
	 * "03" and "05". The date is read in the default time zone that Calendar.getInstance() uses.
	 */
	private static String formatDate(Date date) 
	{
		String month;
		String day;
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);

		String year = String.valueOf(calendar.get(Calendar.YEAR));
		int month_digit = calendar.get(Calendar.MONTH);

		month_digit++;
		
		if(month_digit < 10)
			month = (new StringBuffer()).append("0").append(month_digit).toString();
		else
			month = String.valueOf(month_digit);
	
		if(calendar.get(Calendar.DAY_OF_MONTH) < 10)
			day = (new StringBuffer()).append("0").append(calendar.get(Calendar.DAY_OF_MONTH)).toString();
		else
			day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));

		String formatted = (new StringBuffer()).append(year).append("-").append(month).append("-").append(day).toString();
		
		System.out.println("\n=================");
		System.out.println(formatted);
		return formatted;
	}
	

	public final void commandAction(final Command command, Displayable displayable) 
	{
		
		// Back and Select are tested separately; any other command does nothing.
		if(command == Commands.backCommand)
			Navigator.goBack();
		
		if(command == Commands.selectCommand)
		{
			 	String dateFrom = formatDate(fromDate.getDate());
			 	String dateTo = formatDate(toDate.getDate());
			 	int periodGroupSelected;
				 
			 	// For example, index 3 becomes 0 and index 1 becomes 2.
			 	if(periodGroup.getSelectedIndex() > 2) 
			 		periodGroupSelected = 0;
			 	else
			 		periodGroupSelected = periodGroup.getSelectedIndex()+1;
			 	
		 		// The progress screen is shown before the thread starts, and the command is passed
		 		// through to the thread with the request.
		 		Navigator.getDisplay().setCurrent(new ProgressForm());
		 		XmlPostThread thread = new XmlPostThread("http://gateway.service.example/xml.php", XmlRequests.reportPeriodRequest(dateFrom, dateTo, String.valueOf(periodGroupSelected), String.valueOf(typeGroup.getSelectedIndex())), command);
		 		thread.start();
		}
		
	}
	
}
