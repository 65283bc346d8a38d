/*
 * Parse subclass bound to the Timeline class, with no accessors.
 */
package app.parse.model;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("Timeline")
public class Timeline extends ParseObject {
    public Timeline() {
        super("_Automatic");
    }
}
