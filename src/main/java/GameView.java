/**
 * Canvas contract: take a pending screen, report the current one, and schedule a repaint.
 */
public interface GameView {
	void setPendingScreen(Screen screen);

	Screen getScreen();

	void requestRepaint();
}
