package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Jobs 15 and 16: messages from the account menu. The stand-in holds three messages; each step
 * works on what the earlier one left on the server, hence the fixed order.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MessagesTest extends SignedInPhone {

    /** Main menu, messages entry, read messages: the list the server sent. */
    private static PaymentListForm messages() {
        MainMenu4 menu = start();
        choose(menu, 5);
        choose(waitFor(AccountMenu.class), 0);
        return waitFor(PaymentListForm.class);
    }

    /** Main menu, messages entry, delete messages. */
    private static MainMenu deleteMenu() {
        choose(home(), 5);
        choose(waitFor(AccountMenu.class), 1);
        return waitFor(MainMenu.class);
    }

    /** A column of the stored message nid: 0 read flag, 4 body; null if none is stored. */
    private static String stored(String nid, int column) {
        String[][] rows = MessageStore.loadMessages();
        for (int i = 0; rows != null && i < rows.length; i++) {
            if (rows[i][1].equals(nid)) {
                return rows[i][column];
            }
        }
        return null;
    }

    /** Opens the message at index of the list, checks its body and goes back; returns its nid. */
    private static String read(PaymentListForm list, int index) {
        MessageItem item = (MessageItem) list.get(index);
        touch(list, item);
        press(list, Commands.selectCommand);
        MessageForm2 shown = waitFor(MessageForm2.class);
        assertEquals(stored(item.getKey(), 4), ((StringItem) shown.get(0)).getText());
        press(shown, Commands.backCommand);
        return item.getKey();
    }

    @Test
    public void a_readMarksReadAndDeleteRemovesOne() {
        PaymentListForm list = messages();
        assertEquals(3, list.size());
        String first = read(list, 0);
        assertEquals("1", stored(first, 0));
        list = waitFor(PaymentListForm.class, list);
        MessageItem other = (MessageItem) list.get(0);
        if (other.getKey().equals(first)) {
            other = (MessageItem) list.get(1);
        }
        touch(list, other);
        press(list, Commands.deleteSelectedCommand);
        alert(text(BilingualStrings.messageDeleted));
        list = waitFor(PaymentListForm.class, list);
        assertEquals(2, list.size());
        assertNull(stored(other.getKey(), 0));
        assertEquals("1", stored(first, 0));
    }

    @Test
    public void b_deleteReadSendsOnlyTheReadOnes() {
        PaymentListForm list = messages();
        assertEquals(2, list.size());
        String nid = read(list, 0);
        press(waitFor(PaymentListForm.class, list), Commands.backCommand);
        waitFor(AccountMenu.class);

        choose(deleteMenu(), 1);
        ConfirmForm confirm = waitFor(ConfirmForm.class);
        press(confirm, Commands.yesCommand);
        ResultForm done = waitFor(ResultForm.class);
        assertEquals(text(BilingualStrings.readMessagesDeleted), ((StringItem) done.get(0)).getText());

        list = messages();
        assertEquals(1, list.size());
        assertNull(stored(nid, 0));
    }

    @Test
    public void c_deleteAllAsksThenEmptiesServerAndStore() {
        messages();
        MainMenu menu = deleteMenu();
        choose(menu, 0);
        press(waitFor(HistoryForm.class), Commands.noCommand);
        waitFor(MainMenu.class);
        assertEquals(1, MessageStore.loadMessages().length);

        choose(menu, 0);
        press(waitFor(HistoryForm.class), Commands.yesCommand);
        alert(text(BilingualStrings.allMessagesDeleted));
        assertNull(MessageStore.loadMessages());
        assertEquals("0", SysSettings.messageCount);

        choose(home(), 5);
        List account = waitFor(AccountMenu.class);
        choose(account, 0);
        alert(text(BilingualStrings.noMessages));
    }

    /** Marking a message read whose nid is not stored, the shared fields still null as after a start. */
    @Test
    public void d_markingAMessageNotStoredChangesNothing() {
        MessageStore.readFlag = "0";
        MessageStore.messageId = MessageStore.title = MessageStore.date = MessageStore.content = "1";
        MessageStore.addMessage();
        MessageStore.messageId = MessageStore.title = MessageStore.date = MessageStore.content = null;
        MessageStore.updateMessage("2");
        assertEquals("0", stored("1", 0));
        MessageStore.clearMessages();
    }
}
