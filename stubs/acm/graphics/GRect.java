/* Stand-in for the ACM library's acm.graphics.GRect: a rectangle. */
package acm.graphics;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public class GRect extends GObject {

	public GRect(double x, double y, double width, double height) {
		super(x, y, width, height);
	}

	void draw(Graphics2D g, boolean filled) {
		draw(g, new Rectangle2D.Double(x, y, width, height), filled);
	}
}
