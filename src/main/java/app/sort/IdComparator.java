/*
 * Orders SerializableTwoStrings ascending by value1 parsed as int; a non-numeric or null value1
 * throws NumberFormatException.
 */
package app.sort;

import java.util.Comparator;

import app.booking.data.SerializableTwoStrings;

public class IdComparator implements Comparator {
    @Override
    public int compare(Object left, Object right) {
        SerializableTwoStrings first = (SerializableTwoStrings) left;
        SerializableTwoStrings second = (SerializableTwoStrings) right;
        return Integer.parseInt(first.value1) - Integer.parseInt(second.value1);
    }
}
