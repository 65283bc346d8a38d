/*
 * Parse subclass for MenuBooking records that turns the menuInfo and optionInfo map fields into
 * TempMenu objects. The two readers differ only in the field they read and the option flag they
 * set.
 */
package app.parse.model;

import com.parse.ParseClassName;
import com.parse.ParseObject;

import java.util.HashMap;

import jp.co.calralix.sybetix.model.gson.TempMenu;

import app.util2.AppUtils;

@ParseClassName("MenuBooking")
public class MenuBooking extends ParseObject {
    public MenuBooking() {
        super("_Automatic");
    }

    public TempMenu getMenuInfo() {
        // Returns null unless menuInfo is present and is a HashMap; otherwise a TempMenu is
        // returned even when the map holds none of the keys.
        if (get("menuInfo") != null && (get("menuInfo") instanceof HashMap)) {
            HashMap hashMap = (HashMap) get("menuInfo");
            TempMenu menu = new TempMenu();
            menu.mIsMenuOption = false;
            // Each key is copied only when AppUtils.hasNonNullKey passes, so skipped fields keep
            // TempMenu's defaults. The casts need price to be a Number, time an Integer, and title
            // and detail Strings, or a ClassCastException is thrown.
            if (AppUtils.hasNonNullKey(hashMap, "price")) {
                menu.mPrice = (Number) hashMap.get("price");
            }
            if (AppUtils.hasNonNullKey(hashMap, "time")) {
                menu.mTime = (Integer) hashMap.get("time");
            }
            if (AppUtils.hasNonNullKey(hashMap, "title")) {
                menu.mTitle = (String) hashMap.get("title");
            }
            if (AppUtils.hasNonNullKey(hashMap, "detail")) {
                menu.mDetail = (String) hashMap.get("detail");
            }
            return menu;
        }
        return null;
    }

    public TempMenu getOptionInfo() {
        if (get("optionInfo") != null && (get("optionInfo") instanceof HashMap)) {
            HashMap hashMap = (HashMap) get("optionInfo");
            TempMenu menu = new TempMenu();
            // Marks the result as an option, the one difference from getMenuInfo.
            menu.mIsMenuOption = true;
            if (AppUtils.hasNonNullKey(hashMap, "price")) {
                menu.mPrice = (Number) hashMap.get("price");
            }
            if (AppUtils.hasNonNullKey(hashMap, "time")) {
                menu.mTime = (Integer) hashMap.get("time");
            }
            if (AppUtils.hasNonNullKey(hashMap, "title")) {
                menu.mTitle = (String) hashMap.get("title");
            }
            if (AppUtils.hasNonNullKey(hashMap, "detail")) {
                menu.mDetail = (String) hashMap.get("detail");
            }
            return menu;
        }
        return null;
    }
}
