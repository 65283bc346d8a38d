/*
 * Represents one region from JSON as a CheckableItem, with getId and getName mapped onto objectId
 * and region. It holds its prefectures and a local selection flag for UI pickers.
 */
package jp.co.calralix.sybetix.model.gson;

import android.text.TextUtils;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

import app.booking.data.CheckableItem;

public class Region extends CheckableItem {

    @SerializedName("objectId")
    public String objectId;

    @SerializedName("region")
    public String region;

    @SerializedName("numOfSalons")
    public int numOfSalons;

    @SerializedName("prefectures")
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
     * Same rule as in Prefecture: null or empty is returned unchanged, otherwise each katakana
     * middle dot becomes a line break.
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
