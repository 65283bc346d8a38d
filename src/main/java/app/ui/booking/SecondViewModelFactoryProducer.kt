/*
 * On each call, uses the default ViewModel factory of the produced owner if it provides one; any
 * other owner falls back to the fragment's default factory.
 */
package app.ui.booking

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class SecondViewModelFactoryProducer(
        private val ownerProducer: () -> Any, private val fragment: Fragment
    ) : () -> ViewModelProvider.Factory {

        override fun invoke(): ViewModelProvider.Factory {
            val owner = ownerProducer()

            return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
    }
