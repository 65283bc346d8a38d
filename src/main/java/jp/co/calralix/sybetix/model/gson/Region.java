package jp.co.calralix.sybetix.model.gson;

import android.text.TextUtils;

import java.util.ArrayList;

import k.n.d.e0.b;

import app.booking.data.CheckableItem;

/**
 * Region grouping prefectures, used as a selectable item in lists.
 */
public class Region extends CheckableItem {

    @b("objectId")
    public String objectId;

    @b("region")
    public String region;

    @b("numOfSalons")
    public int numOfSalons;

    @b("prefectures")
    public ArrayList<Prefecture> prefectures = null;

    public boolean isSelected = false;

    @Override
    public String getId() {
        return getObjectId();
    }

    @Override
    public String getName() {
        return getRegion();
    }

    /**
     * Turns each U+30FB middle dot into a line break. Null or empty names are returned as they
     * are.
     */
    public String getNameNotDot() {
        if (TextUtils.isEmpty(getName())) {
            return getName();
        }
        return getName().replace("\u30fb", "\n");
    }

    public int getNumOfSalons() {
        return numOfSalons;
    }

    public String getObjectId() {
        return objectId;
    }

    public ArrayList<Prefecture> getPrefectures() {
        return prefectures;
    }

    public String getRegion() {
        return region;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
