/*
 * Builds the reports menu. Each entry either loads payments from PayStore and opens a list screen,
 * starts a background balance request, or opens a search or date form. Back clears the navigation
 * history and shows MainMenu4. The labels are resolved once, when the class initializes, from
 * Light.langId, so a later language change does not rename these entries.
 */
package unnamed;

import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import zaldania.apps.light.Light;

/**
 * Управление навигацией меню отчётов
 */
public final class MainMenu3 extends List implements CommandListener{

    /**
     * commandAction switches on the list index, so these entries and its cases must stay in the
     * same order.
     */
    private static final String[] menuItems = { BilingualStrings.postponedPayments[Light.langId], BilingualStrings.completedPaymentsMenu[Light.langId], BilingualStrings.checkBalanceMenu[Light.langId], BilingualStrings.paymentSearchMenu[Light.langId], BilingualStrings.dailyReport[Light.langId], BilingualStrings.turnoverByPeriod[Light.langId], BilingualStrings.cashHistory[Light.langId]};

    private String[][] selectedResult;

    public MainMenu3(){
        super(BilingualStrings.reportsLabels[Light.langId], List.IMPLICIT, menuItems, null);
        setCommandListener(this);

        addCommand(Commands.backCommand);
        addCommand(Commands.selectCommand);
    }

    public final void commandAction(Command c, Displayable s){
        int index;

        if (c == Commands.backCommand){
            Navigator.clearHistory();
            Navigator.showScreen(new MainMenu4());
            return;
        }

        // Any command other than Back, including Select or an implicit list selection, acts on the
        // highlighted index.
        switch(index = getSelectedIndex()){
            case 0: // отложенные платежи
                // A null result from PayStore means there is nothing to list, and the user gets an
                // info alert lasting 3000 ms instead of an empty screen.
                selectedResult = PayStore.loadRecords(0, -3 * 30, 0);
                if (selectedResult == null) {
                    Navigator.showAlert(getString(index), BilingualStrings.noPostponedPayments[Light.langId], 3000, AlertType.INFO);
                    return;
                } else Navigator.showScreen(new CartForm(selectedResult));
                break;
            case 1: // завершённые платежи
                selectedResult = PayStore.loadRecords(1, 90, 0);
                if (selectedResult == null) {
                    Navigator.showAlert(getString(index), BilingualStrings.noCompletedPayments[Light.langId], 3000, AlertType.INFO);
                    return;
                } else Navigator.showScreen(new ItemsForm(selectedResult));
                break;
            case 2: // проверка баланса
                // The progress screen is shown before the thread starts. The request runs off the
                // UI thread, and the command c is handed to the thread.
                Navigator.getDisplay().setCurrent(new ProgressForm());
                XmlPostThread balanceThread = new XmlPostThread("http://gate.service.example/xml.php", XmlRequests.getBalanceRequest(), c);
                balanceThread.start();
                break;
            case 3: // поиск платежа по номеру лицевого счёта
                Navigator.showScreen(new AccountSearchForm());
                break;

            case 4:
                Navigator.showScreen(new DateForm());
                break;
            case 5:
                Navigator.showScreen(new DatePeriodForm());
                break;
            case 6:
                Navigator.showScreen(new DatePickerForm());
        }
    }

}
