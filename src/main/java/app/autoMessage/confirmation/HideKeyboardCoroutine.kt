/*
 * Waits 300 ms, then hides the soft keyboard using the fragment's root view.
 */
package app.autoMessage.confirmation

import app.util2.AppUtils
import kotlinx.coroutines.delay

class HideKeyboardCoroutine(private val fragment: AutoMessageFragment) {

    suspend fun execute() {
        delay(300)
        AppUtils.hideKeyboard(fragment.binding!!.root)
    }
}
