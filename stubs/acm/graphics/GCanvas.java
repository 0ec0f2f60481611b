/* Stand-in for the ACM library's acm.graphics.GCanvas: a Swing component that draws the objects added to it. */
package acm.graphics;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

public class GCanvas extends JComponent {
	private final List<GObject> objects = new ArrayList<>();

	public GCanvas() {
		// Can take the keys, and takes them when clicked
		setFocusable(true);
		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				requestFocusInWindow();
			}
		});
	}

	public void add(GObject object) {
		objects.add(object);
		object.addTo(this);
	}

//  Draws every object on a white ground, in the order added, each exactly at its place

	protected void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
		g2.setColor(Color.white);
		g2.fillRect(0, 0, getWidth(), getHeight());
		for(GObject object : objects){
			object.paint(g2);
		}
	}
}
