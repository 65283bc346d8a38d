/*
 * Photo entry for a picker list: a media-store id, name, content uri, optional local file,
 * selection flag, crop state, order and review flag. The mask constructor fills omitted arguments
 * with defaults and builds the uri from the id; readResolve reuses it after deserialization to
 * rebuild the uri. For list diffing, isTheSame compares only the file while areContentsTheSame
 * compares all fields through equals.
 */
package app.booking.data;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.Serializable;

import app.data.model.DiffItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serializable without its uri and crop state, which are not: a deserialized item takes its uri
 * from photoId again (readResolve) and has no crop state.
 */
public final class PhotoItem implements Serializable, DiffItem {
    /**
     * file, selected, cropState, positionOrder and isReviewing can be changed and all feed equals
     * and hashCode, so changing them alters the item's place in hash collections.
     */
    public final long photoId;
    public final String displayName;
    public final transient Uri uri;
    public File file;
    public boolean selected;
    public transient CropState cropState;
    public int positionOrder;
    public boolean isReviewing;

    /**
     * Casts without a type check, so newItem must be a PhotoItem; a null argument throws from the
     * check.
     */
    public boolean areContentsTheSame(Object newItem) {
        Intrinsics.checkNotNullParameter(newItem, "item");
        return Intrinsics.areEqual(this, (PhotoItem) newItem);
    }

    /**
     * Two items whose files are both null count as the same item.
     */
    public boolean isTheSame(Object newItem) {
        Intrinsics.checkNotNullParameter(newItem, "item");
        return Intrinsics.areEqual(file, ((PhotoItem) newItem).file);
    }

    /**
     * displayName and uri must be non-null or the checks throw.
     */
    public PhotoItem(long photoId, String displayName, Uri uri, File file, boolean selected, CropState cropState, int positionOrder, boolean isReviewing) {
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.photoId = photoId;
        this.displayName = displayName;
        this.uri = uri;
        this.file = file;
        this.selected = selected;
        this.cropState = cropState;
        this.positionOrder = positionOrder;
        this.isReviewing = isReviewing;
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public PhotoItem(long photoId, String displayName, Uri uri, File file, boolean selected, CropState cropState, int positionOrder, boolean isReviewing, int defaultsMask) {
        // Bits: 1 id to 0, 2 empty name, 4 uri from id, 8 file null, 0x10 not selected, 0x20 no
        // crop, 0x40 order -1, 0x80 not reviewing. With bit 1 also set, the uri is built from id
        // 0. Example: mask 4 with id 42 gives the images content uri ending in /42.
        this((defaultsMask & 1) != 0 ? 0L : photoId,
                (defaultsMask & 2) != 0 ? "" : displayName,
                (defaultsMask & 4) != 0 ? imageContentUri((defaultsMask & 1) != 0 ? 0L : photoId) : uri,
                (defaultsMask & 8) != 0 ? null : file,
                (defaultsMask & 0x10) != 0 ? false : selected,
                (defaultsMask & 0x20) != 0 ? null : cropState,
                (defaultsMask & 0x40) != 0 ? -1 : positionOrder,
                (defaultsMask & 0x80) == 0 ? isReviewing : false);
    }

    /**
     * Mask 255 sets all eight bits, so every argument is defaulted and the nulls passed here never
     * reach the non-null checks.
     */
    public PhotoItem() {
        this(0L, null, null, null, false, null, 0, false, 255);
    }

    /**
     * Runs after Java deserialization; mask 4 replaces the null uri with one rebuilt from photoId,
     * and every other field is copied unchanged.
     */
    private Object readResolve() {
        return new PhotoItem(photoId, displayName, null, file, selected, cropState, positionOrder, isReviewing, 4);
    }

    private static Uri imageContentUri(long photoId) {
        Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photoId);
        Intrinsics.checkNotNullExpressionValue(contentUri, "<init>");
        return contentUri;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotoItem)) {
            return false;
        }
        PhotoItem photoItem = (PhotoItem) obj;
        if (photoId != photoItem.photoId) {
            return false;
        }
        if (!Intrinsics.areEqual(displayName, photoItem.displayName)) {
            return false;
        }
        if (!Intrinsics.areEqual(uri, photoItem.uri)) {
            return false;
        }
        if (!Intrinsics.areEqual(file, photoItem.file)) {
            return false;
        }
        if (selected != photoItem.selected) {
            return false;
        }
        if (!Intrinsics.areEqual(cropState, photoItem.cropState)) {
            return false;
        }
        if (positionOrder != photoItem.positionOrder) {
            return false;
        }
        return isReviewing == photoItem.isReviewing;
    }

    /**
     * displayName and uri are non-null after construction, so they are hashed directly; a null
     * file or cropState adds 0.
     */
    public int hashCode() {
        int result = Long.hashCode(photoId);
        result = (result * 31) + displayName.hashCode();
        result = (result * 31) + uri.hashCode();
        File file = this.file;
        result = (result * 31) + (file == null ? 0 : file.hashCode());
        result = (result * 31) + (this.selected ? 1 : 0);
        CropState cropState = this.cropState;
        result = (result * 31) + (cropState == null ? 0 : cropState.hashCode());
        result = (result * 31) + positionOrder;
        return (result * 31) + (isReviewing ? 1 : 0);
    }

    /**
     * The labels filePhoto and isSelected differ from the field names file and selected.
     */
    public String toString() {
        return "Photo(id=" + photoId + ", displayName=" + displayName + ", uri=" + uri + ", filePhoto=" + file + ", isSelected=" + selected + ", cropState=" + cropState + ", positionOrder=" + positionOrder + ", isReviewing=" + isReviewing + ')';
    }
}
