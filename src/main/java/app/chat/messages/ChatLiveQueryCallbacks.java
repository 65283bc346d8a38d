/*
 * Reacts to Parse LiveQuery client events on behalf of a ConversationFragment. Connection changes
 * only set the fragment's shouldReconnect flag. Query errors and socket errors move onto the UI
 * thread, where they hide the message input and show the retry button.
 */
package app.chat.messages;

import android.app.Activity;
import android.view.View;

import com.parse.livequery.LiveQueryException;
import com.parse.livequery.ParseLiveQueryClient;
import com.parse.livequery.ParseLiveQueryClientCallbacks;

import app.ui.binding2.MessengerBinding;

public final class ChatLiveQueryCallbacks implements ParseLiveQueryClientCallbacks {

    public final ConversationFragment fragment;
    public ChatLiveQueryCallbacks(ConversationFragment chatFragment) {
        fragment=chatFragment;
    }

    @Override
    public void onLiveQueryClientConnected(ParseLiveQueryClient client) {
        String tag = ConversationFragment.TAG;
        fragment.shouldReconnect = false;
    }

    @Override
    public void onLiveQueryClientDisconnected(ParseLiveQueryClient client, boolean userInitiated) {
        String tag = ConversationFragment.TAG;
        // This runs on every disconnect, including ones the user started, because userInitiated is
        // not checked.
        fragment.shouldReconnect = true;
    }

    @Override
    public void onLiveQueryError(ParseLiveQueryClient client, LiveQueryException reason) {
        String tag = ConversationFragment.TAG;
        Activity activity = fragment.getActivity();
        // A detached fragment has no activity, so the error is dropped instead of updating its
        // views.
        if (activity != null) {
            activity.runOnUiThread(() -> hideProgressBar(fragment));
        }
    }

    @Override
    public void onSocketError(ParseLiveQueryClient client, Throwable reason) {
        String tag = ConversationFragment.TAG;
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> hideProgressIndicator(fragment));
        }
    }
    /**
     * Runs on the UI thread. INVISIBLE hides the input but keeps its space in the layout, and both
     * error paths do exactly this work.
     */
    public static final void hideProgressBar(ConversationFragment fragment) {
        MessengerBinding fragmentContext = (MessengerBinding) fragment.binding;
        fragmentContext.inputLayout.setVisibility(View.INVISIBLE);
        ConversationFragment.showRetryButton(fragment);
    }
    public static final void hideProgressIndicator(ConversationFragment fragment) {
        MessengerBinding fragmentContext = (MessengerBinding) fragment.binding;
        fragmentContext.inputLayout.setVisibility(View.INVISIBLE);
        ConversationFragment.showRetryButton(fragment);
    }
}
