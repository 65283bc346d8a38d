/*
 * Returns the ViewModelStore of ownerProducer's result; any result that is not a
 * ViewModelStoreOwner throws ClassCastException.
 */
package app.ixtetia.bindings

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: Function0<*>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
