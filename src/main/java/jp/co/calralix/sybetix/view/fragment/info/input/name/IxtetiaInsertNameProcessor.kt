/*
 * Checks a name field and a phonetic field as the user types: each TextWatcher posts its field's
 * validity to nameValid or phoneticValid. A lock flag makes its field count as valid whatever its
 * text. Validity is sent with postValue, so observers get it after the edit, not during it.
 */
package jp.co.calralix.sybetix.view.fragment.info.input.name

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util2.AppUtils

class IxtetiaInsertNameProcessor : ViewModel() {

    /**
     * Set before the matching field changes; while true, that watcher skips its check and posts
     * true.
     */
    var phoneticLocked: Boolean = false
    var nameLocked: Boolean = false

    val nameValid = MutableLiveData<Boolean>()
    val phoneticValid = MutableLiveData<Boolean>()
    val nameChanged = MutableLiveData<Boolean>()

    internal val submitEnabled = MutableLiveData<Boolean>()

    val submitEnabledLive: LiveData<Boolean>
        get() = submitEnabled


    val nameWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            sequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) = Unit

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(editable: Editable?) {
            if (nameLocked) {
                nameValid.postValue(true)
            } else {
                // Only emptiness is checked here. A null editable becomes the string "null", which
                // counts as non-empty.
                val isValid = !TextUtils.isEmpty(editable.toString())
                nameValid.postValue(isValid)
            }
        }
    }


    val phoneticWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            if (phoneticLocked) {
                phoneticValid.postValue(true)
            } else {
                val isValid = isPhoneticValid(editable.toString())
                phoneticValid.postValue(isValid)
            }
        }

        override fun beforeTextChanged(
            sequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) = Unit

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }


     /**
      * Empty text fails before AppUtils.isValidPhonetic is called.
      */
     fun isPhoneticValid(phonetic: String): Boolean {
        return !TextUtils.isEmpty(phonetic) && AppUtils.isValidPhonetic(phonetic)
    }





}
