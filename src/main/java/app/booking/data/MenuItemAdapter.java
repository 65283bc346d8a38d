/*
 * Presents a list of TempMenu entries as a Sequence of MenuRow elements, one row per entry in
 * input order, with each row's position as its id. size and get read only from items.
 */
package app.booking.data;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.collections.Sequence;
import jp.co.calralix.sybetix.model.gson.TempMenu;

public class MenuItemAdapter extends Sequence {
    /**
     * LinkedList makes get(pos) walk the list, so each lookup costs time linear in pos.
     */
    public List<MenuRow> items = new LinkedList<>();

    public MenuItemAdapter(ArrayList<TempMenu> groups) {
        for (int i=0; i<groups.size(); i++) {
            TempMenu group = groups.get(i);
            if (group.isHeader()) {
                // items.size() before the add equals the new row's index, so ids run 0, 1, 2 and
                // match positions.
                items.add(new MenuRow(items.size(), true, MenuRow.ROW_HEADER, group));
            } else {
                items.add(new MenuRow(items.size(), false, MenuRow.ROW_ITEM, group));
            }
        }
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public Element get(int pos) {
        if (pos < 0 || pos >= size()) {
            // With three rows, get(3) and get(-1) both end here with the index in the message.
            throw new IndexOutOfBoundsException("index = " + pos);
        } else {
            return items.get(pos);
        }
    }

    public static final class MenuRow extends Element {
        public static final int ROW_HEADER = 0;
        public static final int ROW_ITEM   = 1;

        public TempMenu menu;
        public final long id;

        public MenuRow(long id, boolean header, int type, TempMenu menu) {
            super();
            this.id   = id;
            this.menu = menu;
        }
    }
}
