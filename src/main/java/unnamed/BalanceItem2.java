/*
 * Draws a two-row totals panel for TotalsForm: the count label and total fee on the first row, and
 * the count text and total amount on the second, with the numbers right-aligned in green and red.
 * Values come from TotalsForm's static getters on every paint, so any repaint shows the current
 * totals. Focus moves through traverse and traverseOut, which switch the colours and notify the
 * form's item-state listener.
 */
package unnamed;

import javax.microedition.lcdui.CustomItem;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import zaldania.apps.light.Light;

final class BalanceItem2 extends CustomItem {

    private final TotalsForm owner;
    private boolean focused;
    private Font font;

    BalanceItem2(TotalsForm from, String label) {
        super(label);
        owner = from;
        focused = false;
        font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
    }

    protected final int getMinContentHeight() {
        // Two font lines plus 6 pixels of padding; a 14-pixel font gives 34.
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
        g.setColor((focused ? 0xFF : 0x00CDCDCD));
        g.fillRect(0, 0, w, h);
        g.setFont(font);
        int t = ((focused ? 0xFFFFFF : 0x00111111));
        g.setColor(t);
        g.drawString(BilingualStrings.countLabel[Light.langId], 2, 2, Graphics.LEFT | Graphics.TOP);
        g.setColor(0x339900);
        g.drawString(String.valueOf(TotalsForm.getTotalFee()), w - 2, 2, Graphics.RIGHT | Graphics.TOP);
        // The second row starts below the first line, with 2 pixels above and below that line;
        // font height 14 gives y 18.
        int h2 = 2 + font.getHeight() + 2;
        g.setColor(t);
        g.drawString(TotalsForm.getCountText(), 2, h2, Graphics.LEFT | Graphics.TOP);
        g.setColor(0x990033);
        g.drawString(String.valueOf(TotalsForm.getTotalAmount()), w - 2, h2, Graphics.RIGHT | Graphics.TOP);
    }

    protected final boolean traverse(int dir, int w, int h, int vis[]) {
        notifyStateChanged();
        focused = true;
        repaint();
        return super.traverse(dir, w, h, vis);
    }

    protected final void traverseOut() {
        notifyStateChanged();
        focused = false;
        repaint();
        super.traverseOut();
    }
}
