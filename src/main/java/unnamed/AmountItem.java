/*
 * Draws one cash-history entry as a three-row custom item sized by the small plain font. paint
 * puts sender and time on the first row, the receiver on the second, and income (left) and expense
 * (right) on the third, with each label read from BilingualStrings by Light.langId. traverse and
 * traverseOut set and clear the selected flag and repaint, so focus turns the grey background blue
 * and the dark text white.
 */
package unnamed;

import javax.microedition.lcdui.CustomItem;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;

import zaldania.apps.light.Light;

/**
 * One row of the cash history: sender and time, receiver, then income and expense.
 */
public final class AmountItem extends CustomItem {

	private boolean selected = false;
	private Font font;
	private String sender, receiver, expense, income, time;

	public AmountItem(String sender, String receiver, String expense, String income, String time) {
		super(null);
		this.sender = sender;
		this.receiver = receiver;
		this.expense = expense;
		this.income = income;
		this.time = time;
		font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	}

	protected final int getMinContentWidth() {
		// The width of a fresh empty Form is used so that the row spans the width a form gets on
		// this screen.
		return new Form("").getWidth();
	}

	protected final int getMinContentHeight() {
		// Three text rows plus 8 pixels of spacing; a 12-pixel font gives 12 * 3 + 8 = 44.
		return font.getHeight() * 3 + 8;
	}

	protected final int getPrefContentWidth(int width) {
		return getMinContentWidth();
	}

	protected final int getPrefContentHeight(int width) {
		return getMinContentHeight();
	}

	protected final void paint(Graphics g, int w, int h) {
		final int FX = 2;
		g.setColor(selected ? 0x0000ff : 0xcdcdcd);
		g.fillRect(0, 0, w, h);
		g.setFont(font);
		g.setColor(selected ? 0xffffff : 0x111111);
		int rowY = FX;
		g.drawString(BilingualStrings.fromLabel[Light.langId] + sender, FX, rowY, Graphics.TOP | Graphics.LEFT);
		g.drawString(time, w - FX, rowY, Graphics.TOP | Graphics.RIGHT);
		// Each row starts one font height plus 2 pixels below the last one, so a 12-pixel font
		// puts the rows at 2, 16 and 30.
		rowY += font.getHeight() + FX;
		g.drawString(BilingualStrings.toLabel[Light.langId] + receiver, FX, rowY, Graphics.TOP | Graphics.LEFT);
		rowY += font.getHeight() + FX;
		g.setColor(0x339900);
		g.drawString(BilingualStrings.incomeLabel[Light.langId] + " " + income, FX, rowY, Graphics.TOP | Graphics.LEFT);
		g.setColor(0x990033);
		g.drawString(BilingualStrings.expenseLabel[Light.langId] + " " + expense, w - FX, rowY, Graphics.TOP | Graphics.RIGHT);
	}

	protected final boolean traverse(int d, int vW, int vH, int[] visRect_inout) {
		selected = true;
		repaint();
		// The focus flag is set before whatever the superclass returns is passed on.
		return super.traverse(d, vW, vH, visRect_inout);
	}

	protected final void traverseOut() {
		selected = false;
		repaint();
		super.traverseOut();
	}
}
