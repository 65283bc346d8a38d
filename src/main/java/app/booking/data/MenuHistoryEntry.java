/*
 * Serializable plain holder for one menu history record: title, subtitle, two menus, a note and a
 * date.
 */
package app.booking.data;

import java.io.Serializable;
import java.util.Date;

public class MenuHistoryEntry implements Serializable {
    public String title;
    public String subtitle;
    public MenuItem2 primaryMenu;
    public MenuItem2 secondaryMenu;
    public String note;
    public Date date;
}
