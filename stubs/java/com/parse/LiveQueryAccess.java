// Local stand-in for part of the ParseLiveQuery Android client (com.github.parse-community:ParseLiveQuery-Android),
// which no registry here serves. The LiveQuery client in com.parse.livequery needs the application id, client key,
// a query's class name and constraints, and JSON decoding into ParseObjects; parse-android 1.17.3 keeps those
// package-private, so this small bridge sits in package com.parse.
package com.parse;

import org.json.JSONException;
import org.json.JSONObject;

public final class LiveQueryAccess {

    private LiveQueryAccess() {
    }

    /** The application id given to Parse.initialize. */
    public static String applicationId() {
        return ParsePlugins.get().applicationId();
    }

    /** The client key given to Parse.initialize (may be null). */
    public static String clientKey() {
        return ParsePlugins.get().clientKey();
    }

    /** The current user's session token, or null when nobody is logged in. */
    public static String sessionToken() {
        ParseUser user = ParseUser.getCurrentUser();
        return user != null ? user.getSessionToken() : null;
    }

    /** {"className": ..., "where": {...}} for a LiveQuery subscribe request, pointers encoded as pointers. */
    public static <T extends ParseObject> JSONObject queryJson(ParseQuery<T> query) throws JSONException {
        JSONObject full = query.getBuilder().build().toJSON(PointerEncoder.get());
        JSONObject out = new JSONObject();
        out.put("className", full.getString("className"));
        out.put("where", full.optJSONObject("where") != null ? full.getJSONObject("where") : new JSONObject());
        return out;
    }

    /** Builds a ParseObject (of the registered subclass, if any) from an object the server sent. */
    public static <T extends ParseObject> T decodeObject(JSONObject json, String className) {
        return ParseObject.fromJSON(json, className, ParseDecoder.get());
    }
}
