/* Stand-in for the ACM library's acm.graphics.GLabel: a line of text whose y is its baseline. */
package acm.graphics;

import java.awt.Graphics2D;

public class GLabel extends GObject {
	private final String text;

	public GLabel(String text, double x, double y) {
		super(x, y, 0, 0);
		this.text = text;
	}

	void draw(Graphics2D g, boolean filled) {
		g.drawString(text, (float) x, (float) y);
	}
}
