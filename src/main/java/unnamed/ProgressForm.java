/*
 * Shows a wait message with an animated ProgressBar while a request runs. The constructor starts a
 * thread that advances the bar every 100 ms until the form is no longer shown. Back sets the
 * static cancelled flag and returns to the Navigator's current screen, or exits the MIDlet when
 * there is none.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;

import zaldania.apps.light.Light;

/**
 * Progress form is shown during asynchronous operations such as XML POST requests. The status is animated using
 * custom {@link Item}, extended from {@link CustomItem} lightweight UI element.
 */

public final class ProgressForm extends Form implements Runnable, CommandListener {

        private ProgressBar gauge = new ProgressBar(this, null, 20, 1);
	private Thread worker;
	/** boolean flag indicating that operation was cancelled by user manually. */
        public static boolean cancelled = false;

	public ProgressForm() {
		super(BilingualStrings.loading[Light.langId]);

		cancelled = false;
		this.append(new StringItem(null, BilingualStrings.pleaseWait[Light.langId]));
		this.append(new StringItem(null, BilingualStrings.loadingInProgress[Light.langId]));
		this.setCommandListener(this);
		this.addCommand(Commands.backCommand);
		gauge.setLayout(Item.LAYOUT_NEWLINE_BEFORE | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_EXPAND | Item.LAYOUT_VEXPAND);
		this.append(gauge);
		// The animation thread runs only while worker still points at it. Clearing the field is
		// what stops the loop.
		worker = new Thread(this);
		worker.start();
	}

	public final void commandAction(final Command c, final Displayable d) {
		if (c == Commands.backCommand) {
			cancelled = true;
                        if(Navigator.currentScreen()==null)
                        {
                            System.out.println("Nothing to display");
                            Light midlet = (Light) Navigator.getMidlet();
		            midlet.exitMIDlet();
                        }
                        else
                            {
                            // Shows the Navigator's current screen again. cancelled stays set for
                            // other code to read.
                            Navigator.getDisplay().setCurrent(Navigator.currentScreen());
                            }
		}

	}

	public final void run() {
		Thread me = Thread.currentThread();
        while(worker == me)
        {
            try {
                    Thread.sleep(100);
            }
            catch (InterruptedException e) {}
            // Once the form is hidden, worker is cleared, and the loop ends after one more
            // advance. One full bar cycle takes about 21 steps, or 2.1 seconds.
            if (!isShown())
                worker = null;
            gauge.advance();
        }
	}
}
