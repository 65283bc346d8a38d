package app.sort;

import java.util.Comparator;

import app.booking.data.SerializableTwoStrings;

public class IdComparator implements Comparator {
    @Override
    public int compare(Object left, Object right) {
        // Both arguments must be SerializableTwoStrings, or the casts throw ClassCastException.
        SerializableTwoStrings p1 = (SerializableTwoStrings) left;
        SerializableTwoStrings p2 = (SerializableTwoStrings) right;
        // value1 is compared as a number, so "9" sorts before "10".
        return Integer.parseInt(p1.value1) - Integer.parseInt(p2.value1);
    }
}
