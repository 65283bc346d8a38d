/*
 * Holds TempMenu entries as one flat list and as lists keyed by string; both fields start null.
 */
package app.booking.data;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.calralix.sybetix.model.gson.TempMenu;

public class MenuGroups {
    public ArrayList<TempMenu>               menus;
    public HashMap<String, ArrayList<TempMenu>> menusByCategory;
}
