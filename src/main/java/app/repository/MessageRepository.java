package app.repository;

import androidx.lifecycle.MutableLiveData;

import com.parse.ParseException;

import kotlin.collections.CollectionsKt;

import java.util.List;

import jp.co.calralix.sybetix.model.gson.message.ListMessagesResponse;

import app.api.proxy.ApiFactory;
import app.api.service.ConversationApi;
import app.api.service.MessageApi;
import app.api.service.VerifyApi;
import app.data.model.Resource;
import app.data.model.ResultStatus;

/**
 * Messaging data access. All three APIs come from the shared ApiFactory client when the repository
 * is built.
 */
public final class MessageRepository {

    public final ConversationApi conversationApi;

    public final MessageApi messageApi;

    public final VerifyApi verifyApi;

    public MessageRepository() {
        this.conversationApi = ApiFactory.getInstance().createService(ConversationApi.class);
        this.messageApi = ApiFactory.getInstance().createService(MessageApi.class);
        this.verifyApi = ApiFactory.getInstance().createService(VerifyApi.class);
    }

    /**
     * Posts SUCCESS with the object, or ERROR with the exception and no data.
     */
    public static final void postResult(MutableLiveData mutableLiveData, Object obj, ParseException parseException) {
        if (parseException == null) {
            mutableLiveData.setValue(new Resource(ResultStatus.SUCCESS, obj, null, null));
        } else {
            mutableLiveData.setValue(new Resource(ResultStatus.ERROR, null, parseException, null));
        }
    }

    /**
     * On success the response goes through orderMessages with the reverse flag before posting. The
     * meta is kept either way.
     */
    public static final void onMessagesLoaded(MutableLiveData mutableLiveData, MessageRepository messageRepository, boolean reverse, ListMessagesResponse listMessagesResponse, ParseException parseException) {
        if (parseException == null) {
            ListMessagesResponse copyMessages = messageRepository.orderMessages(listMessagesResponse, reverse);
            mutableLiveData.setValue(new Resource(ResultStatus.SUCCESS, copyMessages, null, null));
        } else {
            mutableLiveData.setValue(new Resource(ResultStatus.ERROR, null, parseException, null));
        }
    }

    /**
     * With reverse false the same response object is returned. Otherwise a new response keeps the
     * meta and takes the messages in reverse order.
     */
    public final ListMessagesResponse orderMessages(ListMessagesResponse listMessagesResponse, boolean reverse) {
        if (!reverse) {
            return listMessagesResponse;
        }
        return new ListMessagesResponse(listMessagesResponse.getMeta(), CollectionsKt.reversed(listMessagesResponse.getMessages()));
    }

    /**
     * Same outcome as onMessagesLoaded: ordered messages on success, the exception on failure.
     */
    public static final void onMoreMessagesLoaded(MutableLiveData mutableLiveData, MessageRepository messageRepository, boolean reverse, ListMessagesResponse listMessagesResponse, ParseException parseException) {
        if (parseException == null) {
            ListMessagesResponse copyMessages = messageRepository.orderMessages(listMessagesResponse, reverse);
            mutableLiveData.setValue(new Resource(ResultStatus.SUCCESS, copyMessages, null, null));
            return;
        }
        mutableLiveData.setValue(new Resource(ResultStatus.ERROR, null, parseException, null));
    }

    /**
     * Posts only the first element of a non-empty list as SUCCESS.
     */
    public static final void postFirstItem(MutableLiveData mutableLiveData, List list, ParseException parseException) {
        if (parseException == null) {
            if (list.size() > 0) {
                mutableLiveData.setValue(new Resource(ResultStatus.SUCCESS, list.get(0), null, null));
                return;
            }
            // An empty list with no exception still posts ERROR, but its exception field is null,
            // so observers get an error without a cause.
            mutableLiveData.setValue(new Resource(ResultStatus.ERROR, null, parseException, null));
        } else {
            mutableLiveData.setValue(new Resource(ResultStatus.ERROR, null, parseException, null));
        }
    }

    /**
     * Identical in effect to postResult: SUCCESS with the object or ERROR with the exception.
     */
    public static final void postObjectResult(MutableLiveData mutableLiveData, Object obj, ParseException parseException) {
        if (parseException == null) {
            mutableLiveData.setValue(new Resource(ResultStatus.SUCCESS, obj, null, null));
        } else {
            mutableLiveData.setValue(new Resource(ResultStatus.ERROR, null, parseException, null));
        }
    }
}
