/*
 * Validates a phone number as the user types and reports the result through two LiveData streams.
 * A fragment attaches phoneWatcher to its text field, and each edit trims the text and compares
 * its length with two integer resources. Setting suppressChange before changing the text from code
 * makes the next edit report completed as true and valid as false, and then clears the flag.
 */
package jp.co.calralix.sybetix.view.fragment.info.input.salon.phone

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import jp.co.calralix.sybetix.SybetixApplication
import jp.sybetix.app.android.R

class IxtetiaInsertSalonPhoneProcessor : ViewModel() {
    var suppressChange = false

    private val mutableCompleted = MutableLiveData<Boolean>()
    val completed: LiveData<Boolean> get() = mutableCompleted

    private val mutableValid = MutableLiveData<Boolean>()
    val valid: LiveData<Boolean> get() = mutableValid

    val phoneWatcher = object : TextWatcher {
        override fun afterTextChanged(edit: Editable?) {
            if (suppressChange) {
                suppressChange = false
                mutableCompleted.postValue(true)
                // valid is set at once, so this must run on the main thread, while completed is
                // posted and arrives later, after valid.
                mutableValid.value = false
            } else {
                val value = edit.toString().trim()
                val mi = SybetixApplication.getAppContext().resources.getInteger(R.integer.length_phone_minimum)
                val ma = SybetixApplication.getAppContext().resources.getInteger(R.integer.length_phone_required)
                // Only two exact lengths pass. If the minimum were 10 and the required length 11,
                // then 10 or 11 characters are valid, and 9 or 12 are not.
                val isValid = !TextUtils.isEmpty(value.trim()) && (value.trim().length == mi || value.trim().length == ma)
                mutableValid.value = isValid
                mutableCompleted.postValue(isValid)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
}
