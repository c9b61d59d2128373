/*
 * Collects the parameters of a daily report and sends the report request. The form holds a date
 * field set to today, an exclusive list of four payment kinds and an exclusive pair of options. On
 * any command but back, commandAction formats the day as year-month-day, shows a progress screen
 * and starts an XmlPostThread with the report request, passing the pressed command along for the
 * reply.
 */
package unnamed;

import java.util.Calendar;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import zaldania.apps.light.Light;

/**
 * Daily report: a day, the payments to count (typepay 0..3) and with or without breakdown.
 */
public final class DateForm extends Form implements CommandListener {

    private DateField dateField;
    private ChoiceGroup typeGroup;
    private ChoiceGroup optionsGroup;
    /**
     * These arrays are built once at class load, so their labels follow the language id in force
     * at that moment, not later changes.
     */
    private static final String[] typeNames = {BilingualStrings.allPayments[Light.langId], BilingualStrings.completed[Light.langId],
                                               BilingualStrings.cancelled[Light.langId], BilingualStrings.notCompleted[Light.langId]};
    private static final String[] optionsNames = {BilingualStrings.withDispute[Light.langId], BilingualStrings.withoutDispute[Light.langId]};

    public DateForm() {
        super(BilingualStrings.dailyReportLabel[Light.langId]);
        setCommandListener(this);
        addCommand(Commands.backCommand);
        addCommand(Commands.selectCommand);
        dateField = new DateField(BilingualStrings.dateFormat[Light.langId], DateField.DATE);
        dateField.setDate(new java.util.Date(System.currentTimeMillis()));
        append(dateField);
        typeGroup = new ChoiceGroup("", Choice.EXCLUSIVE, typeNames, null);
        append(typeGroup);
        optionsGroup = new ChoiceGroup("", Choice.EXCLUSIVE, optionsNames, null);
        append(optionsGroup);
    }

    public final void commandAction(Command command, Displayable disp) {
        // Only back leaves without a request; any other command, select included, sends the
        // report.
        if (command == Commands.backCommand) {
            Navigator.goBack();
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateField.getDate());
        // Calendar months count from 0, hence the +1: March gives 2 + 1 = 3, padded to "-03", and
        // day 7 becomes "-07".
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String date = new StringBuffer().append(calendar.get(Calendar.YEAR)).append(month < 10 ? "-0" : "-").append(month)
                .append(day < 10 ? "-0" : "-").append(day).toString();
        // The first option sends 1 and the second sends 0, the reverse of the list index.
        int options = (optionsGroup.getSelectedIndex() == 0) ? 1 : 0;
        Navigator.getDisplay().setCurrent(new ProgressForm());
        // The index of the payment-kind list, 0..3, goes straight into the request as the payment
        // type.
        new XmlPostThread("http://gate.payments.example/xml.php", XmlRequests.dailyReportRequest(date, typeGroup.getSelectedIndex(), options), command).start();
    }
}
