/*
 * Checks that startup puts a painted chat room on the current game canvas, sets the running flag
 * and makes centerY half the screen height.
 */
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MainTest {

	@Test
	public void startShowsThePaintedChatRoomOnTheGameCanvas() throws Exception {
		GameScreen canvas = App.start();
		assertTrue(canvas.getScreen() instanceof ChatRoom);
		assertSame(canvas, App.display().getCurrent());
		assertTrue(AppState.isRunning());
		assertTrue(BaseDisplay.screenHeight > 0 && BaseDisplay.centerY == BaseDisplay.screenHeight / 2);
	}
}
