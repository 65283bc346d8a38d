/*
 * Keeps a memo's id, done marker and done date, and implements Parcelable by hand. The write and
 * read sides must use the same field order.
 */
package jp.co.calralix.sybetix.model.gson

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class MemoModel(
    var objectId: String? = null,
    var memoDone: String? = null,
    var memoDoneDate: Date? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(objectId)
        writeString(memoDone)
        writeSerializable(memoDoneDate)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MemoModel> {
            override fun createFromParcel(source: Parcel): MemoModel = MemoModel(source)
            override fun newArray(size: Int): Array<MemoModel?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads the two strings and then the date, in the same order that writeToParcel wrote them; a
     * null date comes back as null.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readSerializable() as Date?
    ) {
    }
}
