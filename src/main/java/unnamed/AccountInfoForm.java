/*
 * Builds a read-only balance screen once, from values already held in BalanceStore, with labels in
 * the language picked by Light.langId; Back returns through Navigator.goBack().
 */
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
        append(new StringItem(BilingualStrings.currentBalance[Light.langId], BalanceStore.currentBalance));
        // When the NBT/USD rate is set it replaces the plain USD rate, so exactly one of the two
        // USD lines appears; an empty string counts as not set.
        if ( !"".equals(BalanceStore.nbtUsdRate)) {
            append(new StringItem(BilingualStrings.nbtUsd[Light.langId], BalanceStore.nbtUsdRate));
        } else append(new StringItem(BilingualStrings.usdRateLabel[Light.langId], BalanceStore.usdRate));
        // The rouble line and both Webmoney lines are optional and are skipped when the stored
        // value is the empty string.
        if ( !"".equals(BalanceStore.rurRate))
            append(new StringItem(BilingualStrings.conversionRateRur[Light.langId], BalanceStore.rurRate));
        if ( !"".equals(BalanceStore.webmoneyUsd))
            append(new StringItem("Webmoney USD", BalanceStore.webmoneyUsd));
        if ( !"".equals(BalanceStore.webmoneyRur))
            append(new StringItem("Webmoney RUR", BalanceStore.webmoneyRur));
    }

    public final void commandAction(Command c, Displayable s){
        if (c == Commands.backCommand) {
            Navigator.goBack();
        }
    }
}
