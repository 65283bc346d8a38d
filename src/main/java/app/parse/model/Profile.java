/*
 * Parse subclass for Profile records whose one getter returns the geo point field, or null when it
 * is unset.
 */
package app.parse.model;

import com.parse.ParseClassName;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;

@ParseClassName("Profile")
public class Profile extends ParseObject {
    public Profile() {
        super("_Automatic");
    }

    public ParseGeoPoint getGeo() {
        return getParseGeoPoint("geo");
    }
}
