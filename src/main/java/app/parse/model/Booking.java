/*
 * Parse subclass bound to the Booking class, with no accessors of its own.
 */
package app.parse.model;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("Booking")
public class Booking extends ParseObject {
    public Booking() {
        super("_Automatic");
    }
}
