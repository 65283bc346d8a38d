/*
 * Runs when the message adapter reports a loaded image, reading the binding and adapter from the
 * ConversationFragment it was built with.
 */
package app.chat.messages;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import app.ui.binding2.MessengerBinding;

// scroll the message list to the first position once, then remove this callback
public final class MessageScrollCallback implements MessageAdapter.ImageLoadedListener {
    public final ConversationFragment fragment;

    public MessageScrollCallback(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImageLoaded() {
        ViewBinding binding = fragment.binding;
        // Throws NullPointerException if the fragment's binding is null.
        Objects.requireNonNull(binding);
        ((MessengerBinding) binding).messageList.scrollToPosition(0);
        MessageAdapter adapter = fragment.mAdapter;
        // The fragment's mAdapter must be non-null here, or this line throws.
        adapter.imageLoadListener = null;
    }
}
