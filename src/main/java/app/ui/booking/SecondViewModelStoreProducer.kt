/*
 * Casts the object from the owner producer to ViewModelStoreOwner and returns its store; any other
 * type throws ClassCastException.
 */
package app.ui.booking

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SecondViewModelStoreProducer(private val ownerProducer: () -> Any) :
        () -> ViewModelStore {

        override fun invoke(): ViewModelStore {
            val storeOwner = ownerProducer() as ViewModelStoreOwner

            return storeOwner.viewModelStore
        }
    }
