/*
 * ArrayList of string-to-integer maps whose object lookups and object removal return false or -1
 * right away for non-map arguments, without scanning the list.
 */
package app.booking.data;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * List of maps; lookups and removals only accept {@link HashMap} elements.
 */
public final class IntMapList extends ArrayList<HashMap<String, Integer>> {

    @Override
    public final boolean contains(Object o) {
        // A null argument fails the instanceof test, so contains(null) is false even if the list
        // holds a null element.
        if (!(o instanceof HashMap)) {
            return false;
        }
        return super.contains(o);
    }

    @Override
    public final int indexOf(Object o) {
        if (!(o instanceof HashMap)) {
            return -1;
        }
        return super.indexOf(o);
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (!(o instanceof HashMap)) {
            return -1;
        }
        return super.lastIndexOf(o);
    }

    /**
     * Only remove(Object) is guarded; remove(int) by index is inherited unchanged.
     */
    @Override
    public final boolean remove(Object o) {
        if (!(o instanceof HashMap)) {
            return false;
        }
        return super.remove(o);
    }
}
