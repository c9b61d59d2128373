package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import zaldania.apps.light.Light;

public final class AccountInfoForm extends Form implements CommandListener {

    public AccountInfoForm(){
        super(BilingualStrings.checkBalanceAlias[Light.langId]);
        this.setCommandListener(this);
        addCommand(Commands.backCommand);
        append(new StringItem(BilingualStrings.currentBalance[Light.langId], BalanceStore.dt));
        if ( !"".equals(BalanceStore.cardNumber)) {
            append(new StringItem(BilingualStrings.nbtUsd[Light.langId], BalanceStore.cardNumber));
        } else append(new StringItem(BilingualStrings.usdRateLabel[Light.langId], BalanceStore.balance));
        if ( !"".equals(BalanceStore.phone))
            append(new StringItem(BilingualStrings.conversionRateRur[Light.langId], BalanceStore.phone));
        if ( !"".equals(BalanceStore.email))
            append(new StringItem("Webmoney USD", BalanceStore.email));
        if ( !"".equals(BalanceStore.accountName))
            append(new StringItem("Webmoney RUR", BalanceStore.accountName));
    }

    public final void commandAction(Command c, Displayable s){
        if (c == Commands.backCommand) {
            Navigator.goBack();
        }
    }
}
