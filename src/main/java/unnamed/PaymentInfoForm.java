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


        StringItem balanceNBT = new StringItem(BilingualStrings.usdRateLabel[Light.langId],
                                               BalanceStore.balance);
        append(balanceNBT);
        if (!"".equals(BalanceStore.cardNumber)) {
            StringItem cardNumberNBT = new StringItem(BilingualStrings.nbtUsd[Light.langId],
                                                      BalanceStore.cardNumber);
            append(cardNumberNBT);
        }
        if (!"".equals(BalanceStore.phone)) {
            StringItem phoneNBT = new StringItem(BilingualStrings.conversionRateRur[Light.langId],
                                                 BalanceStore.phone);
            append(phoneNBT);
        }
        if (!"".equals(BalanceStore.email)) {
            StringItem emailNBT = new StringItem("Webmoney USD",
                                                 BalanceStore.email);
            append(emailNBT);
        }
        if (!"".equals(BalanceStore.accountName)) {
            StringItem nameNBT = new StringItem("Webmoney RUR",
                                                BalanceStore.accountName);
            append(nameNBT);
        }
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == Commands.backCommand) {
            shown = false;
            Navigator.goBack();
        }
    }
}
