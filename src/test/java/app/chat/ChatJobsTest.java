package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.parse.FunctionCallback;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.chat.list.ChatListFragment;
import app.chat.messages.ConversationFragment;
import app.chat.messages.MessageAdapter;
import app.conversation.search.SearchConversationFragment;
import app.repository.MessageRepository;
import app.util.BindingAdapters;
import jp.co.calralix.sybetix.JobKit;
import jp.co.calralix.sybetix.activity.MainActivity;
import jp.co.calralix.sybetix.activity.MessengerActivity;
import jp.co.calralix.sybetix.model.gson.message.ImprovedConversation;
import jp.sybetix.app.android.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The conversation search on the message tab, and the chat room opened as the app opens a chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    /** A new customer who writes to the nailist; returns the customer's user name. */
    private static String customerWrites(String nailistId, String text) throws Exception {
        ParseUser.logOut();
        ParseUser customer = JobKit.signUp("CUSTOMER");
        AtomicReference<Object[]> sent = new AtomicReference<>();
        new MessageRepository().messageApi.sendMessage(nailistId, text).runCallback((FunctionCallback<Object>) (o, e) -> sent.set(new Object[]{o, e}));
        assertNull(JobKit.await(sent)[1]);
        return customer.getUsername();
    }

    private static List<String> senders(SearchConversationFragment search) {
        List<String> names = new ArrayList<>();
        for (Object c : search.adapter.snapshot().getItems()) names.add(((ImprovedConversation) c).getSender().getUsername());
        return names;
    }

    @Test
    public void conversationSearchShowsTheLastKeywordsConversation() throws Exception {
        ParseUser nailist = JobKit.signUpNailist();
        String alice = customerWrites(nailist.getObjectId(), "Is Friday free?");
        String bob = customerWrites(nailist.getObjectId(), "Can I book Monday?");
        ParseUser.logOut();
        ParseUser.logIn(nailist.getUsername(), "job-password");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(main.tabNames.indexOf(MainActivity.TAB_MESSAGE));
        ChatListFragment chats = (ChatListFragment) main.getTabFragment(main.tabNames.indexOf(MainActivity.TAB_MESSAGE));
        JobKit.idle(500);
        SearchConversationFragment search = (SearchConversationFragment) chats.getChildFragmentManager().findFragmentById(R.id.fl_search_convervation);

        chats.binding.searchEdit.setText(alice);
        JobKit.idle(400); // past the field's debounce: alice's search starts
        chats.binding.searchEdit.setText(bob);
        for (long end = System.currentTimeMillis() + 20000; !senders(search).equals(List.of(bob)) && System.currentTimeMillis() < end; ) JobKit.idle(100);
        JobKit.idle(1500);
        assertEquals(List.of(bob), senders(search));
        chats.binding.searchEdit.setText(alice);
        for (long end = System.currentTimeMillis() + 20000; !senders(search).equals(List.of(alice)) && System.currentTimeMillis() < end; ) JobKit.idle(100);
        assertEquals(List.of(alice), senders(search));
    }

    @Test
    public void chatRoomSendsAndListsTheMessage() throws Exception {
        ParseUser nailist = JobKit.signUp("IXTETIA");
        String nailistId = nailist.getObjectId();
        ParseUser.logOut();
        String me = JobKit.signUp("CUSTOMER").getObjectId();
        BindingAdapters.openChat(RuntimeEnvironment.getApplication(), null, List.of(me, nailistId), null, "nailist");
        MessengerActivity room = Robolectric.buildActivity(MessengerActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ConversationFragment chat = (ConversationFragment) room.getSupportFragmentManager().findFragmentById(R.id.messenger_fl_content);
        JobKit.idle(500);
        chat.binding.searchInput.setText("Hello nailist");
        JobKit.click(chat.binding.sendButton);
        for (long end = System.currentTimeMillis() + 20000; chat.mAdapter.getCurrentList().isEmpty() && System.currentTimeMillis() < end; ) JobKit.idle(100);
        JobKit.idle(300);
        assertEquals("", chat.binding.searchInput.getText().toString());
        JSONObject row = JobKit.firstRow("Message", "{\"senderId\":\"" + me + "\",\"receiverId\":\"" + nailistId + "\"}");
        assertEquals("Hello nailist", row.getString("text"));
        // The list shows it as the newest row, at the bottom.
        assertEquals(1, chat.mAdapter.getCurrentList().size());
        androidx.recyclerview.widget.RecyclerView.ViewHolder shown = null;
        for (long end = System.currentTimeMillis() + 5000; shown == null && System.currentTimeMillis() < end; JobKit.idle(100))
            shown = chat.binding.messageList.findViewHolderForAdapterPosition(0);
        assertEquals("Hello nailist", ((MessageAdapter.MessageViewHolder) shown).getMessageView().getText().toString());
        assertTrue(shown.itemView.getGlobalVisibleRect(new android.graphics.Rect()));

        // A picture is sent as the app sends it: the picture button opens the picker, and the picked file is confirmed in the dialog.
        java.io.File picked = new java.io.File(room.getCacheDir(), "picked.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picked)) { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out); }
        JobKit.click(chat.binding.contentLayout);
        shadowOf(room).receiveResult(shadowOf(room).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(picked)));
        JobKit.idle(300);
        android.widget.Button send = ((androidx.appcompat.app.AlertDialog) ((androidx.fragment.app.DialogFragment) chat.getChildFragmentManager().findFragmentByTag("ConfirmSendImageDialog")).getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE);
        assertTrue(send.isShown() && send.getWidth() > 0);
        send.performClick();
        // The room stays open past the LiveQuery server's 20 s ping check; then the partner writes, and the room shows it live.
        for (long end = System.currentTimeMillis() + 25000; System.currentTimeMillis() < end; ) JobKit.idle(100);
        String partnerSession = JobKit.master("POST", "/login", "{\"username\":\"" + nailist.getUsername() + "\",\"password\":\"job-password\"}").getString("sessionToken");
        assertTrue(JobKit.asUser(partnerSession, "POST", "/functions/createMessage", "{\"receiverId\":\"" + me + "\",\"message\":\"Friday works\"}").has("result"));
        for (long end = System.currentTimeMillis() + 10000; chat.mAdapter.getCurrentList().size() < 3 && System.currentTimeMillis() < end; ) JobKit.idle(100);
        JobKit.idle(300);
        assertEquals(3, chat.mAdapter.getCurrentList().size());
        assertTrue(chat.mAdapter.getCurrentList().get(1).getImage() != null);
        shown = chat.binding.messageList.findViewHolderForAdapterPosition(0);
        assertEquals("Friday works", ((MessageAdapter.MessageViewHolder) shown).getMessageView().getText().toString());
        assertTrue(shown.itemView.getGlobalVisibleRect(new android.graphics.Rect()));

        // The nailist opens the same conversation's room too; with both rooms open, each shows the other's new message live.
        String mySession = ParseUser.getCurrentUser().getSessionToken();
        ParseUser.become(partnerSession);
        BindingAdapters.openChat(RuntimeEnvironment.getApplication(), null, List.of(me, nailistId), null, "customer");
        ConversationFragment theirs = (ConversationFragment) Robolectric.buildActivity(MessengerActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get().getSupportFragmentManager().findFragmentById(R.id.messenger_fl_content);
        JobKit.idle(1500);
        assertTrue(JobKit.asUser(mySession, "POST", "/functions/createMessage", "{\"receiverId\":\"" + nailistId + "\",\"message\":\"See you then\"}").has("result"));
        for (long end = System.currentTimeMillis() + 10000; theirs.mAdapter.getCurrentList().size() < 4 && System.currentTimeMillis() < end; ) JobKit.idle(100);
        assertEquals("See you then", theirs.mAdapter.getCurrentList().get(0).getText());
        ParseUser.become(mySession);
        assertTrue(JobKit.asUser(partnerSession, "POST", "/functions/createMessage", "{\"receiverId\":\"" + me + "\",\"message\":\"At ten\"}").has("result"));
        for (long end = System.currentTimeMillis() + 10000; chat.mAdapter.getCurrentList().size() < 5 && System.currentTimeMillis() < end; ) JobKit.idle(100);
        assertEquals("At ten", chat.mAdapter.getCurrentList().get(0).getText());
    }
}
