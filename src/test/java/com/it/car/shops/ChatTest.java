/*
 * Exercises the chat screens through the chat library's manager. fromTech injects a received
 * message as if the technician sent it. openChatWith1001 builds the conversation list, finds the
 * technician's row and follows it into ChatActivity, and the tests count message rows as messages
 * go out and come in. The opened ChatActivity is kept in a field so tearDown can unregister it
 * from the manager before later tests deliver messages. Gallery is a content provider registered
 * under the MediaStore authority, so the photo picker lists temp files that the test creates.
 */
package com.it.car.shops;

import static com.it.car.AppSession.adapter;
import static com.it.car.AppSession.follow;
import static com.it.car.AppSession.text;
import static com.it.car.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.AppSession;
import com.it.car.AppTestRunner;
import com.it.car.R;
import com.it.car.chat.ChatActivity;
import com.it.car.chat.ChatUserListActivity;
import com.it.car.chat.ChoosePhotoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(AppTestRunner.class)
public class ChatTest {

	/** The phone's picture gallery as MediaStore answers it. */
	public static class Gallery extends ContentProvider {
		/**
		 * Static, so the provider instance Robolectric creates reads the list the test filled;
		 * query returns each path as a DATA row and ignores selection and order, so four paths
		 * give four rows.
		 */
		static final List<String> photos = new ArrayList<>();

		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
			for (String photo : photos) cursor.addRow(new Object[]{photo});
			return cursor;
		}
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	/**
	 * Set by openChatWith1001 and read by tearDown; stays null in tests that never open a chat.
	 */
	ChatActivity chat;

	@Before
	public void setUp() {
		AppSession.reset();
		AppSession.login("13911280001");
	}

	/** The chat screen stays alive between tests: have it stop listening, as it does when left. */
	@After
	public void tearDown() {
		// Guarded for null because a test can fail before any chat was opened.
		if (chat != null) EMChatManager.getInstance().unregisterEventListener(chat);
	}

	/** A message the technician's own app sends to this user. */
	static void fromTech(String userId, String text) {
		EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
		// Senders are addressed as yx plus the user id, the same form used later to look up
		// conversation yx1001.
		message.setFrom("yx" + userId);
		message.addBody(new TextMessageBody(text));
		// deliverMessage hands the message to the manager as received, so registered listeners
		// such as an open ChatActivity see it.
		EMChatManager.getInstance().deliverMessage(message);
	}

	ChatActivity openChatWith1001() throws Exception {
		// The seeded message makes sure the list holds a conversation with 1001 before it is
		// built.
		fromTech("1001", "您好，车子明天可以送来");
		final ChatUserListActivity chats = Robolectric.buildActivity(ChatUserListActivity.class).setup().get();
		final AdapterView<?> list = (AdapterView<?>) chats.findViewById(R.id.listView);
		waitFor(() -> list.getAdapter().getCount() > 0);
		View row = null;
		// Scans every row and keeps the last one whose name matches; if none matches, row stays
		// null and the next assertion fails.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View v = list.getAdapter().getView(i, null, list);
			if (text(v, R.id.technicianNameTV).equals("李师傅")) row = v;
		}
		assertEquals("您好，车子明天可以送来", text(row, R.id.lastMessageTV));
		// Checked with >= rather than == 1, so messages already in the conversation do not break
		// it.
		assertTrue(Integer.parseInt(text(row, R.id.unReadCountTV)) >= 1);
		// follow clicks the row and returns the started ChatActivity; storing it in the field
		// right away lets tearDown unregister it even if a later assertion fails.
		chat = follow(chats, row.findViewById(R.id.layout), ChatActivity.class);
		assertEquals("李师傅", text(chat.getWindow().getDecorView(), R.id.titleTV));
		return chat;
	}

	static AdapterView<?> messages(ChatActivity chat) {
		// The message rows live in the ListView inside the pull-to-refresh wrapper.
		return ((PullToRefreshListView) chat.findViewById(R.id.listView)).getRefreshableView();
	}

	@Test
	public void conversationOpensAndMessagesGoBothWays() throws Exception {
		ChatActivity chat = openChatWith1001();
		final AdapterView<?> list = messages(chat);
		EMConversation conversation = EMChatManager.getInstance().getConversationByType("yx1001", EMConversation.EMConversationType.Chat);
		// The expected row count comes from the conversation's own message count, so messages left
		// by other tests do not change the result.
		final int shown = conversation.getAllMsgCount();
		// one (empty) section header above the messages
		waitFor(() -> adapter(list).getCount() == shown + 1);
		// Opening the chat marks the conversation as read.
		assertEquals(0, conversation.getUnreadMsgCount());

		((EditText) chat.findViewById(R.id.views_chat_inputET)).setText("好的，上午十点到");
		chat.findViewById(R.id.views_chat_sendBtn).performClick();
		// Sending adds one row, and the sent message becomes the conversation's last, addressed to
		// yx1001.
		waitFor(() -> adapter(list).getCount() == shown + 2);
		EMMessage sent = conversation.getLastMessage();
		assertEquals("yx1001", sent.getTo());
		assertEquals("好的，上午十点到", ((TextMessageBody) sent.getBody()).getMessage());

		fromTech("1001", "收到");
		waitFor(() -> adapter(list).getCount() == shown + 3);
		// A message that arrives while the chat is open is shown and counted as read at once.
		assertEquals(0, conversation.getUnreadMsgCount());
	}

	@Test
	public void photosChosenFromTheGalleryAreSentAtMostThree() throws Exception {
		Gallery.photos.clear();
		// Four real temp files, one more than the picker allows.
		for (int i = 0; i < 4; i++) Gallery.photos.add(File.createTempFile("gallery", ".jpg").getAbsolutePath());
		// Registers Gallery under the MediaStore authority so the picker's image query reaches it.
		Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
		ChatActivity chat = openChatWith1001();
		final AdapterView<?> list = messages(chat);
		// Waits for a row beyond the section header before taking the count.
		waitFor(() -> adapter(list).getCount() > 1);
		final int before = adapter(list).getCount();

		final ChoosePhotoActivity choose = follow(chat, chat.findViewById(R.id.views_chat_photoBtn), ChoosePhotoActivity.class);
		final AdapterView<?> grid = (AdapterView<?>) choose.findViewById(R.id.staggeredGridView);
		waitFor(() -> grid.getAdapter().getCount() == 4);
		// Tapping all four selects three; the fourth tap is refused with a toast, and the send
		// button stays at 3.
		for (int i = 0; i < 4; i++) {
			grid.getAdapter().getView(i, null, grid).findViewById(R.id.layout).performClick();
		}
		assertEquals("最多只能选择3个", ShadowToast.getTextOfLatestToast());
		assertEquals("发送(3)", text(choose.getWindow().getDecorView(), R.id.rightTopTV));

		// Sending closes the picker and adds three image messages, one row each, so the count
		// becomes before + 3.
		choose.findViewById(R.id.rightTopTV).performClick();
		assertTrue(choose.isFinishing());
		waitFor(() -> adapter(list).getCount() == before + 3);
		EMMessage last = EMChatManager.getInstance().getConversationByType("yx1001", EMConversation.EMConversationType.Chat).getLastMessage();
		assertEquals(EMMessage.Type.IMAGE, last.getType());
		// Runs work still posted by the send before the test ends.
		ShadowLooper.idleMainLooper();
	}
}
