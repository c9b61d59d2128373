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

    private static final String[] menuItems = {
        Texts.category1[Light.langId],
        Texts.category2[Light.langId],
        Texts.category3[Light.langId],
        Texts.category4[Light.langId],
        Texts.category5[Light.langId],
        Texts.category6[Light.langId],
        Texts.category7[Light.langId],
        Texts.category8[Light.langId],
        Texts.category9[Light.langId]
    };

    public CategoryListMenu() {
        super(Texts.categoryListTitle[Light.langId], List.IMPLICIT, menuItems, null);
        this.insert(0, Texts.topCategoryItem[Light.langId], null);
        this.setSelectedIndex(0, true);
        this.setCommandListener(this);

        this.addCommand(Commands.backCommand);
        this.addCommand(Commands.nextCommand);
    }

    public final void commandAction(Command c, Displayable d) {
        int menuNum = this.getSelectedIndex();
        System.out.println(menuNum);

        if (c == Commands.backCommand) {
            ScreenManager.getDisplay().setCurrent(new ModeSelectForm());
        } else {

            String[][] configInfo = ConfigStore.loadConfig(menuNum, null);

            if (configInfo == null && menuNum > 0) {
                ScreenManager.showAlert(this.getString(this.getSelectedIndex()), Texts.emptyCategoryMessage[Light.langId], 3000, AlertType.INFO);
                System.out.println("empty");

            } else {
                if (menuNum > 0) {
                    ScreenManager.getDisplay().setCurrent(new HistoryList(configInfo, String.valueOf(menuNum)));
                } else {
                    ScreenManager.getDisplay().setCurrent(new PaymentForm3(this.getString(this.getSelectedIndex()), null, String.valueOf(menuNum), configInfo));
                }
            }
        }
    }
}
