package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.microemu.app.Headless;

import com.sun.net.httpserver.HttpServer;

import zaldania.apps.light.Light;

/**
 * The real Light MIDlet in MicroEmulator's headless mode, in this JVM, against the gateway stand-in
 * on a free loopback port. A test acts as a user: it fills fields, picks entries and presses the
 * commands the current screen carries, then waits for the screen that comes up.
 */
public abstract class Phone {
    protected static final String TERMINAL = "1001", LOGIN = "agent", PASSWORD = "secret";

    protected static HttpServer gateway;
    protected static String gatewayUrl;

    @BeforeClass
    public static void startPhone() throws Exception {
        gateway = (HttpServer) Class.forName("Gateway").getMethod("start", int.class).invoke(null, 0);
        gatewayUrl = "http://127.0.0.1:" + gateway.getAddress().getPort() + "/xml.php";
        System.setProperty("gateway.url", gatewayUrl);
        System.setProperty("microedition.profiles", "MIDP-2.0");
        System.setProperty("microedition.configuration", "CLDC-1.1");
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", Light.class.getName()});
    }

    /** Fills RegistrationForm2 and logs in; ends on the main menu. */
    protected static MainMenu4 register() {
        RegistrationForm2 form = waitFor(RegistrationForm2.class);
        form.phoneField.setString(TERMINAL);
        form.nameField.setString(LOGIN);
        form.passwordField.setString(PASSWORD);
        press(form, Commands.enterCommand);
        Alert news = dismiss();
        assertEquals(text(BilingualStrings.newMessageCount) + SysSettings.messageCount, news.getString());
        return waitFor(MainMenu4.class);
    }

    /** Starts the MIDlet's start logic again, as a new start over the stored records would. */
    protected static void restart() {
        ((Light) Navigator.getMidlet()).startApp();
    }

    /** The main menu, reached by the start logic. */
    protected static MainMenu4 home() {
        Displayable before = current();
        restart();
        return waitFor(MainMenu4.class, before);
    }

    protected static Displayable current() {
        return Navigator.getDisplay().getCurrent();
    }

    protected static void press(Displayable screen, Command command) {
        ((CommandListener) screen).commandAction(command, screen);
    }

    /** Picks entry index of a list and presses its select command. */
    protected static void choose(List list, int index) {
        list.setSelectedIndex(index, true);
        press(list, Commands.selectCommand);
    }

    /** Types text into a field, telling the form as the platform does. */
    protected static void type(Form form, TextField field, String text) {
        field.setString(text);
        touch(form, field);
    }

    /** Focuses or changes an item, telling the form's item state listener. */
    protected static void touch(Form form, Item item) {
        ((ItemStateListener) form).itemStateChanged(item);
    }

    /** Whether the screen carries the command now. */
    protected static boolean offers(Displayable screen, Command command) {
        try {
            Method commands = Displayable.class.getDeclaredMethod("getCommands");
            commands.setAccessible(true);
            return ((Vector) commands.invoke(screen)).contains(command);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** A field of an object, read as the screen holds it. */
    protected static Object member(Object of, String name) {
        try {
            Field field = of.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(of);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    protected static <T> T waitFor(Class<T> type) {
        return waitFor(type, null);
    }

    /** Waits until the display shows a screen of the given type other than notThis. */
    protected static <T> T waitFor(Class<T> type, Displayable notThis) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            Displayable shown = current();
            if (type.isInstance(shown) && shown != notThis) {
                return type.cast(shown);
            }
            sleep(50);
        }
        fail("waited for " + type.getSimpleName() + ", shown: " + describe(current()));
        return null;
    }

    /** Waits for an alert and checks its text. */
    protected static Alert alert(String text) {
        Alert shown = waitFor(Alert.class);
        assertEquals(text, shown.getString());
        return shown;
    }

    /** Waits for an alert and dismisses it, back to the screen under it. */
    protected static Alert dismiss() {
        Alert shown = waitFor(Alert.class);
        Navigator.getDisplay().setCurrent(Navigator.currentScreen());
        return shown;
    }

    protected static String text(String[] bilingual) {
        return bilingual[Light.langId];
    }

    private static String describe(Displayable shown) {
        if (shown instanceof Alert) {
            return "Alert " + ((Alert) shown).getString();
        }
        return shown == null ? "nothing" : shown.getClass().getSimpleName() + " " + shown.getTitle();
    }

    protected static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
