/*
 * Shows the payment groups as an implicit list. Choosing a group loads that group's products from
 * ConfigStore and opens a ProductList, or shows a short info alert when the group has no products.
 * Back does not pop one screen: it clears Navigator's history and opens a new MainMenu4, so the
 * main menu becomes the only screen left to return to.
 */
package unnamed;

import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import zaldania.apps.light.Light;

public final class MenuList extends List implements CommandListener {

    /**
     * Labels are resolved once, when the class is first initialized. A later change of
     * Light.langId does not relabel this menu.
     */
    private static final String[] menuItems = {
        BilingualStrings.cellularOperators[Light.langId],
        BilingualStrings.telephoneServices[Light.langId],
        BilingualStrings.electronicAccounts[Light.langId],
        BilingualStrings.commercialTv[Light.langId],
        BilingualStrings.internetProviders[Light.langId],
        BilingualStrings.internationalPayments[Light.langId]
    };

    public MenuList() {
        super(BilingualStrings.payLabels[Light.langId], List.IMPLICIT, menuItems, null);
        /* Set commands and get notifications on them. */
        this.setCommandListener(this);
        /* Back command. */
        this.addCommand(Commands.backCommand);
        /* Select command. */
        this.addCommand(Commands.selectCommand);
    }

    /**
     * In an IMPLICIT list a selection is also delivered here with displayable == this. Every
     * non-Back command from this list therefore falls into the group lookup, whether it is
     * selectCommand or a plain selection.
     */
    public final void commandAction(Command command, Displayable displayable) {
        if (command == Commands.backCommand) {
            /* Return to the main menu. */
            Navigator.clearHistory();
            Navigator.showScreen(new MainMenu4());
        } else if (displayable == this) {
            /* Make responce to selection in groups list. */
            String[][] products = ConfigStore.loadConfig(this.getSelectedIndex() + 1, null);
            if (products == null) {
                // The alert is titled with the selected item's own label and stays up for 3000 ms.
                Navigator.showAlert(this.getString(this.getSelectedIndex()), BilingualStrings.noServices[Light.langId], 3000, AlertType.INFO);
                System.out.println("empty");
            } else {
                Navigator.showScreen(new ProductList(products));
            }
        }
    }
}
