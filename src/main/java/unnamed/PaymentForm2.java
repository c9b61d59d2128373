/*
 * Quick top-up form: the user enters a phone number and an amount split into whole and fractional
 * fields, and the form works out operator, fee and converted sum while they type. itemStateChanged
 * maps the number prefix to a provider code, loads that provider's row from ConfigStore and takes
 * the fee from own commissions or the config. It then recomputes the net amount and its conversion
 * at BalanceStore.usdRate. commandAction validates the inputs and hands the collected values to
 * PaymentForm5, or posts a subscriber balance query.
 */
package unnamed;

import java.util.Date;
import java.util.Random;

import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import zaldania.apps.light.Light;

public final class PaymentForm2 extends Form implements CommandListener, ItemCommandListener, ItemStateListener 
{
	private TextField accountField;
	private TextField rubleField;
	private TextField kopeckField;
	private TextField totalField;
	private TextField rateField;
	
	private StringItem operatorItem;
	private StringItem feeItem;
	private StringItem rateItem;
	
    /**
     * Fee in percent: from CommissionStore when own commissions are on and the provider has a
     * rate, otherwise from config column 3.
     */
    private double feePercent;
    /**
     * Parsed once when the form is built, so a non-numeric or null rate makes construction throw.
     */
    private double unitRate = Double.parseDouble(BalanceStore.usdRate);
    /**
     * minAmount and maxAmount come from config columns 5 and 6 and bound the net amount after the
     * fee, not the entered sum.
     */
    private double minAmount;
    private double maxAmount;
    private double payAmount;
    private double amount;
    private double coinAmount;		
    
    private String amountText;
    private String requestId;
    private String clientSum; 
    private String totalText;
    private String providerCode;
    private String accountNumber;
    private String extraField;
    private String timestamp;
    
    /**
     * Set from config column 8, the same value used as the phone field's maximum size. It starts
     * at 0, so before any provider is found every length passes the length test.
     */
    private int minLength;   
    
	public PaymentForm2() 
	{
		super(BilingualStrings.fastPayment[Light.langId]);
		
		// A single space is the no-provider marker, and both the amount calculation and the pay
		// check test for it.
		operatorItem = new StringItem("", " ");

		// Nine digits until a provider config resets the maximum.
		accountField = new TextField(BilingualStrings.phoneNumberLabel[Light.langId], "", 9, TextField.NUMERIC);
		rubleField = new TextField(BilingualStrings.clientSum[Light.langId]+" сом.", "", 5 ,TextField.NUMERIC);
		kopeckField = new TextField(BilingualStrings.clientSum[Light.langId]+" дир.", "", 4 ,TextField.NUMERIC);
		
		
		totalField = new TextField(BilingualStrings.sumToCount[Light.langId], "", 15, TextField.UNEDITABLE);
		feeItem = new StringItem(BilingualStrings.commissionLabel[Light.langId], " ");
		rateField = new TextField(BilingualStrings.sumUsd[Light.langId], "- - -", 8 ,TextField.UNEDITABLE);
		rateItem = new StringItem(BilingualStrings.usdRateLabel[Light.langId], "- - -");
		
		append(operatorItem);
		append(accountField);
		append(rubleField);
		append(kopeckField);
		append(totalField);
		append(feeItem);
		append(rateField);
		append(rateItem);
		setItemStateListener(this);
		setCommandListener(this);		
		accountField.setItemCommandListener(this);
		addCommand(Commands.backCommand);
		addCommand(Commands.payCommand);
	}
	
	  /**
	   * Does nothing: the listener is registered on the phone field, but no item commands are
	   * handled.
	   */
	  public final void commandAction(Command command, Item item) {
	    }
	
	  public final void itemStateChanged(Item item) {
	        // Runs after each user edit to any field. The phone part runs only for a non-empty
	        // number, while the amount part below runs on every change.
	        if(item == accountField && !("".equals(accountField.getString())) && accountField.getString() != null)
	        {

	        	String[][] config = null;

	        	// With fewer than two digits no lookup happens. config stays null, so the branch
	        	// below blanks the operator, while providerCode keeps its previous value.
	        	if (accountField.getString().length() >= 2)
	        	{
	        		// Reset first, so an unmatched prefix leaves "0" with a null config.
	        		providerCode = "0";
	        		// определение оператора по префиксу номера
	        		for(int i = 3; i > 1; --i) 
	        		{
	        			// The first pass tests the first three digits and the second pass the
	        			// first two; a two-digit number is tested twice on the same two digits.
	        			// Because the two-digit pass runs last, a two-digit match would overwrite
	        			// a three-digit one. With the present cases none overlap, so "918…" stays
	        			// 416 while "927…" becomes 509 on the two-digit pass.
	        			switch((accountField.getString().length() == 2) ? Integer.parseInt(accountField.getString().substring(0,2)) : Integer.parseInt(accountField.getString().substring(0,i))) 
	        			{	
	        			case 41:
	        			case 90:
	        				providerCode = String.valueOf(424);
	        				config = ConfigStore.loadConfig(-1, providerCode);
	        				break;
	        			case 42:
	        				providerCode = String.valueOf(768);
	        				config = ConfigStore.loadConfig(-1, providerCode);
	        				break;
	        			case 43:
	        				providerCode = String.valueOf(1202);
	        				config = ConfigStore.loadConfig(-1, providerCode);
	        				break;
	        			case 44:
	        				providerCode = String.valueOf(417);
	        				config = ConfigStore.loadConfig(-1, providerCode);
	        				break;
	        			case 47:
	        				providerCode = String.valueOf(600);
	        				config = ConfigStore.loadConfig(-1, providerCode);
	        				break;
	        			case 48:
	        				providerCode = String.valueOf(684);
	        				config = ConfigStore.loadConfig(-1, providerCode);
	        				break;
	        			case 61:
	        				providerCode = String.valueOf(810);
	        				config = ConfigStore.loadConfig(-1, providerCode);
	        				break;
	        			case 92:
	        			case 505:
	        			case 506:
	        			case 507:
	        			case 508:
	        			case 509:
	        				providerCode = String.valueOf(509);
	        				config = ConfigStore.loadConfig(-1, providerCode);
	        				break;
	        			case 93:
	        			case 500:
	        			case 501:
	        			case 502:
	        			case 503:
	        			case 504:
	        				providerCode = String.valueOf(474);
	        				config = ConfigStore.loadConfig(-1, providerCode);
	        				break;
	        			case 95:
	        				providerCode = String.valueOf(455);
	        				config = ConfigStore.loadConfig(-1, providerCode);
	        				break;
	        			case 98:
	        			case 918:
	        				providerCode = String.valueOf(416);
	        				config = ConfigStore.loadConfig(-1, providerCode);
	        				break;
	        			case 318:
	        			case 328:
	        			case 338:
	        			case 378:
	        			case 998:
	        				providerCode = String.valueOf(601);
	        				config = ConfigStore.loadConfig(-1, providerCode);
	        				break;
	        			case 915:
	        			case 917:
	        			case 919:
	        				providerCode = String.valueOf(438);
	        				config = ConfigStore.loadConfig(-1, providerCode);
	        				break;
	        			}		
	        		}

	        		// providerCode was set to "0" above, so this switch always runs; an unmatched
	        		// "0" removes the balance command.
	        		if(providerCode != null)
	        		{
	        			// Only these codes offer the balance check. removeCommand on a command
	        			// that is not present has no effect.
	        			switch(Integer.parseInt(providerCode)) 
	        			{
	        			case 416:
	        			case 417:
	        			case 424:
	        			case 601:
	        			case 602:
	        				addCommand(Commands.checkBalanceCommand);
	        				break;
	        			default:
	        				removeCommand(Commands.checkBalanceCommand);
	        				break;
	        			}
	        		}

	        		// Providers 601 and 600 show no conversion. Others show the current rate, and
	        		// their converted sum is filled in later when an amount is computed.
	        		if("601".equals(providerCode) || "600".equals(providerCode))
	        		{
	        			rateField.setString("- - -");
	        			rateItem.setText("- - -");
	        		}
	        		else
	        			rateItem.setText(BalanceStore.usdRate);
	        	}	

	        	// config[0] is the provider's row: column 2 is the operator name, 8 the number
	        	// length, 5 and 6 the net limits, and 3 the default fee.
	        	if(config != null)
	        	{
	        		operatorItem.setText(config[0][2]);
	        		accountField.setMaxSize(Integer.parseInt(config[0][8]));
	        		minAmount = Double.parseDouble(config[0][5]);
	        		maxAmount = Double.parseDouble(config[0][6]);
	        		minLength = Integer.parseInt(config[0][8]);
	        		String[] tariff = null;

	        		// если включен режим собственные тарифы

	        		if(SysSettings.ownCommissions)
	        			tariff = CommissionStore.loadCommis(providerCode);
	        		
	        		// Falls back to the config fee when own commissions are off, none is stored
	        		// for this provider, or its rate entry is null. The config fee is shown
	        		// without the percent sign that own rates get.
	        		if((tariff == null || tariff[1] == null))
	        		{
	        			feePercent = Double.parseDouble(config[0][3]);
	        			feeItem.setText(config[0][3]);

	        		}
	        		else 
	        		{
        	            feeItem.setText(String.valueOf(new StringBuffer().append(tariff[1]).append('%').toString()));
        	            feePercent = Double.parseDouble(tariff[1]);
	        		}
	        		
	        		// The row must have at least twelve columns, or these prints throw
	        		// ArrayIndexOutOfBoundsException.
	        		System.out.println(config[0][0]);
	        		System.out.println(config[0][1]);
	        		System.out.println(config[0][2]);
	        		System.out.println(config[0][3]);
	        		System.out.println(config[0][4]);
	        		System.out.println(config[0][5]);
	        		System.out.println(config[0][6]);
	        		System.out.println(config[0][7]);
	        		System.out.println(config[0][8]);
	        		System.out.println(config[0][9]);
	        		System.out.println(config[0][10]);
	        		System.out.println(config[0][11]);
	        	}
	        	else
	        	{
	        	    // No provider found: set the operator to the one-space marker and drop the
	        	    // request values from any earlier attempt.
	        	    operatorItem.setText(" ");
	        	    requestId = null;
	        	    amountText = null;
	        	    clientSum = null;
	        	    totalText = null;
	        	    accountNumber = null;
	        	    extraField = null;
	        	    timestamp = null;
	        	}
	        }
	        else if("".equals(accountField.getString()))
	        {
	        	// Clearing the number resets the operator, the conversion display and the provider
	        	// code.
	        	operatorItem.setText(" ");
	        	rateField.setString("- - -");
    			rateItem.setText("- - -");
	        	providerCode = "0";
	        }
	        
	        // When both amount parts are empty, the results are cleared instead of computed.
	        if("".equals(rubleField.getString()) && "".equals(kopeckField.getString())) 
	        {
	        		 totalField.setString("");
	        		 rateField.setString("- - -");
	        }
	        else 
	        {
	        	// Skipped while the operator shows the one-space marker, so no total is computed
	        	// until a number is recognised.
	        	if(operatorItem.getText().length() > 1)
                {         		
	        		// The whole and fractional fields are joined with a dot, so "100" and "50"
	        		// give 100.5. An empty side still parses: "100." becomes 100.0 and ".50"
	        		// becomes 0.5.
	        		amount = Double.parseDouble(new StringBuffer().append(rubleField.getString()).append(".").append(kopeckField.getString()).toString());
	        		// Example: 100.5 at 2% gives 100.5 − 2.01 = 98.49. The next line truncates to
	        		// cents; the 0.00005 nudge keeps a value stored just under a cent, such as
	        		// 98.48999…, from dropping to 98.48.
	        		payAmount = amount - amount *  feePercent / 100.0;
	        		payAmount = (int)((payAmount + 0.00005) * 100.0) / 100.0;
	        		
	        		// проверка макимальной суммы пополнения
	        		
	        		if(payAmount > maxAmount)
	        		{
	        			
                        // Over the limit, the last character of the field just edited is dropped
                        // and an alert is shown. Returning leaves the previous total displayed. If
                        // the edit came from the phone field, neither amount field is trimmed.
                        if(item == rubleField)
                        {
                        	String ruble = rubleField.getString();
                        	ruble = ruble.substring(0, rubleField.size() - 1);
                        	rubleField.setString(ruble);
                        }
                        else if(item == kopeckField)
                        {
                        	String kopeck = kopeckField.getString();
                        	kopeck = kopeck.substring(0, kopeckField.size() - 1);
                        	kopeckField.setString(kopeck);
                        }	
                        
                        Navigator.showAlert(BilingualStrings.clientSum[Light.langId], BilingualStrings.amountExceedsLimit[Light.langId]+maxAmount, 3000, AlertType.INFO);
		        		return;

	        		}
	            		 
	                totalField.setString(Double.toString(payAmount));
                    // The net amount is divided by the rate and truncated to four decimals, so
                    // 98.49 at a rate of 10 gives 9.849.
                    coinAmount = payAmount / unitRate;
                    double roundedCoin = (int)((coinAmount + 0.00005) * 10000.0) / 10000.0;
	                rateField.setString(Double.toString(roundedCoin));
                }	
	        }
	  }
	  
	  public final void commandAction(Command command, Displayable displayable) {
		  
		  	// Back and the balance command are handled on their own; every other command is
		  	// treated as Pay.
		  	if(command == Commands.backCommand)
		  		Navigator.goBack();
		  	else if(command != Commands.checkBalanceCommand && !(" ".equals(accountField.getString()))  &&  accountField.size() >= minLength) 
		  	{
		  			// The pay checks run in this order: provider known, amount entered, net amount
		  			// at least minAmount.
		  			if(" ".equals(operatorItem.getText())) 
		  				Navigator.showAlert(BilingualStrings.clientSum[Light.langId], BilingualStrings.providerUndefined[Light.langId], -2, AlertType.INFO);
		  			else if("".equals(rubleField.getString()) && "".equals(kopeckField.getString())) 
		  				Navigator.showAlert(BilingualStrings.clientSum[Light.langId], BilingualStrings.fieldEmpty[Light.langId], -2, AlertType.INFO);
		  			else if(payAmount < minAmount) 
		  				Navigator.showAlert(BilingualStrings.clientSum[Light.langId], BilingualStrings.amountBelowLimit[Light.langId]+minAmount, -2, AlertType.INFO);
		  			else
		  			{
		  				// requestId is the absolute value of a random int seeded from the clock,
		  				// and timestamp is the current time in epoch milliseconds.
		  				Random rand = new Random(System.currentTimeMillis());
		  	            Date date = new Date();
		  	            requestId = Long.toString(Math.abs(rand.nextInt()));
		  	            // amountText and clientSum hold the same joined entry amount, while
		  	            // totalText is the net amount after the fee.
		  	            amountText = new StringBuffer().append(rubleField.getString()).append(".").append(kopeckField.getString()).toString();
		  	            clientSum = new StringBuffer().append(rubleField.getString()).append(".").append(kopeckField.getString()).toString();
		  	            totalText = totalField.getString();
		  	            accountNumber = accountField.getString();
		  	            extraField = "";
		  	            timestamp = String.valueOf(date.getTime());

		  	            Navigator.getDisplay().setCurrent(new PaymentForm5(this.getTitle(), amountText, requestId, clientSum, totalText, providerCode, accountNumber, extraField, timestamp));
		  			
		  			}
		  	}
		  	else if(command != Commands.checkBalanceCommand)
		  		Navigator.showAlert(accountField.getLabel(), BilingualStrings.fieldEmptyOrInvalid[Light.langId], -2, AlertType.INFO);

		  	// Both earlier branches exclude this command, so balance requests are handled only
		  	// here.
		  	if(command == Commands.checkBalanceCommand)
		  	{
			
		  		// The number length is checked against minLength first, then the query is posted
		  		// with the number and the provider code.
		  		if(" ".equals(accountField.getString()) || accountField.size() < minLength)
		  		{
		  			Navigator.showAlert(accountField.getLabel(), BilingualStrings.fieldEmptyOrInvalid[Light.langId], -2, AlertType.INFO);
		  			return; 
		  		}
		  		
		  		accountNumber = accountField.getString();

		  		Navigator.getDisplay().setCurrent(new ProgressForm());
		  		(new XmlPostThread("http://gateway.service.example/xml.php", XmlRequests.abonentInfoRequest(accountNumber, providerCode), command)).start();

		  	}

	    }

}
