package libo;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Stand-in for the porting library's game panel, mapped onto the MIDP Canvas. A game panel is
 * shown in full-screen mode; paint goes to draw, key presses to DOWN and releases to UP.
 */
public abstract class GamePanel extends Canvas {

	public GamePanel(boolean isGame) {
		setFullScreenMode(isGame);
	}

	public void paint(Graphics g) {
		draw(g);
	}

	protected void draw(Graphics g) {
	}

	protected void keyPressed(int keyCode) {
		DOWN(keyCode);
	}

	protected void keyReleased(int keyCode) {
		UP(keyCode);
	}

	protected void DOWN(int keyCode) {
	}

	protected void UP(int keyCode) {
	}
}
