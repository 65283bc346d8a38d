/*
 * Mutable set of menu fields whose equals decides whether two edit states match. The parent
 * category is compared by its object id; every other field uses null-safe, case-sensitive
 * equality.
 */
package app.booking.data;

import app.parse.model.Image;
import app.parse.model.Menu2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * 用于保存添加或者修改Menu2对象的类.
 */
public final class MenuEdit {
    /**
     * May be null; equals treats two null categories, or two categories with the same object id,
     * as equal.
     */
    public Menu2 parenCategory;

    public String menuType;
    public String menuTitle;
    public String menuDetail;
    /**
     * Compared with Number.equals, so an Integer 500 and a Double 500.0 are not equal.
     */
    public Number menuPrice;
    public int menuTime;

    public Image menuImage;

    public MenuEdit() {
        // The default uses null category and image, empty strings, and -1 for price and time; the
        // -1 price is boxed as an Integer.
        this(null, "", "", "", -1, -1, null);
    }

    public MenuEdit(Menu2 parenCategory, String menuType,
                    String menuTitle, String menuDetail,
                    Number menuPrice, int menuTime, Image menuImage) {
        this.parenCategory = parenCategory;
        this.menuType = menuType;
        this.menuTitle = menuTitle;
        this.menuDetail = menuDetail;
        this.menuPrice = menuPrice;
        this.menuTime = menuTime;
        this.menuImage = menuImage;
    }

    @Override
    public boolean equals(Object other) {
        MenuEdit that = (other instanceof MenuEdit) ? (MenuEdit)other : null;
        if (that == null) {
            return false;
        } else {
            // Categories are compared by their object id.
            String categoryId = this.parenCategory == null ? null : this.parenCategory.getObjectId();
            // Both sides are reduced to ids first, so two distinct Menu2 instances with one object
            // id still compare equal.
            String thatCategoryId = that.parenCategory == null ? null : that.parenCategory.getObjectId();
            // The false argument turns case-insensitivity off, so "Set" and "set" are different
            // menu types; Intrinsics.areEqual treats two nulls as equal.
            return Intrinsics.areEqual(categoryId, thatCategoryId) &&
                    StringsKt.equals(this.menuType, that.menuType, false) &&
                    Intrinsics.areEqual(this.menuTitle, that.menuTitle) &&
                    Intrinsics.areEqual(this.menuDetail, that.menuDetail) &&
                    Intrinsics.areEqual(this.menuPrice, that.menuPrice) &&
                    (this.menuTime == that.menuTime) &&
                    Intrinsics.areEqual(this.menuImage, that.menuImage);
        }
    }

    @Override
    public int hashCode() {
        int result = (parenCategory != null ? parenCategory.hashCode() : 0);
        result = (31 * result + (menuType != null ? menuType.hashCode() : 0));
        result = (result * 31 + (menuTitle != null ? menuTitle.hashCode() : 0));
        result = (31 * result + (menuDetail != null ? menuDetail.hashCode() : 0));
        result = (31 * result + (menuPrice != null ? menuPrice.hashCode() : 0));
        // menuTime is an int and enters the hash directly, so the default -1 contributes -1.
        result = (31 * result + menuTime);
        result = (31 * result + (menuImage != null ? menuImage.hashCode() : 0));
        return result;
    }

    @Override
    public String toString() {
        return "MenuEdit(parenCategory=" + parenCategory + ", menuType=" + menuType +
                ", menuTitle=" + menuTitle + ", menuDetail=" + menuDetail +
                ", menuPrice=" + menuPrice + ", menuTime=" + menuTime +
                ", menuImage=" + menuImage + ")";
    }
}
