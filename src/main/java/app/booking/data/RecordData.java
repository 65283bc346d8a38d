/*
 * Serializable holder of level, title, subtitle, image URL, position and a selected flag.
 */
package app.booking.data;

import java.io.Serializable;

public class RecordData implements Serializable {
    public int level;
    public String title;
    public String subtitle;
    public String imageUrl;
    public int position;
    public boolean selected = false;
}
