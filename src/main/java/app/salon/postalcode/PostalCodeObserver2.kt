/*
 * Turns the states of a postal code lookup into changes on a SalonStep3Fragment, writing straight
 * into its binding, salonModel and other public fields. LOADING shows the host's loader. A SUCCESS
 * first clears the line and station choices. It fills the address, location and area only when the
 * result holds a geo point, and otherwise shows a not-found error. An ERROR records the exception
 * with Crashlytics and shows either a network message or the exception text. The host's binding
 * must be non-null whenever a value arrives.
 */
package app.salon.postalcode

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import app.booking.data.SerializableFiveStrings
import app.data.model.Resource
import app.data.model.ResultStatus
import com.parse.ParseException
import com.parse.ParseGeoPoint
import jp.sybetix.app.android.R

class PostalCodeObserver2<T>(private val host: SalonStep3Fragment) : Observer<T> {
    override fun onChanged(t: T) {
        // Every value posted to this observer must be a Resource, whatever T is declared as, or
        // this cast fails.
        val res = t as Resource<*>
        when (res.status) {
            ResultStatus.LOADING -> {
                host.showLoading()
            }
            ResultStatus.SUCCESS -> {
                host.hideLoading()
                host.binding!!.progressBar.visibility = View.GONE
                host.binding!!.salonInfoBinding.line4Text.text = ""
                // A new postal code makes any earlier line and station choice invalid, so these
                // are cleared whether or not the lookup finds an address.
                host.salonModel.salonLineId = ""
                host.salonModel.salonStationId = ""
                host.salonModel.salonStationName = ""
                host.binding!!.salonInfoBinding.line3Text.text = ""
                val addressDict = res.data as HashMap<*, *>?
                if (addressDict!!["geo"] is ParseGeoPoint) {
                    host.location = addressDict["geo"] as ParseGeoPoint
                    val displayedAddress = addressDict["salonLocation"] as String
                    val addr = addressDict["salonTown"] as String
                    var addrNumber = addressDict["salonAddressNumber"] as String
                    host.salonModel.prefectureCode = addressDict["prefectureCode"] as String
                    // Only the region (value1) and prefecture (value3) slots are filled here.
                    val area = SerializableFiveStrings()
                    area.value1 = addressDict["regionId"] as String
                    area.value3 = addressDict["prefectureId"] as String
                    host.selectedArea = area
                    host.binding!!.postalCodeTitle.text = displayedAddress
                    // For example, town "Chuo" with an empty number shows "Chuo", while number
                    // "1-2" shows "Chuo 1-2".
                    if (TextUtils.isEmpty(addrNumber)) {
                        host.binding!!.urlTitle.text = addr
                    } else {
                        host.binding!!.urlTitle.text = "$addr $addrNumber"
                    }
                    // The address watcher is taken off phoneInput while fields are reset and put
                    // back afterwards, so these edits happen with it detached.
                    host.binding!!.phoneInput.removeTextChangedListener(host.fieldTextWatcherAddress)
                    host.binding!!.postalCodeInput.setText("")
                    host.binding!!.phoneInput.addTextChangedListener(host.fieldTextWatcherAddress)
                    host.hideFieldError(host.binding!!.tvErrorPostalCode, host.binding!!.llPostalCode)
                } else {
                    host.binding!!.tvErrorPostalCode.visibility = View.VISIBLE
                    host.binding!!.llPostalCode.setBackgroundResource(R.drawable.default_red_stroke_shape)
                    host.binding!!.tvErrorPostalCode.setText(R.string.no_postal_code_found)
                    host.binding!!.postalCodeTitle.text = ""
                    host.binding!!.urlTitle.text = ""
                    host.binding!!.phoneInput.removeTextChangedListener(host.fieldTextWatcherAddress)
                    host.binding!!.postalCodeInput.setText("")
                    host.binding!!.phoneInput.setText("")
                    host.binding!!.phoneInput.addTextChangedListener(host.fieldTextWatcherAddress)
                }
            }
            ResultStatus.ERROR -> {
                host.hideLoading()
                host.binding!!.progressBar.visibility = View.GONE
                // An ERROR that carries no exception only hides the loaders and shows no message.
                if (res.exception != null) {
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(res.exception!!)
                    host.binding!!.kanaInput.setText("")
                    // The exception is taken to be a ParseException; only TIMEOUT and
                    // CONNECTION_FAILED get the fixed network string, and other codes show the
                    // exception's own message.
                    val errorCode = (res.exception as ParseException?)!!.code
                    //check for network error
                    if (errorCode == ParseException.TIMEOUT || errorCode == ParseException.CONNECTION_FAILED) {
                        host.binding!!.tvErrorPostalCode.setText(R.string.network_error)
                    } else {
                        host.binding!!.tvErrorPostalCode.text = res.exception!!.message
                    }
                    host.binding!!.tvErrorPostalCode.visibility = View.VISIBLE
                    host.binding!!.llPostalCode.setBackgroundResource(R.drawable.default_red_stroke_shape)
                }
            }
        }
    }
}
