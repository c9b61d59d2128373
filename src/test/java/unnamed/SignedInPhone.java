package unnamed;

import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;

/**
 * Logs in once per class without waiting for the new-messages alert: MicroEmulator queues
 * setCurrent(menu) but sets an alert at once, so that alert may or may not outlive the menu.
 */
abstract class SignedInPhone extends Phone {

    /** The main menu, after the first start's registration if it has not run yet. */
    protected static MainMenu4 start() {
        if (!UserStore.hasRecords()) {
            RegistrationForm2 form = waitFor(RegistrationForm2.class);
            form.phoneField.setString(TERMINAL);
            form.nameField.setString(LOGIN);
            form.passwordField.setString(PASSWORD);
            press(form, Commands.editCommand);
            long end = System.currentTimeMillis() + 15000;
            while (!(current() instanceof MainMenu4 || current() instanceof Alert)) {
                assertTrue("no main menu after registration", System.currentTimeMillis() < end);
                sleep(50);
            }
        }
        return home();
    }
}
