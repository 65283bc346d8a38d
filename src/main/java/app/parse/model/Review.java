/*
 * Parse subclass for Review records with a plain Java rating field that starts at 0 and is
 * separate from the record's stored values.
 */
package app.parse.model;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("Review")
public class Review extends ParseObject {
    public float rating = 0.0f;

    public Review() {
        super("_Automatic");
    }
}
