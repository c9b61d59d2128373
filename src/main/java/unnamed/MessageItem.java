/*
 * Shows one message as a selectable row in a form: an icon chosen by the numeric type, a bold
 * title and a plain subtitle below it. The constructor decides the fonts and the icon once, and
 * paint reads them together with the selected flag. The traverse and traverseOut methods flip that
 * flag and repaint, so the row is blue while focused and grey otherwise. getKey returns the id
 * given at construction so callers can tell which message a row stands for.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.CustomItem;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MessageItem extends CustomItem
{
	private String title;
	private String subtitle;
	
	private String key;
	
	private Font regularFont;
	private Font boldFont;
	
	private Image icon;
	
	private int status;
	
	/**
	 * Changed only by traverse and traverseOut; paint picks background and text colours from it.
	 */
	private boolean selected = false;
	
	public MessageItem(String type, String id, String title, String subtitle)
	{
		super(null);
		
		// parseInt throws NumberFormatException on a non-numeric type. Status 0 and 1 each load
		// their own image; any other value, or a failed load, leaves icon null and paint skips it.
		this.status = Integer.parseInt(type);
		this.title = title;
		this.subtitle = subtitle;
		this.key = id;
		
		regularFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		boldFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
		
		try
		{
			
			switch (status)
			{
				case 0:
					icon = Image.createImage("/images/msg/not_read.png");
					break;
					
				case 1:
					icon = Image.createImage("/images/msg/read.png");
				
				default:
			}
		}
		catch (IOException e)
		{
			icon = null;
		}
	}
	
	protected final int getMinContentHeight()
	{
		// Two 3-pixel margins plus two bold text lines; a bold font 14 pixels high gives 3 + 3 +
		// 28 = 34.
		return 3 + 3 + 2 * boldFont.getHeight();
	}
	
	protected final int getMinContentWidth()
	{
		// A throwaway empty Form supplies the display's usable form width, so each row spans the
		// whole form.
		return new Form("").getWidth();
	}
	
	protected final int getPrefContentHeight(int w)
	{
		return getMinContentHeight();
	}
	
	protected final int getPrefContentWidth(int h)
	{
		return getMinContentWidth();
	}
	
	public final String getKey()
	{
		return key;
	}
	
	protected final void paint(Graphics g, int w, int h)
	{
		g.setColor(selected ? 0x0000ff : 0xcdcdcd);
		g.fillRect(0, 0, w, h);
		
		g.setFont(regularFont);
		
		int row = 2;
		
		int col = selected ? 0xffffff : 0x111111;
		
		int p = 2;
		
		if (icon != null)
		{
			// The icon's top sits a quarter of the minimum height down, e.g. y = 8 when that
			// height is 34.
			g.drawImage(icon, 0, getMinContentHeight() / 4, Graphics.LEFT | Graphics.TOP);
			// The icon's height is reused as the text's horizontal offset. Without an icon, text
			// starts at x = 2 + 2 = 4; with a 16-pixel icon it starts at x = 18.
			p = icon.getHeight();
		}
		
		g.setColor(col);
		g.setFont(boldFont);
		g.drawString(title, row + p, 2, Graphics.TOP | Graphics.LEFT);
		
		g.setFont(regularFont);
		// The subtitle starts one regular-font line plus 4 pixels from the top, below the bold
		// title at y = 2.
		g.drawString(subtitle, row + p, 2 + regularFont.getHeight() + 2, Graphics.TOP | Graphics.LEFT);
	}
	
	/**
	 * Marks the row focused and repaints it, then returns whatever the superclass traversal
	 * returns.
	 */
	protected final boolean traverse(int d, int w, int h, int [] visRect)
	{
		notifyStateChanged();
		selected = true;
		
		repaint();
		
		return super.traverse(d, w, h, visRect);
	}
	
	protected final void traverseOut()
	{
		notifyStateChanged();
		selected = false;
		
		repaint();
		
		super.traverseOut();
	}
}
