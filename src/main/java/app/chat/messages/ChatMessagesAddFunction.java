/*
 * Adapts MessagesViewModel.onMessagesPage to a one-argument Function: each incoming Resource goes
 * to the view model and is returned unchanged.
 */
package app.chat.messages;

import androidx.arch.core.util.Function;

import app.data.model.Resource;

public final class ChatMessagesAddFunction implements Function {
    public final MessagesViewModel viewModel;

    public ChatMessagesAddFunction(MessagesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object obj) {
        MessagesViewModel viewModel = this.viewModel;
        // Any argument that is not a Resource throws ClassCastException here.
        Resource it = (Resource) obj;
        viewModel.onMessagesPage(it);
        return it;
    }
}
