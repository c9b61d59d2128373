/*
 * Draws one payment log entry as a two-line custom item. The first line has the status icon and
 * the account in bold. The second line has the date text on the left and "sum / toSum" on the
 * right. The constructor does all the work once: it parses the code and the millisecond timestamp,
 * formats the date, picks fonts and loads the icon. paint only reads those fields. Traversal
 * toggles the selected flag, which switches to a blue background with white text.
 */
package unnamed;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

import javax.microedition.lcdui.CustomItem;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class PaymentResultItem extends CustomItem {
    private String account;
    /**
    * Сумма в валюте.
    */
    private String sum;
    /**
    * Время и дата.
    */
    private String dateText;
    /**
    * Код результата.
    */
    private int resultCode;
    private String toSum;
    /**
    * Month.
    */
    private int month;
    /**
    * Метка строки состояния.
    */
    private String title;

    /**
    * Selected state.
    */
    private boolean selected = false;

    /**
    * Статусное изображение.
    */
    private Image statusIcon;
    /**
    * Plain шрифт.
    */
    private Font plainFont;
    /**
    * Bold шрифт.
    */
    private Font boldFont;

    /**
     * code must parse as an int and timestamp as a long. Otherwise the constructor throws
     * NumberFormatException.
     */
    public PaymentResultItem(String code, String label, String account, String sum, String toSum, String timestamp, boolean selected) {
        super(null);
        this.resultCode = Integer.parseInt(code);
        this.title = label;
        this.account = account;
        this.sum = sum;
        this.toSum = toSum;
        dateText = timestamp;

        /* Print the date. */
        Calendar calendar = Calendar.getInstance();
        Date test = new Date();
        test.setTime(Long.parseLong(dateText));
        calendar.setTime(test);
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        String month = "";
        String day = "";
        String hour = "";
        String min = "";
        String sec = "";
        // The month field first holds the record's month. It is overwritten further down with the
        // current month, so once construction finishes it holds the current month.
        this.month = calendar.get(Calendar.MONTH) + 1;
        if (this.month < 10) {
            month = "0"+this.month;
        } else {
            month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        }
        if (calendar.get(Calendar.DAY_OF_MONTH)<10) {
            day = "0"+calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        }
        if (calendar.get(Calendar.HOUR_OF_DAY)<10) {
            hour = "0"+calendar.get(Calendar.HOUR_OF_DAY);
        } else {
            hour = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
        }
        if ((calendar.get(Calendar.MINUTE))<10) {
            min = "0"+calendar.get(Calendar.MINUTE);
        } else {
            min = String.valueOf(calendar.get(Calendar.MINUTE));
        }
        if (calendar.get(Calendar.SECOND)<10) {
            sec = "0"+calendar.get(Calendar.SECOND);
        } else {
            sec = String.valueOf(calendar.get(Calendar.SECOND));
        }

        System.out.println(year+"."+month+"."+day+" "+hour+":"+min+":"+sec);

        // The Date and Calendar are reused for the current time so the record's day can be
        // compared with today's.
        test.setTime(System.currentTimeMillis());
        calendar.setTime(test);
        String twodte = "";
        String twomonts = "";
        String twoyears = "";


        twoyears = String.valueOf(calendar.get(Calendar.YEAR));
        twomonts = "";
        this.month = calendar.get(Calendar.MONTH) + 1;
        if (this.month < 10) {
            twomonts = "0"+this.month;
        } else {
            twomonts = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        }
        if (calendar.get(Calendar.DAY_OF_MONTH)<10) {
            twodte = "0"+calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            twodte = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        }
        // The year and the zero-padded month and day strings are compared. For example, a record
        // from day 02 of month 03 at 08:05:09 shows "Today 08:05:09" on that same day, and
        // "yyyy.03.02 08:05:09" with its year on any later day.
        if (year.equals(twoyears) && twomonts.equals(month) && day.equals(twodte)) {
            dateText = "Today "+hour+":"+min+":"+sec;
        } else {
            dateText = year+"."+month+"."+day+" "+hour+":"+min+":"+sec;
        }

        /* Init font */
        this.plainFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        this.boldFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);

        try {
            /* Pick the status icon by result code. */
            switch (resultCode) {
                case 1:
                case 90:
                case 215:
                    statusIcon = Image.createImage("/images/result/yello.png");
                    break;
                case -90:
                    statusIcon = Image.createImage("/images/result/white.png");
                    break;
                case 0:
                case 85:
                case 185:
                case 186:
                case 187:
                case 188:
                    statusIcon = Image.createImage("/images/result/ok.png");
                    break;
                case 180:
                    statusIcon = Image.createImage("/images/result/arrow.png");
                    break;
                case 183:
                    statusIcon = Image.createImage("/images/result/undo.png");
                    break;
                case 184:
                    statusIcon = Image.createImage("/images/result/undo2.png");
                    break;
                case 181:
                    statusIcon = Image.createImage("/images/result/forward.png");
                    break;
                default:
                    statusIcon = Image.createImage("/images/result/error.png");
            }

        } catch (IOException e) {
            statusIcon = null;
        }
    }

    protected final int getMinContentHeight() {
        // The height is two bold-font lines plus 6 pixels. A 14-pixel font gives 34.
        return ((boldFont.getHeight() << 1) + 6);
    }

    protected final int getPrefContentHeight(int width) {
        return getMinContentHeight();
    }

    protected final int getMinContentWidth() {
        // The width is taken from a new, empty Form, so the item spans the form's usable width.
        return new Form("").getWidth();
    }

    protected final int getPrefContentWidth(int height) {
        return getMinContentWidth();
    }

    public final String getTitle() {
        return title;
    }

    protected final void paint(Graphics gc, int w, int h) {
        /* Background. */
        gc.setColor((selected) ? 0x0000ff : 0xcdcdcd);
        gc.fillRect(0, 0, w, h);
        gc.setFont(plainFont);
        /* Text color. */
        int color = (selected) ? 0xffffff : 0x111111;
        /* Draw the status image. */
        int currentX = 2;
        if (statusIcon != null) {
            // The icon's top sits a quarter of the item's minimum height from the top. Text then
            // starts two pixels past the icon's height, which is used as its width. Without an
            // icon, text starts at x = 4.
            gc.drawImage(statusIcon, 0, getMinContentHeight() / 4, Graphics.LEFT | Graphics.TOP);
            currentX = statusIcon.getHeight();
        }
        /* Draw heading. */
        gc.setFont(boldFont);
        gc.setColor(color);
        gc.drawString(account, currentX + 2, 2, Graphics.LEFT | Graphics.TOP);
        /* Draw meta data string. */
        gc.setFont(plainFont);
        // The second row's y is 2 + plain font height + 2. The sums are right-aligned 2 pixels
        // from the edge, and the date is left-aligned on the same row.
        gc.drawString(sum + " / " + toSum, w - 2, 2 + plainFont.getHeight() + 2, Graphics.RIGHT | Graphics.TOP);
        /* Draw date and time. */
        gc.drawString(dateText, currentX + 2, 2 + plainFont.getHeight() + 2, Graphics.LEFT | Graphics.TOP);
    }

    /**
     * Leaving the item notifies the form's listener, then drops the highlight and repaints.
     */
    protected final void traverseOut() {
        this.notifyStateChanged();
        selected = false;
        repaint();
        super.traverseOut();
    }

    /**
     * Every traverse call, including repeated ones while the item keeps focus, notifies the
     * listener and sets the highlight. The returned value comes from the superclass unchanged.
     */
    protected final boolean traverse(int dir, int viewportWidth, int viewportHeight, int[] visRect_inout) {
        this.notifyStateChanged();
        selected = true;
        repaint();
        return super.traverse(dir, viewportWidth, viewportHeight, visRect_inout);
    }
}
