/*
 * Parse subclass bound to the Post class, with no accessors.
 */
package app.parse.model;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("Post")
public class Post extends ParseObject {
    public Post() {
        super("_Automatic");
    }
}
