/*
 * Runs the MIDlet lifecycle and picks the first screen. Only the first startApp initialises the
 * Navigator and the language and calls startMIDlet. Later resumes call resumeMIDlet, which does
 * nothing. Startup refuses MIDP-1.0 or CLDC-1.0, then shows the PIN form, the main menu or
 * registration based on UserStore.
 */
package zaldania.apps.light;

import javax.microedition.midlet.MIDlet;

import unnamed.ExitMessageForm;
import unnamed.MainMenu4;
import unnamed.Navigator;
import unnamed.PinForm;
import unnamed.RegistrationForm2;
import unnamed.SysSettings;
import unnamed.UserStore;

public class Light
		extends MIDlet
{

	private boolean midletPaused = false;
	/**
	 * Static and read by the forms as an index into BilingualStrings arrays. It is set from
	 * SysSettings before the first screen is built.
	 */
	public static int langId;

	public Light()
	{
	}

	public void startMIDlet()
	{
		Navigator.clearHistory();
        String miniProfileKey = "microedition.profiles";
        String profiles=System.getProperty(miniProfileKey);
        String configProfileKey = "microedition.configuration";
        String configuration=System.getProperty(configProfileKey);
        System.out.println(profiles);
        System.out.println(configuration);
        // Either profile string equal to the version 1.0 value is enough to show the exit message.
        // Otherwise the normal start path runs.
        if(profiles.equals("MIDP-1.0")||configuration.equals("CLDC-1.0"))
            {
                Navigator.getDisplay().setCurrent(new ExitMessageForm("MIDP-1.0 и CLDC-1.0 не поддерживаются.\n"+ "Ваша конфигурация\n"+profiles+"\n"+configuration));
            }
		else
        {
                    // With stored user data, a non-empty PIN leads to PinForm and an empty one to
                    // MainMenu4. With no data, RegistrationForm2 is shown.
                    if (UserStore.hasRecords())
                    {
                        if (UserStore.pinCode.length() != 0)
                        {
                            Navigator.getDisplay().setCurrent(new PinForm());
                        }
                        else
                        {
                            Navigator.showScreen(new MainMenu4());
                        }
                    }
                    else
                    {
                        Navigator.showScreen(new RegistrationForm2());
                    }
        }
	}

	public void resumeMIDlet()
	{
	}

	public void exitMIDlet()
	{
		// destroyApp does nothing here, so exiting amounts to notifyDestroyed.
		destroyApp(true);
		notifyDestroyed();
	}

	public void startApp()
	{
		// midletPaused is set by pauseApp, so only the first start runs the setup below.
		if (midletPaused)
		{
			resumeMIDlet();
		} else
		{
			Navigator.init(this);
			langId = SysSettings.languageId;
			startMIDlet();
		}
		midletPaused = false;
	}

	public void pauseApp()
	{
		midletPaused = true;
	}

	public void destroyApp(boolean unconditional)
	{
	}
}
