/*
 * Waits 100 ms, then shows the fragment's tutorial text; throws if the binding is null by then.
 */
package app.home

import android.view.View
import kotlinx.coroutines.delay

class SearchTutorialDelay constructor(
    private val outer: HomeFragment2
) {
    suspend operator fun invoke() {
        delay(100)
        outer.binding!!.tutorialText.visibility = View.VISIBLE
    }
}
