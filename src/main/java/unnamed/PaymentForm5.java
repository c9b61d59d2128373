/*
 * Asks the user to pay now or postpone a payment described by constructor values. Either choice
 * copies those values into the static fields of PayStore with a status and result code and writes
 * a record. Paying now then reformats the millisecond timestamp to digits, shows a progress screen
 * and starts a background post of the pay request; postponing returns to the previous screen and
 * shows an informational alert.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import zaldania.apps.light.Light;

public final class PaymentForm5 extends Form implements CommandListener {

	/**
	 * The count value is set only on pay now, where it is fixed at "1".
	 */
	private String count, toAmount, trn;
	private String fromSum, toSum, providerId;
	private String account, receipt, timestamp;

    public PaymentForm5(String title, String toAmount,
			String trn, String fromSum, String toSum,
			String providerId, String account, String receipt,String timestamp) {

    	super(title);
    	
    	this.toAmount = toAmount;
    	this.trn = trn;
    	this.fromSum = fromSum;
    	this.toSum = toSum;
    	this.providerId = providerId;
    	this.account = account;
    	this.receipt = receipt;
    	this.timestamp = timestamp;
    	
        append(new StringItem("",BilingualStrings.payNowPrompt[Light.langId]));
        setCommandListener(this);
        addCommand(Commands.payNowCommand);
        addCommand(Commands.postponeCommand);
        addCommand(Commands.backCommand);
    }

    public final void commandAction(
    		Command c,Displayable d) {
        if (c == Commands.backCommand) {
            Navigator.goBack();
        }
        
        // These are separate ifs rather than else-ifs, but a single command object can match only
        // one branch.
        if(c==Commands.payNowCommand){
        	count = "1";
        	PayStore.status = "1";
    		PayStore.resultCode = "90";
    		PayStore.trn = trn;
    		PayStore.fromSum = fromSum;
    		PayStore.toSum = toSum;
    		PayStore.providerId = providerId;
    		PayStore.account = account;
    		PayStore.timestamp = timestamp;
    		// PayStore receives the raw millisecond timestamp, because the reformatting below
    		// happens after this write.
    		PayStore.storeRecord("write");
    		Calendar gc = Calendar.getInstance();
    		Date temp = new Date();
    		// The timestamp must be a decimal count of milliseconds; anything else throws
    		// NumberFormatException at this point.
    		temp.setTime(Long.parseLong(timestamp));
    		gc.setTime(temp);
    		String year = String.valueOf(gc.get(Calendar.YEAR));
    		// Calendar months start at zero, so one is added; index 2 becomes "3" and is then
    		// padded to "03".
    		String month = String.valueOf(gc.get(Calendar.MONTH)+1);
    		if((gc.get(Calendar.MONTH)+1)<10){
    			month = "0"+month;
    		}
    		String day = String.valueOf(gc.get(Calendar.DAY_OF_MONTH));
    		if(gc.get(Calendar.DAY_OF_MONTH)<10){
    			day = "0"+day;
    		}
    		String hours = String.valueOf(gc.get(Calendar.HOUR_OF_DAY));
    		if(gc.get(Calendar.HOUR_OF_DAY)<10){
    			hours = "0"+hours;
    		}
    		String minutes  = String.valueOf(gc.get(Calendar.MINUTE));
    		if(gc.get(Calendar.MINUTE)<10){
    			minutes = "0"+minutes;
    		}
    		String seconds = String.valueOf(gc.get(Calendar.SECOND));
    		if(gc.get(Calendar.SECOND)<10){
    			seconds = "0"+seconds;
    		}
    		// The result is year, month, day, hour, minute, second with no separators, using the
    		// default time zone; for 9:05:07 on day 3 of month 2 the year is followed by
    		// 0203090507. The field itself is overwritten with this value.
    		timestamp = year+month+day+hours+minutes+seconds;
    		
    		//move next form
    		ProgressForm pro = new ProgressForm();
    		// The progress screen is shown before the thread starts, so it is already visible
    		// while the request runs.
    		Navigator.getDisplay().setCurrent(pro);
    		
    		XmlPostThread thread = new XmlPostThread
    		("https://gate.payments.example/xml.php",XmlRequests.payRequest
    				(null,count,toAmount,trn,fromSum,toSum,
    						providerId,account,receipt,timestamp),c);
    				
    		thread.start();
        }
        
        if(c==Commands.postponeCommand){
        	// A postponed payment is stored with status "0" and result code "-90", in contrast to
        	// "1" and "90" for pay now.
        	PayStore.status = "0";
    		PayStore.resultCode = "-90";
    		PayStore.trn = trn;
    		PayStore.fromSum = fromSum;
    		PayStore.toSum = toSum;
    		PayStore.providerId = providerId;
    		PayStore.account = account;
    		PayStore.timestamp = timestamp;
    		PayStore.storeRecord("write");
    		//go back and show a message
    		Navigator.goBack();
    		// The alert is raised after going back, so it appears over the previous screen for
    		// 3000 milliseconds.
    		Navigator.showAlert(getTitle(),BilingualStrings.paymentPostponed[Light.langId],
    				3000,AlertType.INFO);
        }
    }
    
}
