/*
 * Shows exchange rates held in BalanceStore. The first rate is always listed, and each of the
 * other four appears only when its value is not the empty string. The static shown flag is cleared
 * when Back leaves the form, and nothing in this class sets it.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import zaldania.apps.light.Light;

public final class PaymentInfoForm extends Form implements CommandListener {
    public static boolean shown = false;

    public PaymentInfoForm() {
        super(BilingualStrings.getUsdRate[Light.langId]);
        this.setCommandListener(this);
        this.addCommand(Commands.backCommand);


        // This first rate is appended unconditionally, even when its value is empty.
        StringItem balanceNBT = new StringItem(BilingualStrings.usdRateLabel[Light.langId],
                                               BalanceStore.usdRate);
        append(balanceNBT);
        // The literal comes first in the equals call, so a null field does not throw. A null field
        // is not equal to "", so its item is still added.
        if (!"".equals(BalanceStore.nbtUsdRate)) {
            StringItem cardNumberNBT = new StringItem(BilingualStrings.nbtUsd[Light.langId],
                                                      BalanceStore.nbtUsdRate);
            append(cardNumberNBT);
        }
        if (!"".equals(BalanceStore.rurRate)) {
            StringItem phoneNBT = new StringItem(BilingualStrings.conversionRateRur[Light.langId],
                                                 BalanceStore.rurRate);
            append(phoneNBT);
        }
        if (!"".equals(BalanceStore.webmoneyUsd)) {
            StringItem emailNBT = new StringItem("Webmoney USD",
                                                 BalanceStore.webmoneyUsd);
            append(emailNBT);
        }
        if (!"".equals(BalanceStore.webmoneyRur)) {
            StringItem nameNBT = new StringItem("Webmoney RUR",
                                                BalanceStore.webmoneyRur);
            append(nameNBT);
        }
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == Commands.backCommand) {
            // shown is cleared before navigation, so it is already false when the previous screen
            // becomes current.
            shown = false;
            Navigator.goBack();
        }
    }
}
