// Local stand-in for the ParseLiveQuery Android client (com.parse.livequery), which no registry here serves.
package com.parse.livequery;

/** Connection events of a ParseLiveQueryClient. Called on a background thread. */
public interface ParseLiveQueryClientCallbacks {

    void onLiveQueryClientConnected(ParseLiveQueryClient client);

    void onLiveQueryClientDisconnected(ParseLiveQueryClient client, boolean userInitiated);

    void onLiveQueryError(ParseLiveQueryClient client, LiveQueryException reason);

    void onSocketError(ParseLiveQueryClient client, Throwable reason);
}
