/*
 * Parse subclass bound to the server class Menu, giving typed access to the menu fields and to a
 * parent Menu2 record, with setters for the image and the repeat type.
 */
package app.parse.model;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("Menu")
public class Menu2 extends ParseObject {
    public Menu2() {
        super("_Automatic");
    }

    public String getCategory() {
        return getString("category");
    }

    public String getCategoryJA() {
        return getString("categoryJA");
    }

    public String getDetail() {
        return getString("detail");
    }

    public Image getImage() {
        return (Image) get("image");
    }

    public String getRepeatType() {
        return getString("repeatType");
    }

    public Menu2 getParentCategory() {
        // The cast assumes parentCategory holds a Menu2 pointer; when the field is unset, the
        // result is null.
        return (Menu2) get("parentCategory");
    }

    public Number getPrice() {
        return getNumber("price");
    }

    public int getTime() {
        // Parse getInt gives 0 when time is unset, so a stored 0 cannot be told apart from a
        // missing value.
        return getInt("time");
    }

    public String getTitle() {
        return getString("title");
    }

    public void setImage(Image image) {
        put("image", image);
    }

    public void setRepeatType(String repeatType) {
        put("repeatType", repeatType);
    }

    public enum Availability {
        ACTIVE,
        DELETED,
        INACTIVE
    }
}
