/*
 * Parse subclass for Image records that reads the data file, picks the thumbnail when one is
 * present, and writes a type string.
 */
package app.parse.model;

import com.parse.ParseClassName;
import com.parse.ParseFile;
import com.parse.ParseObject;

@ParseClassName("Image")
public class Image extends ParseObject {
    public Image() {
        super("_Automatic");
    }

    public ParseFile getData() {
        return getParseFile("data");
    }

    public ParseFile getDataFile() {
        return getParseFile("data");
    }

    /**
     * Prefers the thumbNail file, falls back to data, and returns null when neither is stored.
     */
    public ParseFile getThumbnailOrData() {
        ParseFile thumbnail = getParseFile("thumbNail");
        if (thumbnail != null) {
            return thumbnail;
        }
        ParseFile data = getParseFile("data");
        if (data != null) {
            return data;
        }
        return null;
    }

    public void setType(String type) {
        put("type", type);
    }
}
