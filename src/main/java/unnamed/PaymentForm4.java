/*
 * Collects one payment for a service: an identifier, and an amount typed as two parts joined by a
 * dot. It shows the amount left after commission and, in modes 1 to 4, that amount converted at a
 * stored rate. The constructor parses the limits and builds the fields. itemStateChanged
 * recomputes netAmount on every user edit, and commandAction later reads that same netAmount for
 * the minimum check. A pay request that passes the checks hands the collected strings to
 * PaymentForm5. The balance check shows ProgressForm and posts a request built from the identifier
 * on an XmlPostThread.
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
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import zaldania.apps.light.Light;

public final class PaymentForm4 extends Form implements CommandListener, ItemStateListener {

    /**
     * Identifier field: its label comes from indexText, its input mode from the service code, and
     * its maximum length from maxLenText.
     */
    private TextField valueField;
    /**
     * Percentage taken off the gross amount; it starts from cTag and may be replaced by a locally
     * stored value.
     */
    private double commissionPercent;
    private TextField somField;
    private TextField dirField;
    /**
     * Amount parsed from the two amount fields joined by a dot.
     */
    private double grossAmount;
    private TextField totalField;
    /**
     * Gross minus commission, truncated to two decimals. itemStateChanged writes it and
     * commandAction reads it, so it holds whatever the last computation produced.
     */
    private double netAmount;
    /**
     * The maximum is enforced while typing; the minimum only when paying.
     */
    private double minAmount;
    private double maxAmount;
    /**
     * netAmount divided by rate, before rounding to four decimals.
     */
    private double ratio;
    /**
     * Converted-amount display. It stays null in mode 0 or any mode outside 1 to 4, which turns
     * conversion off in itemStateChanged.
     */
    private TextField cField = null;
    private double rate;

    private String amountText;
    private String requestId;
    private String clientSum;
    private String totalText;
    private String serviceCode;
    private String accountNumber;
    private String note;
    private String timestamp;
    private String fieldLabel;
    /**
     * Shortest identifier accepted for both paying and the balance check.
     */
    private int minLength;
    private int maxLength;
    private int mode;

    public PaymentForm4(String title, String code, String cTag, String minText,
            String maxText, String minLenText, String maxLenText, String indexText, String modeText) {
        super(title);
        serviceCode = code;
        commissionPercent = Double.parseDouble(cTag);
        minAmount = Double.parseDouble(minText);
        maxAmount = Double.parseDouble(maxText);
        minLength = Integer.parseInt(minLenText);
        maxLength = Integer.parseInt(maxLenText);
        mode = Integer.parseInt(modeText);
        setCommandListener(this);
        setItemStateListener(this);
        addCommand(Commands.backCommand);
        addCommand(Commands.payCommand);
        // Only these five codes get the balance-check command, which commandAction handles apart
        // from paying.
        switch (Integer.parseInt(code)) {
            case 416:
            case 417:
            case 601:
            case 602:
            case 424:
                addCommand(Commands.checkBalanceCommand);
                break;
        }
        // indexText picks the identifier's label; a value outside 0 to 9 leaves fieldLabel null,
        // so the field shows no label.
        switch (Integer.parseInt(indexText)) {
            case 0:
                fieldLabel = BilingualStrings.phoneNumberLabel[Light.langId];
                break;
            case 1:
                fieldLabel = BilingualStrings.personalAccountLabel[Light.langId];
                break;
            case 2:
                fieldLabel = BilingualStrings.loginLabel[Light.langId];
                break;
            case 3:
                fieldLabel = BilingualStrings.walletNumber[Light.langId];
                break;
            case 4:
                fieldLabel = BilingualStrings.twoPayNumber[Light.langId];
                break;
            case 5:
                fieldLabel = BilingualStrings.accountId[Light.langId];
                break;
            case 6:
                fieldLabel = BilingualStrings.declarationNumber[Light.langId];
                break;
            case 7:
                fieldLabel = BilingualStrings.personalAccountNumber[Light.langId];
                break;
            case 8:
                fieldLabel = BilingualStrings.contractNumber[Light.langId];
                break;
            case 9:
                fieldLabel = BilingualStrings.cardNumber[Light.langId];
                break;
        }
        // Listed codes restrict the identifier to digits. Every other code, including the explicit
        // second group, accepts any characters.
        switch (Integer.parseInt(code)) {
            case 416:
            case 417:
            case 418:
            case 424:
            case 438:
            case 451:
            case 452:
            case 455:
            case 474:
            case 509:
            case 600:
            case 601:
            case 602:
            case 684:
            case 741:
            case 742:
            case 750:
            case 768:
            case 760:
            case 800:
            case 810:
            case 1200:
            case 1202:
            case 3000:
            case 3001:
            case 3002:
            case 3003:
            case 3004:
            case 3005:
            case 3006:
            case 3007:
            case 3008:
            case 3009:
            case 3010:
            case 3011:
            case 3012:
            case 3013:
            case 3014:
            case 3015:
                valueField = new TextField(fieldLabel, "", maxLength, TextField.NUMERIC);
                break;
            case 739:
            case 740:
            case 771:
            case 1201:
            case 770:
                valueField = new TextField(fieldLabel, "", maxLength, TextField.ANY);
                break;
            default:
                valueField = new TextField(fieldLabel, "", maxLength, TextField.ANY);
                break;
        }
        append(valueField);
        // The amount is split across two numeric fields: the part before the point (up to 5
        // digits) and the part after it (up to 4 digits). itemStateChanged joins them with a dot.
        somField = new TextField(new StringBuffer().append(
                BilingualStrings.clientSum[Light.langId]).append(" сом.").toString(), "", 5, TextField.NUMERIC);
        append(somField);
        dirField = new TextField(new StringBuffer().append(
                BilingualStrings.clientSum[Light.langId]).append(" дир.").toString(), "", 4, TextField.NUMERIC);
        append(dirField);
        // Read-only output of itemStateChanged showing the amount after commission.
        totalField = new TextField(BilingualStrings.sumToCount[Light.langId], "", 15, 
                TextField.UNEDITABLE);
        append(totalField);
        String[] args = null;
        // With own commissions on, a stored entry for this code may override the commission and
        // prefill the identifier.
        if (SysSettings.ownCommissions) {
            args = CommissionStore.loadCommis(code);
        }

        // args[1] is shown with a % sign and replaces the commission from cTag; an args[2] of "0"
        // leaves the identifier empty.
        if (args != null && args[1] != null) {
            append(new StringItem(BilingualStrings.commissionLabel[Light.langId], new StringBuffer().append(args[1]).append(
                    '%').toString()));
            commissionPercent = Double.parseDouble(args[1]);
            if (!args[2].equals("0")) {
                valueField.setString(args[2]);
            }

        }
        else {
            // Without a stored value, the cTag text is shown exactly as given.
            append(new StringItem(BilingualStrings.commissionLabel[Light.langId], cTag));
        }
        // These codes start the identifier with a fixed prefix. Because this runs after the
        // stored-commission step, it overwrites any identifier prefilled there.
        switch (Integer.parseInt(code)) {
            case 739:
                valueField.setString("R");
                break;
            case 740:
                valueField.setString("Z");
                break;
            case 755:
                valueField.setString("AA");
                break;
        }
        
        // Modes 1 to 4 each add a converted-amount field and the rate used. When the mode's own
        // rate string is empty, the USD rate and its label are used instead. Mode 0 and any other
        // value add nothing and leave cField null.
        switch (mode) {
            case 0:
                break;
                
                
            case 1:
                if ("".equals(BalanceStore.nbtUsdRate)) {
                    append(cField = new TextField(BilingualStrings.sumUsd[Light.langId], "", 9,
                            TextField.UNEDITABLE));
                    append(new StringItem(BilingualStrings.usdRateLabel[Light.langId], BalanceStore.usdRate));
                    rate = Double.parseDouble(BalanceStore.usdRate);
                }
                else {
                    append(cField = new TextField(BilingualStrings.sumUsd[Light.langId], "", 9,
                            TextField.UNEDITABLE));
                    append(new StringItem(BilingualStrings.nbtUsd[Light.langId], BalanceStore.nbtUsdRate));
                    rate = Double.parseDouble(BalanceStore.nbtUsdRate);
                }
                break;


            case 2:
                if ("".equals(BalanceStore.rurRate)) {
                    append(cField = new TextField(BilingualStrings.sumUsd[Light.langId], "", 9,
                            TextField.UNEDITABLE));
                    append(new StringItem(BilingualStrings.usdRateLabel[Light.langId], BalanceStore.usdRate));
                    rate = Double.parseDouble(BalanceStore.usdRate);
                }
                else {
                    append(cField = new TextField(BilingualStrings.sumRur[Light.langId], "", 9,
                            TextField.UNEDITABLE));
                    append(new StringItem(BilingualStrings.conversionRateRur[Light.langId], BalanceStore.rurRate));
                    rate = Double.parseDouble(BalanceStore.rurRate);
                }
                break;


            case 3:
                if ("".equals(BalanceStore.webmoneyUsd)) {
                    append(cField = new TextField(BilingualStrings.sumUsd[Light.langId], "", 9, TextField.UNEDITABLE));
                    append(new StringItem(BilingualStrings.usdRateLabel[Light.langId], BalanceStore.usdRate));
                    rate = Double.parseDouble(BalanceStore.usdRate);
                }
                else {
                    append(cField = new TextField(BilingualStrings.sumUsd[Light.langId], "", 9,
                            TextField.UNEDITABLE));
                    append(new StringItem("Webmoney USD", BalanceStore.webmoneyUsd));
                    rate = Double.parseDouble(BalanceStore.webmoneyUsd);
                }
                break;
            case 4:
                if ("".equals(BalanceStore.webmoneyRur)) {
                    append(cField = new TextField(BilingualStrings.sumUsd[Light.langId], "", 9, TextField.UNEDITABLE));
                    append(new StringItem(BilingualStrings.usdRateLabel[Light.langId], BalanceStore.usdRate));
                    rate = Double.parseDouble(BalanceStore.usdRate);
                }
                else {
                    append(cField = new TextField(BilingualStrings.sumRur[Light.langId], "", 9,
                            TextField.UNEDITABLE));
                    append(new StringItem("Webmoney RUR", BalanceStore.webmoneyRur));
                    rate = Double.parseDouble(BalanceStore.webmoneyRur);
                }
                break;
        }
    }

    /**
     * Runs on each user edit of any field. With both amount parts empty it clears the outputs;
     * otherwise it recomputes the gross, net and converted amounts.
     */
    public final void itemStateChanged(Item item) {
        if ("".equals(somField.getString()) && "".equals(dirField.getString())) {
            totalField.setString("");
            if (cField != null) {
                cField.setString("");
            }
        }
        else {
            // somField "100" with dirField "5" gives 100.5, and with "05" gives 100.05: the digits
            // in dirField are read as typed after the point, not as a fixed two-place fraction.
            grossAmount = Double.parseDouble(new StringBuffer().append(somField.getString()).append(
                    ".").append(dirField.getString()).toString());
            // With commissionPercent 2: 100.5 - 100.5 * 2 / 100 = 100.5 - 2.01 = 98.49.
            netAmount = grossAmount - (grossAmount * commissionPercent) / 100.0D;
            // Adding 0.00005 before the int cast stops a value like 98.49, which can be stored
            // slightly below itself in binary, from dropping to 98.48. The cast then cuts it to
            // two decimals.
            netAmount = (int) ((netAmount + 0.00005) * 100.0) / 100.0;
            // Over the maximum, the last character of the field just edited is removed and
            // totalField keeps its previous text. A setString from code does not call this
            // listener, so the shortened text is not recomputed here.
            if (netAmount > maxAmount) {
                String text;
                if (item == somField) {
                    text = somField.getString();
                    // size() is the current text length, so exactly one trailing character is
                    // dropped.
                    text = text.substring(0, somField.size() - 1);
                    somField.setString(text);
                }
                else if (item == dirField) {
                    text = dirField.getString();
                    text = text.substring(0, dirField.size() - 1);
                    dirField.setString(text);
                }
                Navigator.showAlert(BilingualStrings.clientSum[Light.langId], new StringBuffer().append(
                        BilingualStrings.amountExceedsLimit[Light.langId]).append(maxAmount).toString(), 3000,
                        AlertType.INFO);
                return;
            }
            
            totalField.setString(Double.toString(netAmount));

            if (cField != null) {
                // netAmount 98.49 at rate 9.5 gives 10.367368..., cut to four decimals as 10.3674.
                ratio = netAmount / rate;
                double roundedRatio = (int) ((ratio + 0.00005) * 10000.0) / 10000.0;
                cField.setString(Double.toString(roundedRatio));
            }
        }
    }

    /**
     * Back returns through Navigator. The balance check is handled by the second if, and every
     * other command is treated as pay.
     */
    public final void commandAction(Command command, Displayable disp) {
        if (command == Commands.backCommand) {
            Navigator.goBack();
        }
        else if (command != Commands.checkBalanceCommand) {
            System.out.println(
                    new StringBuffer().append("num char -> ").append(valueField.size()).toString());
            // Checks run in order: the identifier is present and at least minLength long, some
            // amount is entered, and netAmount is at least minAmount. The first failure shows an
            // alert and nothing is sent.
            if (("".equals(valueField.getString())) || (valueField.size() < minLength)) {
                // Timeout -2 is Alert.FOREVER, so the user has to dismiss these alerts.
                Navigator.showAlert(valueField.getLabel(),
                        BilingualStrings.fieldEmptyOrInvalid[Light.langId], -2, AlertType.INFO);
            }
            else if ("".equals(somField.getString()) && "".equals(dirField.getString())) {
                Navigator.showAlert(BilingualStrings.clientSum[Light.langId], BilingualStrings.fieldEmpty[Light.langId],
                        -2, AlertType.INFO);
            }
            else if (netAmount < minAmount) {
                Navigator.showAlert(BilingualStrings.clientSum[Light.langId], 
                        new StringBuffer().append(BilingualStrings.amountBelowLimit[Light.langId]).append(
                        minAmount).toString(), -2, AlertType.INFO);
            }
            else {
                // requestId comes from a time-seeded Random and timestamp is the current time in
                // milliseconds. amountText and clientSum both hold the amount as typed, joined
                // with '.', while totalText holds the net amount shown.
                Random r = new Random(System.currentTimeMillis());
                Date date = new Date();
                requestId = Long.toString(Math.abs(r.nextInt()));
                amountText = new StringBuffer().append(somField.getString()).append('.').append(
                        dirField.getString()).toString();
                clientSum = new StringBuffer().append(somField.getString()).append('.').append(
                        dirField.getString()).toString();
                totalText = totalField.getString();
                accountNumber = valueField.getString();
                note = "";
                timestamp = String.valueOf(date.getTime());
                // PaymentForm5 is set on the display directly and is not pushed onto Navigator's
                // history.
                Navigator.getDisplay().setCurrent(new PaymentForm5(getTitle(), amountText, requestId,
                        clientSum, totalText, serviceCode, accountNumber, note, timestamp));
            }
        }

        // The balance check needs only a valid identifier, not an amount.
        if (command == Commands.checkBalanceCommand) {
            if (("".equals(valueField.getString())) || (valueField.size() < minLength)) {
                Navigator.showAlert(valueField.getLabel(),
                        BilingualStrings.fieldEmptyOrInvalid[Light.langId], -2, AlertType.INFO);
                return;
            }
            accountNumber = valueField.getString();
            // ProgressForm is shown, also outside Navigator's history, while the thread posts the
            // request together with the command.
            Navigator.getDisplay().setCurrent(new ProgressForm());
            XmlPostThread thread = new XmlPostThread("http://gate.payments.example/xml.php",
                    XmlRequests.abonentInfoRequest(accountNumber, serviceCode), command);
            thread.start();
        }
    }
}
