/*
 * Displays messages as MessageItem rows and acts on the one the user last interacted with. The
 * rows live in the static items table, which open() fills from MessageStore and the constructor
 * also sets. itemStateChanged records the chosen row's key so the commands can find that row
 * again. Select opens the matching message, Delete Selected sends a request for that key on a
 * background thread, and Delete All moves to HistoryForm with returnFromDetails raised.
 */
package unnamed;

import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;

import zaldania.apps.light.Light;

/**
 * Форма сообщений
 */
public final class PaymentListForm extends Form implements CommandListener, ItemStateListener{

    private String selectedKey;

    /**
     * Columns 0 to 3 go to MessageItem. Column 1 is the key matched by Select, column 4 is also
     * passed to MessageForm2, and column 0 is set to "1" once a message is opened.
     */
    public  static String[][] items;
    public static boolean returnFromDetails = false;

    public PaymentListForm( String[][] answerMessages){
        super(BilingualStrings.readMessages[Light.langId]);
        items = answerMessages;
        for (int i = 0; i < items.length; i++){
            MessageItem cartItem = new MessageItem(items[i][0], items[i][1], items[i][2], items[i][3]);
            cartItem.setLayout(Item.LAYOUT_NEWLINE_BEFORE | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_EXPAND | Item.LAYOUT_VEXPAND);
            append(cartItem);
        }
        this.setItemStateListener(this);
        setCommandListener(this);
        addCommand(Commands.backCommand);
        addCommand(Commands.selectCommand);
        addCommand(Commands.deleteSelectedCommand);
        addCommand(Commands.deleteAllCommand);
    }

    /**
     * If MessageStore has nothing, this pops the current screen and then alerts. Otherwise it
     * shows a new form through replaceScreen.
     */
    public static void open(){
        items = MessageStore.loadMessages();
        if(items == null) {
            Navigator.popScreen();
            Navigator.showAlert(BilingualStrings.messagesLabels[Light.langId], BilingualStrings.noMessages[Light.langId], 3000, AlertType.INFO);
            return;
        } else Navigator.replaceScreen(new PaymentListForm(items));
    }

    public final void itemStateChanged(Item item){
        if (item instanceof MessageItem){
            MessageItem msgItem = (MessageItem) item;
            selectedKey = msgItem.getKey();
            System.out.println(selectedKey);
        }
    }

    public final void commandAction(Command c, Displayable d){
        // MessageStore is cleared after navigating back, so the loaded messages are dropped when
        // this list is left.
        if (c == Commands.backCommand) {
            Navigator.goBack();
            MessageStore.clearMessages();
            return;
        }

        // Requires that itemStateChanged has already set selectedKey; a null key makes equals
        // throw NullPointerException.
        if (c == Commands.selectCommand){
            for (int i = 0; i < items.length; i++){
                if (selectedKey.equals(items[i][1])){
                    Navigator.showScreen(new MessageForm2(items[i][1], items[i][3], items[i][4]));
                    // Each row whose key matches gets column 0 set to "1" after its detail form is
                    // shown.
                    items[i][0] = "1";
                }
            }
            return;
        }

        if (c == Commands.deleteSelectedCommand){
            XmlPostThread messageThread = new XmlPostThread("http://gate.service.example/xml.php", XmlRequests.doneShortMessageRequest(null, selectedKey, 1), c);
            messageThread.start();
            return;
        }

        if (c == Commands.deleteAllCommand){
            returnFromDetails = true;
            Navigator.getDisplay().setCurrent(new HistoryForm());
        }

    }

}
