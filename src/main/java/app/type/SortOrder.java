/*
 * Two sort orders whose toString gives "count" or "createdAt", not constant names, so valueOf on
 * those strings fails.
 */
package app.type;

import java.io.Serializable;

public enum SortOrder implements Serializable {

    ORDER_BY_COUNT("count"), //0
    ORDER_BY_CREATED_AT("createdAt"); //1

    public final String mType;

    private SortOrder(String value) {
        mType = value;
    }

    @Override
    public String toString() {
        return mType;
    }
}
