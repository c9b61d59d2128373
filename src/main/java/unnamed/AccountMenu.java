package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import zaldania.apps.light.Light;

public final class AccountMenu
        extends List
        implements CommandListener {

    private static final String[] menuItems = {
        Texts.accountMessagesItem[Light.langId],
        Texts.accountMainMenuItem[Light.langId]
    };

    public AccountMenu() {
        super(Texts.accountMenuTitle[Light.langId], List.IMPLICIT, menuItems, null);
        this.setCommandListener(this);
        this.addCommand(Commands.backCommand);
        this.addCommand(Commands.selectCommand);
    }

    public final void commandAction(Command c, Displayable d) {
        if (c == Commands.backCommand) {
            ScreenManager.clearHistory();
            ScreenManager.showScreen(new MainMenu4());
        } else {
            switch (this.getSelectedIndex()) {
                case 0:
                    ScreenManager.getDisplay().setCurrent(new ProgressForm());
                    XmlPostThread xml = new XmlPostThread("http://gateway.example/xml.php", XmlRequests.getShortMessageRequest(), c);
                    xml.start();
                    break;
                case 1:
                    ScreenManager.showScreen(new MainMenu());
                    break;
                default:
            }
        }
    }
}
