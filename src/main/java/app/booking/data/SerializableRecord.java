/*
 * Serializable holder grouping an Image with two text fields and two integers.
 */
package app.booking.data;

import java.io.Serializable;

import app.parse.model.Image;

public class SerializableRecord implements Serializable {
    public Image item;
    public String label;
    public String note;
    public int first;
    public int second;

}
