/*
 * Draws an endless progress bar that is as wide as its form and one default font line high. Each
 * advance call moves the value up by one and repaints, and the value wraps to 0 once it passes the
 * maximum.
 */
package unnamed;

import javax.microedition.lcdui.CustomItem;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Simple progress bar drawn as a {@link CustomItem}; the bar restarts from zero after reaching its maximum.
 */

final class ProgressBar extends CustomItem {
	private int max, value;
	private final ProgressForm parent;

	public ProgressBar(final ProgressForm parent, String label, int maxValue, int initialValue) {
		super(null);
		this.parent = parent;
		// The range is set to a maximum of 20 and a start of 1, whatever values are passed in.
		this.max = 20;
		this.value = 1;
	}

	public final void advance() {
		value++;
                if (value > max)
                    value = 0;
		repaint();
	}

	protected final int getMinContentWidth() {
		return parent.getWidth();
	}

	protected final int getMinContentHeight() {
		return Font.getDefaultFont().getHeight();
	}

	protected final int getPrefContentWidth(int w) {
		return getMinContentWidth();
	}

	protected final int getPrefContentHeight(int h) {
		return getMinContentHeight();
	}

	protected final void paint(final Graphics g, final int w, final int h) {
		g.setColor(0xffffff);
		g.fillRect(0, 0, w, h);
		g.setColor(0x0000ff);
		g.drawRect(0, 0, w - 1, h - 1);
		// The fill width grows with value: value 10 of 20 on a 200-pixel item gives 100. It is
		// then inset by 2 pixels on each side.
		final int progresswidth = max == 0 ? 0 : value * w / max;
		g.fillRect(2, 2, progresswidth - 4, h - 4);
	}

}
