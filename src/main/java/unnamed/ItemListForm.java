/*
 * Lists service rows, one per entry of the given table, under a header item, and offers a details
 * command only while a ResultItem has focus. The table is kept in a static field so HeaderItem can
 * read it. Choosing details opens a PaymentForm built from the matching row.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.CustomItem;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;

public final class ItemListForm extends Form implements CommandListener, ItemStateListener {

    /**
     * Shared with HeaderItem through getItems; each new form replaces it.
     */
    private static String[][] items;
    private String selectedCode;

    public ItemListForm(String[][] servList) {
        super(servList[0][1]);
        items = servList;
        CustomItem header = new HeaderItem(this, "");
        header.setLayout(Item.LAYOUT_VEXPAND | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER
                | Item.LAYOUT_NEWLINE_BEFORE);
        append(header);
        for (int i = 0; i < items.length; ++i) {
            // Columns 5, 4, 1, 2, 3 and 6 of each row feed the row item; column 0 is used only
            // when PaymentForm is opened.
            CustomItem ci = new ResultItem(items[i][5], items[i][4], items[i][1], items[i][2], items[i][3], items[i][6]);
            ci.setLayout(Item.LAYOUT_VEXPAND | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER
                    | Item.LAYOUT_NEWLINE_BEFORE);
            append(ci);
        }
        setItemStateListener(this);
        setCommandListener(this);
        addCommand(Commands.backCommand);
    }

    /**
     * Driven by focus notifications from the items: a ResultItem adds the command and stores its
     * label, while the header removes the command.
     */
    public final void itemStateChanged(Item item) {
        if (item instanceof ResultItem) {
            addCommand(Commands.detailsCommand);
            ResultItem rItem = (ResultItem) item;
            selectedCode = rItem.getLabel();
        }
        else {
            removeCommand(Commands.detailsCommand);
        }
    }

    public final void commandAction(Command command, Displayable disp) {
        if (command == Commands.backCommand) {
            Navigator.goBack();
            return;
        }
        if (command == Commands.detailsCommand) {
            // Every row whose column 4 equals the stored label opens a PaymentForm; if several
            // rows match, each is pushed and the last one ends on top.
            for (int i = 0; i < items.length; ++i) {
                if (selectedCode.equals(items[i][4])) {
                    Navigator.showScreen(new PaymentForm(items[i][0], items[i][1], items[i][2],
                            items[i][3], items[i][4], items[i][5], items[i][6], false, false));
                }
            }
            return;
        }
    }

    static String[][] getItems() {
        return items;
    }
}
