import acm.graphics.GLabel;
import acm.graphics.GOval;
import acm.graphics.GRect;
import acm.program.GraphicsProgram;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;

import javax.swing.Timer;

public class Pong extends GraphicsProgram implements ActionListener, KeyListener {
	
	private double xBall = 100;
	private boolean goingRight = true;
	private double yBall = 100;
	private boolean goingDown = false;
	private double xUpper = 100;
	private double xLower = 100;
	private boolean leftPressed = false;
	private boolean rightPressed = false;
	private boolean gameStarted = false;
	private boolean gameOver = false;
	private GLabel gameOverLabel;
	private GOval ball;
	private GRect upperPaddle;
	private GRect lowerPaddle;
	private static final double RADIUS = 5;
	private static final double SPEED = 1;
	private static final double APPLET_SIZE = 200;
	private static final double PADDLE_WIDTH = 40;
	private static final double PADDLE_HEIGHT = 10;
	private static final double PADDLE_SPEED = 2;
	private static final int TIMER_INTERVAL = 10;
	public static final int APPLICATION_WIDTH = (int) APPLET_SIZE;
	public static final int APPLICATION_HEIGHT =(int) APPLET_SIZE;

	public void run(){
		// creates the ball
		ball = new GOval(95, 95,10,10);
		ball.setFilled(true);
		ball.setColor(Color.red);
		add(ball);
		
		// creates the paddles
		lowerPaddle = new GRect(APPLET_SIZE-PADDLE_HEIGHT, 80, PADDLE_HEIGHT, PADDLE_WIDTH);
		lowerPaddle.setFilled(true);
		lowerPaddle.setColor(Color.blue);
		add(lowerPaddle);
		upperPaddle = new GRect(0, 80, PADDLE_HEIGHT, PADDLE_WIDTH);
		upperPaddle.setFilled(true);
		upperPaddle.setColor(Color.blue);
		add(upperPaddle);
		gameOverLabel = new GLabel("You lost. Please play again!", 20, 100);
		gameOverLabel.setVisible(false);
		add(gameOverLabel);
		
		// enables user to use arrow keys and mouse
		getGCanvas().addKeyListener(this);
		addMouseListeners();
		
		// Sets a timer to be used
		Timer t = new Timer(TIMER_INTERVAL, this);
		// At one pixel per 10 ms tick the ball moves about 100 pixels per second.
		t.start();
	}
	
	/* 
	 * This method determines how the ball and paddles move and when the game ends.
	 */
	public void actionPerformed(ActionEvent e){
		// The timer keeps firing, but nothing moves before the first mouse press or after the game
		// ends.
		if(gameStarted && !gameOver){
		
//			Moves the ball side-to-side
		
			if(goingRight){
				xBall = xBall + SPEED;
			}
			else
				xBall = xBall - SPEED;
			
//          Determine side-to-side ball bouncing
		
			if(xBall + RADIUS >= APPLET_SIZE){
				goingRight = false;
			}
			
			if(xBall - RADIUS <= 0){
				goingRight = true;
			}
			
//			Moves the ball up-and-down
		
			if(goingDown){
				yBall = yBall + SPEED;
			}
			else
				yBall = yBall - SPEED;
						
//          Determine up-and-down ball bouncing
		
			if(yBall + RADIUS + PADDLE_HEIGHT >= APPLET_SIZE){
//				If the ball is horizontally covered by the paddle, the ball's downward course is reversed.
				if(xBall + RADIUS >= xLower - (PADDLE_WIDTH/2) && xBall - RADIUS <= xLower + (PADDLE_WIDTH/2)){
					// Only the lower side can miss: the ball reverses only if its span overlaps
					// the paddle's 40-pixel span around xLower.
					goingDown = false;
				}
			}

			// This side always bounces, because the upper paddle follows xBall every tick and so
			// never misses.
			if(yBall - RADIUS - PADDLE_HEIGHT <= 0){
				goingDown = true;
			}
			
//          When the game is over, the ball comes to a halt and a loser message appears
			
			if(yBall >= APPLET_SIZE-APPLET_SIZE*(1/20.0)){
				// With a 200 size the game ends at yBall 190; the bounce test fires from 185, so a
				// missed ball travels a few more ticks first.
				gameOverLabel.setVisible(true);
				gameOver = true;
			}
	
		
		// Enables paddle movement
		
		xUpper = xBall;
	
		// Holding both keys cancels out.
		if(leftPressed){
			xLower = xLower - PADDLE_SPEED;
		}
		if(rightPressed)
			xLower = xLower + PADDLE_SPEED;
		
//      Keeps paddle on the applet
		
		if(xUpper + PADDLE_WIDTH/2 > APPLET_SIZE){
			// Clamp the paddle centre to between 20 and 180 so the whole 40-pixel paddle stays on
			// screen.
			xUpper = APPLET_SIZE - PADDLE_WIDTH/2;
		}
		if(xUpper < PADDLE_WIDTH/2){
			xUpper = 0 + PADDLE_WIDTH/2;
		}
		if(xLower + PADDLE_WIDTH/2 > APPLET_SIZE){
			xLower = APPLET_SIZE - PADDLE_WIDTH/2;
		}
		if(xLower < PADDLE_WIDTH/2){
			xLower = 0 + PADDLE_WIDTH/2;
		}
		
//      Sets the ball's & paddles' location
		
		ball.setLocation(yBall-RADIUS, xBall-RADIUS);
		// Drawing swaps the axes: model x becomes screen y, so the paddles sit at the left and
		// right edges and xLower is a vertical position.
		lowerPaddle.setLocation(APPLET_SIZE-PADDLE_HEIGHT, xLower-PADDLE_WIDTH/2);
		upperPaddle.setLocation(0, xUpper-PADDLE_WIDTH/2);
	}
	}
	
//  Starts moving the lower paddle while an arrow key is held
	
	public void keyPressed(KeyEvent e){
		// Up lowers xLower, which moves the paddle up on screen because of the axis swap.
		if(e.getKeyCode() == KeyEvent.VK_UP){
			leftPressed = true;
		}
		if(e.getKeyCode() == KeyEvent.VK_DOWN){
			rightPressed = true;
		}
	}
	
//  Stops moving the lower paddle when an arrow key is released
	
	public void keyReleased(KeyEvent e){
		if(e.getKeyCode() == KeyEvent.VK_UP){
			leftPressed = false;
		}
		if(e.getKeyCode() == KeyEvent.VK_DOWN){
			rightPressed = false;
		}
	}
	
//  Required by KeyListener
	
	public void keyTyped(KeyEvent e){

	}

//  Starts the game if the computer senses a mouse press
	
	public void mousePressed(MouseEvent e){
		gameStarted = true;
	}
	
	
	public static void main(String[] args){
		new Pong().start();
	}
}
