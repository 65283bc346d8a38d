/*
 * Immutable photo row item used for list diffing, pairing an image URL with its index in the
 * source list. isTheSame matches rows by that index and areContentsTheSame by URL; equals and
 * hashCode combine both.
 */
package app.salon.photo;

import java.util.Objects;

import app.data.model.DiffItem;

import app.util.CommonUtils;

public final class SalonPhotoInfo implements DiffItem {

    public final String imageUrl;
    public final int realPosition;

    public SalonPhotoInfo() {
        imageUrl = null;
        realPosition = 0;
    }

    public SalonPhotoInfo(String imageUrl, int realPosition) {
        this.imageUrl = imageUrl;
        this.realPosition = realPosition;
    }

    @Override
    public boolean isTheSame(Object other) {
        // Both diff methods cast without a type check, so the other item must also be a
        // SalonPhotoInfo.
        SalonPhotoInfo item = (SalonPhotoInfo) other;
        return realPosition == item.realPosition;
    }

    @Override
    public boolean areContentsTheSame(Object other) {
        SalonPhotoInfo item = (SalonPhotoInfo) other;
        return Objects.equals(imageUrl, item.imageUrl);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SalonPhotoInfo)) return false;
        SalonPhotoInfo that = (SalonPhotoInfo) o;
        return Objects.equals(imageUrl, that.imageUrl) &&
               realPosition == that.realPosition;
    }

    @Override
    public int hashCode() {
        // Example: a null URL at index 3 hashes to 0 * 31 + 3 = 3.
        return (imageUrl == null ? 0 : imageUrl.hashCode()) * 31 + realPosition;
    }

    @Override
    public String toString() {
        return CommonUtils.appendIntAndChar(CommonUtils.newBuilderWithString("SalonPhotoInfo(imageUrl=")
                .append(imageUrl).append(", realPosition="),
                realPosition, ')');
    }
}
