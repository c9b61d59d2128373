/*
 * Draws a one-line header for ItemListForm: the phone-number label followed by column 1 of the
 * first row of the form's item list. It paints a blue background with white text while focused and
 * grey with dark text otherwise, and notifies the form's item-state listener on focus changes.
 */
package unnamed;

import javax.microedition.lcdui.CustomItem;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import zaldania.apps.light.Light;

final class HeaderItem extends CustomItem {

    private final ItemListForm owner;
    private boolean focused;
    private Font font;

    HeaderItem(ItemListForm from, String label) {
        super(label);
        owner = from;
        focused = false;
        font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
    }

    protected final int getMinContentHeight() {
        // One font line plus 6 pixels of padding.
        return font.getHeight() +  2 * 3;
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
        g.setFont(font);
        // Reads ItemListForm's static list at paint time, so the list must be set, with at least
        // one row, before the header is painted. ItemListForm's constructor stores it before
        // appending this header.
        g.drawString(new StringBuffer().append(BilingualStrings.phoneNumber[Light.langId]).append(
                " ").append(ItemListForm.getItems()[0][1]).toString(), 4, 2, Graphics.LEFT | Graphics.TOP);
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
