// Local stand-in for the ParseLiveQuery Android client (com.parse.livequery), which no registry here serves.
// Speaks Parse Server's LiveQuery protocol (JSON messages with an "op" field) over an OkHttp web socket.
package com.parse.livequery;

import com.parse.LiveQueryAccess;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

class ParseLiveQueryClientImpl implements ParseLiveQueryClient {

    private static OkHttpClient sharedHttpClient;

    private final URI uri;
    private final List<ParseLiveQueryClientCallbacks> listeners = new CopyOnWriteArrayList<>();
    /** Subscriptions by request id, in the order they were made. Guarded by this. */
    private final Map<Integer, SubscriptionHandling<? extends ParseObject>> subscriptions = new LinkedHashMap<>();
    private int nextRequestId = 1;
    /** The open (or opening) socket; null when disconnected. Guarded by this. */
    private WebSocket socket;
    /** True once the server answered "connected" on the current socket. Guarded by this. */
    private boolean connected;
    /** True when the current socket is being closed by disconnect(). Guarded by this. */
    private boolean userInitiatedDisconnect;

    ParseLiveQueryClientImpl(URI uri) {
        this.uri = uri;
    }

    private static synchronized OkHttpClient httpClient() {
        if (sharedHttpClient == null) {
            sharedHttpClient = new OkHttpClient();
        }
        return sharedHttpClient;
    }

    @Override
    public <T extends ParseObject> SubscriptionHandling<T> subscribe(ParseQuery<T> query) {
        SubscriptionHandling<T> handling;
        WebSocket ws;
        boolean sendNow;
        synchronized (this) {
            handling = new SubscriptionHandling<>(query, nextRequestId++);
            subscriptions.put(handling.getRequestId(), handling);
            ws = socket;
            sendNow = connected;
        }
        if (ws == null) {
            connect();
        } else if (sendNow) {
            sendSubscribe(ws, handling);
        }
        return handling;
    }

    @Override
    public <T extends ParseObject> void unsubscribe(ParseQuery<T> query) {
        List<Integer> removed = new ArrayList<>();
        WebSocket ws;
        synchronized (this) {
            Iterator<SubscriptionHandling<? extends ParseObject>> it = subscriptions.values().iterator();
            while (it.hasNext()) {
                SubscriptionHandling<? extends ParseObject> handling = it.next();
                if (handling.getQuery() == query) {
                    removed.add(handling.getRequestId());
                    it.remove();
                }
            }
            ws = connected ? socket : null;
        }
        if (ws != null) {
            for (Integer requestId : removed) {
                try {
                    ws.send(new JSONObject().put("op", "unsubscribe").put("requestId", requestId).toString());
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    @Override
    public void reconnect() {
        WebSocket old;
        synchronized (this) {
            old = socket;
            socket = null;
            connected = false;
        }
        if (old != null) {
            // The old socket's listener ignores its own close, since it is no longer the current socket.
            old.close(1000, "reconnect");
        }
        connect();
    }

    @Override
    public void disconnect() {
        WebSocket ws;
        synchronized (this) {
            ws = socket;
            if (ws == null) {
                return;
            }
            userInitiatedDisconnect = true;
        }
        ws.close(1000, "disconnect");
    }

    @Override
    public void registerListener(ParseLiveQueryClientCallbacks listener) {
        listeners.add(listener);
    }

    @Override
    public void unregisterListener(ParseLiveQueryClientCallbacks listener) {
        listeners.remove(listener);
    }

    private void connect() {
        synchronized (this) {
            if (socket != null) {
                return;
            }
            userInitiatedDisconnect = false;
            connected = false;
            Request request = new Request.Builder().url(httpUrl(uri)).build();
            socket = httpClient().newWebSocket(request, new SocketListener());
        }
    }

    /** OkHttp takes ws:// and wss:// URLs as http:// and https://. */
    private static String httpUrl(URI uri) {
        String url = uri.toString();
        String lower = url.toLowerCase(Locale.ROOT);
        if (lower.startsWith("ws:")) {
            return "http:" + url.substring(3);
        } else if (lower.startsWith("wss:")) {
            return "https:" + url.substring(4);
        }
        return url;
    }

    private void sendSubscribe(WebSocket ws, SubscriptionHandling<? extends ParseObject> handling) {
        try {
            JSONObject message = new JSONObject()
                    .put("op", "subscribe")
                    .put("requestId", handling.getRequestId())
                    .put("query", LiveQueryAccess.queryJson(handling.getQuery()));
            String sessionToken = LiveQueryAccess.sessionToken();
            if (sessionToken != null) {
                message.put("sessionToken", sessionToken);
            }
            ws.send(message.toString());
        } catch (JSONException e) {
            dispatchError(new LiveQueryException("Could not encode the query", e));
        }
    }

    private synchronized boolean isCurrent(WebSocket ws) {
        return ws == socket;
    }

    private void onConnected(WebSocket ws) {
        List<SubscriptionHandling<? extends ParseObject>> toSend;
        synchronized (this) {
            if (ws != socket) {
                return;
            }
            connected = true;
            toSend = new ArrayList<>(subscriptions.values());
        }
        for (ParseLiveQueryClientCallbacks listener : listeners) {
            listener.onLiveQueryClientConnected(this);
        }
        for (SubscriptionHandling<? extends ParseObject> handling : toSend) {
            sendSubscribe(ws, handling);
        }
    }

    private void onMessage(WebSocket ws, String text) {
        if (!isCurrent(ws)) {
            return;
        }
        JSONObject message;
        String op;
        try {
            message = new JSONObject(text);
            op = message.getString("op");
        } catch (JSONException e) {
            dispatchError(new LiveQueryException("Invalid message from the LiveQuery server: " + text, e));
            return;
        }
        switch (op) {
            case "connected":
                onConnected(ws);
                break;
            case "subscribed":
            case "unsubscribed":
                break;
            case "error":
                dispatchError(new LiveQueryException(
                        "LiveQuery server error " + message.optInt("code") + ": " + message.optString("error")));
                break;
            case "create":
                onObjectEvent(message, SubscriptionHandling.Event.CREATE);
                break;
            case "enter":
                onObjectEvent(message, SubscriptionHandling.Event.ENTER);
                break;
            case "update":
                onObjectEvent(message, SubscriptionHandling.Event.UPDATE);
                break;
            case "leave":
                onObjectEvent(message, SubscriptionHandling.Event.LEAVE);
                break;
            case "delete":
                onObjectEvent(message, SubscriptionHandling.Event.DELETE);
                break;
            default:
                dispatchError(new LiveQueryException("Unknown LiveQuery operation: " + op));
                break;
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends ParseObject> void onObjectEvent(JSONObject message, SubscriptionHandling.Event event) {
        SubscriptionHandling<T> handling;
        synchronized (this) {
            handling = (SubscriptionHandling<T>) subscriptions.get(message.optInt("requestId", -1));
        }
        if (handling == null) {
            return;
        }
        JSONObject json = message.optJSONObject("object");
        if (json == null) {
            dispatchError(new LiveQueryException("LiveQuery event without an object: " + message));
            return;
        }
        T object;
        try {
            object = LiveQueryAccess.decodeObject(json, handling.getQuery().getClassName());
        } catch (RuntimeException e) {
            dispatchError(new LiveQueryException("Could not decode the object of a LiveQuery event", e));
            return;
        }
        handling.didReceive(event, object);
    }

    private void onClosed(WebSocket ws) {
        boolean userInitiated;
        synchronized (this) {
            if (ws != socket) {
                return;
            }
            socket = null;
            connected = false;
            userInitiated = userInitiatedDisconnect;
            userInitiatedDisconnect = false;
        }
        for (ParseLiveQueryClientCallbacks listener : listeners) {
            listener.onLiveQueryClientDisconnected(this, userInitiated);
        }
    }

    private void onFailure(WebSocket ws, Throwable t) {
        if (!isCurrent(ws)) {
            return;
        }
        for (ParseLiveQueryClientCallbacks listener : listeners) {
            listener.onSocketError(this, t);
        }
        onClosed(ws);
    }

    private void dispatchError(LiveQueryException e) {
        for (ParseLiveQueryClientCallbacks listener : listeners) {
            listener.onLiveQueryError(this, e);
        }
    }

    private final class SocketListener extends WebSocketListener {

        @Override
        public void onOpen(WebSocket ws, Response response) {
            try {
                JSONObject message = new JSONObject()
                        .put("op", "connect")
                        .put("applicationId", LiveQueryAccess.applicationId());
                String clientKey = LiveQueryAccess.clientKey();
                if (clientKey != null) {
                    message.put("clientKey", clientKey);
                }
                String sessionToken = LiveQueryAccess.sessionToken();
                if (sessionToken != null) {
                    message.put("sessionToken", sessionToken);
                }
                ws.send(message.toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void onMessage(WebSocket ws, String text) {
            ParseLiveQueryClientImpl.this.onMessage(ws, text);
        }

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            ws.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket ws, int code, String reason) {
            ParseLiveQueryClientImpl.this.onClosed(ws);
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            ParseLiveQueryClientImpl.this.onFailure(ws, t);
        }
    }
}
