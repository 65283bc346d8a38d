/*
 * Supplies a ViewModelProvider.Factory lazily. Each invoke calls the owner producer again, so the
 * result follows whichever owner it returns at that moment, and the fragment's default factory is
 * used for any owner that offers none.
 */
package app.ui.booking

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class ViewModelFactorySupplier(val ownerProducer: () -> Any, val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProducer.invoke()
        // Prefer the owner's default factory, fall back to the fragment's
        if (owner is HasDefaultViewModelProviderFactory) {
            return owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        }
        return fragment.defaultViewModelProviderFactory
    }
}
