/*
 * Backs a price-change bottom sheet with four click sources, an input and validity pair writable
 * within the module, and a hint that only the attached text watcher updates.
 */
package jp.co.calralix.sybetix.view.dialog.change.price

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.model.ClickEventSource

class ChangePriceBottomSheetDialogProcessor : ViewModel() {

    val confirmEvent = ClickEventSource()

    val cancelEvent = ClickEventSource()

    val clickEvent = ClickEventSource()

    val dismissEvent = ClickEventSource()

    internal val priceInputData = MutableLiveData<String>()
    val priceInput: LiveData<String> = priceInputData

    private val priceHintData = MutableLiveData<String>()
    val priceHint: LiveData<String> = priceHintData

    internal val priceValidData = MutableLiveData<Boolean>()
    val priceValid: LiveData<Boolean> = priceValidData

    val priceTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        // The hint is set with value rather than postValue, so observers see each edit at once;
        // this relies on the watcher firing on the main thread, as EditText callbacks do. A null
        // Editable clears the hint to an empty string.
        override fun afterTextChanged(s: Editable?) {
            s?.let {
                priceHintData.value = it.toString()
            } ?: run {
                priceHintData.value = ""
            }
        }
    }
}
