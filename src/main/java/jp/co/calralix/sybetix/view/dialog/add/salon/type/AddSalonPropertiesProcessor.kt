/*
 * Holds two click sources and a visibility flag for a dialog, whose mutable holder is public
 * alongside its read-only view.
 */
package jp.co.calralix.sybetix.view.dialog.add.salon.type

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.model.ClickEventSource

class AddSalonPropertiesProcessor : ViewModel() {

    val salonEvent = ClickEventSource()

    val cancelEvent = ClickEventSource()

    val visibleData = MutableLiveData<Boolean>()
    val visible: LiveData<Boolean> = visibleData
}
