/*
 * Builds a read-only details screen for one payment: provider, account value, amounts, date, id
 * and a status text. The constructor formats the date, looks up the provider's settings row
 * through ConfigStore, maps the numeric status to a message and chooses which action commands to
 * offer. Cancel is offered for a completed payment whose provider allows it. Repeat is offered
 * otherwise when paymentFlag is set and the status is outside a fixed set. Only the repeat path
 * stores the payment fields that commandAction later hands to PaymentConfirmForm.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import zaldania.apps.light.Light;

public final class PaymentForm extends Form implements CommandListener
{	
	/**
	 * Stays empty when the settings value at index 10 is outside 0 to 9, so the account item then
	 * has an empty label.
	 */
	private String label = "";
	private String dateText;
	
	/**
	 * These four fields are set only when the repeat command is added and stay null otherwise;
	 * only the repeat action reads them.
	 */
	private String providerId ;
	private String value;
	private String amount;
	private String total;
	
	private int month;
	
	/**
	 * Static, so each new PaymentForm overwrites it with its own id and all instances share the
	 * last one.
	 */
	public static String title;
	
	public PaymentForm(String providerId, String value, String amount, String total, String id, String status, String date, boolean flag, boolean paymentFlag)
	{
		
		super(BilingualStrings.additionalInfoLabel[Light.langId]);
		
		title = id;
		
		// When flag is set, date must be epoch milliseconds as decimal text; parseLong throws on
		// anything else. When it is clear, the date text is shown unchanged.
		if (flag)
		{
			Calendar c = Calendar.getInstance();
			Date d = new Date();
			d.setTime(Long.parseLong(date));
			c.setTime(d);
		
			String year = String.valueOf(c.get(Calendar.YEAR));
			String mont;
			// Calendar.MONTH counts from 0, hence the +1; each part below is padded to two digits,
			// so month 3 becomes "03" and minute 5 becomes "05".
			month = c.get(Calendar.MONTH) + 1;
			if (month < 10)
			{
				mont = new StringBuffer().append("0").append(month).toString();
			}
			else
			{
				mont = String.valueOf(month);
			}
		
			String day;
			if (c.get(Calendar.DAY_OF_MONTH) < 10)
			{
				day = new StringBuffer().append("0").append(c.get(Calendar.DAY_OF_MONTH)).toString();
			}
			else
			{
				day = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
			}
		
			String hour;
			if (c.get(Calendar.HOUR_OF_DAY) < 10)
			{
				hour = new StringBuffer().append("0").append(c.get(Calendar.HOUR_OF_DAY)).toString();
			}
			else
			{
				hour = String.valueOf(c.get(Calendar.HOUR_OF_DAY));
			}
		
			String min;
			if (c.get(Calendar.MINUTE) < 10)
			{
				min = new StringBuffer().append("0").append(c.get(Calendar.MINUTE)).toString();
			}
			else
			{
				min = String.valueOf(c.get(Calendar.MINUTE));
			}
		
			String sec;
			if (c.get(Calendar.SECOND) < 10)
			{
				sec = new StringBuffer().append("0").append(c.get(Calendar.SECOND)).toString();
			}
			else
			{
				sec = String.valueOf(c.get(Calendar.SECOND));
			}
		
			// Writes the full formatted timestamp to standard output.
			System.out.println(new StringBuffer().append(year).append(".").append(mont).append(".").append(day).append(" ").append(hour).append(":").append(min).append(":").append(sec).toString());

			// The same Date and Calendar are reused for the current time; the record's parts were
			// already copied into strings, so overwriting them is harmless.
			d.setTime(System.currentTimeMillis());
			c.setTime(d);
		
			String curYear = String.valueOf(c.get(Calendar.YEAR));
			String curMont;
			int intMont = c.get(Calendar.MONTH) + 1;
			if (intMont < 10)
			{
				curMont = new StringBuffer().append("0").append(intMont).toString();
			}
			else
			{
				curMont = String.valueOf(intMont);
			}
		
			String curDay;
			if (c.get(Calendar.DAY_OF_MONTH) < 10)
			{
				curDay = new StringBuffer().append("0").append(c.get(Calendar.DAY_OF_MONTH)).toString();
			}
			else
			{
				curDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
			}
		
			// Same-day check compares the padded strings. A record from today at 09:05:07 shows
			// "Today 09:05:07"; any other day shows the full year.month.day form.
			if (year.equals(curYear) && mont.equals(curMont) && day.equals(curDay))
			{
				dateText = new StringBuffer().append("Today ").append(hour).append(":").append(min).append(":").append(sec).toString();
			}
			else
			{
				dateText = new StringBuffer().append(year).append(".").append(mont).append(".").append(day).append(" ").append(hour).append(":").append(min).append(":").append(sec).toString();
			}
		}
		else
		{
			dateText = date;
		}
		
		// Only row 0 of the result is used: index 10 picks the account label, index 2 is shown as
		// the provider, and index 4 decides the cancel command.
		String perm[][] = ConfigStore.loadConfig(-1, providerId);
		switch (Integer.parseInt(perm[0][10]))
		{
			case 0:
				label = BilingualStrings.phoneNumberLabel[Light.langId];
				break;
			
			case 1:
				label = BilingualStrings.personalAccountLabel[Light.langId];
				break;
			
			case 2:
				label = BilingualStrings.loginLabel[Light.langId];
				break;
			
			case 3:
				label = BilingualStrings.walletNumber[Light.langId];
				break;
			
			case 4:
				label = BilingualStrings.twoPayNumber[Light.langId];
				break;
			
			case 5:
				label = BilingualStrings.accountId[Light.langId];
				break;
			
			case 6:
				label = BilingualStrings.declarationNumber[Light.langId];
				break;
			
			case 7:
				label = BilingualStrings.personalAccountNumber[Light.langId];
				break;
			
			case 8:
				label = BilingualStrings.contractNumber[Light.langId];
				break;
			
			case 9:
				label = BilingualStrings.cardNumber[Light.langId];
				break;
		}
		
		append(new StringItem(BilingualStrings.providerLabel[Light.langId], perm[0][2]));
		append(new StringItem(label, value));
		append(new StringItem(BilingualStrings.clientSum[Light.langId], amount));
		append(new StringItem(BilingualStrings.sumToCount[Light.langId], total));
		append(new StringItem(BilingualStrings.dateLabel[Light.langId], dateText));
		append(new StringItem(BilingualStrings.idLabel[Light.langId], id));
		
		String txt = "";

		// parseInt throws on a non-numeric status. A code without a case leaves txt empty, which
		// yields an item with no visible text.
		switch (Integer.parseInt(status))
		{
			case -90:
				txt = BilingualStrings.postponedItem[Light.langId];
				break;
				
			case 0:
				txt = BilingualStrings.conductedLabel[Light.langId];
				break;
				
			case 1:
				txt = "Провайдер временно не доступен";
				break;
				
			case 2:
				txt = "Превышено число попыток";
				break;
				
			case 4:
				txt = "Неверный номер телефона/счета";
				break;
				
			case 5:
				txt = "Неверный формат счета/телефона";
				break;
				
			case 7:
				txt = "Прием платежа запрещен, обратитесь к оператору";
				break;
				
			case 8:
				txt = "Прием платежа запрещен по техническим причинам";
				break;
				
			case 10:
				txt = "Дублирование платежа";
				break;
				
			case 11:
				txt = "Терминал заблокирован";
				break;
				
			case 12:
				txt = "Доступ  запрещен. Агент не активен.";
				break;
				
			case 13:
				txt = "Сервер занят, повторите запрос через минуту";
				break;
				
			case 14:
				txt = "Пользователь заблокирован";
				break;
				
			case 50:
				txt = "Терминал не принадлежит данному агенту";
				break;
				
			case 76:
				txt = "Платеж запрещен провайдером";
				break;
				
			case 77:
				txt = "Провайдер заблокирован";
				break;
				
			case 84:
				txt = "Номер не принадлежит оператору.";
				break;
				
			case 85:
				txt = "Отмена платежа невозможна";
				break;
				
			case 86:
				txt = "Неопределено состояние платежа";
				break;
				
			case 87:
				txt = "Неверный тип запроса";
				break;
				
			case 90:
				txt = BilingualStrings.beingConducted[Light.langId];
				break;
				
			case 130:
				txt = "Работа с данным провайдером не реализована";
				break;
				
			case 133:
				txt = "Нет прав на прием платежей";
				break;
				
			case 150:
				txt = "Ошибка авторизации";
				break;
				
			case 180:
				txt = "Поставлен на отмену";
				break;
				
			case 181:
				txt = BilingualStrings.sentForCancelByDealer[Light.langId];
				break;
			
			case 183:
				txt = BilingualStrings.cancelledLabelAlt[Light.langId];
				break;
				
			case 184:
				txt = BilingualStrings.partiallyCancelled[Light.langId];
				break;
				
			case 185:
				txt = BilingualStrings.sentForCancel[Light.langId];
				break;
				
			case 186:
				txt = "Отмена запрещена провайдером.";
				break;
				
			case 187:
				txt = "Срок отмены истек.";
				break;
				
			case 188:
				txt = "Сумма для отмены слишком мала.";
				break;
				
			case 193:
				txt = "Перепроведенный";
				break;
				
			case 194:
				txt = "Срок перепроведения истек";
				break;
				
			case 195:
				txt = "Превышенно кол-во попыток перепроведения платежа";
				break;
				
			case 210:
				txt = "Нет такой транзакции в базе";
				break;
				
			case 212:
				txt = "Незадана сумма платежа (или лимит терминала)";
				break;
				
			case 215:
				txt = "Транзакция с таким номером уже есть в базе";
				break;
				
			case 220:
				txt = "Недостаток средств у агента";
				break;
				
			case 240:
				txt = "Не проведена";
				break;
				
			case 241:
				txt = "Сумма слишком мала";
				break;
				
			case 242:
				txt = "Сумма слишком велика";
				break;
				
			case 244:
				txt = "Сумма к зачислению больше чем сумма от клиента";
				break;
				
			case 245:
				txt = "Неверный тип терминала";
				break;
				
			case 270:
				txt = "Ошибка от провайдера";
				break;
				
			case 271:
				txt = "Ошибка в ответе провайдера";
				break;
				
			case 280:
				txt = "Недостаток средств у агента выше";
				break;
				
			case 300:
				txt = "Платеж не проведен";
				break;
		}

		// The status text becomes the item's label with an empty body.
		append(new StringItem(txt, ""));
		
		setCommandListener(this);
		addCommand(Commands.backCommand);
		
		// Checked first, so a status-0 payment whose provider row has 1 at index 4 gets cancel and
		// never repeat, even with paymentFlag set.
		if (Integer.parseInt(perm[0][4]) == 1 && Integer.parseInt(status) == 0)
		{
			addCommand(Commands.cancelPaymentCommand);
		}
		else if (paymentFlag
				&& Integer.parseInt(status) != 90
				&& Integer.parseInt(status) != 1
				&& Integer.parseInt(status) != 180
				&& Integer.parseInt(status) != 181
				&& Integer.parseInt(status) != 183
				&& Integer.parseInt(status) != 184
				&& Integer.parseInt(status) != 185
				&& Integer.parseInt(status) != 186
				&& Integer.parseInt(status) != 187
				&& Integer.parseInt(status) != 188)
		{
			// Stored here only so that commandAction can pass them to PaymentConfirmForm.
			this.amount = amount;
			this.total = total;
			
			this.providerId = providerId;
			this.value = value;
			
			addCommand(Commands.repeatCommand);
		}
	}
	
	public final void commandAction(Command c, Displayable d)
	{
		if (c == Commands.backCommand)
		{
			Navigator.goBack();
		}
		else if (c == Commands.cancelPaymentCommand)
		{
			// Set straight on the display rather than through Navigator.showScreen.
			Navigator.getDisplay().setCurrent(new NoticeForm());
		}
		else if (c == Commands.repeatCommand)
		{
			Navigator.getDisplay().setCurrent(new PaymentConfirmForm(amount, total, providerId, value));
		}
	}	
}
