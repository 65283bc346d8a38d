/*
 * Copies a TempMenu's price, title, detail, time, kind, update date and category into a
 * Serializable model. Gson annotations map the JSON keys "categoryJA", "repeatType" and
 * "updatedAt" to these fields.
 */
package app.booking.data;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

import app.type.CustomerKind;
import jp.co.calralix.sybetix.model.gson.TempMenu;

public class MenuItem2 implements Serializable {
    @SerializedName("category")
    @Nullable
    public String category = null;

    @SerializedName("categoryJA")
    @Nullable
    public String japaneseCategory = null;

    public Number price;
    public String title;
    public String detail;
    public int time;

    @SerializedName("repeatType")
    public CustomerKind repeatType;

    @SerializedName("updatedAt")
    public Date updatedAt;

    public MenuItem2(TempMenu menu) {
        price = menu.mPrice;
        title = menu.mTitle;
        detail = menu.mDetail;
        time = menu.mTime;
        repeatType = menu.menuType;
        updatedAt = menu.updatedAt;
        // The chained assignment gives both category and japaneseCategory the same mCategory
        // value, so neither holds a separate translation after this constructor.
        japaneseCategory = category  = menu.mCategory;
    }
}
