/* Stand-in for the ACM library's acm.graphics.GObject: a shape drawn on a GCanvas. */
package acm.graphics;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;

public abstract class GObject {
	protected double x;
	protected double y;
	protected final double width;
	protected final double height;
	private Color color = Color.black;
	private boolean filled;
	private boolean visible = true;
	private GCanvas canvas;

	protected GObject(double x, double y, double width, double height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void setFilled(boolean filled) {
		this.filled = filled;
		changed();
	}

	public void setColor(Color color) {
		this.color = color;
		changed();
	}

	public void setLocation(double x, double y) {
		this.x = x;
		this.y = y;
		changed();
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
		changed();
	}

	void addTo(GCanvas canvas) {
		this.canvas = canvas;
		changed();
	}

//  Draws the canvas again once this object has changed

	private void changed() {
		if(canvas != null){
			canvas.repaint();
		}
	}

//  Draws the object in its colour, unless it is hidden

	void paint(Graphics2D g) {
		if(visible){
			g.setColor(color);
			draw(g, filled);
		}
	}

	abstract void draw(Graphics2D g, boolean filled);

//  Draws a shape, filled or as its outline

	static void draw(Graphics2D g, Shape shape, boolean filled) {
		if(filled){
			g.fill(shape);
		}
		else
			g.draw(shape);
	}
}
