/*
 * Holds the shared Command objects that screens attach and compare against. Each listener tests
 * identity, as in c == Commands.backCommand, so a screen must add these same instances for its
 * handler to react. Labels are read from BilingualStrings by Light.langId once, at class
 * initialization, and do not follow a later language change. The type (OK, BACK, EXIT, HELP) is a
 * placement hint for the device, and a lower priority number marks a more important command.
 */
package unnamed;

import javax.microedition.lcdui.Command;

import zaldania.apps.light.Light;

public final class Commands {

    public static final Command selectCommand = new Command(
            BilingualStrings.ok[Light.langId],
            Command.OK,
            1
            );
    public static final Command yesCommand = new Command(
            BilingualStrings.yes[Light.langId],
            Command.OK,
            1
            );
    public static final Command noCommand = new Command(
            BilingualStrings.no[Light.langId],
            Command.BACK,
            1
            );
    /**
     * Priority 4 makes it less important than the priority 1 given to most commands here.
     */
    public static final Command backCommand = new Command(
            BilingualStrings.back[Light.langId],
            Command.BACK,
            4
            );
    public static final Command exitCommand = new Command(
            BilingualStrings.exit[Light.langId],
            Command.EXIT,
            1
            );
    /**
     * Same label and type as exitCommand but a separate object, so identity checks can tell the
     * two apart.
     */
    public static final Command quitCommand = new Command(
            BilingualStrings.exit[Light.langId],
            Command.EXIT,
            1
            );
    public static final Command enterCommand = new Command(
            BilingualStrings.enter[Light.langId],
            Command.OK,
            1
            );
    public static final Command deleteCommand = new Command(
            BilingualStrings.delete[Light.langId],
            Command.OK,
            1
            );
    public static final Command saveCommand = new Command(
            BilingualStrings.save[Light.langId],
            Command.OK,
            1
            );
    public static final Command updateConfigurationCommand = new Command(
            BilingualStrings.updateConfiguration[Light.langId],
            Command.OK,
            1
            );
    public static final Command updateCommand = new Command(
            BilingualStrings.update[Light.langId],
            Command.OK,
            1
            );
    public static final Command payCommand = new Command(
            BilingualStrings.pay[Light.langId],
            Command.BACK,
            1
            );
    public static final Command payNowCommand = new Command(
            BilingualStrings.payNow[Light.langId],
            Command.BACK,
            1
            );
    public static final Command postponeCommand = new Command(
            BilingualStrings.postpone[Light.langId],
            Command.OK,
            1
            );
    public static final Command payAllCommand = new Command(
            BilingualStrings.payAll[Light.langId],
            Command.OK,
            2
            );
    public static final Command searchCommand = new Command(
            BilingualStrings.search[Light.langId],
            Command.OK,
            1
            );
    /**
     * The HELP type lets the device place it apart from the OK and BACK commands. Priority 5 is
     * the least important value in this class.
     */
    public static final Command detailsCommand = new Command(
            BilingualStrings.exitLabel[Light.langId],
            Command.HELP,
            5
            );
    public static final Command cancelPaymentCommand = new Command(
            BilingualStrings.cancelPayment[Light.langId],
            Command.OK,
            1
            );
    public static final Command nextCommand = new Command(
            BilingualStrings.next[Light.langId],
            Command.OK,
            1
            );
    /**
     * Shares label and type with nextCommand; as a distinct instance it can trigger a different
     * action in a handler that compares by identity.
     */
    public static final Command startCommand = new Command(
            BilingualStrings.next[Light.langId],
            Command.OK,
            1
            );
    public static final Command clearAllCommand = new Command(
            BilingualStrings.clearAll[Light.langId],
            Command.OK,
            4
            );
    /**
     * deleteSelectedCommand and deleteAllCommand share priority 3, between payAllCommand at 2 and
     * clearAllCommand at 4.
     */
    public static final Command deleteSelectedCommand = new Command(
            BilingualStrings.delete[Light.langId],
            Command.OK,
            3
            );
    public static final Command deleteAllCommand = new Command(
            BilingualStrings.deleteAllLabel[Light.langId],
            Command.OK,
            3
            );
    public static final Command checkBalanceCommand = new Command(
            BilingualStrings.checkBalanceLabel[Light.langId],
            Command.OK,
            1
            );
    public static final Command repeatCommand = new Command(
            BilingualStrings.transfer[Light.langId],
            Command.OK,
            1
            );

}
