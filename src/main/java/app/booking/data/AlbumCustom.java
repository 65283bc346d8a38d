/*
 * Holds one photo album for a list: id, path, display name, picture count, first picture and its
 * photo items. The mask constructor fills defaulted fields, addPhoto grows the list and the count
 * together, and the DiffItem methods let a differ match albums by id and then compare every field
 * through equals.
 */
package app.booking.data;

import app.data.model.DiffItem;
import app.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AlbumCustom implements DiffItem {
    public String albumId;
    public String path;
    public String albumName;
    public int numberOfPic;
    public String firstPic;
    public ArrayList<PhotoItem> photoList;

    public AlbumCustom() {
        // 63 sets all six mask bits, so this builds an album with empty id and path, null name and
        // first picture, zero pictures and a new empty list.
        this(null, null, null, 0, null, null, 63);
    }

    // Each set bit of defaultsMask replaces the matching parameter with its default value.
    public AlbumCustom(String id, String path, String albumName, int numberOfPic, String firstPic, ArrayList photoList, int defaultsMask) {
        id = (defaultsMask & 1) != 0 ? "" : id;
        path = (defaultsMask & 2) != 0 ? "" : path;
        albumName = (defaultsMask & 4) != 0 ? null : albumName;
        numberOfPic = (defaultsMask & 8) != 0 ? 0 : numberOfPic;
        firstPic = (defaultsMask & 0x10) != 0 ? null : firstPic;
        // Only id and the list are checked below, so a caller that sets neither bit 1 nor bit 32
        // must pass non-null values for them or the checks throw.
        ArrayList photos = (defaultsMask & 0x20) != 0 ? new ArrayList() : photoList;
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(photos, "photoList");
        this.albumId = id;
        this.path = path;
        this.albumName = albumName;
        this.numberOfPic = numberOfPic;
        this.firstPic = firstPic;
        this.photoList = photos;
    }

    public final void addPhoto(long photoId, String imagePath) {
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        // The count and the list grow together here, but a count passed to the constructor is kept
        // as given, so numberOfPic matches photoList.size() only if it already did.
        this.numberOfPic++;
        this.photoList.add(new PhotoItem(photoId, imagePath, null, null, false, null, 0, false, 252));
    }

    @Override
    public boolean areContentsTheSame(Object item) {
        // The cast runs before the null check: an item of another type fails with
        // ClassCastException, and a null item passes the cast and is then rejected by the check.
        AlbumCustom other = (AlbumCustom) item;
        Intrinsics.checkNotNullParameter(other, "item");
        return Intrinsics.areEqual(this, other);
    }

    @Override
    public boolean isTheSame(Object item) {
        AlbumCustom other = (AlbumCustom) item;
        Intrinsics.checkNotNullParameter(other, "item");
        // Identity is the album id alone, while areContentsTheSame compares all fields, so a
        // renamed album is the same item with changed contents.
        return Intrinsics.areEqual(this.albumId, other.albumId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlbumCustom)) {
            return false;
        }
        AlbumCustom albumCustom = (AlbumCustom) obj;
        if (!Intrinsics.areEqual(this.albumId, albumCustom.albumId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, albumCustom.path)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.albumName, albumCustom.albumName)) {
            return false;
        }
        if (this.numberOfPic != albumCustom.numberOfPic) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstPic, albumCustom.firstPic)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photoList, albumCustom.photoList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // albumId is never null after construction, so it is hashed directly; nullable fields add
        // 0, and each step multiplies by 31 in the same field order equals uses.
        int idHash = (this.albumId.hashCode() + 0) * 31;
        String path = this.path;
        int pathHash = (idHash + (path == null ? 0 : path.hashCode())) * 31;
        String albumName = this.albumName;
        int countHash = (((pathHash + (albumName == null ? 0 : albumName.hashCode())) * 31) + this.numberOfPic) * 31;
        String firstPic = this.firstPic;
        return this.photoList.hashCode() + ((countHash + (firstPic != null ? firstPic.hashCode() : 0)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = CommonUtils.newBuilderWithString("AlbumCustom(id=");
        sb.append(this.albumId);
        sb.append(", path=");
        sb.append((Object) this.path);
        sb.append(", albumName=");
        sb.append((Object) this.albumName);
        sb.append(", numberOfPic=");
        sb.append(this.numberOfPic);
        sb.append(", firstPic=");
        sb.append((Object) this.firstPic);
        sb.append(", photoList=");
        sb.append(this.photoList);
        sb.append(')');
        return sb.toString();
    }
}
