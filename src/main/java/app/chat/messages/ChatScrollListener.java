/*
 * Connects the endless-scroll trigger to a ConversationFragment, whose loadOlderMessages the base
 * listener calls.
 */
package app.chat.messages;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ChatScrollListener extends EndlessScrollListener {
    public final ConversationFragment chatFragment;

    public ChatScrollListener(ConversationFragment chatFragment, RecyclerView.LayoutManager layoutManager) {
        // The layout manager must be a LinearLayoutManager or a subclass of it; any other type
        // throws ClassCastException.
        super((LinearLayoutManager) layoutManager);
        this.chatFragment = chatFragment;
    }
}
