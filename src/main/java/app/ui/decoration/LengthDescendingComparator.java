/*
 * Orders strings longest first: compare returns the second length minus the first, so equal
 * lengths compare as zero.
 */
package app.ui.decoration;

import java.util.Comparator;

public class LengthDescendingComparator implements Comparator {
    public LengthDescendingComparator(HashtagHighlighter highlighter) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        String first = (String) o1;
        String second = (String) o2;
        return second.length() - first.length();
    }
}
