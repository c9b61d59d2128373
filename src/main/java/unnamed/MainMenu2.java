/*
 * Settings list in which each entry opens its screen, except the rate entry, which posts a balance
 * request instead. Back clears the navigator history and opens MainMenu4. The selected index alone
 * picks the action, so the switch cases must stay in the same order as menuItems.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import zaldania.apps.light.Light;

/**
 * Меню настроек.
 */
public final class MainMenu2 extends List implements CommandListener {

    /**
     * Built once at class load with the language id of that moment, so later language changes do
     * not relabel this array.
     */
    private static final String[] menuItems = { BilingualStrings.authParameters[Light.langId], BilingualStrings.pinProtection[Light.langId], BilingualStrings.configuration[Light.langId], BilingualStrings.viewUsdRate[Light.langId], BilingualStrings.storedPayments[Light.langId], BilingualStrings.editServices[Light.langId], BilingualStrings.language[Light.langId]};

    public MainMenu2() {
        super(BilingualStrings.settingsLabels[Light.langId], List.IMPLICIT, menuItems, null);
        setCommandListener(this);

        addCommand(Commands.backCommand);
        addCommand(Commands.selectCommand);
    }

    public final void commandAction(Command c, Displayable s) {
        if (c == Commands.backCommand) {
            // History is cleared first, so MainMenu4 opens as the first screen of a fresh history.
            Navigator.clearHistory();
            Navigator.showScreen(new MainMenu4());
            return;
        }

        switch (getSelectedIndex()) {
            case 0:
                Navigator.showScreen(new RegistrationForm());
                break;
            case 1:
                Navigator.showScreen(new TextInputForm());
                break;
            case 2:
                // Entries 2, 3 and 5 set the display directly instead of going through showScreen.
                Navigator.getDisplay().setCurrent(new RequestForm());
                break;
            case 3:
                // The flag is set before the request thread starts, so it is already in place when
                // the reply arrives.
                PaymentInfoForm.shown = true;
                Navigator.getDisplay().setCurrent(new ProgressForm());
                new XmlPostThread("http://gate.service.example/xml.php", XmlRequests.getBalanceRequest(), c).start();
                break;
            case 4:
                Navigator.showScreen(new OptionsForm());
                break;
            case 5:
                Navigator.getDisplay().setCurrent(new ModeSelectForm());
                break;
            case 6:
                Navigator.showScreen(new LanguageForm());
                break;
        }
    }
}
