/*
 * Draws one result row: an icon chosen from a numeric status, a bold title on the left, and
 * "subtitle / detail" right-aligned on the same line. The background is blue with white text while
 * focused and grey with dark text otherwise. Focus changes arrive through traverse and
 * traverseOut, which notify the owning form's item-state listener before repainting.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.CustomItem;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ResultItem2 extends CustomItem {

    private boolean focused = false;
    private Font normalFont;
    private Font boldFont;
    private Image icon;
    private String title;
    private String subtitle;
    private String detail;
    private int statusCode;
    /**
     * Horizontal offset for the title: the icon's height once painted, or 2 without an icon.
     */
    private int iconHeight;

    public ResultItem2(String status, String label, String date, String summa) {
        super(null);
        statusCode = Integer.parseInt(status);      
        title = label;
        subtitle = date;
        detail = summa;
        normalFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        boldFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
        // icon chosen by status code
        try {
            // Status codes not listed below get the error icon; where default sits in the switch
            // does not matter.
            switch (statusCode) {
                default:
                    icon = Image.createImage("/images/result/error.png");
                    break;
                case 0:
                case 85:
                case 185:
                case 186:
                case 187:
                case 188:
                    icon = Image.createImage("/images/result/ok.png");
                    break;
                case 90:
                case 1:
                case 215:
                    icon = Image.createImage("/images/result/yello.png");
                    break;
                case -90:
                    icon = Image.createImage("/images/result/white.png");
                    break;
                case 183:
                    icon = Image.createImage("/images/result/undo.png");
                    break;
                case 184:
                    icon = Image.createImage("/images/result/undo2.png");
                    break;
                case 180:
                    icon = Image.createImage("/images/result/arrow.png");
                    break;
                case 181:
                    icon = Image.createImage("/images/result/forward.png");
                    break;
            }
        }
        catch (IOException e) {
            // A missing image resource leaves the row without an icon, so layout and paint fall
            // back to text only with a 2-pixel offset.
            icon = null;
            iconHeight = 2;
        }
    }

    /**
     * Height is the taller of the icon and the bold font, plus 6 pixels of padding; a 20-pixel
     * icon with a 13-pixel font gives 26.
     */
    protected final int getMinContentHeight() {
        if (icon == null) {
            return boldFont.getHeight() + 2 * 3;
        }
        else if (icon.getHeight() > boldFont.getHeight()) {
            return icon.getHeight() + 2 * 3;
        }
        return boldFont.getHeight() + 2 * 3;
    }

    protected final int getMinContentWidth() {
        // An empty Form reports the width a form gets on this display; the item keeps no reference
        // to its owner.
        final Form dummy = new Form("");
        return dummy.getWidth();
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
        g.setFont(normalFont);
        int t = ((focused ? 0xFFFFFF : 0x00111111));
        if (icon != null) {
            g.drawImage(icon, 0, 0, Graphics.LEFT | Graphics.TOP);
            // A 16-pixel-high icon puts the title at x 18.
            iconHeight = icon.getHeight();
        }
        else {
            iconHeight = 2;
        }
        g.setColor(t);
        g.setFont(boldFont);
        g.drawString(title, 2 + iconHeight, 2, Graphics.LEFT | Graphics.TOP);
        g.setFont(normalFont);
        // Right-aligned 2 pixels from the right edge, in the same colour as the title.
        g.drawString(new StringBuffer().append(subtitle).append(" / ").append(detail).toString(), w - 2, 2, Graphics.RIGHT | Graphics.TOP);

    }

    /**
     * CustomItem's default traverse returns false, so the item keeps no internal focus and the
     * next key press moves focus to the next item.
     */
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
