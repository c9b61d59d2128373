package unnamed;

import javax.microedition.lcdui.CustomItem;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;

import zaldania.apps.light.Light;

/**
 * Item for viewing board.
 */
public final class InfoItem extends CustomItem {

	private boolean selected = false;
	private Font plainFont, boldFont;
	private String rightText, leftText, title, amount;

	/**
	 * The first row shows the title and the count; the second row shows leftText on the left and
	 * rightText on the right.
	 */
	public InfoItem(String label, String amount,
					String leftText, String rightText) {
		super(null);

		// Конфигурирование полей.
		this.title = label;
		this.amount = amount;
		this.leftText = leftText;
		this.rightText = rightText;

		plainFont = Font.getFont(Font.FACE_PROPORTIONAL,
				Font.STYLE_PLAIN,
				Font.SIZE_SMALL);

		boldFont = Font.getFont(Font.FACE_PROPORTIONAL,
				Font.STYLE_BOLD,
				Font.SIZE_SMALL);
	}

	protected final int getMinContentWidth() {
		// An empty Form is created only to read the available content width.
		return new Form("").getWidth();
	}

	protected final int getMinContentHeight() {
		// Two rows plus 2 px above, between and below. Row spacing uses the plain font height,
		// while row one is drawn in bold.
		return boldFont.getHeight() * 2 + 6;
	}

	protected final int getPrefContentWidth(int width) {
		return getMinContentWidth();
	}

	protected final int getPrefContentHeight(int width) {
		return getMinContentHeight();
	}

	protected final void paint(Graphics g, int w, int h) {
		final int FX = 2;

		// Clearing the background.
		g.setColor(selected ? 0x0000ff : 0xcdcdcd);
		g.fillRect(0, 0, w, h);

		// Selecting font.
		g.setFont(plainFont);
		int color = selected ? 0xffffff : 0x111111;
		g.setColor(color);
		g.setFont(boldFont);

		int rowY = FX;
		// Draw the label of the first row.
		g.drawString(title, FX, rowY, Graphics.TOP | Graphics.LEFT);
		// Switched back so the count draws in the plain font.
		g.setFont(plainFont);
		g.drawString(BilingualStrings.countLabelShort[Light.langId] + amount, w - FX, rowY,
					Graphics.TOP | Graphics.RIGHT);

		// Selecting next row.
		rowY += plainFont.getHeight() + FX;
		// Draw the label of the second row.
		g.setColor(0x990033);
		// Colours match CounterItem: red on the right, green on the left.
		g.drawString(rightText, w - FX, rowY, Graphics.TOP | Graphics.RIGHT);
		g.setColor(0x339900);
		g.drawString(leftText, FX, rowY, Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * Any entry highlights the item; traverseOut clears the highlight.
	 */
	protected final boolean traverse(int d, int vW, int vH, int[] visRect_inout) {
		notifyStateChanged();
		selected = true;
		repaint();
		return super.traverse(d, vW, vH, visRect_inout);
	}

	protected final void traverseOut() {
		notifyStateChanged();
		selected = false;
		repaint();
		super.traverseOut();
	}

}
