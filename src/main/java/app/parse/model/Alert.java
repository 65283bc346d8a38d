/*
 * Parse subclass for Alert records; the _Automatic constructor name lets the Parse SDK take the
 * class name from the annotation.
 */
package app.parse.model;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("Alert")
public class Alert extends ParseObject {
    public Alert() {
        super("_Automatic");
    }
}
