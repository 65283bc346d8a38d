package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.MutableLiveData;

import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.api.proxy.ApiFactory;
import app.api.service.ConversationApi;
import app.data.model.Resource;
import app.data.model.ResultStatus;
import app.repository.MessageRepository;
import jp.co.calralix.sybetix.JobKit;
import jp.co.calralix.sybetix.model.gson.message.ImprovedConversation;
import jp.co.calralix.sybetix.model.gson.message.ListMessagesResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The conversation list and the chat room through the app's own API services. */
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

    @Test
    public void conversationListShowsTheLatestMessage() throws Exception {
        customerSends(new MessageRepository(), "Is Friday free?");
        // ConversationMediator's first page: keyword "", page 1.
        ConversationApi api = ApiFactory.getInstance().createService(ConversationApi.class);
        AtomicReference<List<ImprovedConversation>> list = new AtomicReference<>();
        api.searchConversations("", 1, 20).runCallback((FunctionCallback<List<ImprovedConversation>>) (l, e) -> list.set(l));
        List<ImprovedConversation> conversations = JobKit.await(list);
        assertEquals(1, conversations.size());
        assertEquals("Is Friday free?", conversations.get(0).getLatestMessage());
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
