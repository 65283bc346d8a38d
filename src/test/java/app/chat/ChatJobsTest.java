package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.MutableLiveData;

import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.chat.list.ChatListFragment;
import app.conversation.search.SearchConversationFragment;
import app.data.model.Resource;
import app.data.model.ResultStatus;
import app.repository.MessageRepository;
import jp.co.calralix.sybetix.JobKit;
import jp.co.calralix.sybetix.activity.MainActivity;
import jp.co.calralix.sybetix.model.gson.message.ImprovedConversation;
import jp.co.calralix.sybetix.model.gson.message.ListMessagesResponse;
import jp.sybetix.app.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The conversation search on the message tab, and the chat room through the app's own API services. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    /** The customer sends as ConversationFragment.sendMessage does; returns the nailist's id. */
    private static String customerSends(MessageRepository repository, String text) throws Exception {
        String nailistId = JobKit.signUp("IXTETIA").getObjectId();
        ParseUser.logOut();
        JobKit.signUp("CUSTOMER");
        AtomicReference<Object[]> sent = new AtomicReference<>();
        repository.messageApi.sendMessage(nailistId, text).runCallback((FunctionCallback<Object>) (o, e) -> sent.set(new Object[]{o, e}));
        assertNull(JobKit.await(sent)[1]);
        return nailistId;
    }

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
        MessageRepository repository = new MessageRepository();
        String nailistId = customerSends(repository, "Hello nailist");
        // ConversationFragment.refreshMessages
        MutableLiveData<Resource<ListMessagesResponse>> refreshResult = new MutableLiveData<>();
        repository.messageApi.getRecentMessages(nailistId, 20).runCallback((FunctionCallback<ListMessagesResponse>) (response, e) ->
                MessageRepository.onMessagesLoaded(refreshResult, repository, true, response, e));
        AtomicReference<Resource<ListMessagesResponse>> got = new AtomicReference<>();
        refreshResult.observeForever(got::set);
        Resource<ListMessagesResponse> resource = JobKit.await(got);
        assertEquals(ResultStatus.SUCCESS, resource.status);
        assertEquals(1, resource.data.getMessages().size());
        assertEquals("Hello nailist", resource.data.getMessages().get(0).getText());
        assertEquals(ParseUser.getCurrentUser().getObjectId(), resource.data.getMessages().get(0).getSenderId());
    }
}
