/*
 * Shows a two-entry exclusive language choice with a restart notice and preselects the entry
 * matching the saved setting. On Select, it writes the chosen index as the new language id to both
 * the saved settings and the running application, then goes back.
 */
package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import zaldania.apps.light.Light;

/**
 * Форма для выбора языка.
 */
public final class LanguageForm extends Form implements CommandListener {
    private ChoiceGroup langChoice;
    /**
     * Built once when the class loads, so the labels follow whatever Light.langId held at that
     * moment; entry order matters because index 0 or 1 is stored directly as the language id.
     */
    private static final String[] langLabels = new String[] { BilingualStrings.russian[Light.langId], BilingualStrings.tajik[Light.langId] };

    public LanguageForm() {
        super(BilingualStrings.languageLabel[Light.langId]);

        langChoice = new ChoiceGroup(null, Choice.EXCLUSIVE, langLabels, null);
        append(langChoice);
        append(BilingualStrings.languageRestartMessage[Light.langId]);

        setCommandListener(this);
        addCommand(Commands.backCommand);
        addCommand(Commands.selectCommand);

        int selectedIndex = (SysSettings.languageId == 0) ? 0 : 1;
        langChoice.setSelectedIndex(selectedIndex, true);
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == Commands.backCommand) Navigator.goBack();

        if (command == Commands.selectCommand) {
            SysSettings.languageId = langChoice.getSelectedIndex();
            Light.langId = SysSettings.languageId;
            SysSettings.save();
            Navigator.goBack();
        }
    }
}
