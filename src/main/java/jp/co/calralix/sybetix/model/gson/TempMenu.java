/*
 * Holds one menu row that Gson reads from JSON keys such as objectId, title, price, time and
 * repeatType. Unannotated fields carry category, option, header, check and highlight state
 * alongside it, and getters and setters expose every field directly. Only getIntPrice, isHeader
 * and toString derive anything: a price as an int, whether the row is a header, and an
 * id-and-title label. Most String fields start as "" rather than null, while mPrice, image,
 * category, categoryJA, discountPrice and updatedAt start null. Code that reads them must
 * null-check those fields.
 */
package jp.co.calralix.sybetix.model.gson;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

import app.type.CustomerKind;

public class TempMenu implements Serializable {

    @SerializedName("objectId")
    public String mObjectId = "";

    public String mMenuNormalId = "";

    public String parentCategoryName = "";

    public String mParentCategory = "";

    @SerializedName("title")
    public String mTitle = "";

    @SerializedName("detail")
    public String mDetail = "";

    public String mMenuOptionId = "";

    public String mHeader = "";

    public boolean mIsChecked;

    public boolean mIsMenuOption;

    public boolean mIsNoOff;

    @SerializedName("time")
    public int mTime;

    /**
     * Regular price.
     */
    @SerializedName("price")
    public Number mPrice;

    public String mCategory = "";

    @SerializedName("state")
    public String state = "";

    @SerializedName("image")
    public String image;
    /**
     * Both ratios start at -1, not 0, so a read before any setter or deserialization assigns them
     * returns -1.
     */
    public float mXRatio = -1;
    public float mYRatio = -1;

    /**
     * Falls back to CustomerKind.NOTHING when the repeatType key is absent, so a fresh instance
     * never starts with a null kind.
     */
    @SerializedName("repeatType")
    public CustomerKind menuType = CustomerKind.NOTHING;

    public CustomerKind getMenuType() {
        return menuType;
    }

    public void setMenuType(CustomerKind menuType) {
        this.menuType = menuType;
    }

    public String getParentCategoryName() {
        return parentCategoryName;
    }

    public void setParentCategoryName(String parentCategoryName) {
        this.parentCategoryName = parentCategoryName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }


    public String getmParentCategory() {
        return mParentCategory;
    }

    public void setmParentCategory(String mParentCategory) {
        this.mParentCategory = mParentCategory;
    }

    public boolean ismIsMenuOption() {
        return mIsMenuOption;
    }

    public void setmIsMenuOption(boolean mIsMenuOption) {
        this.mIsMenuOption = mIsMenuOption;
    }

    public boolean ismIsChecked() {
        return mIsChecked;
    }

    public void setmIsChecked(boolean mIsChecked) {
        this.mIsChecked = mIsChecked;
    }

    public String getmHeader() {
        return mHeader;
    }

    public void setmHeader(String mHeader) {
        this.mHeader = mHeader;
    }

    public String getmMenuOptionId() {
        return mMenuOptionId;
    }

    public void setmMenuOptionId(String mMenuOptionId) {
        this.mMenuOptionId = mMenuOptionId;
    }

    @SerializedName("category")
    @Nullable
    public String category = null;

    @SerializedName("categoryJA")
    @Nullable
    public String categoryJA = null;

    /**
     * Null until assigned and has no SerializedName key. Unlike mPrice, no int helper guards it,
     * so callers must null-check before unboxing.
     */
    @Nullable
    public Number discountPrice = null;

    @Override
    public String toString() {
        // Joins id and title with " - ", for example "m1 - Gel". A null field prints as the text
        // "null".
        return mObjectId + " - " + mTitle;
    }

    public String getmMenuNormalId() {
        return mMenuNormalId;
    }

    public void setmMenuNormalId(String mMenuNormalId) {
        this.mMenuNormalId = mMenuNormalId;
    }

    public boolean ismIsNoOff() {
        return mIsNoOff;
    }

    public void setmIsNoOff(boolean mIsNoOff) {
        this.mIsNoOff = mIsNoOff;
    }

    public String getmCategory() {
        return mCategory;
    }

    public void setmCategory(String mCategory) {
        this.mCategory = mCategory;
    }

    public int getmTime() {
        return mTime;
    }

    public void setmTime(int mTime) {
        this.mTime = mTime;
    }

    /**
     * A missing price becomes 0 instead of throwing. Otherwise Number.intValue truncates toward
     * zero, so 1200.9 gives 1200.
     */
    public int getIntPrice() {
        if (mPrice == null) {
            return 0;
        }
        return mPrice.intValue();
    }

    public Number getmPrice() {
        return mPrice;
    }

    public void setmPrice(Number mPrice) {
        this.mPrice = mPrice;
    }

    public String getImage() { return image; }

    public void setImage(String image) { this.image = image; }

    public String getmDetail() {
        return mDetail;
    }

    public void setmDetail(String mDetail) {
        this.mDetail = mDetail;
    }

    public String getObjectId() {
        return mObjectId;
    }

    public void setmObjectId(String mObjectId) {
        this.mObjectId = mObjectId;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public float getmXRatio() {
        return mXRatio;
    }

    public void setmXRatio(float mXRatio) {
        this.mXRatio = mXRatio;
    }

    public float getmYRatio() {
        return mYRatio;
    }

    public void setmYRatio(float mYRatio) {
        this.mYRatio = mYRatio;
    }

    public boolean isHighlight = false;

    public boolean isHighlight() {
        return isHighlight;
    }

    public void setHighlight(boolean highlight) {
        isHighlight = highlight;
    }

    @SerializedName("updatedAt")
    public Date updatedAt = null;

    public boolean isPastMenu = false;

    /**
     * True only when mHeader holds at least one character. TextUtils.isEmpty treats both null and
     * "" as empty, so either means the row is not a header.
     */
    public boolean isHeader() {
        return !TextUtils.isEmpty(mHeader);
    }
}
