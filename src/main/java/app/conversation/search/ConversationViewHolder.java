/*
 * Row holder for the search results: it inflates a chat-list row binding into the parent without
 * attaching it and wires the row root to the conversation listener and the avatar image to the
 * sender listener.
 */
package app.conversation.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.data.model.BindingViewHolder;
import app.ui.binding2.ChatListBindingBase;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationViewHolder extends BindingViewHolder<ChatListBindingBase> {

    /**
     * Static so it can run inside the super(...) call before the instance exists; attach is false
     * because the RecyclerView adds the row itself.
     */
    private static final ChatListBindingBase inflateBinding(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ChatListBindingBase inflate = ChatListBindingBase.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return inflate;
    }

    public ConversationViewHolder(ViewGroup parent, View.OnClickListener conversationListener, View.OnClickListener senderListener) {

            super(inflateBinding(parent));
            // The fragment's handlers find the conversation through the clicked view's tag, so the
            // same listeners serve every row this holder binds.
            binding.getRoot().setOnClickListener(conversationListener);
            binding.avatarImage.setOnClickListener(senderListener);

    }
}
