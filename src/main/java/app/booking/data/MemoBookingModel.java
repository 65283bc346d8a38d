/*
 * Serializable memo on a booking: update time, comment text and attached images, with value
 * equality and a hash over all three fields.
 */
package app.booking.data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import app.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class MemoBookingModel implements Serializable {

    public Date updateTime;
    public String comment;
    public List<MemoImageBookingModel> images;

    /**
     * No field is checked, so any of them may be null; the images list reference is stored as
     * passed, so later changes to that list show through this object.
     */
    public MemoBookingModel(Date updateTime, String comment, List<MemoImageBookingModel> images) {
        this.updateTime = updateTime;
        this.comment = comment;
        this.images = images;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemoBookingModel)) {
            return false;
        }
        MemoBookingModel memoBookingModel = (MemoBookingModel) obj;
        if (!Intrinsics.areEqual(this.updateTime, memoBookingModel.updateTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.comment, memoBookingModel.comment)) {
            return false;
        }
        // Lists are compared element by element through their equals, so image order matters.
        if (!Intrinsics.areEqual(this.images, memoBookingModel.images)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Date date = this.updateTime;
        int imagesHash = 0;
        // Null fields contribute 0; with all three null the hash is 0, and with only comment "a"
        // set it is 97 * 31 = 3007.
        int dateHash = (date == null ? 0 : date.hashCode()) * 31;
        String comment = this.comment;
        int commentHash = (dateHash + (comment == null ? 0 : comment.hashCode())) * 31;
        List<MemoImageBookingModel> list = this.images;
        if (list != null) {
            imagesHash = list.hashCode();
        }
        return commentHash + imagesHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = CommonUtils.newBuilderWithString("MemoBookingModel(updateTime=");
        sb.append(this.updateTime);
        sb.append(", comment=");
        sb.append((Object) this.comment);
        sb.append(", images=");
        sb.append(this.images);
        sb.append(')');
        return sb.toString();
    }
}
