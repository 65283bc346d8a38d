/*
 * Carries a post detail plus a count through an Android Parcel. On both write and read, the
 * parent's fields come first and count follows. When a list diffs two such posts, it compares them
 * by count alone.
 */
package jp.co.calralix.sybetix.model.gson.insight

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import jp.co.calralix.sybetix.model.gson.PostDetail

class InsightDesignPost(
    @SerializedName("count")
    var count: Int,
    p: Parcel
) : PostDetail(p), Parcelable {

    init {
        // The parcelled value replaces the one passed in, after the parent's fields are read.
        count = p.readInt()
    }

    /**
     * Writes count after the parent's fields, matching the order in which the constructor and init
     * block read them back; swapping the two would shift what each side reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeInt(count)
    }

    override fun areContentsTheSame(item: PostDetail): Boolean {
        return if (item is InsightDesignPost)
            // Two design posts match when their counts match, e.g. 5 and 5, even if their parent
            // fields differ.
            count == item.count
        else super.areContentsTheSame(item)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InsightDesignPost> = object : Parcelable.Creator<InsightDesignPost> {
            override fun createFromParcel(source: Parcel): InsightDesignPost {
                // source must hold the parent's fields followed by one int, as writeToParcel lays
                // them out.
                return InsightDesignPost(0, source)
            }

            override fun newArray(size: Int): Array<InsightDesignPost?> {
                return arrayOfNulls(size)
            }
        }
    }
}
