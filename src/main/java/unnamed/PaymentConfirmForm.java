/*
 * Asks the user to confirm a repeat payment. Back returns to the previous screen. Any other
 * command first logs the payment through PayStore, with status "1", resultCode "90", a random
 * request id and the current millisecond time. It then formats that same time as year, month, day,
 * hour, minute and second digits for the request. Finally it leaves this screen, shows a
 * ProgressForm and starts an XmlPostThread that posts a pay request carrying the same request id.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import zaldania.apps.light.Light;

public final class PaymentConfirmForm extends Form implements CommandListener {

    /**
     * clientSum is stored as fromSum and is passed twice into the pay request, while amount is
     * stored as toSum.
     */
    private String clientSum;

    /** Сумма платежа. */
    private String amount;

    private String providerId;

    /** Идентификатор получателя платежа. */
    private String payeeId;

    public PaymentConfirmForm(String clientSum, String amount, String providerId, String payeeId) {
        super(BilingualStrings.cancelPaymentLabel[Light.langId]);
        /* Store input parameters. */
        this.clientSum = clientSum;
        this.amount = amount;
        this.providerId = providerId;
        this.payeeId = payeeId;
        /* Show warning. */
        this.append(new StringItem(BilingualStrings.repeatPayment[Light.langId], null));
        /* Set commands. */
        this.setCommandListener(this);
        this.addCommand(Commands.backCommand);
        this.addCommand(Commands.yesCommand);
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == Commands.backCommand) {
            Navigator.goBack();
        } else {
            /* Generate random request ID. */
            Random rand = new Random(System.currentTimeMillis());
            // The request id is the decimal text of a random int made non-negative. It is stored
            // as trn and also sent in the request, which ties the log record to the request.
            String requestId = Long.toString(Math.abs(rand.nextInt()));
            /* Get current time. */
            Date test = new Date();
            String currentTime = String.valueOf(test.getTime());
            /* Storing data in device datastore. */
            PayStore.status = "1";
            PayStore.resultCode = "90";
            PayStore.trn = requestId;
            PayStore.fromSum = clientSum;
            PayStore.toSum = amount;
            PayStore.providerId = providerId;
            PayStore.account = payeeId;
            PayStore.timestamp = currentTime;
            PayStore.storeRecord("write");
            /* Init variables that will store date values. */
            String year = "";
            String month = "";
            String day = "";
            String hour = "";
            String min = "";
            String sec = "";

            /* Format current date required by XML. */
            Calendar calendar = Calendar.getInstance();
            // The Date is reset from the stored string, so the request time matches the timestamp
            // written to PayStore exactly.
            test.setTime(Long.parseLong(currentTime));
            calendar.setTime(test);

            year = String.valueOf(calendar.get(Calendar.YEAR));
            month = String.valueOf((calendar.get(Calendar.MONTH) + 1));
            // Each part is zero-padded to two digits, so month 3, day 5 and 9:07:03 become "03",
            // "05", "09", "07" and "03". Joined after the four-digit year, the result is always
            // fourteen characters.
            if (Integer.parseInt(month)<10) {
                month = "0"+month;
            }
            day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
            if (Integer.parseInt(day)<10) {
                day = "0"+day;
            }
            hour = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
            if (Integer.parseInt(hour)<10) {
                hour = "0"+hour;
            }
            min =  String.valueOf(calendar.get(Calendar.MINUTE));
            if (Integer.parseInt(min)<10) {
                min = "0"+min;
            }
            sec = String.valueOf(calendar.get(Calendar.SECOND));
            if (Integer.parseInt(sec)<10) {
                sec = "0"+sec;
            }
            String time = year + month + day + hour + min + sec;

            // goBack runs before setCurrent, so the progress form replaces the screen that was
            // below this one. This form is not left in Navigator's history.
            Navigator.goBack();
            Navigator.getDisplay().setCurrent(new ProgressForm());
            /* Send request. */
            XmlPostThread xmlPostThread = new XmlPostThread(
                    "https://gate.paysystem.example/xml.php",
                    XmlRequests.payRequest(null, "1", clientSum, requestId, clientSum, amount, providerId, payeeId, "", time),
                    command);
            // The command that triggered the payment is handed to the thread along with the
            // address and the request body.
            xmlPostThread.start();
        }
    }
}
