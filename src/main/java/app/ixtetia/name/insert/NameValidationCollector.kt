/*
 * Merges the processor's two LiveData validity flags into one flow that, on each emission, also
 * needs a non-blank first-name field and a last-name field accepted by isPhoneticValid. Each
 * result is posted to nameChanged and, in most cases, copied to submitEnabled.
 */
package app.ixtetia.name.insert

import android.text.TextUtils
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.combine
import app.ui.binding2.FragmentIxtetiaInsertNameBinding
import jp.co.calralix.sybetix.view.fragment.info.input.name.IxtetiaInsertNameProcessor

/**
 * Combines the name and phonetic validity and updates the submit state.
 */
class NameValidationCollector(
    private val processor: IxtetiaInsertNameProcessor,
    private val fragment: IxtetiaInsertNameFragment
) {

    /**
     * Suspends while collecting, so it must run inside a coroutine, and combine emits nothing
     * until both flags have produced a value.
     */
    suspend fun observe() {
        processor.phoneticValid.asFlow()
            .combine(processor.nameValid.asFlow()) { inputPhone, inputName ->
                inputName && inputPhone && TextUtils.isEmpty((fragment.binding as FragmentIxtetiaInsertNameBinding).firstNameInput.text.toString().trim()).not() && processor.isPhoneticValid((fragment.binding as FragmentIxtetiaInsertNameBinding).lastNameInput.text.toString().trim())
            }.collect { isValid ->
                processor.nameChanged.postValue(isValid)
                // If only one lock is set, the result passes straight through and that lock stays
                // set.
                if (!processor.nameLocked || !processor.phoneticLocked) {
                    processor.submitEnabled.value = isValid
                } else {
                    // Both locks set: clear them and keep submit disabled this time
                    processor.phoneticLocked = false
                    processor.nameLocked = false
                    processor.submitEnabled.value = false
                }
            }
    }
}
