/* Stand-in for the ACM library's acm.program.GraphicsProgram: a program that draws on a GCanvas in a Swing window. */
package acm.program;

import acm.graphics.GCanvas;
import acm.graphics.GObject;

import java.awt.Dimension;
import java.awt.event.MouseAdapter;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

// Its mouse methods do nothing unless the program overrides them
public abstract class GraphicsProgram extends MouseAdapter {
	private final GCanvas canvas = new GCanvas();

	public abstract void run();

//  Opens the program's window on the Swing event thread, then runs the program

	public void start() {
		SwingUtilities.invokeLater(() -> {
			canvas.setPreferredSize(new Dimension(size("APPLICATION_WIDTH"), size("APPLICATION_HEIGHT")));
			JFrame frame = new JFrame(getClass().getSimpleName());
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.add(canvas);
			frame.pack();
			frame.setVisible(true);
			canvas.requestFocusInWindow();
			run();
		});
	}

//  Reads a size that the program's class declares as a public constant

	private int size(String name) {
		try {
			return getClass().getField(name).getInt(null);
		} catch(ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public GCanvas getGCanvas() {
		return canvas;
	}

	public void add(GObject object) {
		canvas.add(object);
	}

//  Hands the canvas's mouse presses on to the program

	public void addMouseListeners() {
		canvas.addMouseListener(this);
	}
}
