/*
 * Carries a serializable salon profile: name, location, address, station access, photos, types and
 * contact data. Two helpers format the address for private salons and classify the shared type.
 * The station name getter and the address formatter read strings from the application instance, so
 * they only work while the app is running.
 */
package jp.co.calralix.sybetix.model.gson

import com.parse.ParseGeoPoint
import jp.co.calralix.sybetix.SybetixApplication
import jp.sybetix.app.android.R
import java.io.Serializable

class SalonModel : Serializable {

    var salonName: String = ""
    var isPrivate: Boolean = false
    var location: ParseGeoPoint? = null
    var salonRegionId: String = ""
    var salonRegion: String = ""
    var salonArea: String = ""
    var salonAreaId: String = ""
    var salonLineId: String? = ""
    var salonStationId: String? = ""
    /**
     * The getter adds a localized station suffix to any non-empty name and returns null or empty
     * unchanged; writing a read value back would add the suffix twice.
     */
    var salonStationName: String? = ""
    get() = if(field.isNullOrEmpty()) field else field+ SybetixApplication.getAppContext().getString(
        R.string.text_salon_station)
    var salonStationNavigation: String? = ""
    var salonStationWalkingMinutes:Int?=null
    var salonAddressNumber:String = ""
    var salonAddress:String = ""
    var salonDescription:String = ""
    var salonLocationId: String = ""
    var salonBuildingName:String = ""
    var salonLocation:String = ""
    var salonPhotos:ArrayList<String> = ArrayList()
    var salonPhotoIds:ArrayList<String> = ArrayList()
    var salonTypes:ArrayList<SalonType> = ArrayList()
    var salonTypeIds:ArrayList<String> = ArrayList()
    /**
     * Kept apart from location; nothing here keeps the two in step.
     */
    var latitude:Double = 0.toDouble()
    var longitude:Double = 0.toDouble()
    var phone:String = ""
    var logoUrl : String = ""
    var salonPostalCode : String = ""
    var salonTown : String = ""
    var salonSharedType:String?=null
    var prefectureCode: String? = ""

    /**
     * For a private salon the address goes into a localized format string; otherwise it is
     * returned as stored.
     */
    fun getAddressHasDes():String
    {
        return if(isPrivate)
        {
            String.format(SybetixApplication.getInstance().getString(R.string.format_location_private),salonAddress)
        }
        else
        {
            salonAddress
        }
    }
    /**
     * A null shared type counts as regular, as do the two listed codes; any other value, even an
     * empty string, does not.
     */
    fun isRegularSalon(): Boolean
        = salonSharedType == null || salonSharedType == "REG_A" || salonSharedType == "REG_B"

}
