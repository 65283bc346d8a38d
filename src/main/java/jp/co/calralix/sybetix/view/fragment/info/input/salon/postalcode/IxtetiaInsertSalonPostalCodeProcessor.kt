/*
 * Tracks whether a postal code field holds any text and publishes the result through three
 * LiveData streams. helper is a ClickEventSource exposed for the view. Like the phone processor,
 * setting suppressChange before changing the text from code makes the next edit report completed
 * as true, and the flag is then cleared.
 */
package jp.co.calralix.sybetix.view.fragment.info.input.salon.postalcode

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.model.ClickEventSource

class IxtetiaInsertSalonPostalCodeProcessor : ViewModel() {
    var suppressChange = false
    
    private val mutableCompleted = MutableLiveData<Boolean>()
    val completed: LiveData<Boolean> get() = mutableCompleted
    
    private val mutableInvalid = MutableLiveData<Boolean>()
    val invalid: LiveData<Boolean> get() = mutableInvalid

    private val mutableValid = MutableLiveData<Boolean>()
    val valid: LiveData<Boolean> get() = mutableValid
    
    val helper = ClickEventSource()
    
    val postalCodeWatcher = object : TextWatcher {
        override fun afterTextChanged(edit: Editable?) {
            if (suppressChange) {
                suppressChange = false
                mutableCompleted.postValue(true)
                // invalid is not updated in this branch, so it keeps whatever value it last had.
                mutableValid.value = false
            } else {
                // There is no format or length check: "abc" passes, while an empty or all-space
                // entry fails.
                val isValid = !TextUtils.isEmpty(edit.toString().trim())
                mutableValid.value = isValid
                mutableCompleted.postValue(isValid)
                mutableInvalid.postValue(!isValid)
            }
        }
        
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
}
