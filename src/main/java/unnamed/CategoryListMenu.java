/*
 * Lists payment categories under an extra "set for all" entry and, on Next, loads the stored
 * configuration for the chosen index. A category with data opens HistoryList, and a category
 * without data only raises an alert. The top entry always opens PaymentForm3, whatever the load
 * returned. Back shows ModeSelectForm by setting it on the display directly.
 */
package unnamed;

import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import zaldania.apps.light.Light;

public final class CategoryListMenu
        extends List
        implements CommandListener {

    /**
     * Nine labels fixed at class initialization. After the insert in the constructor they sit at
     * indices 1 to 9.
     */
    private static final String[] menuItems = {
        BilingualStrings.cellularOperators[Light.langId],
        BilingualStrings.telephoneServices[Light.langId],
        BilingualStrings.electronicAccounts[Light.langId],
        BilingualStrings.commercialTv[Light.langId],
        BilingualStrings.internetProviders[Light.langId],
        BilingualStrings.internationalPayments[Light.langId],
        BilingualStrings.mobilePackages[Light.langId],
        BilingualStrings.forDealers[Light.langId],
        BilingualStrings.housingServices[Light.langId]
    };

    public CategoryListMenu() {
        super(BilingualStrings.ownCommission[Light.langId], List.IMPLICIT, menuItems, null);
        // Shifts every category down by one, so the selected index doubles as the category number:
        // telephoneServices, the second array entry, ends up at index 2 and is sent as "2".
        this.insert(0, BilingualStrings.setForAll[Light.langId], null);
        this.setSelectedIndex(0, true);
        this.setCommandListener(this);

        this.addCommand(Commands.backCommand);
        this.addCommand(Commands.nextCommand);
    }

    public final void commandAction(Command c, Displayable d) {
        int menuNum = this.getSelectedIndex();
        System.out.println(menuNum);

        if (c == Commands.backCommand) {
            Navigator.getDisplay().setCurrent(new ModeSelectForm());
        } else {

            String[][] configInfo = ConfigStore.loadConfig(menuNum, null);

            // Index 0 bypasses this null check, so PaymentForm3 can receive a null configInfo,
            // while any higher index with no configuration stops at the alert.
            if (configInfo == null && menuNum > 0) {
                Navigator.showAlert(this.getString(this.getSelectedIndex()), BilingualStrings.noServices[Light.langId], 3000, AlertType.INFO);
                System.out.println("empty");

            } else {
                if (menuNum > 0) {
                    Navigator.getDisplay().setCurrent(new HistoryList(configInfo, String.valueOf(menuNum)));
                } else {
                    Navigator.getDisplay().setCurrent(new PaymentForm3(this.getString(this.getSelectedIndex()), null, String.valueOf(menuNum), configInfo));
                }
            }
        }
    }
}
