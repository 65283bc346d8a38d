/*
 * Carries a point reward with its name and popup text in two languages through a Parcel. The
 * secondary constructor reads fields in the order writeToParcel writes them, so a change to one
 * must be mirrored in the other.
 */
package jp.co.calralix.sybetix.model.gson

import android.os.Parcel
import android.os.Parcelable

data class ReceivedRewardPointModel(
    var point: Int = 0,
    var name: String = "",
    var popupContent: String = "",
    var popupContentEn: String = ""
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(point)
        writeString(name)
        writeString(popupContent)
        writeString(popupContentEn)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, where the Parcelable mechanism looks
         * for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ReceivedRewardPointModel> = object :
            Parcelable.Creator<ReceivedRewardPointModel> {
            override fun createFromParcel(source: Parcel): ReceivedRewardPointModel =
                ReceivedRewardPointModel(source)

            override fun newArray(size: Int): Array<ReceivedRewardPointModel?> = arrayOfNulls(size)
        }
    }
}
