/*
 * Feeds LiveQuery client events into the ConversationsViewModel's LiveData. Connect sets the busy
 * flag to true and disconnect sets it to false, whether or not the user started it. Query errors
 * and socket errors are both posted as the error value. postValue is used throughout, so these
 * callbacks can arrive on any thread.
 */
package app.chat.list;

import com.parse.livequery.LiveQueryException;
import com.parse.livequery.ParseLiveQueryClient;
import com.parse.livequery.ParseLiveQueryClientCallbacks;

public final class LiveQueryCallbacks implements ParseLiveQueryClientCallbacks {

    private final ConversationsViewModel viewModel;

    LiveQueryCallbacks(ConversationsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onLiveQueryClientConnected(ParseLiveQueryClient client) {
        viewModel.getMutableBusy().postValue(true);
    }

    @Override
    public void onLiveQueryClientDisconnected(ParseLiveQueryClient client, boolean userInitiated) {
        viewModel.getMutableBusy().postValue(false);
    }

    @Override
    public void onLiveQueryError(ParseLiveQueryClient client, LiveQueryException reason) {
        // A null reason is dropped, so observers never receive a null error.
        if (reason != null) {
            viewModel.getMutableError().postValue(reason);
        }
    }

    @Override
    public void onSocketError(ParseLiveQueryClient client, Throwable reason) {
        // A Throwable that is not an Exception, such as an Error, is not posted.
        Exception e = (reason instanceof Exception) ? (Exception) reason : null;
        if (e != null) {
            viewModel.getMutableError().postValue(e);
        }
    }
}
