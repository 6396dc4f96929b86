/*
 * Drives the chat composer through the emulator. Each test starts on the chat room with an empty
 * composer box open, then sets text, fires commands by label and checks the box or the room's
 * lines. pick waits for a picker List and either selects an index or, for a negative index,
 * cancels. It then waits for the text box to come back.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;

import org.junit.Before;
import org.junit.Test;

public class ChatTest {
	private GameScreen canvas;
	private ChatRoom room;

	@Before
	public void openComposer() throws Exception {
		canvas = App.start();
		room = (ChatRoom) AppState.defaultScreen;
		open("");
		assertEquals("Send", App.box().getTitle());
	}

	private void open(String text) throws Exception {
		App.device().keyPressed(KeyCodes.okKey);
		App.waitFor(() -> App.display().getCurrent() instanceof TextBox);
		App.box().setString(text);
	}

	private void fireAndReturn(String label) throws Exception {
		App.fire(label);
		App.waitFor(() -> App.display().getCurrent() == canvas && canvas.getScreen() == room);
	}

	private void pick(int index) throws Exception {
		App.waitFor(() -> App.display().getCurrent() instanceof List);
		if (index >= 0) {
			((List) App.display().getCurrent()).setSelectedIndex(index, true);
		}
		App.fire(index < 0 ? "Cancel" : "");
		App.waitFor(() -> App.display().getCurrent() instanceof TextBox);
	}

	@Test
	public void sendKeepsOneTokenisedLineAndEmptyTextAddsNothing() throws Exception {
		// Leading and trailing spaces are dropped, the newline becomes a space, and ":)" is sent
		// as its token.
		App.box().setString(" hi\nthere :) ");
		fireAndReturn("Send");
		assertEquals("hi  there \5s.0.", room.lines.lastElement());
		int sent = room.lines.size();
		// Blank text and a cancelled compose both leave the line count unchanged.
		open(" \n ");
		fireAndReturn("Send");
		open("abc");
		fireAndReturn("Cancel");
		assertEquals(sent, room.lines.size());
	}

	@Test
	public void formatsWrapTheLastWordWhenTwoCharactersFit() {
		String[] markers = { "Underline Word", "_", "Italics Word", "/", "Bold Word", "*" };
		for (int i = 0; i < markers.length; i += 2) {
			App.box().setString("one two ");
			App.fire(markers[i]);
			assertEquals("one " + markers[i + 1] + "two" + markers[i + 1] + " ", App.box().getString());
		}
		// 97 x's, a space and "9" make 100 characters, so marking the word would need two more.
		// The test therefore expects the text unchanged, and empty text unchanged as well.
		String full = new String(new char[97]).replace('\0', 'x') + " 9";
		App.box().setString(full);
		App.fire("Bold Word");
		assertEquals(full, App.box().getString());
		App.box().setString("");
		App.fire("Bold Word");
		assertEquals("", App.box().getString());
	}

	@Test
	public void pickedSmileysAndMentionsAreInsertedAndSentAsTokens() throws Exception {
		App.box().setString("hi");
		App.fire("Smileys");
		pick(1);
		App.fire("Smileys");
		pick(-1);
		App.fire("Mention Someone");
		pick(1);
		App.fire("Mention Someone");
		pick(-1);
		// Smiley index 1 inserts ":(" and mention index 1 inserts "@Bob ". Both cancels add
		// nothing.
		assertEquals("hi:(@Bob ", App.box().getString());
		fireAndReturn("Send");
		// On send the smiley becomes its token and the trailing space is dropped.
		assertEquals("hi\5s.1.@Bob", room.lines.lastElement());
	}

	@Test
	public void aMentionThatExactlyFillsTheBoxIsTakenAndNothingMore() throws Exception {
		// 95 x's plus "@Bob " make exactly 100 characters.
		String exact = new String(new char[95]).replace('\0', 'x') + "@Bob ";
		App.box().setString(exact.substring(0, 95));
		App.fire("Mention Someone");
		pick(1);
		App.fire("Mention Someone");
		// A second mention would overflow the box. So after the select, the List is expected to
		// stay up until the cancel in pick(-1). The smiley that follows adds nothing either.
		App.waitFor(() -> App.display().getCurrent() instanceof List);
		App.fire("");
		pick(-1);
		App.fire("Smileys");
		pick(0);
		assertEquals(exact, App.box().getString());
	}

	@Test
	public void setTextShowsTokensAsTextAndSendTurnsThemBack() throws Exception {
		ChatComposer composer = new ChatComposer(true);
		composer.open("", room, room, 100);
		composer.setText("hi \5u.1. \5s.0.");
		// Tokens show as their texts in the box and are turned back into tokens on send.
		App.waitFor(() -> App.box().getString().equals("hi Alice :)"));
		fireAndReturn("Send");
		assertEquals("hi \5u.1. \5s.0.", room.lines.lastElement());
	}
}
