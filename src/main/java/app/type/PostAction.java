/*
 * Two post actions whose toString returns a string identical to each constant's name, so valueOf
 * maps it back.
 */
package app.type;

import java.io.Serializable;

public enum PostAction implements Serializable {

    POST_VIEW("POST_VIEW"), //0
    POST_LIKE("POST_LIKE"); //1

    public final String mType;

    private PostAction(String value) {
        mType = value;
    }

    @Override
    public String toString() {
        return mType;
    }
}
