/*
 * Paints the bold totals row under the cash history: a total label, then income on the left in
 * green and expense on the right in red. Both sums are read from ItemsForm2's static totals on
 * every paint, so a repaint shows the current values. The width follows the owning ItemsForm2.
 */
package unnamed;

import javax.microedition.lcdui.CustomItem;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import zaldania.apps.light.Light;

/**
 * Totals row of the cash history: all income and all expense of ItemsForm2.
 */
final class BalanceItem extends CustomItem {

    private final ItemsForm2 owner;
    private Font font;

    BalanceItem(ItemsForm2 from, String label) {
        super(label);
        owner = from;
        font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
    }

    protected final int getMinContentHeight() {
        // Two bold rows plus 6 pixels of spacing; a 14-pixel font gives 14 * 2 + 6 = 34.
        return font.getHeight() * 2 + 2 * 3;
    }

    protected final int getMinContentWidth() {
        return owner.getWidth();
    }

    protected final int getPrefContentHeight(int width) {
        return getMinContentHeight();
    }

    protected final int getPrefContentWidth(int height) {
        return getMinContentWidth();
    }

    protected final void paint(Graphics g, int w, int h) {
        g.setColor(0x00CDCDCD);
        g.fillRect(0, 0, w, h);
        g.setFont(font);
        g.setColor(0x00111111);
        g.drawString(BilingualStrings.totalLabel[Light.langId], 2, 2, Graphics.LEFT | Graphics.TOP);
        // The second row starts below the first row and its 2-pixel gaps, so a 14-pixel font gives
        // 2 + 14 + 2 = 18.
        int h2 = 2 + font.getHeight() + 2;
        g.setColor(0x339900);
        g.drawString(BilingualStrings.incomeLabel[Light.langId] + " " + ItemsForm2.getSecondTotal(), 2, h2, Graphics.LEFT | Graphics.TOP);
        g.setColor(0x990033);
        g.drawString(BilingualStrings.expenseLabel[Light.langId] + " " + ItemsForm2.getFirstTotal(), w - 2, h2, Graphics.RIGHT | Graphics.TOP);
    }
}
