package unnamed;

import javax.microedition.lcdui.Command;

import zaldania.apps.light.Light;

public final class Commands {

    public static final Command selectCommand = new Command(
            Texts.selectLabel[Light.langId],
            Command.OK,
            1
            );
    public static final Command cancelCommand = new Command(
            Texts.cancelLabel[Light.langId],
            Command.OK,
            1
            );
    public static final Command helpCommand = new Command(
            Texts.helpLabel[Light.langId],
            Command.BACK,
            1
            );
    public static final Command backCommand = new Command(
            Texts.backLabel[Light.langId],
            Command.BACK,
            4
            );
    public static final Command reloadCommand = new Command(
            Texts.reloadLabel[Light.langId],
            Command.EXIT,
            1
            );
    public static final Command reloadAltCommand = new Command(
            Texts.reloadLabel[Light.langId],
            Command.EXIT,
            1
            );
    public static final Command editCommand = new Command(
            Texts.editLabel[Light.langId],
            Command.OK,
            1
            );
    public static final Command deleteCommand = new Command(
            Texts.deleteLabel[Light.langId],
            Command.OK,
            1
            );
    public static final Command saveCommand = new Command(
            Texts.saveLabel[Light.langId],
            Command.OK,
            1
            );
    public static final Command addCommand = new Command(
            Texts.addLabel[Light.langId],
            Command.OK,
            1
            );
    public static final Command removeCommand = new Command(
            Texts.removeLabel[Light.langId],
            Command.OK,
            1
            );
    public static final Command confirmCommand = new Command(
            Texts.confirmLabel[Light.langId],
            Command.BACK,
            1
            );
    public static final Command declineCommand = new Command(
            Texts.declineLabel[Light.langId],
            Command.BACK,
            1
            );
    public static final Command sortCommand = new Command(
            Texts.sortLabel[Light.langId],
            Command.OK,
            1
            );
    public static final Command detailsCommand = new Command(
            Texts.detailsLabel[Light.langId],
            Command.OK,
            2
            );
    public static final Command sendCommand = new Command(
            Texts.sendLabel[Light.langId],
            Command.OK,
            1
            );
    public static final Command exitCommand = new Command(
            Texts.exitLabel[Light.langId],
            Command.HELP,
            5
            );
    public static final Command refreshCommand = new Command(
            Texts.refreshLabel[Light.langId],
            Command.OK,
            1
            );
    public static final Command nextCommand = new Command(
            Texts.nextLabel[Light.langId],
            Command.OK,
            1
            );
    public static final Command startCommand = new Command(
            Texts.startLabel[Light.langId],
            Command.OK,
            1
            );
    public static final Command searchCommand = new Command(
            Texts.searchLabel[Light.langId],
            Command.OK,
            4
            );
    public static final Command previousCommand = new Command(
            Texts.previousLabel[Light.langId],
            Command.OK,
            3
            );
    public static final Command printCommand = new Command(
            Texts.printLabel[Light.langId],
            Command.OK,
            3
            );
    public static final Command copyCommand = new Command(
            Texts.copyLabel[Light.langId],
            Command.OK,
            1
            );
    public static final Command pasteCommand = new Command(
            Texts.pasteLabel[Light.langId],
            Command.OK,
            1
            );

}
