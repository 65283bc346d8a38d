/*
 * Holds one click event source, salonEvents, for screens sharing this model.
 */
package jp.co.calralix.sybetix.view.fragment.info.input.salon

import androidx.lifecycle.ViewModel
import app.data.model.ClickEventSource

class SalonEventProcessor : ViewModel() {

    val salonEvents = ClickEventSource()

}
