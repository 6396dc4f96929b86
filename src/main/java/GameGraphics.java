/*
 * Thin wrapper over an lcdui Graphics that passes drawing calls straight through. reset undoes any
 * translation: after translate(3, 4) it translates by (-3, -4), which puts the origin at the top
 * left again.
 */
import javax.microedition.lcdui.Graphics;

public class GameGraphics {
	private Graphics g;

	public GameGraphics(Graphics g) {
		this.g = g;
	}

	/**
	 * Moves the origin back to the top left corner.
	 */
	public void reset() {
		g.translate(-g.getTranslateX(), -g.getTranslateY());
	}

	public void setColor(int rgb) {
		g.setColor(rgb);
	}

	public void fillRect(int x, int y, int width, int height) {
		g.fillRect(x, y, width, height);
	}

	public void drawString(String text, int x, int y, int anchor) {
		g.drawString(text, x, y, anchor);
	}
}
