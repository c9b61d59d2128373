/*
 * Shows a legend of eight result icons, each paired with a localized label. Choosing an entry
 * repeats its icon and text in an alert that stays until dismissed, and Back leaves through
 * Navigator.goBack().
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

import zaldania.apps.light.Light;

public final class ResultIconsList extends List implements CommandListener {
    public ResultIconsList(){
        super(BilingualStrings.briefNotationsLabel[Light.langId], List.IMPLICIT);

        Image ok = null;
        Image forward = null;
        Image arrow = null;
        Image err = null;
        Image leftArrow = null;
        Image twoLeftArrows = null;
        Image empty = null;
        Image yellow = null;

        // All images load inside one try, so a missing resource stops the later loads and leaves
        // those images null. List.append accepts a null image and then shows the text alone.
        try {
            ok = Image.createImage("/images/result/ok.png");
            forward = Image.createImage("/images/result/forward.png");
            arrow = Image.createImage("/images/result/arrow.png");
            err = Image.createImage("/images/result/error.png");
            leftArrow = Image.createImage("/images/result/undo.png");
            twoLeftArrows = Image.createImage("/images/result/undo2.png");
            empty = Image.createImage("/images/result/white.png");
            yellow = Image.createImage("/images/result/yello.png");
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The entry order matches the image order above, and commandAction reads the image and
        // text back by the same index.
        append(" - " + BilingualStrings.conductedLabel[Light.langId],ok);
        append(" - " + BilingualStrings.sentForCancelByDealer[Light.langId],forward);
        append(" - " + BilingualStrings.sentForCancel[Light.langId],arrow);
        append(" - " + BilingualStrings.notConductedLabel[Light.langId],err);
        append(" - " + BilingualStrings.cancelledLabelAlt[Light.langId],leftArrow);
        append(" - " + BilingualStrings.partiallyCancelled[Light.langId],twoLeftArrows);
        append(" - " + BilingualStrings.postponedItem[Light.langId],empty);
        append(" - " + BilingualStrings.beingConducted[Light.langId],yellow);

        setCommandListener(this);

        addCommand(Commands.backCommand);
        addCommand(Commands.selectCommand);
    }

    public final void commandAction(Command c, Displayable s){
        if (c == Commands.backCommand){
            Navigator.goBack();
            return;
        }

        // Any command other than Back, including Select, shows the highlighted entry. The alert is
        // shown with no next screen, so the display returns to this list when it is dismissed.
        Image image = this.getImage(getSelectedIndex());
        String text = getString(getSelectedIndex());
        Alert alert = new Alert("", text, image, null);
        alert.setTimeout(Alert.FOREVER);
        Navigator.getDisplay().setCurrent(alert);
    }

}
