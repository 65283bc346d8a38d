/*
 * Serializable holder of two public string fields, both null until assigned.
 */
package app.booking.data;

import java.io.Serializable;

public class SerializableTwoStringsB implements Serializable
{
    public String value1;
    public String value2;
}
