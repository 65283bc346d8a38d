/*
 * Parse subclass bound to the Salon class, with no accessors.
 */
package app.parse.model;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("Salon")
public class Salon extends ParseObject {
    public Salon() {
        super("_Automatic");
    }
}
