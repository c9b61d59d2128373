/*
 * Builds the nine-entry top menu as an implicit list and sends each selection to another screen by
 * its index. The append order in the constructor is what binds each entry to a case in
 * commandAction, so inserting or reordering entries means renumbering the cases too. The exit
 * command opens ExitForm instead of reading the selection. The balance entry shows a progress form
 * and then posts a request on a background thread. The completed-payments entry shows an alert
 * instead of a screen when no records load.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

import zaldania.apps.light.Light;

/**
 * Главное меню.
 */
public final class MainMenu4 extends List implements CommandListener {

	public MainMenu4() {
		super(BilingualStrings.mainMenu[Light.langId], Choice.IMPLICIT);

		Image i0 = null, i1 = null, i2 = null, i3 = null, i4 = null,
			  i5 = null, i6 = null, i7 = null, i8 = null;
		// All nine images load in one try block, so if one fails, it and every image after it stay
		// null and those entries are appended without an icon.
		try {
			i0 = Image.createImage("/images/mm_0.png");
			i1 = Image.createImage("/images/mm_1.png");
			i2 = Image.createImage("/images/mm_2.png");
			i3 = Image.createImage("/images/mm_3.png");
			i4 = Image.createImage("/images/mm_4.png");
			i5 = Image.createImage("/images/mm_5.png");
			i6 = Image.createImage("/images/mm_6.png");
			i7 = Image.createImage("/images/mm_7.png");
			i8 = Image.createImage("/images/mm_8.png");
		} catch (IOException e) { e.printStackTrace(); }

		append(BilingualStrings.fastPayment[Light.langId], i0);
		append(BilingualStrings.makePayments[Light.langId], i1);
		append(BilingualStrings.completedPaymentsList[Light.langId], i2);
		append(BilingualStrings.reports[Light.langId], i3);
		append(BilingualStrings.checkBalance[Light.langId], i4);
		// The message count is read only here, so this label changes only when a new MainMenu4 is
		// built.
		append(BilingualStrings.messages[Light.langId] + " [ " + SysSettings.messageCount + " ]", i5);
		append(BilingualStrings.paymentSearch[Light.langId], i6);
		append(BilingualStrings.settings[Light.langId], i7);
		append(BilingualStrings.information[Light.langId], i8);

		setCommandListener(this);
		addCommand(Commands.selectCommand);
		addCommand(Commands.exitCommand);
	}

	public final void commandAction(Command c, Displayable d) {
		if (c == Commands.exitCommand) {
			Navigator.showScreen(new ExitForm());
			return;
		}

		// Идентификатор текущего раздела.
		int itemId = getSelectedIndex();
			    
		// Indices outside 0..8 match no case and do nothing.
		switch (itemId) {
		case 0:
			Navigator.showScreen(new PaymentForm2());
			break;
		case 1:
			Navigator.showScreen(new MenuList());
			break;
		case 2:
			// Загрузка записей.
			String[][] records = PayStore.loadRecords(1, 90, 0);

			// A null result from loadRecords means there are no completed payments, so an info
			// alert lasting 3000 ms is shown instead of a list.
			if (records == null) {
				// Отображение диалога для уведомления пользователя,
				// что нет завершенных платежей.
				Navigator.showAlert(
						getString(itemId),
						BilingualStrings.noCompletedPayments[Light.langId],
						3000,
						AlertType.INFO);
				return;
			}

			Navigator.showScreen(new ItemsForm(records));
			break;
		case 3:
			Navigator.showScreen(new MainMenu3());
			break;
		case 4:
			// Переход к форме прогресса.
			Navigator.getDisplay().setCurrent(new ProgressForm());

			// Создание потока для отправки XML-запроса на сервер.
			XmlPostThread postThread = new XmlPostThread(
									"http://gate.payment.example/xml.php",
									XmlRequests.getBalanceRequest(),
									c);
			// The thread starts after the progress form is made current, so commandAction returns
			// at once and the request runs off the UI event thread.
			postThread.start();
			break;
		case 5:
			Navigator.showScreen(new AccountMenu());
			break;
		case 6:
			Navigator.showScreen(new AccountSearchForm());
			break;	
		case 7:
			Navigator.showScreen(new MainMenu2());
			break;
		case 8:
			Navigator.showScreen(new OptionsMenu());
			break;
		}
	}
}
