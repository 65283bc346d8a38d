package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.time.Duration;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import app.api.proxy.ApiFactory;
import app.api.service.ConversationApi;
import app.data.model.Resource;
import app.data.model.ResultStatus;
import app.parse.model.AppUser;
import app.repository.MessageRepository;
import jp.co.calralix.sybetix.model.gson.message.ImprovedConversation;
import jp.co.calralix.sybetix.model.gson.message.ListMessagesResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 64 (conversation list) and 65 (chat room) through the app's own API services. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    private static String signUp(String role) throws Exception {
        AppUser user = new AppUser();
        user.setUsername("t10" + UUID.randomUUID().toString().substring(0, 8));
        user.setPassword("t10-password");
        user.put("role", role);
        user.signUp();
        return user.getObjectId();
    }

    private static <T> T await(AtomicReference<T> ref) {
        long end = System.currentTimeMillis() + 15000;
        while (ref.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return ref.get();
    }

    /** The customer sends as ConversationFragment.sendMessage does; returns the nailist's id. */
    private static String customerSends(MessageRepository repository, String text) throws Exception {
        String nailistId = signUp("IXTETIA");
        ParseUser.logOut();
        signUp("CUSTOMER");
        AtomicReference<Object[]> sent = new AtomicReference<>();
        repository.messageApi.sendMessage(nailistId, text).runCallback((FunctionCallback<Object>) (o, e) -> sent.set(new Object[]{o, e}));
        assertNull(await(sent)[1]);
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
        List<ImprovedConversation> conversations = await(list);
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
        Resource<ListMessagesResponse> resource = await(got);
        assertEquals(ResultStatus.SUCCESS, resource.status);
        assertEquals(1, resource.data.getMessages().size());
        assertEquals("Hello nailist", resource.data.getMessages().get(0).getText());
        assertEquals(ParseUser.getCurrentUser().getObjectId(), resource.data.getMessages().get(0).getSenderId());
    }
}
