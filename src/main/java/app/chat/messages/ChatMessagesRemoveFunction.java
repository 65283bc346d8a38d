/*
 * Adapts MessagesViewModel.onMessagesRefresh to a one-argument Function, forwarding each Resource
 * to the view model.
 */
package app.chat.messages;

import androidx.arch.core.util.Function;

import app.data.model.Resource;

public final class ChatMessagesRemoveFunction implements Function {
    public final MessagesViewModel viewModel;

    public ChatMessagesRemoveFunction(MessagesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object obj) {
        MessagesViewModel viewModel = this.viewModel;
        Resource it = (Resource) obj;
        // The same object is returned, so values pass through unchanged after the view model has
        // handled them.
        viewModel.onMessagesRefresh(it);
        return it;
    }
}
