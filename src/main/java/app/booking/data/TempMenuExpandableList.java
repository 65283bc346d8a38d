/*
 * Builds a two-level list from menus in input order: each menu becomes a group, and non-header
 * menus also get one child holding the same menu. Groups are stored as pairs of group item and
 * child list, and subrange, size and childAt index into them, throwing IndexOutOfBoundsException
 * for out-of-range positions.
 */
package app.booking.data;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.collections.Tree;
import app.util.CommonUtils;
import jp.co.calralix.sybetix.model.gson.TempMenu;

public class TempMenuExpandableList extends Tree {
    public List<Pair<Child, List<Range>>> groups = new LinkedList();

    public static final class GroupItem extends Child {
        public long itemId;
        public boolean header;
        /**
         * Next id to hand to a child of this group; it starts at 0.
         */
        public long nextChildId;
        public TempMenu menu;

        public GroupItem(long itemId, boolean header, TempMenu menu) {
            this.itemId = itemId;
            this.header = header;
            this.nextChildId = 0;
            this.menu = menu;
        }
    }

    public static final class ChildItem extends Range {
        public long itemId;
        public TempMenu menu;

        public ChildItem(long itemId, TempMenu menu) {
            this.itemId = itemId;
            this.menu = menu;
        }
    }

    // Header menus become empty groups; every other menu becomes a group holding itself as its only child.
    public TempMenuExpandableList(ArrayList<TempMenu> menus) {
        // Group ids increase for header and non-header menus alike, so each group id equals its
        // position: menus [header H, M1] give group 0 for H with no children and group 1 for M1
        // with child 0.
        long groupId = 0;
        for (TempMenu tempMenu : menus) {
            if (tempMenu.isHeader()) {
                Pair pair = new Pair(new GroupItem(groupId, true, tempMenu), new ArrayList());
                this.groups.add(pair);
            } else {
                List list = new ArrayList();
                GroupItem groupItem = new GroupItem(groupId, false, tempMenu);
                // Takes the counter value 0 as the child id and advances the counter to 1.
                long childId = groupItem.nextChildId;
                groupItem.nextChildId = 1 + childId;
                list.add(new ChildItem(childId, tempMenu));
                Pair nextG = new Pair(groupItem, list);
                this.groups.add(nextG);
            }
            groupId += 1;
        }
    }

    @Override
    public Range subrange(int groupPosition, int childPosition) {
        if (groupPosition < 0 || groupPosition >= size()) {
            throw new IndexOutOfBoundsException(CommonUtils.concatWithInt("groupPosition = ", groupPosition));
        }
        Pair<Child, List<Range>> current = groups.get(groupPosition);
        List<Range> nextC = current.second;
        // A header group has an empty child list, so any childPosition there throws.
        if (childPosition >= 0 && childPosition < nextC.size()) {
            return nextC.get(childPosition);
        }
        throw new IndexOutOfBoundsException(CommonUtils.concatWithInt("childPosition = ", childPosition));
    }

    @Override
    public int size() {
        return groups.size();
    }

    @Override
    public Child childAt(int groupPosition) {
        if (groupPosition >= 0 && groupPosition < size()) {
            return groups.get(groupPosition).first;
        }
        throw new IndexOutOfBoundsException(CommonUtils.concatWithInt("groupPosition = ", groupPosition));
    }
}
