/*
 * Shares back and close click events and a navigation visibility flag, exposed read-only, among
 * the screens that use this model.
 */
package jp.co.calralix.sybetix.view.fragment.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.model.ClickEventSource

class NavigationEventProcessor : ViewModel() {
    val backEvents = ClickEventSource()

    val closeEvents = ClickEventSource()

    val navigationVisible = MutableLiveData<Boolean>()

    val navigationVisibleLive: LiveData<Boolean>
        get() = navigationVisible

}
