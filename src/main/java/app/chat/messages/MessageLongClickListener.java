/*
 * Forwards a long press on a message view to MessageAdapter.onMessageLongClicked with the message
 * captured at construction and the pressed view.
 */
package app.chat.messages;

import android.view.View;

import jp.co.calralix.sybetix.model.gson.message.Message;

public final class MessageLongClickListener implements View.OnLongClickListener {
    public final MessageAdapter adapter;
    public final Message message;

    public MessageLongClickListener(MessageAdapter adapter, Message m) {
        this.adapter = adapter;
        this.message = m;
    }

    @Override
    public final boolean onLongClick(View v) {
        MessageAdapter.onMessageLongClicked(adapter, message, v);
        // Returning false leaves the long click unconsumed, so it counts as not handled.
        return false;
    }
}
