/*
 * Chat screen that lists sent lines from top to bottom and opens a composer to add more. Key
 * presses are the only events it acts on; every other event type returns at once. Sent text comes
 * back through onSend, and the next paint draws the longer list.
 */
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The default screen: the lines sent so far. The OK soft key (or FIRE) writes a line, the back
 * soft key exits.
 */
public class ChatRoom extends Screen implements SendCallback {
	private ChatComposer composer = new ChatComposer(true);
	Vector lines = new Vector();

	public void handleEvent(Event e) {
		if (e.type != Event.KEY_PRESSED) {
			return;
		}
		// FIRE is accepted as well as the OK soft key, so a keypad select also opens the composer
		// with empty text.
		if (e.keyCode == KeyCodes.okKey || e.gameAction == Canvas.FIRE) {
			composer.open("", this, this, 100);
		} else if (e.keyCode == KeyCodes.backKey) {
			Framework.getDevice().destroyApp();
		}
	}

	public void onSend(Object source, String text) {
		// Empty text adds no line, and onCancel does nothing, so a blank or cancelled compose
		// leaves lines unchanged.
		if (text.length() > 0) {
			lines.addElement(text);
		}
	}

	public void onCancel(Object source) {
	}

	public void paint(GameGraphics g, int flags) {
		int h = Font.getDefaultFont().getHeight();
		g.setColor(Theme.getBackgroundColor());
		g.fillRect(0, 0, BaseDisplay.screenWidth, BaseDisplay.screenHeight);
		g.setColor(0xffffff);
		for (int i = 0; i < lines.size(); i++) {
			// Rows are one default-font height apart, starting at y=2. With a 16-pixel font the
			// third line (i=2) starts at y=34.
			g.drawString((String) lines.elementAt(i), 2, 2 + i * h, Graphics.TOP | Graphics.LEFT);
		}
		g.drawString("Write", 2, BaseDisplay.screenHeight, Graphics.BOTTOM | Graphics.LEFT);
		g.drawString("Exit", BaseDisplay.screenWidth - 2, BaseDisplay.screenHeight, Graphics.BOTTOM | Graphics.RIGHT);
	}
}
