/*
 * Serializable memo image holding an id and a URL, which Gson maps to JSON keys id and url; the
 * differ treats images with the same id as one item and compares both fields to detect changed
 * contents.
 */
package app.booking.data;

import java.io.Serializable;

import app.data.model.DiffItem;
import com.google.gson.annotations.SerializedName;
import app.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class MemoImageBookingModel implements Serializable, DiffItem {

    @SerializedName("id")
    public String objectImageId;
    @SerializedName("url")
    public String imageUrl;

    public MemoImageBookingModel(String objectImageId, String imageUrl) {
        this.objectImageId = objectImageId;
        this.imageUrl = imageUrl;
    }

    @Override
    public boolean areContentsTheSame(Object item) {
        // The cast comes before the null check, so an item of another type throws
        // ClassCastException and a null item is rejected by the check.
        MemoImageBookingModel other = (MemoImageBookingModel) item;
        Intrinsics.checkNotNullParameter(other, "item");
        return Intrinsics.areEqual(this, other);
    }

    @Override
    public boolean isTheSame(Object item) {
        MemoImageBookingModel other = (MemoImageBookingModel) item;
        Intrinsics.checkNotNullParameter(other, "item");
        // Ids may be null, and two images whose ids are both null count as the same item.
        return Intrinsics.areEqual(this.objectImageId, other.objectImageId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemoImageBookingModel)) {
            return false;
        }
        MemoImageBookingModel memoImageBookingModel = (MemoImageBookingModel) obj;
        if (!Intrinsics.areEqual(this.objectImageId, memoImageBookingModel.objectImageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, memoImageBookingModel.imageUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String id = this.objectImageId;
        int urlHash = 0;
        // With objectImageId null and imageUrl "a", idHash is 0 and the result is 97; swapping the
        // two values gives 97 * 31 = 3007.
        int idHash = (id == null ? 0 : id.hashCode()) * 31;
        String url = this.imageUrl;
        if (url != null) {
            urlHash = url.hashCode();
        }
        return idHash + urlHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = CommonUtils.newBuilderWithString("MemoImageBookingModel(objectImageId=");
        sb.append((Object) this.objectImageId);
        sb.append(", imageUrl=");
        sb.append((Object) this.imageUrl);
        sb.append(')');
        return sb.toString();
    }
}
