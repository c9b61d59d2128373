/*
 * Drives the MIDlet's settings menu, item 7 of the main menu, through its forms and checks the
 * screens, the alerts and what lands in the RMS stores. The helpers decode saved records by
 * reading fields in order, so they rely on the stored layout: the user record is a run of UTF
 * strings, and the sys record is a leading string, then the payment limit int, then the language
 * int. Registration runs once in login(). Each test puts back what it changed (PIN, password,
 * gateway URL, limit, language, stored payments) in a finally block, so the next test starts from
 * the same state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

import zaldania.apps.light.Light;

/** Jobs 2, 17-20 and 22: the settings menu (MainMenu2) and the PIN asked at start. */
public class SettingsTest extends Phone {

    /**
     * Runs once before any test of the class, so every test shares one registered terminal and
     * starts from the main menu.
     */
    @BeforeClass
    public static void login() {
        register();
    }

    /**
     * Several tests later assertSame on the MainMenu2 returned here, so they expect the same
     * screen instance to come back after each action.
     */
    private static MainMenu2 settings() {
        choose(home(), 7);
        return waitFor(MainMenu2.class);
    }

    /** The one record of a settings store, as saved in RMS (left open: the stores keep it). */
    private static DataInputStream record(String store) throws Exception {
        // Only record id 1 is read. With createIfNecessary false, a store that does not exist
        // throws instead of being created empty.
        return new DataInputStream(new ByteArrayInputStream(RecordStore.openRecordStore(store, false).getRecord(1)));
    }

    /** Field index (0 login ... 4 PIN, 6 agent name) of the stored user record. */
    private static String userField(int index) throws Exception {
        DataInputStream in = record("zaldania.dstore.user");
        // Each pass skips one UTF field. For index 4, the four strings before it are passed over
        // and the fifth, the PIN, is returned.
        for (int i = 0; i < index; i++) {
            in.readUTF();
        }
        return in.readUTF();
    }

    /** The accounts (column 6) of all stored payments. */
    private static Set<String> payments() throws Exception {
        Set<String> accounts = new TreeSet<String>();
        // Opening with true creates the store if absent, so an empty store gives an empty set.
        // With no filter or comparator the enumeration order is not fixed, which is why a TreeSet
        // is used.
        RecordEnumeration e = RecordStore.openRecordStore("zaldania.dstore.PAY", true).enumerateRecords(null, null, false);
        while (e.hasNextElement()) {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(e.nextRecord()));
            for (int i = 0; i < 6; i++) {
                in.readUTF();
            }
            accounts.add(in.readUTF());
        }
        return accounts;
    }

    /** Writes a payment record as PaymentForm5 does (status "0" postponed, "1" sent). */
    private static void store(String status, String code, String account) {
        // The account doubles as trn, so each record written here has its own trn.
        PayStore.status = status;
        PayStore.resultCode = code;
        PayStore.trn = account;
        PayStore.fromSum = "10.0";
        PayStore.toSum = "9.9";
        PayStore.providerId = "424";
        PayStore.account = account;
        PayStore.timestamp = String.valueOf(System.currentTimeMillis());
        PayStore.storeRecord("write");
        // The timestamp is taken before this pause, so the next record's timestamp is later.
        sleep(5);
    }

    private static OptionsForm options(MainMenu2 menu) {
        // Item 4 opens OptionsForm, whose item 0 is the limit field and item 1 the kind to delete.
        choose(menu, 4);
        return waitFor(OptionsForm.class);
    }

    private static Set<String> set(String... accounts) {
        return new TreeSet<String>(Arrays.asList(accounts));
    }

    @Test
    public void pinIsSetInSettingsAndAskedAtStart() throws Exception {
        // Item 1 opens the PIN input, and saving stores the PIN as user field 4.
        choose(settings(), 1);
        TextInputForm input = waitFor(TextInputForm.class);
        input.inputField.setString("1234");
        press(input, Commands.saveCommand);
        waitFor(MainMenu2.class);
        try {
            assertEquals("1234", userField(4));

            // After the restart the PIN form opens empty. An empty entry gives fieldEmpty, a wrong
            // one gives wrongSecurityCode, and only 1234 reaches MainMenu4.
            restart();
            PinForm pin = waitFor(PinForm.class);
            assertEquals("", pin.inputField.getString());
            press(pin, Commands.selectCommand);
            Alert empty = alert(text(BilingualStrings.fieldEmpty));
            pin.inputField.setString("4321");
            press(pin, Commands.selectCommand);
            assertEquals(text(BilingualStrings.wrongSecurityCode), waitFor(Alert.class, empty).getString());
            pin.inputField.setString("1234");
            press(pin, Commands.selectCommand);
            waitFor(MainMenu4.class);
        } finally {
            // Clearing and saving the PIN keeps later restarts from stopping at the PIN form.
            UserStore.pinCode = "";
            UserStore.save();
        }
    }

    @Test
    public void authorizationParametersAreSavedWithANewConfiguration() throws Exception {
        MainMenu2 menu = settings();
        choose(menu, 0);
        RegistrationForm form = waitFor(RegistrationForm.class);
        assertEquals(TERMINAL, form.phoneField.getString());
        assertEquals(LOGIN, form.nameField.getString());
        assertEquals(PASSWORD, form.passwordField.getString());
        ConfigStore.clearConfig();
        UserStore.agentName = "";
        press(form, Commands.saveCommand);
        assertEquals(text(BilingualStrings.configObtained), dismiss().getString());
        assertSame(menu, waitFor(MainMenu2.class));
        assertTrue(ConfigStore.loadConfig(1, null).length > 0);
        assertEquals("Test Agent", userField(6));
    }

    @Test
    public void wrongPasswordAndUnreachableGatewayAreReported() throws Exception {
        String pin = UserStore.passwordHash;
        choose(settings(), 0);
        RegistrationForm form = waitFor(RegistrationForm.class);
        // The wrong password gets an authError alert, the same form stays, and stored field 2
        // keeps the old password.
        form.passwordField.setString("wrong");
        press(form, Commands.saveCommand);
        try {
            assertEquals(text(BilingualStrings.authError), dismiss().getString());
            assertSame(form, waitFor(RegistrationForm.class));
            assertEquals(PASSWORD, userField(2));
        } finally {
            // Password and the hash saved in pin are put back in memory, whatever the failed save
            // left there.
            UserStore.password = PASSWORD;
            UserStore.passwordHash = pin;
        }

        // Port 0 takes a free loopback port. Closing the socket at once leaves that port with no
        // listener, so the request cannot connect and connectionBroken is shown.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        closed.close();
        System.setProperty("gateway.url", "http://127.0.0.1:" + closed.getLocalPort() + "/xml.php");
        try {
            MainMenu2 menu = settings();
            choose(menu, 2);
            press(waitFor(RequestForm.class), Commands.updateConfigurationCommand);
            assertEquals(text(BilingualStrings.connectionBroken), dismiss().getString());
            assertSame(menu, waitFor(MainMenu2.class));
        } finally {
            System.setProperty("gateway.url", gatewayUrl);
        }
    }

    @Test
    public void configurationIsFetchedAgain() {
        MainMenu2 menu = settings();
        choose(menu, 2);
        RequestForm form = waitFor(RequestForm.class);
        // The config is wiped first, so a non-empty loadConfig afterwards shows a fresh fetch.
        ConfigStore.clearConfig();
        press(form, Commands.updateConfigurationCommand);
        Alert done = dismiss();
        // The alert joins configObtained, a line break, newMessageCount and the unread count from
        // the reply, here 3.
        assertEquals(text(BilingualStrings.configObtained) + "\n" + text(BilingualStrings.newMessageCount) + "3", done.getString());
        assertSame(menu, waitFor(MainMenu2.class));
        assertTrue(ConfigStore.loadConfig(1, null).length > 0);
    }

    @Test
    public void usdRateIsFetchedAndShown() {
        // Starting from 1.00 makes the later 10.50 evidence of a fetch rather than a leftover
        // value.
        BalanceStore.usdRate = "1.00";
        MainMenu2 menu = settings();
        choose(menu, 3);
        PaymentInfoForm rate = waitFor(PaymentInfoForm.class);
        assertEquals("10.50", ((StringItem) rate.get(0)).getText());
        assertEquals("10.50", BalanceStore.usdRate);
        press(rate, Commands.backCommand);
        // Back clears PaymentInfoForm.shown and returns to the same menu.
        assertFalse(PaymentInfoForm.shown);
        assertSame(menu, waitFor(MainMenu2.class));
    }

    @Test
    public void paymentStorageClearsByKind() throws Exception {
        PayStore.deleteAllRecords();
        // Account 111 is postponed (status 0); 222 and 333 are sent (status 1).
        store("0", "-90", "111");
        store("1", "90", "222");
        store("1", "0", "333");
        MainMenu2 menu = settings();
        // Kind 0 deletes postponed 111, leaving 222 and 333. Then postponed 444 is added, and kind
        // 1 deletes sent 222 and 333, leaving 444. Kind 2 deletes everything.
        String[][] left = {{"222", "333"}, {"444"}, {}};
        for (int kind = 0; kind < 3; kind++) { // postponed, sent, all
            if (kind == 1) {
                store("0", "-90", "444");
            }
            OptionsForm form = options(menu);
            ((ChoiceGroup) form.get(1)).setSelectedIndex(kind, true);
            press(form, Commands.deleteCommand);
            waitFor(MainMenu2.class);
            assertEquals(set(left[kind]), payments());
        }
    }

    @Test
    public void paymentLimitIsThreeToNinetyNineAndReplacesTheOldest() throws Exception {
        OptionsForm form = options(settings());
        TextField limit = (TextField) form.get(0);
        // 2 is below the minimum and 100 above the maximum. An empty field is refused with the
        // minimum message too, and after all three refusals SysSettings.limit is still 99.
        limit.setString("2");
        press(form, Commands.saveCommand);
        Alert refused = alert(text(BilingualStrings.minPaymentsLimit));
        limit.setString("100");
        press(form, Commands.saveCommand);
        Alert over = waitFor(Alert.class, refused);
        assertEquals(text(BilingualStrings.maxPaymentsLimit), over.getString());
        limit.setString("");
        press(form, Commands.saveCommand);
        assertEquals(text(BilingualStrings.minPaymentsLimit), waitFor(Alert.class, over).getString());
        assertEquals(99, SysSettings.limit);

        limit.setString("3");
        press(form, Commands.saveCommand);
        waitFor(MainMenu2.class);
        try {
            assertEquals(3, SysSettings.limit);
            DataInputStream sys = record("zaldania.dstore.sys");
            sys.readUTF();
            assertEquals(3, sys.readInt());
            PayStore.deleteAllRecords();
            // Four writes under a limit of 3 mean the fourth replaces the oldest, 1, leaving 2, 3
            // and 4.
            for (String account : new String[] {"1", "2", "3", "4"}) {
                store("0", "-90", account);
            }
            assertEquals(set("2", "3", "4"), payments());
        } finally {
            SysSettings.limit = 99;
            SysSettings.save();
            PayStore.deleteAllRecords();
        }
    }

    @Test
    public void languageChangeShowsAfterARestart() throws Exception {
        choose(settings(), 6);
        LanguageForm form = waitFor(LanguageForm.class);
        ChoiceGroup languages = (ChoiceGroup) form.get(0);
        assertEquals(0, languages.getSelectedIndex());
        try {
            languages.setSelectedIndex(1, true);
            press(form, Commands.selectCommand);
            waitFor(MainMenu2.class);
            // The language is the second int of the sys record, after the string and the limit.
            DataInputStream sys = record("zaldania.dstore.sys");
            sys.readUTF();
            sys.readInt();
            assertEquals(1, sys.readInt());

            Light.langId = 0; // a new start begins in the default language
            // Even with langId reset as on a new start, the main menu comes back titled in
            // language 1, so the title follows the saved choice.
            assertEquals(BilingualStrings.mainMenu[1], home().getTitle());
        } finally {
            SysSettings.languageId = 0;
            SysSettings.save();
            Light.langId = 0;
        }
    }
}
