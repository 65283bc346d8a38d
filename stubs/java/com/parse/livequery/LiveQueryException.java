// Local stand-in for the ParseLiveQuery Android client (com.parse.livequery), which no registry here serves.
package com.parse.livequery;

/** An error the LiveQuery server reported, or a reply the client could not read. */
public class LiveQueryException extends Exception {

    public LiveQueryException(String message) {
        super(message);
    }

    public LiveQueryException(String message, Throwable cause) {
        super(message, cause);
    }
}
