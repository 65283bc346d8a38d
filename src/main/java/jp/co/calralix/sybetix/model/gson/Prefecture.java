/*
 * Represents one prefecture from JSON as a CheckableItem. getId and getName map onto objectId and
 * province, so generic checkable lists can show it without knowing the type. It holds its child
 * areas and a local selection flag, and its name helpers build display strings from province.
 */
package jp.co.calralix.sybetix.model.gson;

import android.text.TextUtils;

import java.util.ArrayList;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.sybetix.app.android.R;

import com.google.gson.annotations.SerializedName;

import app.booking.data.CheckableItem;

public class Prefecture extends CheckableItem {

    @SerializedName("objectId")
    public String objectId;
    @SerializedName("regionId")
    public String regionId;
    @SerializedName("prefectureCode")
    public String prefectureCode;
    @SerializedName("province")
    public String province;
    @SerializedName("numOfSalons")
    public int numOfSalons;
    @SerializedName("areas")
    public ArrayList<Area> areas = null;

    public boolean isSelected = false;

    public ArrayList<Area> getAreas() {
        return areas;
    }

    /**
     * areas starts null and must be set before this is called, or the loop throws. Only areas
     * reporting hasIxtetia are kept, in their original order.
     */
    public ArrayList<Area> getAreasHasIxtetia() {
        ArrayList<Area> areasFinal = new ArrayList<>();
        for (Area area : areas) {
            if (area.hasIxtetia()) {
                areasFinal.add(area);
            }
        }
        return areasFinal;
    }

    @Override
    public String getId() {
        return getObjectId();
    }

    @Override
    public String getName() {
        return getProvince();
    }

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

    public String getPrefectureCode() {
        return prefectureCode;
    }

    public String getProvince() {
        return province;
    }

    /**
     * Needs SybetixApplication.instance to be set. A null province is concatenated as the text
     * "null" in front of the suffix string.
     */
    public String getProvinceSuffix() {
        return province + SybetixApplication.instance.getString(R.string.label_suffix_area);
    }

    public String getRegionId() {
        return regionId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setPrefectureCode(String prefectureCode) {
        this.prefectureCode = prefectureCode;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
