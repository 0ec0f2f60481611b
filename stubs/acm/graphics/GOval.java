/* Stand-in for the ACM library's acm.graphics.GOval: an oval in the given box. */
package acm.graphics;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

public class GOval extends GObject {

	public GOval(double x, double y, double width, double height) {
		super(x, y, width, height);
	}

	void draw(Graphics2D g, boolean filled) {
		draw(g, new Ellipse2D.Double(x, y, width, height), filled);
	}
}
