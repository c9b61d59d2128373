/*
 * Draws one result row in a form. The constructor turns the numeric result code into a status icon
 * loaded from bundled images, and paint shows that icon with the description and a correct/total
 * count. The row asks for the full width of a fresh Form and the height of two bold lines.
 * traverse and traverseOut flip a focus flag that paint reads to choose between a blue background
 * with white text and a light grey one with dark text.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.CustomItem;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Пользовательский элемент формы для вывода результата.
 */
public final class ResultItem extends CustomItem {
    private Font PLAIN_FONT;
    private Font BOLD_FONT;
    private Image icon;

    private String label;
    private int resultCode;
    private String description;
    private String correctCount;
    private String totalCount;
    private boolean focused = false;

    /**
     * resultCodeStr must parse as an int, or Integer.parseInt throws NumberFormatException before
     * any field is set.
     */
    public ResultItem(String resultCodeStr, String label, String date, String correctCount, String totalCount, String description) {
        super(null);
        this.resultCode = Integer.parseInt(resultCodeStr);
        this.label = label;
        this.correctCount = correctCount;
        this.totalCount = totalCount;
        this.description = description;

        PLAIN_FONT = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        BOLD_FONT = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
        try {
            // Several codes share one icon, and any code not listed here, such as 2, gets the
            // error image.
            switch (resultCode) {
                case 0:
                case 85:
                case 185:
                case 186:
                case 187:
                case 188:
                    icon = Image.createImage("/images/result/ok.png");
                    break;
                case 1:
                case 90:
                case 215:
                    icon = Image.createImage("/images/result/yello.png");
                    break;
                case -90:
                    icon = Image.createImage("/images/result/white.png");
                    break;

                case 180:
                    icon = Image.createImage("/images/result/arrow.png");
                    break;
                case 181:
                    icon = Image.createImage("/images/result/forward.png");
                    break;
                case 183:
                    icon = Image.createImage("/images/result/undo.png");
                    break;
                case 184:
                    icon = Image.createImage("/images/result/undo2.png");
                    break;
                default:
                    icon = Image.createImage("/images/result/error.png");
            }
        } catch (IOException e) {
            // If the resource cannot be loaded the row still works: paint skips the icon and
            // starts the text at x = 2.
            icon = null;
        }
    }

    protected final int getMinContentHeight() {
        // Two bold line heights plus 6 pixels of padding; with a 14-pixel bold font this gives 34.
        return (BOLD_FONT.getHeight() << 1) + 6;
    }

    protected final int getMinContentWidth() {
        // An empty Form is created only to read the form width, so the row spans the whole form.
        return (new Form("")).getWidth();
    }

    protected final int getPrefContentHeight(int param) {
        return getMinContentHeight();
    }

    protected final int getPrefContentWidth(int param) {
        return getMinContentWidth();
    }

    /**
     * Returns the label passed to the constructor, because the item itself is created with a null
     * label through super(null).
     */
    public final String getLabel() {
        return label;
    }

    protected final void paint(Graphics g, int w, int h) {
        g.setColor(focused ? 0x0000FF : 0xCDCDCD);
        g.fillRect(0, 0, w, h);

        g.setFont(PLAIN_FONT);
        int color = focused ? 0xFFFFFF : 0x111111;

        int x = 2;
        if (icon != null) {
            // The icon's top sits a quarter of the minimum height down, for example 8 pixels when
            // that height is 34.
            g.drawImage(icon, 0, (getMinContentHeight() / 4), Graphics.LEFT | Graphics.TOP);
            x = icon.getHeight();
        }

        g.setColor(color);
        g.setFont(PLAIN_FONT);
        g.drawString(description, x + 2, 2, Graphics.LEFT | Graphics.TOP);
        // The count is right-aligned 2 pixels from the right edge on a second line, one plain line
        // height plus 4 pixels below the top.
        g.drawString(correctCount + " / " + totalCount, w - 2, 2 + PLAIN_FONT.getHeight() + 2, Graphics.RIGHT | Graphics.TOP);
    }

    /**
     * Gaining focus sets the flag and repaints so paint uses the highlight colors; the traversal
     * result itself comes from CustomItem.
     */
    protected final boolean traverse(int dir, int w, int h, int[] param) {
        notifyStateChanged();
        focused = true;
        repaint();
        return super.traverse(dir, w, h, param);
    }

    protected final void traverseOut() {
        notifyStateChanged();
        focused = false;
        repaint();
        super.traverseOut();
    }
}
