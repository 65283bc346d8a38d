/*
 * Serializable holder of five public string fields, all null until assigned.
 */
package app.booking.data;

import java.io.Serializable;

public class SerializableFiveStrings implements Serializable
{
    public String value1;
    public String value2;
    public String value3;

    public String value4;
    public String value5;
}
