/*
 * Returns the ViewModelStore of the owner produced on each call. That owner must be a
 * ViewModelStoreOwner, or the cast throws ClassCastException.
 */
package app.ui.booking

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val owner = ownerProducer.invoke() as ViewModelStoreOwner
        return owner.viewModelStore
    }
}
