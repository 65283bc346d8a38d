/*
 * Represents a menu category parsed by Gson, with English and Japanese names, a type, ids and the
 * menus it contains. A selection flag is read and set through isSelected and setSelected. The
 * constructor gives instances it creates an empty, non-null menu list, and isOptionMenu tells
 * option categories apart by their type string.
 */
package jp.co.calralix.sybetix.model.gson;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class MenuCategory implements Serializable {
    @SerializedName("category")
    public String category;
    @SerializedName("categoryJA")
    public String categoryJA;
    @SerializedName("menus")
    public ArrayList<TempMenu> menus;
    @SerializedName("objectId")
    public String objectId;
    @SerializedName("optionalId")
    public String optionalId;
    @SerializedName("title")
    public String title;
    @SerializedName("type")
    public String type;

    /**
     * Not annotated, so Gson would fill it only from a key named isSelected. Otherwise it starts
     * false.
     */
    public boolean isSelected;

    /**
     * Starting the list empty means code that adds menus to a freshly built category does not hit
     * null.
     */
    public MenuCategory() {
        menus = new ArrayList<>();
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryJA() {
        return categoryJA;
    }

    public ArrayList<TempMenu> getMenus() {
        return menus;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getOptionalId() {
        return optionalId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /**
     * TextUtils.equals accepts null, so a missing type returns false. Only the exact string
     * OPTION, case included, returns true.
     */
    public boolean isOptionMenu() {
        return TextUtils.equals(getType(), "OPTION");
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryJA(String categoryJA) {
        this.categoryJA = categoryJA;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show here. Null is
     * accepted and replaces the list.
     */
    public void setMenus(ArrayList<TempMenu> menus) {
        this.menus = menus;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setOptionalId(String optionalId) {
        this.optionalId = optionalId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
