/*
 * Parse subclass for the Area class; getWards reads the string stored under key wards.
 */
package app.booking.data;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("Area")
public class ParseArea extends ParseObject {
    public boolean enabled;

    public ParseArea() {
        super("_Automatic");
    }

    public String getWards() {
        return getString("wards");
    }
}
