package app.repository;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.data.model.ResultLiveData;
import jp.co.calralix.sybetix.model.gson.message.ImprovedConversation;

/**
 * Loads one conversation by id into a ResultLiveData through the repository's conversation API.
 */
public final class ConversationFetchAction extends Lambda<Unit> implements Function1<ResultLiveData<ImprovedConversation>, Unit> {

    public final MessageRepository messageRepository;

    public final String conversationId;

    public ConversationFetchAction(MessageRepository messageRepository, String conversationId) {
        super(1);
        this.messageRepository = messageRepository;
        this.conversationId = conversationId;
    }

    /**
     * A null exception posts the fetched conversation as success. Otherwise the exception is
     * posted as the error.
     */
    public static final void onConversationFetched(ResultLiveData resultLiveData, ImprovedConversation improvedConversation, ParseException parseException) {
        if (parseException == null) {
            resultLiveData.setSuccess(improvedConversation);
        } else {
            resultLiveData.setError(parseException);
        }
    }

    @Override
    public Unit invoke(ResultLiveData<ImprovedConversation> resultLiveData) {
        // Loading is set before the request is queued, so observers see the pending state until
        // the callback runs.
        resultLiveData.setLoading(0);
        this.messageRepository.conversationApi.getConversationDetail(this.conversationId).runCallback((FunctionCallback<ImprovedConversation>) (conversation, parseException) ->
                        onConversationFetched(resultLiveData, conversation, parseException));
        return Unit.INSTANCE;
    }
}
