/*
 * Receives the outcome of the cloud request sent when an unread conversation is opened, and
 * forwards it with the fragment and conversation captured at call time to the fragment's handler.
 */
package app.conversation.search;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.model.gson.message.ImprovedConversation;

public final class ConversationCallback implements FunctionCallback<Object> {
    public final SearchConversationFragment fragment;
    public final ImprovedConversation conversation;

    public ConversationCallback(SearchConversationFragment fragment, ImprovedConversation conversation) {
        this.fragment = fragment;
        this.conversation = conversation;
    }

    @Override
    public final void done(Object result, ParseException parseException) {
        // The handler changes the list only when parseException is null.
        SearchConversationFragment.markConversationRead(this.fragment, this.conversation, result, parseException);
    }
}
