/*
 * Parse subclass for Conversation records, with a typed query factory and getters for the latest
 * message and the time it was sent.
 */
package app.parse.model;

import com.parse.ParseClassName;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.Date;

@ParseClassName("Conversation")
public class Conversation extends ParseObject {
    public Conversation() {
        super("_Automatic");
    }

    public static ParseQuery<Conversation> getQuery() {
        // A fresh query per call keeps one caller's constraints out of another's.
        return new ParseQuery<>(Conversation.class);
    }

    public String getLatestMessage() {
        return getString("latestMessage");
    }

    public Date getLatestSentTime() {
        return getDate("latestSentTime");
    }
}
