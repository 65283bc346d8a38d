// Local stand-in for the ParseLiveQuery Android client (com.parse.livequery), which no registry here serves.
package com.parse.livequery;

import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** One subscription of a ParseLiveQueryClient: the callbacks for the events of its query. */
public class SubscriptionHandling<T extends ParseObject> {

    /** What happened to an object, as the server reports it. */
    public enum Event {
        CREATE, ENTER, UPDATE, LEAVE, DELETE
    }

    /** Gets every event of the subscription. */
    public interface HandleEventsCallback<T extends ParseObject> {
        void onEvents(ParseQuery<T> query, Event event, T object);
    }

    /** Gets the events of one kind. */
    public interface HandleEventCallback<T extends ParseObject> {
        void onEvent(ParseQuery<T> query, T object);
    }

    private final ParseQuery<T> query;
    private final int requestId;
    private final List<HandleEventsCallback<T>> eventsCallbacks = new CopyOnWriteArrayList<>();

    SubscriptionHandling(ParseQuery<T> query, int requestId) {
        this.query = query;
        this.requestId = requestId;
    }

    public SubscriptionHandling<T> handleEvents(HandleEventsCallback<T> callback) {
        eventsCallbacks.add(callback);
        return this;
    }

    public SubscriptionHandling<T> handleEvent(final Event event, final HandleEventCallback<T> callback) {
        return handleEvents((q, e, object) -> {
            if (e == event) {
                callback.onEvent(q, object);
            }
        });
    }

    ParseQuery<T> getQuery() {
        return query;
    }

    int getRequestId() {
        return requestId;
    }

    void didReceive(Event event, T object) {
        for (HandleEventsCallback<T> callback : eventsCallbacks) {
            callback.onEvents(query, event, object);
        }
    }
}
