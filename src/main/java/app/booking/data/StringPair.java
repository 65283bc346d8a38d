/*
 * Serializable holder of two mutable strings, each null until assigned.
 */
package app.booking.data;

import java.io.Serializable;

public class StringPair implements Serializable {
    public String first;
    public String second;
}
