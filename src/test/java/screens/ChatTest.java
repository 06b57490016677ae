/*
 * Robolectric tests of the in-match chat: sending a message, receiving a push for it, listing
 * stored history and keeping registration ids in the board packet. start() signs in player_1 and
 * opens GameScreen, match() creates a turn-based match against bob whose board packet lists the
 * given push registration ids, and openChat() shows that match with its pager turned to the chat
 * page, after which row() reads the rendered list. Received pushes go through deliver(), which
 * sends the GCM broadcast and then runs the service it started. Static state the app keeps across
 * tests, the open chat match id and the pending registration ids, is reset in tearDown.
 */
package screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import com.google.example.games.basegameutils.BaseGameActivity;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.game.BoardPacket;
import app.ui.ChatAdapter;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.multiplayer.turnbased.MatchServer;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatchConfig;
import com.google.android.gms.gcm.PushServer;
import in.webpuzzle.checkers.R;
import push.chat.ChatMessage;
import push.chat.GcmIntentService;
import push.chat.GcmRegistrar;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
	/**
	 * Local push endpoint, started only by the send test; it stays null elsewhere, which tearDown
	 * checks before stopping it.
	 */
	PushServer server;
	GameScreen game;
	GoogleApiClient me;

	@After
	public void tearDown() {
		if (server != null)
			server.stop();
		GcmIntentService.currentMatchId = null;
		// An empty array clears the registration ids ChatAdapter holds statically, so
		// hasPendingIds starts false in the next test.
		ChatAdapter.filterPendingIds(new JSONArray());
	}

	void start() {
		// Set before startGame so the game signs in as player_1, the id the message and
		// participant assertions expect.
		BaseGameActivity.localPlayer = new Player("player_1", "Player 1", null);
		game = Host.startGame(true);
		me = game.getApiClient();
		// bob plays on no device here: drop a listener an earlier test may have left for him.
		MatchServer.listen(new GoogleApiClient(game, new Player("bob", "Bob", null)), null);
	}

	// A match against bob whose board packet carries these registration ids.
	String match(String... ids) throws Exception {
		String id = MatchServer.create(me, TurnBasedMatchConfig.builder()
				.addInvitedPlayers(new ArrayList<>(List.of("bob"))).build()).getMatch().getMatchId();
		// The first turn stores packet(ids) as the match data, so the match's board carries the
		// given registration ids.
		MatchServer.takeTurn(me, id, packet(ids), "p_1");
		return id;
	}

	static byte[] packet(String... ids) throws Exception {
		// BoardPacket serialises to UTF-16 JSON text, so it is decoded in that charset, given the
		// registrationIds array and re-encoded the same way.
		JSONObject o = new JSONObject(new String(new BoardPacket().toBytes(), "UTF-16"));
		o.put("registrationIds", new JSONArray(Arrays.asList(ids)));
		return o.toString().getBytes("UTF-16");
	}

	// Opens the match and switches its pager to the chat page.
	void openChat(String matchId) {
		game.showMatch(MatchServer.load(me, matchId).getMatch(), false);
		Host.idle();
		((MultiplayerPagerFragment) game.getCurrentFragment()).showChatPage();
		Host.idle();
	}

	ListView list() {
		return (ListView) game.findViewById(R.id.listView);
	}

	String row(int i, int viewId) {
		ListView l = list();
		// ListView has children only for rows on screen, so the adapter position is shifted by the
		// first visible one; row 5 with position 3 first on screen is child 2.
		return ((TextView) l.getChildAt(i - l.getFirstVisiblePosition()).findViewById(viewId)).getText().toString();
	}

	static ChatMessage msg(String id, String matchId, String player, String text, long at) {
		// The player string fills both the id and the name arguments, and at fills both
		// timestamps, which is what the history order is checked against.
		return new ChatMessage(id, matchId, player, player, text, 0, 1, at, at);
	}

	@Test
	public void sendShowsSendingPushesToOthersThenShowsTime() throws Exception {
		// Port 0 lets the server take any free port, read back through getPort; the push URL
		// pointing at it is set before the game starts.
		server = PushServer.start(0);
		App.setString("PUSH_SERVER_URL", "http://127.0.0.1:" + server.getPort() + "/gcm/send");
		start();
		// This device's own id comes first, then bob's; the push body is later expected to carry
		// only bobReg.
		String id = match(GcmRegistrar.instance.getRegId(), "bobReg");
		openChat(id);
		((EditText) game.findViewById(R.id.editText)).setText("  hello bob ");
		View send = game.findViewById(R.id.sendBtn);
		assertTrue(send.isEnabled());
		// Holding the server's list keeps the push unanswered while "Sending..." is read.
		synchronized (server.requests) {
			send.performClick();
			Host.idle();
			// The sent text is trimmed: "  hello bob " is shown as "hello bob".
			assertEquals("hello bob", row(0, R.id.messageText));
			assertEquals("Sending...", row(0, R.id.timeText));
			assertEquals("", ((EditText) game.findViewById(R.id.editText)).getText().toString());
		}
		ArrayList<?> stored = App.instance.dataManager.getMessagesForMatch(id);
		assertEquals(1, stored.size());
		ChatMessage m = (ChatMessage) stored.get(0);
		// Polls up to 1000 times every 10 ms, about 10 s in all, until the row stops showing
		// Sending..., that is, until the push has been answered.
		for (int i = 0; i < 1000 && "Sending...".equals(row(0, R.id.timeText)); i++) {
			Thread.sleep(10);
			Host.idle();
		}
		// The first recorded request body is the GCM JSON; its registration_ids leaves out this
		// device's own id.
		JSONObject body = new JSONObject(server.requests.get(0));
		assertEquals("[\"bobReg\"]", body.getJSONArray("registration_ids").toString());
		assertEquals("hello bob", body.getJSONObject("data").getString("message"));
		assertEquals(id, body.getJSONObject("data").getString("matchId"));
		// The time label ends with the message's created time in hh:mmaa form, for example
		// 03:45PM.
		assertTrue(row(0, R.id.timeText).endsWith(new SimpleDateFormat("hh:mmaa").format(new Date(m.getCreatedAt()))));
		// Re-reading from dataManager checks that the new state was written back to storage, not
		// only shown in the row.
		assertEquals(1, ((ChatMessage) App.instance.dataManager.getMessagesForMatch(id).get(0)).getState());
		// Exactly one push request was made, so the message was neither resent nor duplicated.
		assertEquals(1, server.requests.size());
	}

	Intent push(String matchId, String messageId, String text) {
		Intent i = new Intent();
		// Alternating key and value strings; the loop below copies each pair, so the array must
		// have even length. createdAt is the current time while sentAt is fixed at 1000.
		String[] kv = { "PUSH_TYPE", "PUSH_TYPE_CHAT_MESSAGE", "messageId", messageId, "matchId", matchId,
				"playerId", "bob", "playerName", "Bob", "message", text, "sentAt", "1000", "createdAt",
				String.valueOf(System.currentTimeMillis()) };
		for (int k = 0; k < kv.length; k += 2)
			i.putExtra(kv[k], kv[k + 1]);
		return i;
	}

	// Delivers the push as GCM does: a RECEIVE broadcast sent with the SEND permission, which this
	// process holds as GCM would (Robolectric registers manifest receivers without theirs). The
	// system's part, starting the service that the receiver asked for, is the service controller's.
	void deliver(Intent i) {
		android.app.Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions("com.google.android.c2dm.permission.SEND");
		app.sendBroadcast(i.setAction("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName())
				.putExtra("from", "webpuzzle-checkers").putExtra("collapse_key", "do_not_collapse"),
				"com.google.android.c2dm.permission.SEND");
		Host.idle();
		// getNextStartedService returns the intent the broadcast receiver started; handleIntent
		// then runs the service's work on this thread, and the looper is idled afterwards so its
		// UI posts apply.
		Robolectric.buildIntentService(GcmIntentService.class, shadowOf(app).getNextStartedService()).create()
				.handleIntent();
		Host.idle();
	}

	@Test
	public void receivedPushShowsInOpenChatOrNotifiesAndOpensItsChat() throws Exception {
		start();
		String mine = GcmRegistrar.instance.getRegId();
		String open = match(mine, "bobReg"), other = match(mine, "bobReg");
		openChat(open);
		// Opening the chat page records its match as the open one, which decides whether a push is
		// added to the list or posted as a notification.
		assertEquals(open, GcmIntentService.currentMatchId);
		deliver(push(open, "m1", "hi there"));
		assertEquals(1, list().getCount());
		assertEquals("hi there", row(0, R.id.messageText));
		assertEquals(1, App.instance.dataManager.getMessagesForMatch(open).size());

		// A push for the other match leaves the open list at one row and instead posts a single
		// notification titled with the sender's name.
		deliver(push(other, "m2", "over here"));
		assertEquals(1, list().getCount());
		NotificationManager nm = (NotificationManager) game.getSystemService(Context.NOTIFICATION_SERVICE);
		List<Notification> all = shadowOf(nm).getAllNotifications();
		assertEquals(1, all.size());
		assertEquals("Bob", shadowOf(all.get(0)).getContentTitle());
		// The notification's content intent is replayed through onNewIntent as a tap would deliver
		// it; idling 1000 ms lets the match load and the pager reach page 1, the chat.
		Intent tap = shadowOf(all.get(0).contentIntent).getSavedIntent();
		game.onNewIntent(tap);
		Host.idleFor(1000);
		MultiplayerPagerFragment pager = (MultiplayerPagerFragment) game.getCurrentFragment();
		assertEquals(1, pager.pager.getCurrentItem());
		assertEquals(other, MultiplayerFragment.currentMatch.getMatchId());
		assertEquals("over here", row(0, R.id.messageText));
	}

	@Test
	public void chatListsHistoryOnlyWithOtherReceivers() throws Exception {
		start();
		String mine = GcmRegistrar.instance.getRegId();
		// alone lists only this device's id, while id also lists bobReg.
		String alone = match(mine), id = match(mine, "bobReg");
		// Message a belongs to alone; b and c belong to id with created times 30 and 20, inserted
		// out of order.
		App.instance.dataManager.insertMessage(msg("a", alone, "bob", "old", 10));
		App.instance.dataManager.insertMessage(msg("b", id, "bob", "second", 30));
		App.instance.dataManager.insertMessage(msg("c", id, "player_1", "first", 20));
		openChat(alone);
		// With no other receiver the disable notice shows and no history is listed, not even
		// message a.
		assertEquals(View.VISIBLE, game.findViewById(R.id.chatDisableMsg).getVisibility());
		assertEquals(0, list().getCount());
		openChat(id);
		assertEquals(View.GONE, game.findViewById(R.id.chatDisableMsg).getVisibility());
		assertEquals(2, list().getCount());
		// Rows follow created time, so c (20) comes before b (30) even though it was inserted
		// later.
		assertEquals("first", row(0, R.id.messageText));
		assertEquals("second", row(1, R.id.messageText));
	}

	@Test
	public void chatNeedsOwnIdAndAnotherReceiver() {
		String mine = GcmRegistrar.instance.getRegId();
		// The own id in upper case still counts, so the comparison ignores case; with b as another
		// receiver, chat is allowed.
		ChatAdapter.filterPendingIds(new JSONArray(List.of(mine.toUpperCase(), "b")));
		assertTrue(ChatAdapter.hasPendingIds());
		ChatAdapter.filterPendingIds(new JSONArray(List.of("a", "b")));
		assertFalse(ChatAdapter.hasPendingIds());
		ChatAdapter.filterPendingIds(new JSONArray(List.of(mine)));
		assertFalse(ChatAdapter.hasPendingIds());
	}

	@Test
	public void registrationIdIsKeptAndAddedOnceToSentBoards() throws Exception {
		start();
		String mine = GcmRegistrar.instance.getRegId();
		assertNotNull(mine);
		// A fresh GcmRegistrar returns the same id, so the id outlives the instance that obtained
		// it.
		assertEquals(mine, new GcmRegistrar(App.instance).getRegId());
		String id = match("bobReg");
		game.showMatch(MatchServer.load(me, id).getMatch(), false);
		Host.idle();
		View board = game.getWindow().getDecorView();
		// Tapping 41 then 32 moves the piece one row up and one column left, which takes the turn
		// and sends the board.
		board.findViewWithTag("41").performClick();
		board.findViewWithTag("32").performClick();
		Host.idleFor(1000);
		byte[] sent = MatchServer.load(me, id).getMatch().getData();
		assertEquals(-1, new BoardPacket(sent).board[41]);
		// The sent ids are the match's bobReg with this device's id appended after it, once.
		assertEquals("[\"bobReg\",\"" + mine + "\"]", new BoardPacket(sent).getRegistrationIds().toString());
	}
}
