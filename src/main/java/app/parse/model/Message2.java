/*
 * Parse subclass bound to the server class Message, whose static factory returns a new typed query
 * on each call.
 */
package app.parse.model;

import com.parse.ParseClassName;
import com.parse.ParseObject;
import com.parse.ParseQuery;

@ParseClassName("Message")
public class Message2 extends ParseObject {
    public Message2() {
        super("_Automatic");
    }

    public static ParseQuery<Message2> getQuery() {
        return new ParseQuery<>(Message2.class);
    }
}
