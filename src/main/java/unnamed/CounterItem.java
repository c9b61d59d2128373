/*
 * Draws a fixed two-row summary box in a form. The first row pairs a localized total label with
 * ReportForm's total fee in green, and the second pairs the number of rows in labelsArray with the
 * total amount in red. The width follows the owning ReportForm's width, and the height is two font
 * rows plus padding. traverse and traverseOut toggle selected, which swaps the background and text
 * colours, and then repaint the item.
 */
package unnamed;

import javax.microedition.lcdui.CustomItem;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import zaldania.apps.light.Light;

/**
 * Item for viewing board.
 */
final class CounterItem extends CustomItem {

	/** Records whose count is shown. */
	private final String[][] labels;

	private final ReportForm stats;

	private boolean selected;
	private Font font;

	CounterItem(ReportForm stats, String label, String[][] labelsArray) {
		super(label);
		this.stats = stats;
		this.labels = labelsArray;
		selected = false;
		font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
	}

	protected final int getMinContentWidth() {
		return stats.getWidth();
	}

	protected final int getMinContentHeight() {
		// Each of the two rows takes one font height, with 2 px above, between and below them; a
		// 12 px font gives 12*2+6 = 30.
		return font.getHeight() * 2 + 6;
	}

	protected final int getPrefContentWidth(int width) {
		return getMinContentWidth();
	}

	protected final int getPrefContentHeight(int width) {
		return getMinContentHeight();
	}

	protected final void paint(Graphics g, int w, int h) {
		// Clearing the background.
		g.setColor(selected ? 0x0000ff : 0xcdcdcd);
		g.fillRect(0, 0, w, h);
		// Selecting font.
		g.setFont(font);
		int rowY = 2;
		// Color of font.
		int color = selected ? 0xffffff : 0x111111;
		// Draw the label of the first row.
		g.setColor(color);
		g.drawString(BilingualStrings.totalLabel[Light.langId], 2, rowY, Graphics.TOP | Graphics.LEFT);
		g.setColor(0x339900);
		g.drawString(String.valueOf(ReportForm.getTotalFee()), w - 2, rowY, Graphics.TOP | Graphics.RIGHT);
		// Selecting next row.
		rowY += font.getHeight() + 2;
		// Draw the label of the second row.
		g.setColor(color);
		// Only the outer length of labels is used here, so three records show "3".
		g.drawString(Integer.toString(labels.length), 2, rowY, Graphics.TOP | Graphics.LEFT);
		g.setColor(0x990033);
		g.drawString(String.valueOf(ReportForm.getTotalAmount()), w - 2, rowY, Graphics.TOP | Graphics.RIGHT);
	}

	protected final boolean traverse(int dir, int vW, int vH, int[] visRect_inout) {
		notifyStateChanged();
		selected = true;
		repaint();
		return super.traverse(dir, vW, vH, visRect_inout);
	}

	protected final void traverseOut() {
		notifyStateChanged();
		selected = false;
		repaint();
		super.traverseOut();
	}
}
