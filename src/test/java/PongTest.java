/*
 * Plays Pong without a screen: setUp runs the program on the Swing event thread, then tests paint
 * its canvas into 200 by 200 images and find the ball and paddles by exact pixel colour. Mouse and
 * key events go straight to the canvas's listeners. waitFor polls fresh snapshots until a
 * condition on the drawn game holds. JUnit builds a new test instance per test, so each test gets
 * its own Pong.
 */
import static java.awt.event.KeyEvent.*;
import static org.junit.Assert.*;

import acm.graphics.GCanvas;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.function.Predicate;

import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

// Plays Pong headless through its canvas's listeners and reads the game off the drawn canvas
public class PongTest {
	private final Pong pong = new Pong();
	private final GCanvas canvas = pong.getGCanvas();

	@Before
	public void setUp() throws Exception {
		canvas.setSize(200, 200);
		// Waits until run has finished, so every test starts from the drawn opening position.
		SwingUtilities.invokeAndWait(pong::run);
	}

	private BufferedImage shot() throws Exception {
		BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
		// Paints on the event thread so the game cannot move objects in the middle of a snapshot.
		SwingUtilities.invokeAndWait(() -> canvas.paint(image.getGraphics()));
		return image;
	}

	// The box around the pixels of one colour from column x0 to x0 + width, or null
	private Rectangle box(BufferedImage image, Color color, int x0, int width) {
		Rectangle box = null;
		for(int x = x0; x < x0 + width; x++){
			for(int y = 0; y < 200; y++){
				if(image.getRGB(x, y) == color.getRGB()){
					// Grows the box one pixel at a time, so matches at (3,5) and (4,7) give
					// Rectangle(3,5,2,3).
					box = box == null ? new Rectangle(x, y, 1, 1) : box.union(new Rectangle(x, y, 1, 1));
				}
			}
		}
		return box;
	}

	private Rectangle ball(BufferedImage image) {
		return box(image, Color.red, 0, 200);
	}

	private Rectangle player(BufferedImage image) {
		// Only the right half is searched, so the blue left paddle is left out.
		return box(image, Color.blue, 100, 100);
	}

	private BufferedImage waitFor(Predicate<BufferedImage> done) throws Exception {
		// Gives up after ten seconds, taking a snapshot about every 2 ms.
		for(long end = System.nanoTime() + 10000000000L; System.nanoTime() < end; Thread.sleep(2)){
			BufferedImage image = shot();
			if(done.test(image)){
				return image;
			}
		}
		throw new AssertionError("timed out");
	}

	private void send(AWTEvent e) throws Exception {
		// Redispatching delivers the event to the canvas even when it lacks keyboard focus.
		SwingUtilities.invokeAndWait(() -> KeyboardFocusManager.getCurrentKeyboardFocusManager().redispatchEvent(canvas, e));
	}

	private void click() throws Exception {
		send(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, 0, 0, 100, 100, 1, false));
	}

	private void key(int id, int code) throws Exception {
		send(new KeyEvent(canvas, id, 0, 0, code, CHAR_UNDEFINED));
	}

	@Test
	public void runDrawsBallInTheMiddleAndPaddlesAtTheEdges() throws Exception {
		BufferedImage image = shot();
		assertEquals(new Rectangle(95, 95, 10, 10), ball(image));
		assertEquals(new Rectangle(0, 80, 10, 40), box(image, Color.blue, 0, 100));
		assertEquals(new Rectangle(190, 80, 10, 40), player(image));
	}

	@Test
	public void clickStartsTheBallAtAboutHundredPixelsASecond() throws Exception {
		Thread.sleep(200);
		assertEquals(95, ball(shot()).x);
		click();
		long start = System.nanoTime();
		waitFor(i -> ball(i).x <= 55);
		long ms = (System.nanoTime() - start) / 1000000;
		// 40 pixels in 300 to 1000 ms allows about 40 to 133 pixels a second.
		assertTrue(ms + " ms for 40 pixels", ms > 300 && ms < 1000);
	}

	@Test
	public void ballBouncesOffComputerPaddleAndWallAndIsFollowed() throws Exception {
		click();
		// Its centre runs on x + y = 200 to the left paddle, y - x = 170 to the bottom, then x + y = 220
		BufferedImage image = waitFor(i -> ball(i).x + ball(i).y == 210 && ball(i).x > 40);
		int y = ball(image).y + 5;
		// The computer paddle's top is the ball centre clamped to 20..180, less half its 40
		// height; a centre at 150 gives 130.
		assertEquals(Math.max(20, Math.min(180, y)) - 20, box(image, Color.blue, 0, 100).y);
	}

	@Test
	public void missedBallStopsWithTheMessage() throws Exception {
		click();
		BufferedImage image = waitFor(i -> box(i, Color.black, 0, 200) != null);
		assertEquals(new Rectangle(185, 25, 10, 10), ball(image));
		Thread.sleep(200);
		assertEquals(ball(image), ball(shot()));
	}

	@Test
	public void coveringPaddleSendsTheBallBackAndStaysInTheWindow() throws Exception {
		key(KEY_PRESSED, VK_UP);
		click();
		waitFor(i -> ball(i).x >= 180);
		BufferedImage image = waitFor(i -> ball(i).x <= 150);
		assertNull(box(image, Color.black, 0, 200));
		assertEquals(new Rectangle(190, 0, 10, 40), player(image));
	}

	@Test
	public void arrowKeysMoveThePlayerPaddleTwoPixelsATick() throws Exception {
		key(KEY_PRESSED, VK_DOWN);
		click();
		BufferedImage image = waitFor(i -> ball(i).x <= 85);
		// Down moves the paddle 2 pixels for each pixel the ball moves, so ball x 85 gives y 100.
		assertEquals(80 + 2 * (95 - ball(image).x), player(image).y);
		key(KEY_PRESSED, VK_UP);
		BufferedImage both = shot();
		// With both arrows held, the paddle stays put while the ball moves 5 pixels.
		assertEquals(player(both), player(waitFor(i -> ball(i).x <= ball(both).x - 5)));
		key(KEY_RELEASED, VK_UP);
		key(KEY_RELEASED, VK_DOWN);
		BufferedImage none = shot();
		assertEquals(player(none), player(waitFor(i -> ball(i).x <= ball(none).x - 5)));
	}
}
