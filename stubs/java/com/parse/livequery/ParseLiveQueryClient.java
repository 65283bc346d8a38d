// Local stand-in for the ParseLiveQuery Android client (com.parse.livequery), which no registry here serves.
package com.parse.livequery;

import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.net.URI;

/**
 * A client of Parse Server's LiveQuery web socket. Subscribing opens the connection when none is open; events of
 * the subscribed queries arrive through the returned SubscriptionHandling.
 */
public interface ParseLiveQueryClient {

    <T extends ParseObject> SubscriptionHandling<T> subscribe(ParseQuery<T> query);

    /** Drops every subscription made with this query object. */
    <T extends ParseObject> void unsubscribe(ParseQuery<T> query);

    /** Closes the current connection (if any) and opens a new one; subscriptions are sent again. */
    void reconnect();

    /** Closes the connection; listeners get onLiveQueryClientDisconnected(client, true). */
    void disconnect();

    void registerListener(ParseLiveQueryClientCallbacks listener);

    void unregisterListener(ParseLiveQueryClientCallbacks listener);

    class Factory {

        private Factory() {
        }

        /** A client for the LiveQuery server at uri, e.g. ws://127.0.0.1:1337/parse. */
        public static ParseLiveQueryClient getClient(URI uri) {
            return new ParseLiveQueryClientImpl(uri);
        }
    }
}
