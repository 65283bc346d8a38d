/*
 * Backs a cancel-with-fee dialog with click sources for three buttons, a message holder and two
 * boolean holders, one of which is fed by a checkbox listener.
 */
package jp.co.calralix.sybetix.view.dialog.cancel.booking

import android.widget.CompoundButton
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.model.ClickEventSource

class CancelBookingWithFeeProcessor: ViewModel() {

    // Unchecked until the customer agrees to the fee, so confirm starts disabled.
    val feeCheckedData = MutableLiveData(false)
    val feeChecked: LiveData<Boolean> = feeCheckedData

    val cancelEvent = ClickEventSource()

    val confirmEvent = ClickEventSource()

    val dismissEvent = ClickEventSource()

    val messageData = MutableLiveData<String>()

    private val feeEnabledData = MutableLiveData<Boolean>()
    val feeEnabled: LiveData<Boolean> = feeEnabledData

    /**
     * postValue delivers on the main thread later, and if several toggles post before dispatch
     * only the last one reaches observers.
     */
    val feeCheckListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        feeEnabledData.postValue(isChecked)
    }

}
