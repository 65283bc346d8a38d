/*
 * Turns a radio group selection into a boolean. confirmedOnly is posted as true only for
 * rb_only_open_to_confirmed_customer, and false for any other id, including -1 when the selection
 * is cleared.
 */
package jp.co.calralix.sybetix.view.fragment.info.input.salon.publish.address

import android.widget.RadioGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import jp.sybetix.app.android.R

class IxtetiaSettingPublishAddressProcessor : ViewModel() {
	private val mutableConfirmedOnly = MutableLiveData<Boolean>()
	val confirmedOnly: LiveData<Boolean> get() = mutableConfirmedOnly
	
	val checkedListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
		mutableConfirmedOnly.postValue(checkedId == R.id.rb_only_open_to_confirmed_customer)
	}
}
