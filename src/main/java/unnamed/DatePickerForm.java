/*
 * Lets the user pick a date, defaulting to today. On any command other than back, it formats the
 * date as year-month-day and posts a cash-history request for it on a background XmlPostThread
 * while ProgressForm is shown.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import zaldania.apps.light.Light;

public final class DatePickerForm extends Form implements CommandListener {

    private DateField dateField;
    private Date selectedDate;

    public DatePickerForm() {
        super(BilingualStrings.cashHistoryArray[Light.langId]);
        setCommandListener(this);
        addCommand(Commands.backCommand);
        addCommand(Commands.selectCommand);
        dateField = new DateField(BilingualStrings.dataLabels[Light.langId], DateField.DATE);
        append(dateField);
        selectedDate = new Date(System.currentTimeMillis());
        dateField.setDate(selectedDate);
    }

    public final void commandAction(Command command, Displayable disp) {
        if (command == Commands.backCommand) {
            Navigator.goBack();
        }
        else {
            // The date is formatted by hand with Calendar, since CLDC has no java.text date
            // formatter.
            Calendar calendar;
            calendar = Calendar.getInstance();
            calendar.setTime(dateField.getDate());
            String year, month, day;
            year = String.valueOf(calendar.get(Calendar.YEAR));
            int monthInt;
            // Calendar.MONTH counts from 0, so January's 0 is shifted to 1. Values below 10 get a
            // leading zero, so 3 becomes "03".
            monthInt = calendar.get(Calendar.MONTH);
            monthInt++;
            if (monthInt < 10) {
                month = new StringBuffer().append("0").append(monthInt).toString();
            }
            else {
                month = String.valueOf(monthInt);
            }
            // The day gets the same padding, so 7 becomes "07". Month and day therefore always
            // take two digits.
            if (calendar.get(Calendar.DAY_OF_MONTH) < 10) {
                day = new StringBuffer().append("0").append(calendar.get(Calendar.DAY_OF_MONTH)).toString();
            }
            else {
                day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
            }
            String date;
            date = new StringBuffer().append(year).append("-").append(month).append("-").append(day).toString();
            System.out.println("\n=================");
            System.out.println(date);
            // ProgressForm is set on the display directly and is not pushed onto Navigator's
            // history.
            Navigator.getDisplay().setCurrent(new ProgressForm());
            XmlPostThread thread;
            thread = new XmlPostThread("http://gate.payments.example/xml.php", XmlRequests.historyCashRequest(date), command);
            thread.start();
        }
    }
}
