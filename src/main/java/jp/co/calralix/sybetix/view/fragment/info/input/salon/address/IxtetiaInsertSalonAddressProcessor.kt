/*
 * Checks two address fields as the user types. Each TextWatcher stores its trimmed text, posts
 * whether it is non-empty, and sets canSubmit only when both stored addresses are non-empty. An
 * ignore flag skips one change: that change counts as valid, disables submit and leaves the stored
 * text as it was.
 */
package jp.co.calralix.sybetix.view.fragment.info.input.salon.address

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class IxtetiaInsertSalonAddressProcessor : ViewModel() {

    /**
     * Each flag applies to one change: the watcher clears it on the next change it sees.
     */
    var ignoreAddressOneChange: Boolean = false
    var ignoreAddressTwoChange: Boolean = false

    val addressOneValid = MutableLiveData<Boolean>()
    val addressTwoValid = MutableLiveData<Boolean>()

    /**
     * These hold the last trimmed text, which is what both watchers use to decide canSubmit.
     */
    var addressOne: String = ""
    var addressTwo: String = ""

    private val canSubmit = MutableLiveData<Boolean>()

    val canSubmitLive: LiveData<Boolean>
        get() = canSubmit


    val addressOneText = MutableLiveData<String>()

    val addressOneTextLive: LiveData<String>
        get() = addressOneText

    val addressTwoText = MutableLiveData<String>()

    val addressTwoTextLive: LiveData<String>
        get() = addressTwoText


    val addressOneWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (ignoreAddressOneChange) {
                ignoreAddressOneChange = false
                addressOneValid.postValue(true)
                // Written with .value, not postValue, so the callback must run on the main thread;
                // canSubmit changes before the posted validity arrives.
                canSubmit.value = false
            } else {
                // Trimming makes whitespace-only input empty and so invalid; "  A " is stored as
                // "A", and if addressTwo is still empty, submit stays off.
                addressOne = s.toString().trim()
                val isValid = !TextUtils.isEmpty(addressOne)
                addressOneValid.postValue(isValid)
                canSubmit.value = (addressTwo.isNotEmpty() && addressOne.isNotEmpty())
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    }


    val addressTwoWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (ignoreAddressTwoChange) {
                ignoreAddressTwoChange = false
                addressTwoValid.postValue(true)
                canSubmit.value = false
            } else {
                addressTwo = s.toString().trim()
                val isValid = !TextUtils.isEmpty(addressTwo)
                addressTwoValid.postValue(isValid)
                canSubmit.value = (addressTwo.isNotEmpty() && addressOne.isNotEmpty())
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

}
