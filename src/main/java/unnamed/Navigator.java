/*
 * Keeps a static stack of shown screens over the MIDlet's Display. showScreen pushes and shows,
 * replaceScreen swaps the top, goBack pops and shows the new top, and alerts are queued over a
 * given screen. init must run first, because the display-changing methods use the Display it
 * stores.
 */
package unnamed;

import java.util.Stack;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public final class Navigator {

    private static Stack history = new Stack();
    private static MIDlet midlet = null;
    private static Display display = null;

    public static void init(final MIDlet midlet) {

        Navigator.midlet = midlet;
        Navigator.display = Display.getDisplay(midlet);
    }

    public static MIDlet getMidlet() {

        return Navigator.midlet;
    }

    public static Display getDisplay() {

        return Navigator.display;
    }

    public static void showScreen(final Displayable screen) {

        Navigator.history.push(screen);
        Navigator.display.setCurrent(screen);
    }

    public static void replaceScreen(final Displayable screen) {

        if (!Navigator.history.empty()) {

            Navigator.history.pop();
        }

        Navigator.history.push(screen);
        Navigator.display.setCurrent(screen);
    }

    /**
     * When the pop empties the history, the display is left unchanged and still shows the popped
     * screen.
     */
    public static void goBack() {

        if (!Navigator.history.empty()) {

            Navigator.history.pop();

            if (!Navigator.history.empty()) {

                Navigator.display.setCurrent((Displayable) Navigator.history.peek());
            }
        }
    }

    public static Displayable currentScreen() {

        Displayable current = null;

        if (!Navigator.history.empty()) {

            current = (Displayable) Navigator.history.peek();
        }
        return current;
    }

    /**
     * Removes the top entry without changing what is shown. Unlike goBack, it does not check for
     * an empty history, so a screen must have been pushed first.
     */
    public static void popScreen() {

        Navigator.history.pop();
    }

    public static void showAlert(final String title, final String text, final int timeout, final AlertType type) {

        Navigator.showAlertOn(title, text, timeout, type, Navigator.currentScreen());
    }

    public static void showAlertOn(final String title, final String text, final int timeout, final AlertType type, final Displayable on) {

        final Alert a = new Alert(title);
        a.setTimeout(timeout);
        a.setString(text);
        a.setType(type);

        // Queued behind the screen changes asked for before it, which the display may not have made yet.
        Navigator.display.callSerially(new Runnable() {
            public void run() {
                // Shows the alert and then switches to on once it times out or is dismissed. The
                // MIDP call needs a non-null on, so showAlert needs a non-empty history.
                Navigator.display.setCurrent(a, on);
            }
        });
    }

    /**
     * Empties the stack without changing the display.
     */
    public static void clearHistory() {
        Navigator.history.removeAllElements();
    }
}
